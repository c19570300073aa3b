package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Dash-in option model
 */
data class DashInOption(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("isActive")
    val isActive: Boolean = false
)
