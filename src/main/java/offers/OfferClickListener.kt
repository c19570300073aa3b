package offers

import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer

/**
 * Told which offer row was tapped.
 */
interface OfferClickListener {
    fun onOfferClick(offer: AppLoyaltyOffer)
}
