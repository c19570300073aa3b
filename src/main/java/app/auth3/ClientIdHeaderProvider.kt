/*
 * Builds the clientid header from the configured client ID.
 */
package app.auth3

class ClientIdHeaderProvider(private val drabeLioConfig: DrabeLioConfig) {
    fun buildClientIdHeader() = HttpHeader("clientid", drabeLioConfig.drabelioClientId)
}
