package app.userproperties

/**
 * Carries the marketing opt-in flag; a registry keeps one MarketingOptInProperty, later ones replace earlier.
 */
class MarketingOptInProperty(value: Boolean) : UserPropertyValue(value)
