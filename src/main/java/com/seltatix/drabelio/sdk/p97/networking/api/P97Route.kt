/*
 * A relative request path plus query parameters, which are empty by default.
 */
package com.seltatix.drabelio.sdk.p97.networking.api

data class P97Route(
    val path: String,
    val parameters: Map<String, String> = mapOf(),
)
