package app.facebook.internal

import android.net.Uri
import android.os.Bundle

/**
 * A web dialog for [action] with its [parameters]; subclasses set the URL it loads.
 */
open class WebDialogBase(val action: String, val parameters: Bundle?) {
    private var url: Uri? = null

    protected fun setUrl(url: Uri) {
        this.url = url
    }
}
