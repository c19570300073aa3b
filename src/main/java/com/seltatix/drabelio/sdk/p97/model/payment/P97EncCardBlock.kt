package com.seltatix.drabelio.sdk.p97.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper block to hold encrypted card data.
 */
@Serializable
data class P97EncCardBlock(@SerialName("encCardData") val encCardData: String)
