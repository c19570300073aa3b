package com.seltatix.drabelio.sdk.p97.networking.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.path

fun HttpRequestBuilder.appendRoute(p97Route: P97Route) {
    // applies the route path to the request URL
    url { path(p97Route.path) }
    // This adds one parameter per map entry, in map order. An empty map adds none.
    for (entry in p97Route.parameters) {
        parameter(entry.key, entry.value)
    }
}
