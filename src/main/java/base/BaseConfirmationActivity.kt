package base

/** The toolbar base of the account screens (ChangePasswordActivity, LogInActivity). */
typealias BaseConfirmationActivity = fi.BaseConfirmationActivity
