package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Wash code record, mapped from its JSON fields.
 */
data class WashCode(
    @c_2("attributes") val washAttributes: WashAttributes? = null,
    @c_2("Id") val id: String = "",
    @c_2("Name") val name: String = "",
    @c_2("Customer__c") val customerId: String = "",
    @c_2("WashExpiryDate__c") val expiryDate: String? = "",
    @c_2("WashCodeUsed__c") val used: Boolean = false,
    @c_2("WashType__c") val type: String = ""
)
