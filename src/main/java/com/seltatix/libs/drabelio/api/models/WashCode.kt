package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Wash code record, mapped from its JSON fields.
 */
data class WashCode(
    @SerializedName("attributes") val washAttributes: WashAttributes? = null,
    @SerializedName("Id") val id: String = "",
    @SerializedName("Name") val name: String = "",
    @SerializedName("Customer__c") val customerId: String = "",
    @SerializedName("WashExpiryDate__c") val expiryDate: String? = "",
    @SerializedName("WashCodeUsed__c") val used: Boolean = false,
    @SerializedName("WashType__c") val type: String = ""
)
