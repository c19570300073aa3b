package app.result

/**
 * The one-shot result the profile view models post (a message, a state or Unit); an
 * [events.ErrorResult] whose content may be of any type.
 */
class ErrorResult(content: Any?) : events.ErrorResult<Any?>(content)
