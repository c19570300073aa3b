/*
 * Reads a Serializable extra by key, using the typed lookup on Android 13 and later and an
 * unchecked cast on older releases.
 */
package com.seltatix.apps.stock.utils

import android.content.Intent
import android.os.Build
import java.io.Serializable

fun <T : Serializable> Intent.getSerializableExtraCompat(
    key: String,
    classVar: Class<T>
): T =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, classVar)!!
    } else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        getSerializableExtra(key) as T
    }
