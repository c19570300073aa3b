package app.userproperties

/**
 * Carries the password to set; a registry keeps one PasswordProperty, later ones replace earlier.
 */
class PasswordProperty(value: String) : UserPropertyValue(value)
