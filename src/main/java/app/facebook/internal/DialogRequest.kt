/*
 * Builds the web dialog's URL once, at construction, and passes it to WebDialogBase through
 * setUrl. The action "oauth" maps to the fixed path oauth/authorize. Any other action maps to the
 * Graph API version followed by /dialog/ and the action, so "share" becomes that version plus
 * "/dialog/share". A null Bundle becomes an empty one.
 */
package app.facebook.internal

import android.net.Uri
import android.os.Bundle
import com.facebook.FacebookSdk

class DialogRequest(
    action: String,
    parameters: Bundle?
) : WebDialogBase(action, parameters) {

    init {
        val url = buildUrl(action, parameters ?: Bundle())
        setUrl(url)
    }

    companion object DialogUrlBuilder {
        fun buildUrl(action: String, parameters: Bundle?): Uri {
            return when (action) {
                "oauth" -> {
                    UrlBuilder.buildUri(
                        FacebookDomain.getWebDomain(),
                        "oauth/authorize",
                        parameters
                    )
                }

                else -> UrlBuilder.buildUri(
                    FacebookDomain.getWebDomain(),
                    FacebookSdk.getGraphApiVersion() + "/" + "dialog" + "/" + action,
                    parameters
                )
            }
        }
    }
}
