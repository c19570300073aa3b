/*
 * Forwards all four arguments unchanged to the app's shared date picker and returns its result;
 * the listener receives the picker and a LocalDate.
 */
package te

import android.content.Context
import android.widget.DatePicker
import org.joda.time.LocalDate

/** The app's date picker dialog (app.datepicker.DatePickerHelper). */
object DatePickerHelper {
    fun show(context: Context, listener: (DatePicker, LocalDate) -> Unit, title: Int, date: LocalDate) =
        app.datepicker.DatePickerHelper.showDatePicker(context, listener, title, date)
}
