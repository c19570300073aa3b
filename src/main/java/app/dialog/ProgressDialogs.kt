package app.dialog

/** Closes the progress dialog, the one ProgressDialog keeps. */
fun ProgressDialog.Companion.dismissAll() = dismiss()
