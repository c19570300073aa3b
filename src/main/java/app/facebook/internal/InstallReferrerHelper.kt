/*
 * Fetches the install referrer at most until a flag in SharedPreferences is set. fetchReferrer
 * checks the flag and, if it is unset, opens an InstallReferrerClient connection with a
 * ReferrerStateListener. On OK, the listener reads the referrer, passes it to the callback only
 * when it contains "fb" or "facebook", and sets the flag. FEATURE_NOT_SUPPORTED also sets the
 * flag. Other response codes leave it unset, so a later fetchReferrer tries again.
 */
package app.facebook.internal

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk
import fensatix.FensaTix

object InstallReferrerHelper {
  fun interface ReferrerCallback {
    fun onReferrerReceived(referrer: String)
  }

  private fun isReferrerUpdated(): Boolean {
    val preferences =
        FacebookSdk.getApplicationContext()
            .getSharedPreferences(
                "com.facebook.sdk.appEventPreferences",
                Context.MODE_PRIVATE,
            )
    return preferences.getBoolean("is_referrer_updated", false)
  }

  private fun requestReferrer(callback: ReferrerCallback) {
    val referrerClient: InstallReferrerClient =
        InstallReferrerClient.newBuilder(FacebookSdk.getApplicationContext()).build()
    try {
      // A failure to start the connection is swallowed and the flag stays unset, so the next
      // fetchReferrer retries.
      referrerClient.startConnection(ReferrerStateListener(referrerClient, callback))
    } catch (ignored: Exception) {
    }
  }

  @JvmStatic
  fun fetchReferrer(callback: ReferrerCallback) {
    if (!isReferrerUpdated()) {
      requestReferrer(callback)
    }
  }

  private fun saveReferrerUpdated() {
    FacebookSdk.getApplicationContext()
        .getSharedPreferences(
            "com.facebook.sdk.appEventPreferences",
            Context.MODE_PRIVATE,
        )
        .edit()
        .putBoolean("is_referrer_updated", true)
        .apply()
  }

  /**
   * Holds the client so that it can read the referrer and then close the connection.
   */
  class ReferrerStateListener(
      private val referrerClient: InstallReferrerClient,
      private val callback: ReferrerCallback,
  ) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
      // Once FensaTix has reported a failure for this listener, later callbacks do nothing.
      if (FensaTix.isReported(this)) {
        return
      }
      try {
        when (responseCode) {
          InstallReferrerClient.InstallReferrerResponse.OK -> {
            val response: ReferrerDetails =
                try {
                  referrerClient.installReferrer
                } catch (e: RemoteException) {
                  try {
                    referrerClient.endConnection()
                  } catch (ignored: Exception) {
                  }
                  return
                }
            val referrer = response.installReferrer
            // A referrer such as "utm_source=facebook" reaches the callback; one without "fb" or
            // "facebook" is dropped silently.
            if (referrer != null &&
                (referrer.contains("fb") || referrer.contains("facebook"))) {
              callback.onReferrerReceived(referrer)
            }
            // The flag is saved whether or not the referrer matched, so a non-matching referrer is
            // never queried again.
            saveReferrerUpdated()
          }
          InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
              // not supported, so we mark as updated
              saveReferrerUpdated()
          else -> {}
        }
        // The connection is closed after any handled or unhandled response code.
        try {
          referrerClient.endConnection()
        } catch (ignored: Exception) {
        }
      } catch (t: Throwable) {
        // Any throwable is reported to FensaTix instead of escaping into the referrer library's
        // callback thread.
        FensaTix.report(t, this)
      }
    }

    /**
     * A disconnect is ignored, so nothing reconnects the client.
     */
    override fun onInstallReferrerServiceDisconnected() = Unit
  }
}
