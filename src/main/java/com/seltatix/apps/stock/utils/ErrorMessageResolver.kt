/*
 * Turns a throwable into text the user sees. A null context yields an empty string. Two pump keys
 * of P97200Exception, and the Kount session and JSON conversion failures, get fixed resource
 * strings. Every other case goes to ErrorMessages, including other keys and a null throwable.
 */
package com.seltatix.apps.stock.utils

import android.content.Context
import com.seltatix.drabelio.sdk.p97.P97200Exception
import com.seltatix.stock.core.kount.KountSessionException
import app.ui.util.ErrorMessages
import io.ktor.serialization.JsonConvertException
import app.ui.ErrorMessageProvider
import app.resources2.ResourceIds2

class ErrorMessageResolver : ErrorMessageProvider {
    override fun getErrorMessage(context: Context?, e: Throwable?): String = when {
        // Checked first because every branch below reads resources through the context.
        context == null -> ""
        // Key matching is exact and case-sensitive.
        e is P97200Exception -> when (e.key) {
            "buy_gas_pump_in_use" -> context.getString(ResourceIds2.resIdUpperC2)
            "buy_gas_pump_unavailable" -> context.getString(ResourceIds2.resIdUpperD2)
            else -> ErrorMessages.getErrorMessage(context, e)
        }
        e is KountSessionException -> context.getString(ResourceIds2.resIdLowerY2)
        e is JsonConvertException -> context.getString(ResourceIds2.resIdLowerF5)
        else -> ErrorMessages.getErrorMessage(context, e)
    }
}
