/*
 * One wash entry of DrabeLioOrderResponse: nullable Strings defaulting to null, where description
 * is read from the errorMsg key and washType from WashType__c.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DrabeLioOrderWash(
    @SerializedName("expirationDate")
    val expirationDate: String? = null,

    @SerializedName("errorMsg")
    val description: String?=null,

    @SerializedName("result")
    val result: String?=null,

    @SerializedName("siteID")
    val siteID: String?=null,

    @SerializedName("siteDeviceID")
    val siteDeviceID: String?=null,

    @SerializedName("washCode")
    val washCode: String?=null,

    @SerializedName("WashType__c")
    val washType: String?=null
)
