/*
 * Carries handoff and wanted-time modes, an optional UTC time and a street address.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class DeliveryCoverageRequest(
    val handoffMode: String,
    val timeWantedMode: String,
    val timeWantedUTC: String? = null,
    val street: String,
    val city: String,
    val zipCode: String
)
