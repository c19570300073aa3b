/*
 * Holds the host and client ID; the ID feeds the clientid header.
 */
package app.auth3

data class DrabeLioConfig(
    val drabelioHost: String,
    val drabelioClientId: String
)
