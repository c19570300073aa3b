/*
 * Holds the two store flags Gson reads from a store's raw extra JSON; a missing key leaves a flag
 * false.
 */
package app.store2

import com.google.gson.annotations.SerializedName

data class DrabeLioExtra2(
        @SerializedName("supports_app")
        val supportsApp: Boolean? = false,
        @SerializedName("is_test_only")
        val isTestOnly: Boolean? = false,
) {
    override fun toString(): String {
        return "DrabeLioExtra(supportsApp=$supportsApp, isTestOnly=$isTestOnly)"
    }
}
