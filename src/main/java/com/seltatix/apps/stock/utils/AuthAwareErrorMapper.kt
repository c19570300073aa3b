/*
 * Maps a network failure through the base mapper and, when the result is a 401 DrabeLioException,
 * tells in-process listeners about the auth failure by a local broadcast.
 */
package com.seltatix.apps.stock.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import db.DataEvent
import net.quavotia.NetworkErrorMapper

class AuthAwareErrorMapper(private val context: Context) : NetworkErrorMapper() {
    override fun mapThrowable(throwable: Throwable): Exception {

        // The 401 check runs on this mapped exception, not on the raw throwable, so it relies on
        // the base mapper producing the DrabeLioException.
        val e = super.mapThrowable(throwable)

        // Only a 401 DrabeLioException sends the AuthFailure intent. The mapped exception is
        // returned either way.
        if (e is DrabeLioException && e.statusCode == 401)
            LocalBroadcastManager
                .getInstance(context)
                .sendBroadcast(Intent(DataEvent.AuthFailure.`val`))
        return e
    }
}
