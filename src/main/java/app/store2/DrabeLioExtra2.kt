package app.store2

import q9.c_2

data class DrabeLioExtra2(
        @c_2("supports_app")
        val supportsApp: Boolean? = false,
        @c_2("is_test_only")
        val isTestOnly: Boolean? = false,
) {
    /**
     * Callers treat null like false; only true enables either flag.
     */
    override fun toString(): String {
        return "DrabeLioExtra(supportsApp=$supportsApp, isTestOnly=$isTestOnly)"
    }
}
