package app.headers

import app.auth3.HttpHeader
import app.device.PunchhConfig

/**
 * User-Agent header built from the Punchh config's user agent string.
 */
class UserAgentHeaderProvider(private val punchhConfig: PunchhConfig) {
    fun buildUserAgentHeader() = HttpHeader("User-Agent", punchhConfig.userAgentInfo.userAgent)
}
