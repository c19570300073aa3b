package app.event

/** The one-shot screen event of events.ErrorResult, under the name the fuelling screen uses. */
typealias ErrorResult = events.ErrorResult<Any?>
