/*
 * Builds request URLs by passing baseUrl and the endpoint to serviceResolver and then appending
 * the already formatted path. It takes its retry endpoints from ApiConstants.RetryEndpoints and
 * hands out one lazily created instance through getInstance.
 */
package com.seltatix.apps.stock

import com.seltatix.olosdk.Services.HostResolver
import com.seltatix.olosdk.Services.HostResolver.PassthroughHostResolver
import config.ApiConstants
import api.OloApiClient
import api.ServiceEndpoint

class OloApiClientNoHeaders : OloApiClient() {
    override fun buildUrl(
        endpoint: ServiceEndpoint,
        endpointFormatted: String,
        vararg args: Any?
    ): String {
        // args is not used here, so endpointFormatted must already hold any substituted values.
        return serviceResolver.resolveHost(baseUrl, endpoint) + endpointFormatted
    }

    override fun getRetryEndpoints(): ArrayList<String> {
        return ApiConstants.RetryEndpoints
    }

    companion object {
        private var instance: OloApiClientNoHeaders? = null
        private var serviceResolver: HostResolver = PassthroughHostResolver

        val getInstance: OloApiClientNoHeaders
            get() {
                if (instance == null) {
                    instance = OloApiClientNoHeaders()
                }
                return instance as OloApiClientNoHeaders
            }
    }
}
