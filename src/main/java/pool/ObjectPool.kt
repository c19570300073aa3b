/*
 * Fixed-capacity pool that works as a stack. release pushes onto an array, and acquire pops the
 * most recently released instance. The capacity is fixed in init and must be positive.
 */
package pool

class ObjectPool(maxSize: Int) : Pool {
    private val items: Array<Any?>
    private var size: Int = 0

    private operator fun contains(instance: Any): Boolean {
        val size = size
        for (i in 0 until size) {
            // Compares identity, so an equal but distinct object still counts as absent.
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: Any): Boolean {
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        val size = size
        val items = items
        // When full, for example maxSize 2 with two stored, this returns false and the instance is
        // not kept.
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val removed: Any? = items[size - 1]
            // Clearing the slot stops the pool from holding a reference to the handed-out object.
            items[size - 1] = null
            size -= 1
            return removed
        } else {
            return null
        }
    }

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            items = arrayOfNulls<Any>(maxSize)
        }
    }
}
