/*
 * Holds the string values used for an offer activity type.
 */
package com.seltatix.libs.drabelio.api.models

/**
 * Activity type constants
 */
object ActivityType {
    const val IMPRESSION = "IMPRESSION"
    const val CLICK = "CLICK"
}
