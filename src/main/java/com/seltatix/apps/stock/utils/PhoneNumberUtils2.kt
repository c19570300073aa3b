package com.seltatix.apps.stock.utils

fun normalizePhoneNumber(phoneNumber: String?): String =
    phoneNumber?.replace("[^\\d]".toRegex(), "")?.let {
        // Ten digits gain a +1 prefix, e.g. "(555) 123-4567" becomes "+15551234567".
        if (it.length == 10) "+1$it" else it
    } ?: ""

fun stripCountryCode(phoneNumber: String?): String = phoneNumber?.replaceFirst("+1", "")?.trim() ?: ""
