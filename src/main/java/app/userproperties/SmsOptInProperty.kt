package app.userproperties

/**
 * Carries the SMS opt-in flag; a registry keeps one SmsOptInProperty, later ones replace earlier.
 */
class SmsOptInProperty(value: Boolean) : UserPropertyValue(value)
