package locationsearch

import app.location.model.LocationsPage
import app.location.stores.LocationSearchFragment

/**
 * The pages of the favourite-store search: one page, the stores near the user or the searched place.
 */
object SearchPages {
    fun createPages(): List<LocationsPage> = listOf(LocationSearchFragment.nearbyPage)
}
