/*
 * Reads the device identifier from the platform's secure settings, callable from Java as a static
 * method.
 */
package app.device

import android.content.Context
import android.provider.Settings

object DeviceIdProvider {
    /**
     * The device's Settings.Secure.ANDROID_ID.
     */
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
