/*
 * Sealed marker type; P97InputCreditCard is one of its direct implementations.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

sealed interface P97InputPaymentMethod
