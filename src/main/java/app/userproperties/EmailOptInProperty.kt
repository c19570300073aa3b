package app.userproperties

/**
 * Carries the e-mail opt-in flag; a registry keeps one EmailOptInProperty, later ones replace earlier.
 */
class EmailOptInProperty(value: Boolean) : UserPropertyValue(value)
