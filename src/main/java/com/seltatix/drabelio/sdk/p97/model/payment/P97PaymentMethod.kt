package com.seltatix.drabelio.sdk.p97.model.payment

/**
 * Empty sealed marker; its subtypes must be declared in this package and module.
 */
sealed interface P97PaymentMethod
