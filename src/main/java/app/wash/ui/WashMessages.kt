package app.wash.ui

/** The wash was added to the basket. */
object SuccessMessage : WashEvent()

/** Adding the wash to the basket failed. */
data class FailureMessage(val error: Throwable) : WashEvent()

/** A wash reward was chosen, but the basket's store sells no wash. */
object AlertMessage : WashEvent()
