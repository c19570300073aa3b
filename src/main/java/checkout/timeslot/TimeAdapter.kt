/*
 * Shows the given times in a spinner as clock times in the device's 12- or 24-hour style.
 * ArrayAdapter builds each closed and drop-down row, and format then overwrites the row's text.
 */
package checkout.timeslot

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import java.util.Date

/**
 * The pickup times of the time spinner, each shown as a clock time in the device's 12/24-hour
 * style.
 */
class TimeAdapter(context: Context, resource: Int, times: MutableList<Date>) :
    ArrayAdapter<Date>(context, resource, times) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        format(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        format(super.getDropDownView(position, convertView, parent), position)

    private fun format(view: View, position: Int): View {
        // A null item leaves the row as ArrayAdapter built it. Otherwise the layout given as
        // resource must be a TextView, or the cast fails.
        val time = getItem(position) ?: return view
        (view as TextView).text = DateFormat.getTimeFormat(context).format(time)
        return view
    }
}
