package pool

/**
 * A pool of reusable instances: acquire hands one out (null when empty), release takes one back.
 */
interface Pool {
    fun acquire(): Any?

    fun release(instance: Any): Boolean
}
