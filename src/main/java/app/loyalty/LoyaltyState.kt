package app.loyalty

/** The loyalty state the offers manager publishes, under the name the fuel screens use. */
typealias LoyaltyState = AppLoyaltyState
