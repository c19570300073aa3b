/*
 * Shows loyalty offers in a RecyclerView with an icon-and-text row layout and passes row taps to a
 * click listener. setOffers stores the list and the listener and rebinds everything.
 * onBindViewHolder gives each holder its offer plus the current listener, and the holder writes
 * the texts, loads the icon thumbnail and sets the tap handler.
 */
package offers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FrameIconTextBinding
import com.seltatix.apps.stock.utils.loadThumbnail
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer

class OffersRewardsAdapter: RecyclerView.Adapter<OffersRewardsAdapter.OfferViewHolderC>() {
    /**
     * Starts empty, so the list has zero rows until setOffers is called.
     */
    private var offers:List<AppLoyaltyOffer> = ArrayList()
    private var listener: OfferClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolderC {
        return OfferViewHolderC(FrameIconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: OfferViewHolderC, position: Int) {
        holder.bind(offers[position], listener)
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    fun setOffers(offers: List<AppLoyaltyOffer>, listener: OfferClickListener){
        this.listener = listener
        // The copy made by map keeps the adapter's list independent of later changes to the
        // caller's list.
        this.offers = offers.map {it}
        // Every row is rebound, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    class OfferViewHolderC(private val binding: FrameIconTextBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: AppLoyaltyOffer, listener: OfferClickListener?){
            // Title and description go into the subtitle and title views respectively, as in
            // Offers21PlusAdapter.
            binding.subtitle.text = data.title
            binding.title.text = data.description
            // An empty preview URL is passed as null.
            loadThumbnail(binding.icon, data.previewImageUrl.ifEmpty {null })

            // Reinstalled on every bind so that a recycled row reports its current offer.
            binding.root.setOnClickListener {
                onItemClick(listener, data, it)
            }
        }

        private fun onItemClick(listener: OfferClickListener?, offer: AppLoyaltyOffer, it: View?) {

            // Does nothing while no listener has been set.
            listener?.onOfferClick(offer)
        }
    }
}
