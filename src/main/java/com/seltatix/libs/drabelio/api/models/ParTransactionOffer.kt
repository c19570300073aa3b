/*
 * Minimal offer reference inside a transaction, with id and name defaulting to empty strings.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class ParTransactionOffer(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = ""
)
