package app.cache

/**
 * Holds one value for the life of its owner; empty until [setData] is called.
 */
class DataCache<T> {
    private var data: T? = null

    fun hasData(): Boolean = data != null

    /** Throws when nothing was set yet; check [hasData] first. */
    fun getData(): T = data ?: throw IllegalStateException("DataCache is empty")

    fun setData(value: T) {
        data = value
    }
}
