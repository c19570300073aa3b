package dialogs

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.ui.messages.MessageHelper
import com.seltatix.apps.stock.R

/** The prompt an account screen shows instead of sending a request while the device is offline. */
object PromptDialogs {
    @Suppress("UNUSED_PARAMETER")
    fun show(fragmentManager: FragmentManager, activity: Activity, cancelable: Boolean) =
        MessageHelper.showMessage(activity, activity.getString(R.string.message_error_network_specific))

    fun showNetworkError(fragmentManager: FragmentManager, activity: Activity, cancelable: Boolean) =
        show(fragmentManager, activity, cancelable)
}
