/*
 * Static helpers that build new lists and maps by passing each element through a caller-supplied
 * function. The nullable variants return null for null input and otherwise delegate. copyList and
 * copyMap pass identity defaults into copyNullableListWith and copyNullableMapWith, and the map
 * variant then hands off to copyMapWith.
 */
package app.holder

object CollectionUtils {

    @JvmStatic
    fun <T, K, V> associatePairs(
        source: List<T>,
        transform: (T) -> Pair<K, V>
    ): Map<K, V> {
        // If transform yields the same key twice, the later pair replaces the earlier one.
        return source.associate(transform)
    }

    @JvmStatic
    fun <K, V, K2, V2> copyMapWith(
        source: Map<K, V>,
        copyKey: (K) -> K2,
        copyValue: (V) -> V2
    ): Map<K2, V2> {
        // Keys that collide after copyKey keep the value of the last entry in iteration order.
        return source.map { entry ->
            Pair(copyKey(entry.key), copyValue(entry.value))
        }.toMap()
    }

    @JvmStatic
    fun <T, R> copyArrayWith(list: Array<T>?, copy: (T) -> R): List<R>? {
        if (list != null) {
            return list.map { item -> copy(item) }
        }
        return null
    }

    @JvmStatic
    fun <T : Any> copyList(list: List<T>?): List<T>? {
        return copyNullableListWith<T, T>(list)
    }

    @JvmStatic
    fun <T, R> copyNullableListWith(list: List<T>?, copy: (T) -> R = { item -> item as R }): List<R>? {
        if (list != null) {
            return list.map(copy)
        }
        return null
    }

    @JvmStatic
    fun <K : Any, V : Any> copyMap(map: Map<K, V>?): Map<K, V>? {
        return copyNullableMapWith<K, V, K, V>(map)
    }

    @JvmStatic
    fun <K, V, K2, V2> copyNullableMapWith(
        map: Map<K, V>?,
        copyKey: (K) -> K2 = { key -> key as K2 },
        copyValue: (V) -> V2 = { value -> value as V2 }
    ): Map<K2, V2>? {
        if (map != null) {
            return copyMapWith(map, copyKey, copyValue)
        }
        return null
    }

    @JvmStatic
    fun <T, R> mapList(source: List<T>, transformation: (T) -> R): List<R> {
        // The list is presized to the source size, so the loop never grows it.
        val result = ArrayList<R>(source.size)
        for (item in source) {
            result.add(transformation(item))
        }
        return result
    }
}
