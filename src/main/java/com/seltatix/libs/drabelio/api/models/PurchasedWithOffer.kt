/*
 * Gson model of a purchased offer; because every parameter has a default, absent id or name become
 * empty strings and earningMechanism null.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasedWithOffer(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("earningMechanism") val earningMechanism: PurchasedEarningMechanism? = null
)
