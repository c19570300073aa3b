package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Only totalSize and done lack defaults; records defaults to an empty list, and expiryDate may be
 * either null or empty.
 */
data class WashProductsResponse(@field:c_2("totalSize") val totalSize: Int,
                                @field:c_2("done") val done: Boolean,
                                @field:c_2("records") val records: List<WashRecord> = listOf(),
                                @field:c_2("Customer__c") val customerId: String = "",
                                @field:c_2("WashExpiryDate__c") val expiryDate: String? = "",
                                @field:c_2("WashCodeUsed__c") val used: Boolean = false,
                                @field:c_2("WashType__c")  val type: String = "")
