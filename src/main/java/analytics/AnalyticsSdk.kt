package analytics

import android.app.Application
import timber.log.Timber

/**
 * Start-up settings of the analytics SDK: its key and whether it is on (only with a key). No
 * analytics backend is reached here; the settings are only kept.
 */
object AnalyticsSdk {
    var apiKey: String? = null
        private set
    var enabled: Boolean = false
        private set

    @JvmStatic
    fun init(application: Application, apiKey: String, enabled: Boolean) {
        this.apiKey = apiKey
        this.enabled = enabled && apiKey.isNotEmpty()
        Timber.d("analytics %s", if (this.enabled) "on" else "off")
    }
}
