/*
 * Names the kinds of location search page as singletons that are Serializable, so they can be
 * stored in a Bundle.
 */
package com.seltatix.drabelio.feature.location.search.pages

import java.io.Serializable

sealed class PageType : Serializable {
    object ListPage : PageType()
    object MapPage : PageType()

    object FavoritesPage : PageType()

    object RecentPage : PageType()
    object SearchPage : PageType()
}
