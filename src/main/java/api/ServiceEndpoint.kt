package api

/**
 * An API endpoint: [value] is its path pattern, with %s where the call arguments go.
 */
interface ServiceEndpoint {
    val value: String
}
