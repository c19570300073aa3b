/*
 * Start request holding personal details and a list of addresses; ssn4 may be null.
 */
package com.seltatix.libs.drabelio.api.models

data class EaivStartRequest(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val birthdate: String,
    val ssn4: String?,
    val addresses: List<EaivAddress>
)
