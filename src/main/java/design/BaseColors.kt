package design

import com.seltatix.apps.stock.R

/**
 * The design system's base colour resources.
 */
object BaseColors {
    /** Tint of an icon in its plain (unselected) state. */
    val defaultTint: Int = R.color.default_tint
}
