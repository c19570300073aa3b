package app.dashin

import app.userproperties.UserPropertyValue

/**
 * Carries the terms-of-use opt-in flag as a user property value, sent as optInTermsOfUse.
 */
class InfoDialog(optIn: Boolean) : UserPropertyValue(optIn)
