/*
 * Holds a product object read by Gson: codes, description, wash type, logo and two flags for
 * validity on the mobile app and the website.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only productCodeNCR defaults to null, while logoUrl, though nullable too, defaults to an empty
 * string.
 */
data class WashProduct(@field:SerializedName("attributes") val attributes: WashAttributes,
                       @field:SerializedName("Product_Code_NCR__c") val productCodeNCR: String? = null,
                       @field:SerializedName("Description") val description: String = "",
                       @field:SerializedName("WashType__c") val productType: String = "",
                       @field:SerializedName("Valid_for_Mobile_App__c") val validForMobileApp: Boolean,
                       @field:SerializedName("Valid_for_Website__c") val validForWebSite: Boolean,
                       @field:SerializedName("Logo_URL__c") val logoUrl: String? = "")
