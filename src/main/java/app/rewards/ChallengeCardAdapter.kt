/*
 * Lists challenge cards, each a ChallengeCardView built in code at full width and content height;
 * setChallenges replaces the whole list and rebinds every row.
 */
package app.rewards

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class ChallengeCardAdapter : RecyclerView.Adapter<ChallengeCardAdapter.ChallengeCardViewHolder>() {

    private val items = mutableListOf<ChallengeCardData>()

    /**
     * Copies the elements into the adapter's own list, so the caller can change its list
     * afterwards without affecting the rows.
     */
    fun setChallenges(newChallenges: List<ChallengeCardData>) {
        items.clear()
        items += newChallenges
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeCardViewHolder {
        val cardView = ChallengeCardView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ChallengeCardViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: ChallengeCardViewHolder, position: Int) {
        holder.cardView.setData(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ChallengeCardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The cast holds because onCreateViewHolder only builds holders around ChallengeCardView
         * instances.
         */
        val cardView: ChallengeCardView = v as ChallengeCardView
    }
}
