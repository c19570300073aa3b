package app.p97

import app.auth.GuestTokenSource

/**
 * Makes the clients that talk to the fuel partner's API.
 */
interface FuelStore {
    fun createClient(): GuestTokenSource
}
