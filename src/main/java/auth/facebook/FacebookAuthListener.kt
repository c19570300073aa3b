package auth.facebook

/**
 * Hears how a Facebook login ended: with its data, cancelled by the user, or failed.
 */
interface FacebookAuthListener {
    fun onSuccess(data: FacebookAuthData)

    fun onCanceled()

    fun onError(throwable: Throwable)
}
