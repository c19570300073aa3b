package app.error

/** The one-shot screen event of events.ErrorResult, under the name the fuel screens use. */
typealias ErrorResult = events.ErrorResult<Any?>
