package app.host

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner

/**
 * The screen a sign-in helper works for: its context, its lifecycle, and a way to start the
 * provider's sign-in screen for a result.
 */
interface ContextDelegate {
    val context: Context
    val lifecycleOwner: LifecycleOwner

    fun startActivityForResult(intent: Intent, requestCode: Int)
}
