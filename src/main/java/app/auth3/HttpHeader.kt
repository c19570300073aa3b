package app.auth3

/**
 * One request header as the header providers hand it to AuthInterceptor.
 */
data class HttpHeader(val name: String, val value: String)
