/*
 * True for null, empty, or the literal text null; NULL in capitals gives false.
 */
package com.seltatix.apps.stock.utils

import android.text.TextUtils

fun String?.isNullOrEmptyOrNullString(): Boolean = TextUtils.isEmpty(this) || "null" == this
