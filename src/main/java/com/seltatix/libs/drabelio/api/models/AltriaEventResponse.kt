package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Response model for an offer activity event
 */
data class AltriaEventResponse(
    @SerializedName("offerActivityLog")
    val offerActivityLog: Boolean? = null
)
