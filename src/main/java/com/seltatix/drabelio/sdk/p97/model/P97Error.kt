/*
 * A kotlinx-serializable error body; when partnerApiMessage is absent from the input, it defaults
 * to null.
 */
package com.seltatix.drabelio.sdk.p97.model

import kotlinx.serialization.Serializable

@Serializable
data class P97Error(val key: String, val partnerApiMessage: String? = null)
