package app.p97

import io.ktor.http.URLProtocol

/**
 * Represents the configuration for the P97 API.
 *
 * @property hostInfo The information about the host.
 * @property apiKey The API key for accessing the P97 API.
 * @property apiTenant The tenant information for the P97 API.
 * @property paymentDescription The description of the payment.
 * @property fundingSource The funding source for the payment.
 * @property fuelLoyaltyPanType The loyalty PAN type for fuel transactions.
 * @property appInfo The information about the app.
 * @property storesLimit The limit of stores.
 * @property deviceId The device ID.
 * @property packageId The package ID of the app.
 * @property os The operating system.
 * @property osVersion The version of the operating system.
 */
data class P97Config(
    val hostInfo: HostInfo,
    val apiKey: String,
    val apiTenant: String,
    val paymentDescription: String,
    val fundingSource: String,
    val fuelLoyaltyPanType: String,
    val appInfo: AppInfo,
    val storesLimit: Int = 50,
    val deviceId: String,
    val packageId: String,
    val os: String,
    val osVersion: String,
) {
    /**
     * Represents the information about a host.
     *
     * @property host The hostname or IP address of the host.
     * @property basePath The base path of the host's API.
     * @property protocol The protocol used by the host (default is [URLProtocol.HTTPS]).
     */
    data class HostInfo(val host: String, val basePath: String, val protocol: URLProtocol = URLProtocol.HTTPS)

    /**
     * Represents the information about the app.
     *
     * @property appName The name of the app.
     * @property appVersion The version of the app.
     * @property clientId The client identifier.
     */
    data class AppInfo(val appName: String, val appVersion: String, val clientId: String)

    /**
     * The empty companion lets extensions be declared on P97Config.Companion. An empty basePath
     * adds no path prefix. apiTenant and apiKey are sent as the x-p97-tenantid and x-p97-apikey
     * headers on each request, and storesLimit is 50 unless given.
     */
    companion object
}
