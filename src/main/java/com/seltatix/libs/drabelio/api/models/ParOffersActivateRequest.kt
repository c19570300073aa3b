/*
 * Request body for activating an offer by id; count defaults to one when omitted.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class ParOffersActivateRequest(
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("count")
    val count: Int = 1
)
