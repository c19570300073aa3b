package events

/** A one-shot value a view model hands its screen (getContent reads it any number of times). */
typealias Event<T> = ErrorResult<T>
