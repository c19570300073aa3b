/*
 * Serializable wrapper for car wash codes; the list defaults to empty when the key is absent.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

@Serializable
class P97WashCodesResponse {
    val carWashCodes: List<P97WashCode> = emptyList()
}
