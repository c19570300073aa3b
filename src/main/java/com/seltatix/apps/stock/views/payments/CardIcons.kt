/*
 * Maps a card type name to its drawable, matching case-insensitively in the default locale; any
 * unrecognised or empty type falls back to the Visa icon.
 */
package com.seltatix.apps.stock.views.payments

import app.resources2.DrawableIds
import java.util.Locale

abstract class CardIcons {
    companion object {
        fun iconResFor(type: String): Int {
            return when (type.lowercase(Locale.getDefault())) {
                "visa" -> DrawableIds.icVisa
                "mastercard" -> DrawableIds.icMastercard
                "discover" -> DrawableIds.icDiscover
                "american express" -> DrawableIds.icAmericanExpress
                else -> DrawableIds.icVisa
            }
        }
    }
}
