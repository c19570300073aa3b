package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * logoUrl is nullable yet defaults to an empty string, so callers must handle both null and empty;
 * productCodeNCR defaults to null.
 */
data class WashProduct(@field:c_2("attributes") val attributes: WashAttributes,
                       @field:c_2("Product_Code_NCR__c") val productCodeNCR: String? = null,
                       @field:c_2("Description") val description: String = "",
                       @field:c_2("WashType__c") val productType: String = "",
                       @field:c_2("Valid_for_Mobile_App__c") val validForMobileApp: Boolean,
                       @field:c_2("Valid_for_Website__c") val validForWebSite: Boolean,
                       @field:c_2("Logo_URL__c") val logoUrl: String? = "")
