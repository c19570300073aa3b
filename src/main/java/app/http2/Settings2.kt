/*
 * Stores up to ten integer settings by id, with a bitmask whose bit n records that id n has been
 * assigned. set writes a value and its bit, merge copies only the ids the other instance has set,
 * and each typed getter reads one slot, falling back to a default when that slot's bit is clear.
 */
package app.http2

/** HTTP/2 connection preferences. */
class Settings2 {

    companion object SettingsCompanion {}

    /**
     * Bits are only ever added, so size counts the distinct ids assigned so far.
     */
    private var bitmask: Int = 0
    private val values = IntArray(10)

    /**
     * The bitmask is not checked, so an unset id returns 0 and an id outside 0..9 throws.
     */
    fun get(id: Int): Int {
        return values[id]
    }

    fun headerTableSize(): Int {
        val mask = 0x0000000
        // Mask and index pair the same way in each getter: 0x02 with slot 1, 0x80 with 7, 0x10
        // with 4, 0x20 with 5.
        val isSet = bitmask and 2 // 1 shl 1
        return if (isSet != mask){//have table size
            values[1]
        } else {
            -1
        }
    }

    fun initialWindowSize(): Int {
        val mask = 0x0000000
        val isSet = bitmask and 0x80
        return if (isSet != mask){//have initial window size
            values[7]
        } else {
            65535
        }
    }

    fun maxConcurrentStreams(): Int {
        val mask = 0x0000000
        val isSet = bitmask and 0x10
        return if (isSet != mask){
            values[4]
        } else {
            Int.MAX_VALUE
        }
    }

    fun maxFrameSize(defaultValue: Int): Int {
        val mask = 0x00000000
        val isSet = bitmask and 0x20
        return if (isSet != mask){
            values[5]
        } else {
            defaultValue
        }
    }

    /* Returns true if a value has been assigned for the setting `id`. */
    fun isSet(id: Int): Boolean {
        return bitmask and (1 shl id) != 0
    }

    fun merge(other: Settings2) {
        for (i in 0 until 10) {
            if (other.isSet(i)) {
                set(i, other.get(i))
            }
        }
    }

    fun set(id: Int, value: Int): Settings2 {
        // Out-of-range ids are ignored, with no bit or value written.
        if (id < 0 || id >= values.size) { return this }
        bitmask = bitmask or (1 shl id)
        values[id] = value
        return this
    }

    fun size(): Int {
        return Integer.bitCount(bitmask)
    }
}
