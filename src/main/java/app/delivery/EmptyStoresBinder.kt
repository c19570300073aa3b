/*
 * Fills an EmptyStateView for a no-stores list item. Because invoke just calls bind, it can be
 * passed wherever a function of the view, item and StoreSelectionListener is expected. Only items
 * from PageName.NearbyPage are configured, with a pickup icon, a header, a description and a
 * secondary button that runs the switchToPickup callback. Items from any other page leave the view
 * as it was.
 */
package app.delivery

import app.location.model.PageName
import app.map.StoreSelectionListener
import app.res.DrawableIds
import app.resources2.ResourceIds2
import com.seltatix.drabelio.feature.location.search.pages.ListItem
import com.seltatix.toolkit.views.EmptyStateView

class EmptyStoresBinder(private val switchToPickup: () -> Unit) :
  (EmptyStateView, ListItem.NoStoresItem, StoreSelectionListener) -> Unit {
  fun bind(
    emptyStateView: EmptyStateView,
    noStoresViewItem: ListItem.NoStoresItem,
    locationSearchListener: StoreSelectionListener
  ) {
    // Strings are read from the view's own Resources.
    val context = emptyStateView.resources
    if (noStoresViewItem.pageName == PageName.NearbyPage) {
      emptyStateView.apply {
        setHeaderIcon(DrawableIds.ic_pickup_side)
        setHeader(context.getString(ResourceIds2.emtpy_nearby_no_location_header))
        setDescription(context.getString(ResourceIds2.emtpy_nearby_no_location_description))
        setSecondaryCta(EmptyStateView.CtaData(
          text = context.getString(ResourceIds2.emtpy_nearby_no_location_btn_pickup_stores),
          action = ::onSwitchToPickup
        ))
      }
    }
  }

  private fun onSwitchToPickup() {
    switchToPickup.invoke()
  }

  override fun invoke(
    emptyStateView: EmptyStateView,
    noStoresViewItem: ListItem.NoStoresItem,
    locationSearchListener: StoreSelectionListener
  ) {
    bind(emptyStateView, noStoresViewItem, locationSearchListener)
  }
}
