/*
 * Backs the debug screen. On binding, it pushes the messaging token task and the logging state to
 * the view. It also creates the DebugPanel that the clearing, export and sharing methods rely on.
 */
package app.debug

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import app.base.BaseViewModel
import app.common.DatabaseManager
import app.resources2.ResourceIds2
import com.google.firebase.messaging.FirebaseMessaging

class DebugPanelPresenter :
    BaseViewModel<ActionListener>() {
    // Fields
    private lateinit var debugPanel: DebugPanel

    // Methods
    fun bindView() {
        // With no view, the method returns before debugPanel is assigned. Any later call that uses
        // it then throws UninitializedPropertyAccessException.
        val view = getValue() ?: return
        view.onRefreshRequested()
        val tokenTask = FirebaseMessaging.getInstance().token
        // The token task is passed on as is, without waiting for it to finish.
        view.onTaskComplete(tokenTask)
        view.setChecked(isLoggingEnabled())
        this.debugPanel = DebugPanel()
    }

    /**
     * Wipes preferences, cache and database in that order, then reports to the view with a message
     * id.
     */
    fun clearAllData(context: Context) {
        this.debugPanel.clearPreferences()
        this.debugPanel.clearCacheDir(context)
        this.debugPanel.clearDatabase()
        requireValue().onSelectionChanged(ResourceIds2.resIdLowerG1, 1)
    }

    fun exportDebugData() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. In any other state nothing is
        // exported and the view gets a different message.
        if ("mounted" == Environment.getExternalStorageState()) {
            DatabaseManager().exportRealm()
            requireValue().onSelectionChanged(ResourceIds2.resIdLowerQ5, 1)
            return
        }
        requireValue().onSelectionChanged(ResourceIds2.resIdLowerR5, 1)
    }

    fun getDebugShareIntent(context: Context): Intent {
        return this.debugPanel.buildShareIntent(context)
    }

    fun getRequestedPermissions(packageManager: PackageManager, context: Context): String {
        val requestedPermissions: Array<String>? =
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        val buffer = StringBuilder()
        if (requestedPermissions != null) {
            val permissions: Array<String> = requestedPermissions
            val length = permissions.size
            // Each permission is followed by a newline, so ["a", "b"] gives "a\nb\n". A null array
            // gives an empty string.
            for (index in 0 until length) {
                buffer.append(permissions[index] + "\n")
            }
        }
        return buffer.toString()
    }

    fun isLoggingEnabled(): Boolean {
        return false
    }
}
