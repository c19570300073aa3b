package app.dashin

import app.userproperties.UserPropertyValue

/**
 * Carries the tobacco opt-in flag as a user property value, sent as tobacco_optin.
 */
class CheckboxChangedEvent(optIn: Boolean) : UserPropertyValue(optIn)
