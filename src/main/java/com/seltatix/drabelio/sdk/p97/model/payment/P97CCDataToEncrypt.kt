/*
 * Holds the plain card number, CVV, expiry date and ZIP code as one serializable value.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class P97CCDataToEncrypt(val pan: String, val cvv: String, val expDate: String, val zipCode: String)
