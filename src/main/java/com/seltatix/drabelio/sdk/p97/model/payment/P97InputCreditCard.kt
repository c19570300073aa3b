/*
 * Card data a caller passes in as an input payment method.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

interface P97InputCreditCard: P97InputPaymentMethod {
    /**
     * The only nullable property of the card.
     */
    val name: String?
    val number: String
    val cvvCode: String
    val expDate: String
    val zipCode: String
}
