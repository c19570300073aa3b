/*
 * Serializable record of a wash code with its transaction and issuing store details.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

/**
 * Only expiryDate has a default, so it alone may be absent when decoding.
 */
@Serializable
/**
 * Wash code payload.
 */
data class P97WashCode(
    val code: String,
    val transactionId: String,
    val storeId: String,
    val storeNumber: String,
    val city: String,
    val zipcode: String,
    val countryIsoCode: String,
    val storeTenantId: String,
    val storeTenantName: String,
    val washExpires: Boolean,
    val expiryDate: String? = null
)
