/*
 * A closed set of serializable page identifiers; toString lowercases the name and adds "-page", so
 * Nearby gives "nearby-page".
 */
package app.location.model

import java.io.Serializable

sealed class PageName(val name: String) : Serializable {
    override fun toString(): String = "${name.lowercase()}-page"

    object FavoritesPage : PageName("Favorites")

    object NearbyPage : PageName("Nearby")

    object RecentsPage : PageName("Recents")
}
