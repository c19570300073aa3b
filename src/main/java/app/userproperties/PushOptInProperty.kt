package app.userproperties

/**
 * Carries the push notification opt-in flag; a registry keeps one PushOptInProperty, later ones replace earlier.
 */
class PushOptInProperty(value: Boolean) : UserPropertyValue(value)
