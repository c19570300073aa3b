/*
 * Holds one postal address; only address2 may be null.
 */
package com.seltatix.libs.drabelio.api.models

data class EaivAddress(
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zipCode: String
)
