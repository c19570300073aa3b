package app.facebook.internal

import android.net.Uri
import android.os.Bundle

object UrlBuilder {
    /**
     * Builds an https URI on [authority] and [path], with one query parameter per bundle entry;
     * null values are left out and other values are written with toString().
     */
    @JvmStatic
    fun buildUri(authority: String, path: String, parameters: Bundle?): Uri {
        val builder = Uri.Builder().scheme("https").authority(authority).path(path)
        if (parameters != null) {
            for (key in parameters.keySet()) {
                val value = parameters.get(key) ?: continue
                builder.appendQueryParameter(key, value.toString())
            }
        }
        return builder.build()
    }
}
