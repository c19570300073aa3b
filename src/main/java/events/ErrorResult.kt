package events

/**
 * A one-shot value handed from a view model to its screen through LiveData: the content is taken
 * once (getContentIfNotHandled / data) and can still be read any number of times (value).
 */
open class ErrorResult<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time it is asked for, null afterwards. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** Same as getContentIfNotHandled. */
    val data: T?
        get() = getContentIfNotHandled()

    /** The content, whether or not it was handled. */
    val value: T
        get() = content

    fun getContent(): T = content
}
