/*
 * Shows loyalty offers in a RecyclerView, one inflated row per offer, and passes row taps to a
 * click listener. setOffers swaps in the list and the listener together and forces a full rebind.
 * onBindViewHolder then gives each holder its offer and the current listener, and the holder fills
 * in the title, description and thumbnail and installs the tap handler.
 */
package app.offers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.OfferItemBindingA
import offers.OfferClickListener
import com.seltatix.apps.stock.utils.loadThumbnail
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer

class OffersAdapter: RecyclerView.Adapter<OffersAdapter.OfferViewHolderA>() {
    /**
     * Starts empty, so getItemCount returns zero until setOffers runs.
     */
    private var offers:List<AppLoyaltyOffer> = ArrayList()
    private var listener: OfferClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolderA {
        return OfferViewHolderA(OfferItemBindingA.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: OfferViewHolderA, position: Int) {
        holder.bind(offers[position], listener)
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    fun setOffers(offers: List<AppLoyaltyOffer>, listener: OfferClickListener){
        this.listener = listener
        // map builds a new list, so later changes to the caller's list do not reach the adapter
        // until setOffers is called again.
        this.offers = offers.map {it}
        // Rebinds every visible row, because no per-item change information is computed.
        notifyDataSetChanged()
    }

    class OfferViewHolderA(private val binding: OfferItemBindingA): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: AppLoyaltyOffer, listener: OfferClickListener?){
            binding.title.text = data.title
            binding.subtitle.text = data.description
            // An empty preview URL is passed on as null rather than as an empty string.
            loadThumbnail(binding.imageView, data.previewImageUrl.ifEmpty {null })

            // Set again on every bind, so a recycled row reports the offer it shows now, not one
            // it showed before.
            binding.root.setOnClickListener {
                onItemClick(listener, data, it)
            }

        }

        private fun onItemClick(listener: OfferClickListener?, offer: AppLoyaltyOffer, it: View?) {

            // Before the first setOffers the listener is null, and a tap does nothing.
            listener?.onOfferClick(offer)
        }
    }
}
