package com.seltatix.apps.stock.utils

object PhoneNumberUtils2 {
    @JvmStatic
    fun normalizePhoneNumber(phoneNumber: String?): String =
        phoneNumber?.replace("[^\\d]".toRegex(), "")?.let {
            // Ten digits gain a +1 prefix, e.g. "(555) 123-4567" becomes "+15551234567".
            if (it.length == 10) "+1$it" else it
        } ?: ""

    @JvmStatic
    fun stripCountryCode(phoneNumber: String?): String = phoneNumber?.replaceFirst("+1", "")?.trim() ?: ""
}

/** The same phone number helpers under the name the profile screen uses. */
typealias PhoneNumberFormatter = PhoneNumberUtils2
