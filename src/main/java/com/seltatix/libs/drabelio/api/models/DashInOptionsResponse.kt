package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Response model for dash-in options
 */
data class DashInOptionsResponse(
    @SerializedName("content")
    val content: List<DashInOption> = emptyList()
)
