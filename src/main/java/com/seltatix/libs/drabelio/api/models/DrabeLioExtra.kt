/*
 * Gson model holding two nullable flags, both false when built from Kotlin defaults.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DrabeLioExtra(
    @SerializedName("supports_app")
    val supportsApp: Boolean?= false,

    @SerializedName("is_test_only")
    val isTestOnly: Boolean?= false

)
