/*
 * Device details that UserAgentInfo joins into its user agent string.
 */
package app.device

data class DeviceInfo(
    val os: String = "Android",
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val screenDensity: String
)
