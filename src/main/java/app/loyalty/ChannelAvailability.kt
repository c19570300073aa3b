/*
 * Maps an offer's discount channel text to where the offer can be used.
 */
package app.loyalty

import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer

enum class ChannelAvailability(val type: String) {
    ONLINE_AND_OFFLINE("all"),
    ONLINE_ONLY("online_only"),
    OFFLINE_ONLY("offline_only");

    companion object {
        /**
         * Removes spaces, then matches type exactly and case-sensitively. Null or unmatched text
         * falls back to OFFLINE_ONLY; for example, "online only" becomes "onlineonly", which
         * matches nothing.
         */
        fun fromTypeString(value: String?): ChannelAvailability {
            val sanitized = value?.replace(" ", "")
            return entries.firstOrNull { it.type.equals(sanitized) } ?: OFFLINE_ONLY
        }
    }
}

/** Where the offer can be used, from its discount channel. */
fun AppLoyaltyOffer.getChannel(): ChannelAvailability = ChannelAvailability.fromTypeString(discountChannel)
