package util

import android.content.Context
import android.content.Intent
import android.provider.Settings

object SystemSettings {

    /** Opens the system's notification settings of this app. */
    @JvmStatic
    fun open(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
