/*
 * Holds keyed state in a map and copies writes into any holders registered under the same key in
 * liveValues or flows. savedStateProvider builds a Bundle snapshot of all values.
 */
package state

import androidx.core.os.bundleOf
import f2.g_2
import f2.k_2
import gk.w_2

class StateHandle(initialState: Map<String, Any?> = emptyMap()) {
    val values = initialState.toMutableMap()
    private val liveValues = mutableMapOf<String, w_2<Any?>>()
    val flows = mutableMapOf<String, w_2<Any?>>()
    private val providers = mutableMapOf<String, g_2.b_2>()
    fun <T> get(key: String): T? {
	try {
	    // A holder in flows wins over the plain map value.
	    return (flows[key]?.value ?: values[key]) as T?
	} catch (e: ClassCastException) {
	    remove(key)
	    return null
	}
    }

    operator fun contains(key: String) = values.containsKey(key)

    operator fun set(key: String, value: Any?) = run {
	values[key] = value
	liveValues[key]?.value = value
	flows[key]?.value = value
    }

    /**
     * Returns the value removed from values and also drops any holders for the key.
     */
    fun remove(key: String) = values.remove(key).also { liveValues.remove(key); flows.remove(key) }
    val savedStateProvider = g_2.b_2 {
	// Copies each flow's current value into values before the bundle is built.
	flows.toMap().forEach { (k, flow) -> set(k, flow.value) }
	// Runs after the flows, so a provider's result overrides a flow stored under the same key.
	providers.toMap().forEach { (k, provider) -> set(k, provider.a()) }
	bundleOf(
	    *values.map { (k, v) -> k to v }.toTypedArray<Pair<String, Any?>>()
	).also(k_2::a)
    }
}
