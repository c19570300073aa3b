package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Gives back one activated offer, named by its id.
 */
data class ParOffersReturnRequest(
    @SerializedName("offerId")
    val offerId: String
)
