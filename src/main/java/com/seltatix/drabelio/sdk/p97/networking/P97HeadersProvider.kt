/*
 * Builds a fixed list of x-p97 identification headers from a P97Config.
 */
package com.seltatix.drabelio.sdk.p97.networking

import app.p97.P97Config

class P97HeadersProvider(val config: P97Config) {

    /**
     * Latitude and longitude header names are defined here, but provide never includes them.
     */
    companion object {
        const val P97LatitudeHeader = "x-p97-latitude"
        const val P97LongitudeHeader = "x-p97-longitude"
    }

    /**
     * Returns five headers whose values are read from config on each call.
     */
    fun provide(): Collection<P97Header> {
        return listOf(
            P97Header("x-p97-deviceid", config.deviceId),
            P97Header("x-p97-appbundleid", config.packageId),
            P97Header("x-p97-appversionnumber", config.appInfo.appVersion),
            P97Header("x-p97-os", config.os),
            P97Header("x-p97-clientosversion", config.osVersion),
        )
    }

}
