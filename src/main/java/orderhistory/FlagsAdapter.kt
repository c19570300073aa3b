/*
 * Turns a list of history entries plus a loading-finished flag into RecyclerView rows: each setter
 * stores its input and redraws, and showsEmpty combines both to choose between transaction rows
 * and the single empty row.
 */
package orderhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.LoyaltyHistoryItem
import app.ui.binding2.TextOnlyBinding
import app.ui.binding2.ThreeTextRowBinding
import generated.R

/**
 * Rows of the account history: one per transaction (title, subtitle and date, points); once loading
 * has finished with no transactions, one row saying there is no history.
 */
class FlagsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every element must be a LoyaltyHistoryItem: onBindViewHolder casts it and would throw on
     * anything else.
     */
    private var orders: List<Any> = emptyList()
    private var loadingFinished = false

    fun setOrders(orders: List<Any>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    /**
     * Until this is true, an empty list shows no rows at all rather than the empty message.
     */
    fun setLoadingFinished(finished: Boolean) {
        loadingFinished = finished
        notifyDataSetChanged()
    }

    /**
     * Example: finished and empty gives one empty row; not finished and empty gives zero rows;
     * three orders give three rows whatever the flag.
     */
    private fun showsEmpty() = loadingFinished && orders.isEmpty()

    override fun getItemCount(): Int = if (showsEmpty()) 1 else orders.size

    override fun getItemViewType(position: Int): Int = if (showsEmpty()) TYPE_EMPTY else TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_EMPTY) {
            EmptyHolder(TextOnlyBinding.inflate(inflater, parent, false))
        } else {
            RowHolder(ThreeTextRowBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyHolder -> holder.binding.messageText.setText(R.string.account_history_empty)
            is RowHolder -> {
                val item = orders[position] as LoyaltyHistoryItem
                holder.binding.firstText.text = item.title
                // A blank subtitle or a null date is left out, so with only one of them the text
                // has no separator and with neither it is empty.
                holder.binding.secondText.text =
                    listOfNotNull(item.subtitle.ifBlank { null }, item.date?.toString("MMM d, yyyy")).joinToString(" · ")
                holder.binding.thirdText.text = item.eventValue
            }
        }
    }

    class EmptyHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root)
    class RowHolder(val binding: ThreeTextRowBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_ROW = 0
        const val TYPE_EMPTY = 1
    }
}
