/*
 * Feeds a RecyclerView with disclaimer rows. Every holder it creates gets the same
 * nutritional-info callback, and setDisclaimers replaces the whole list before redrawing.
 */
package app.basket7

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer

class DisclaimersAdapter(
    private var context: Context,
    private var disclaimers: List<Disclaimer> = emptyList(),
    private var onNutritionalInfoClick: Function0<Unit>,
) : RecyclerView.Adapter<DisclaimerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclaimerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.disclaimerItem, parent, false)
        return DisclaimerViewHolder(view, onNutritionalInfoClick)
    }

    fun bindDisclaimer(holder: DisclaimerViewHolder, position: Int) {
        // The position must lie within the current list; a stale position after the list shrinks
        // would throw.
        val disclaimer = disclaimers[position]
        holder.bind(disclaimer)
    }

    override fun onBindViewHolder(holder: DisclaimerViewHolder, position: Int) {
        bindDisclaimer(holder, position)
    }

    fun setDisclaimers(disclaimers: List<Disclaimer>) {
        // Copies the list into a new ArrayList, so later changes to the caller's list do not alter
        // the rows. notifyDataSetChanged then redraws every row, because no diff is computed.
        this.disclaimers = ArrayList(disclaimers)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = disclaimers.size

}
