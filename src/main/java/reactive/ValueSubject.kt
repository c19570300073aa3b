package reactive

/**
 * Holds the latest value emitted to it, starting from an initial one; hasValue tells whether
 * anything has been emitted yet.
 */
class ValueSubject<T> private constructor(initial: T) {

    @Volatile
    private var value: T = initial

    @Volatile
    private var emitted = false

    fun hasValue(): Boolean = emitted

    suspend fun emit(value: T) {
        this.value = value
        emitted = true
    }

    companion object {
        @JvmStatic
        fun <T> create(initial: T): ValueSubject<T> = ValueSubject(initial)
    }
}
