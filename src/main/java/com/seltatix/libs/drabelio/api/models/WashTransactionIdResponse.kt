package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Holds only a transactionId String, the same type as WashSubmitRequest.transactionId.
 */
data class WashTransactionIdResponse(
    @c_2("transactionId")
    val transactionId: String
)
