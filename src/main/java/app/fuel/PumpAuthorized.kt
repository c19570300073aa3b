/*
 * A pump result holding the transaction, payment method, wash product, user session and points.
 */
package app.fuel

import app.session.UserSession

data class PumpAuthorized(
    val transactionId: String, val paymentMethod: String, val washProductId: String, val user: UserSession, val points: Int
) : PumpResult()
