/*
 * Shows one RecyclerView list that mixes a user's redemptions with available loyalty offers, each
 * wrapped in a CheckInItem subtype. submitItems replaces the whole list and rebinds every row. The
 * view holder then sets up the same row binding differently depending on the item type. A
 * RedemptionListener set on the adapter is handed to each redemption row when it is bound, and it
 * fires when that row's select button is tapped.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.AppLoyaltyPurchasedOffer
import app.resources2.ResourceIds2
import app.ui.binding2.ItemRowBinding2
import com.seltatix.apps.stock.utils.loadThumbnail
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

class CheckInOffersAdapter : RecyclerView.Adapter<CheckInOffersAdapter.CheckInViewHolder>() {

    private var items: List<CheckInItem> = emptyList()
    private var listener: RedemptionListener? = null

    /**
     * Redemptions always come before offers, and each group keeps its input order; passing two
     * empty lists clears the list.
     */
    fun submitItems(offers: List<AppLoyaltyOffer>, redemptions: List<AppLoyaltyPurchasedOffer>) {
        items = buildList {
            addAll(redemptions.map(::CheckInRedemption))
            addAll(offers.map(::CheckInOffer))

        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRowBinding2.inflate(inflater, parent, false)
        return CheckInViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CheckInViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Rows read the listener only when they are bound, so a new listener reaches rows already on
     * screen only after they are bound again.
     */
    fun setListener(newListener: RedemptionListener?) {
        listener = newListener
    }

    class CheckInViewHolder(private val binding: ItemRowBinding2) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Because CheckInItem is sealed, this when covers every subtype without an else branch.
         */
        fun bind(item: CheckInItem, listener: RedemptionListener?) = when (item) {
            is CheckInOffer -> bindOffer(item.offer)
            is CheckInRedemption -> bindRedemption(item.redemption, listener)
        }

        private fun bindOffer(offer: AppLoyaltyOffer) = with(binding) {
            nameText.text = offer.title

            // A missing or unparseable ISO expiry gives null, which hides the subtitle instead of
            // failing the bind; with pattern M/dd, month 3 and day 5 print as 3/05.
            val formattedExpiry = offer.expireAt?.let { expiry ->
                runCatching {
                    dateFormatter.print(ISODateTimeFormat.dateTimeParser().parseDateTime(expiry))
                }.getOrNull()
            }
            val expirationText = formattedExpiry?.let {
                itemView.context.getString(ResourceIds2.washCodeExpiration, it)
            }

            // Every visibility is set in both bind branches because holders are recycled between
            // offer rows and redemption rows.
            subtitleText.text = expirationText
            subtitleText.visibility = if (expirationText != null) View.VISIBLE else View.GONE
            valueText.visibility = View.VISIBLE
            selectButton.visibility = View.GONE
            indicatorImage.visibility = View.GONE

            loadThumbnail(thumbnailImage, offer.previewImageUrl.takeIf { it.isNotEmpty() })
        }

        private fun bindRedemption(redemption: AppLoyaltyPurchasedOffer, listener: RedemptionListener?) = with(binding) {
            nameText.text = redemption.name

            valueText.visibility = View.GONE
            selectButton.visibility = if (redemption.isReturnable) View.VISIBLE else View.GONE
            indicatorImage.visibility = View.VISIBLE
            subtitleText.visibility = View.GONE

            val action = if(redemption.isReturnable) {
                View.OnClickListener { listener?.onRedeem(redemption) }
            } else {
                null
            }

            // Passing null clears a click handler left on a recycled row by an earlier returnable
            // redemption.
            selectButton.setOnClickListener(action)

            loadThumbnail(thumbnailImage, redemption.imageUrl.takeIf { it.isNotEmpty() })
        }
    }

    companion object {
        /**
         * Shared by all holders, so the pattern is built once.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("M/dd")
    }

    sealed class CheckInItem

    data class CheckInRedemption(val redemption: AppLoyaltyPurchasedOffer) : CheckInItem()
    data class CheckInOffer(val offer: AppLoyaltyOffer) : CheckInItem()
}
