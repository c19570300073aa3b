/*
 * Fills an empty-state view when a location search page has no stores. It is a plain
 * three-argument function, so it can be passed wherever such a binder is expected. Invoking it
 * forwards to showNoStores, which checks the item's page name. For the nearby page it sets the
 * icon, header, description and background, and removes the call-to-action buttons.
 */
package app.fuel

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.map.StoreSelectionListener
import app.location.model.PageName
import app.resources2.DrawableIds
import app.resources2.ResourceIds2
import app.res.DrawableIds as IconIds
import com.seltatix.drabelio.feature.location.search.pages.ListItem
import com.seltatix.toolkit.views.EmptyStateView

class NoStoresStateBinder(
    private val activity: Activity, private val fragmentManager: FragmentManager
) : (EmptyStateView, ListItem.NoStoresItem, StoreSelectionListener) -> Unit {

    override fun invoke(
        emptyStateView: EmptyStateView,
        noStoresViewItem: ListItem.NoStoresItem,
        locationSearchListener: StoreSelectionListener
    ) {
        showNoStores(emptyStateView, noStoresViewItem, locationSearchListener)
    }

    private fun showNoStores(
        view: EmptyStateView,
        noStoresViewItem: ListItem.NoStoresItem,
        listener: StoreSelectionListener
    ) {
        val resources = view.resources
        // Any other page leaves the view untouched, so whatever the view showed before stays
        // visible.
        if (noStoresViewItem.pageName == PageName.NearbyPage) {
            view.setHeaderIcon(IconIds.ic_location_pin)
            view.setHeader(resources.getString(ResourceIds2.nearby_empty_header))
            view.setDescription(resources.getString(ResourceIds2.nearby_empty_desc))
            view.clearCtas()
            view.setBackground(ContextCompat.getDrawable(activity, DrawableIds.emptyStateBackground))
        }
    }
}
