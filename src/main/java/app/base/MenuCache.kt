package app.base

/**
 * Holds the last loaded menu in memory. Setting null empties it.
 */
class MenuCache {
    private var value: Any? = null

    fun get(): Any? = value

    fun set(value: Any?) {
        this.value = value
    }

    fun hasValue(): Boolean = value != null
}
