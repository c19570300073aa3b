/*
 * Wraps one DrabeLioPaymentRequest under the JSON key "payment".
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DrabeLioSubmitRequest(
    @SerializedName("payment")
    val payment: DrabeLioPaymentRequest
)
