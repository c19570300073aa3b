/*
 * Gson model of a reply carrying only a transaction ID string.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class WashTransactionIdResponse(
    @SerializedName("transactionId")
    val transactionId: String
)
