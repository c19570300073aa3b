package app.menu.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData

/**
 * Menu metadata entries that mark modifier categories for special handling on the product page.
 */
object CategoryFilter {
    /** The "make it a meal" category: hidden from the list (removeMIAM) and offered on its own. */
    val specialMetaData = ProductMetaData("make-it-a-meal", "TRUE")

    object CategoryKinds {
        private val showOnly = ProductMetaData("show-only", "TRUE")
        private val customGrouping = ProductMetaData("custom-grouping", "TRUE")

        /** Nested categories kept when a page shows only the marked children. */
        val filterKey: ProductMetaData
            get() = showOnly

        fun showOnlyMetaData(): ProductMetaData = showOnly

        fun customGroupingMetaData(): ProductMetaData = customGrouping
    }
}
