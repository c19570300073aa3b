package redemption

/**
 * A redemption paid from the user's banked currency.
 */
interface BankedCurrencyRedemption
