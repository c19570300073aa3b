package intents

import android.app.Activity
import android.content.Intent
import android.net.Uri

object PhoneDialer {

    /** Opens the dialer with the number filled in; the user places the call. */
    @JvmStatic
    fun dialPhone(activity: Activity?, phone: String) {
        activity?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
