package common

/**
 * A loaded value or the failure that kept it from loading; data is null only for an error.
 */
sealed class Resource<out T>(open val data: T?) {
    class Success<out T>(override val data: T) : Resource<T>(data)

    class Error<out T>(val error: Throwable, data: T? = null) : Resource<T>(data)
}
