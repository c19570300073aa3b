/*
 * Maps a host and service endpoint to the host to use; the nested object returns the host
 * unchanged.
 */
package com.seltatix.olosdk.Services

import api.ServiceEndpoint

interface HostResolver {
    object PassthroughHostResolver : HostResolver {
        override fun resolveHost(initialHost: String, endpoint: ServiceEndpoint): String = initialHost
    }

    fun resolveHost(initialHost: String, endpoint: ServiceEndpoint): String
}
