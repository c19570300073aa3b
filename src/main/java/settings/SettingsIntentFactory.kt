package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Builds the intent that opens this app's page in the system settings, where a permission denied
 * for good can still be granted.
 */
object SettingsIntentFactory {
    @JvmStatic
    fun create(context: Context): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
    }
}
