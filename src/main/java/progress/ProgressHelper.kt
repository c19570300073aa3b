package progress

/** Shows or hides the app's progress dialog over a screen. */
typealias ProgressHelper = wc.ProgressHelper
