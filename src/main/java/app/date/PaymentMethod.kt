package app.date

import java.io.Serializable

/**
 * A way to pay: a saved or newly entered card, or a gift card. Results carry it in a Parcel as a
 * Serializable.
 */
interface PaymentMethod : Serializable
