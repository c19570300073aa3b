/*
 * Checkout event pairing hand-off data with a list of basket products. It is compared by value on
 * both fields, and its hashCode is built from the same two fields.
 */
package app.basket2

import app.handoff.HandOffData

class HandoffItemsUnavailable(
    val handoffData: HandOffData,
    val basketProducts: List<*>
) : CheckoutEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandoffItemsUnavailable) return false
        if (handoffData != other.handoffData) return false
        // List equality goes element by element in order, so the same products in a different
        // order make two events unequal.
        if (basketProducts != other.basketProducts) return false
        return true
    }

    override fun hashCode(): Int {
        var result = handoffData.hashCode()
        result = 31 * result + basketProducts.hashCode()
        return result
    }

    override fun toString(): String {
        return "HandoffItemsUnavailable(handoffData=$handoffData, basketProducts=$basketProducts)"
    }
}
