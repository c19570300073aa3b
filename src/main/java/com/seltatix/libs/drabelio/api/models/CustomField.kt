package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Custom field model
 */
data class CustomField(
    @SerializedName("id")
    val id: Long,
    @SerializedName("isrequired")
    val isRequired: Boolean,
    @SerializedName("label")
    val label: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("validationregex")
    val validationregex: String,
    @SerializedName("value")
    val value: String
)
