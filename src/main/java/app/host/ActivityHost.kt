package app.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner

/**
 * An activity as the screen a sign-in helper works for.
 */
class ActivityHost(
    private val activity: Activity,
    override val lifecycleOwner: LifecycleOwner
) : ContextDelegate {
    override val context: Context
        get() = activity

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }
}
