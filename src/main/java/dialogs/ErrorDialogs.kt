package dialogs

/** Shows an error message in the app's message dialog. */
typealias ErrorDialogs = ue.ErrorDialogs
