package com.seltatix.drabelio.sdk.p97.networking.api

import vi.c_2
import vi.j_2
import app.builders.g0_2

fun c_2.appendRoute(p97Route: P97Route) {
    // applies the route path to the request URL
    q { g0_2.i(this, p97Route.path) }
    // This adds one parameter per map entry, in map order. An empty map adds none.
    for (entry in p97Route.parameters) {
        j_2.c(this, entry.key, entry.value)
    }
}
