/*
 * One entry of DrabeLioOrderResponse.errors; storeFailed is nullable, default false.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DrabeLioOrderError(
    @SerializedName("storeFailed")
    val storeFailed: Boolean?= false
)
