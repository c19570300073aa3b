package app.headers

import app.auth3.HttpHeader
import app.device.PunchhConfig

/**
 * Device id header (the same X-Device-Id name the shared client builder uses).
 */
class DeviceIdHeaderProvider(private val punchhConfig: PunchhConfig) {
    fun buildDeviceIdHeader() = HttpHeader("X-Device-Id", punchhConfig.deviceId)
}
