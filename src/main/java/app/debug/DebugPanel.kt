/*
 * Debug helpers that export the Realm database as a shareable email attachment and wipe local
 * data: cache files, every Realm object and one preferences file.
 */
package app.debug

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.common.DatabaseManager
import app.ordering.SessionManager
import app.resources2.ResourceIds2
import io.realm.Realm
import java.io.File

class DebugPanel {
    // Constants
    private val preferencesName = "UserDefaults"

    // Methods
    fun buildShareIntent(context: Context): Intent {
        // The exported file becomes the attachment below, so the export runs before the URI is
        // built.
        val exportRealm = DatabaseManager().exportRealm()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        val loggedInUser = SessionManager.getInstance().currentUser
        if (loggedInUser != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(loggedInUser.emailAddress))
        } else {
            intent.putExtra(Intent.EXTRA_EMAIL, "")
        }
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.getResources().getString(ResourceIds2.resIdUpperE1)
        )
        intent.putExtra(Intent.EXTRA_TEXT, "")
        // getUriForFile throws IllegalArgumentException if the formatted authority or the file's
        // location is not covered by a FileProvider declared in the manifest.
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                context,
                java.lang.String.format(
                    context.getResources().getString(ResourceIds2.resIdUpperO1),
                    "com.example.ordering"
                ),
                exportRealm
            )
        )
        return intent
    }

    fun clearCacheDir(context: Context) {
        // Only the directory's contents are removed; the cache directory itself stays.
        for (file in context.getCacheDir().listFiles()) {
            deleteRecursively(file)
        }
    }

    fun clearDatabase() {
        val realm: Realm = Realm.getDefaultInstance()
        // use closes the Realm instance when the block ends or throws.
        realm.use {
            realm.beginTransaction()
            realm.deleteAll()
            realm.commitTransaction()
        }
    }

    /**
     * Only the "UserDefaults" file is cleared, and apply writes that change asynchronously.
     */
    fun clearPreferences() {
        DatabaseManager.context
            .getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE).edit().clear()
            .apply()
    }

    /**
     * Depth-first: children are deleted before their parent because File.delete fails on a
     * directory that is not empty.
     */
    private fun deleteRecursively(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            for (file in fileOrDirectory.listFiles()) {
                deleteRecursively(file)
            }
        }
        fileOrDirectory.delete()
    }
}
