package config

/**
 * Olo client constants.
 */
object ApiConstants {
    /**
     * Names of the Olo endpoints whose calls go through the retry interceptor handed to
     * OloApiClient.configure; none by default.
     */
    @JvmField
    val RetryEndpoints: ArrayList<String> = arrayListOf()
}
