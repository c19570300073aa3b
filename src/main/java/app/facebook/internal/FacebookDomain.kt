package app.facebook.internal

import com.facebook.FacebookSdk

/**
 * Host that web dialogs are served from: the mobile site of the SDK's Facebook domain.
 */
object FacebookDomain {
    @JvmStatic
    fun getWebDomain(): String = "m." + FacebookSdk.getFacebookDomain()
}
