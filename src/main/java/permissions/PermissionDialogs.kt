package permissions

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.seltatix.apps.stock.R

/**
 * Asks the user to switch location services on, with a button to the system location settings.
 */
object PermissionDialogs {
    private const val TAG = "location_services_dialog"

    @JvmStatic
    fun show(fragmentManager: FragmentManager, context: Context, cancelable: Boolean) {
        // One dialog at a time: a second request while it shows is ignored.
        if (fragmentManager.findFragmentByTag(TAG) != null) return
        LocationServicesDialog().apply { isCancelable = cancelable }.show(fragmentManager, TAG)
    }

    class LocationServicesDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireContext())
                .setTitle(R.string.location_services_title)
                .setMessage(R.string.location_services_message)
                .setPositiveButton(R.string.location_services_settings) { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(R.string.otp_cancel, null)
                .create()
        }
    }
}
