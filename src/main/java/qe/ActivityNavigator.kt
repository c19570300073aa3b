package qe

import android.app.Activity
import android.content.Intent

/** Opens another screen in place of the current one (the caller finishes itself). */
object ActivityNavigator {
    fun replace(activity: Activity, intent: Intent) = activity.startActivity(intent)
}
