package app.checkin

import app.loyalty.AppLoyaltyPurchasedOffer

/**
 * Told which purchased offer's return button was tapped on the scan-in-store sheet.
 */
interface RedemptionListener {
    fun onRedeem(redemption: AppLoyaltyPurchasedOffer)
}
