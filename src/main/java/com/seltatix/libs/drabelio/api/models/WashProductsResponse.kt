/*
 * Models a query reply read by Gson: a total count, a done flag and a list of WashRecord entries,
 * plus customer, expiry date, used flag and type fields.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only totalSize and done lack defaults, so callers of the constructor must pass them; records
 * defaults to an empty list and used to false.
 */
data class WashProductsResponse(@field:SerializedName("totalSize") val totalSize: Int,
                                @field:SerializedName("done") val done: Boolean,
                                @field:SerializedName("records") val records: List<WashRecord> = listOf(),
                                @field:SerializedName("Customer__c") val customerId: String = "",
                                @field:SerializedName("WashExpiryDate__c") val expiryDate: String? = "",
                                @field:SerializedName("WashCodeUsed__c") val used: Boolean = false,
                                @field:SerializedName("WashType__c")  val type: String = "")
