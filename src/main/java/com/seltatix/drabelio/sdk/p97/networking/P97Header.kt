package com.seltatix.drabelio.sdk.p97.networking

/**
 * One P97 request header (name, value), as P97HeadersProvider lists them.
 */
data class P97Header(val name: String, val value: String)
