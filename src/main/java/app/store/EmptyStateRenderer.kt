/*
 * Fills an EmptyStateView with an icon, header, description and call-to-action for a store list
 * with no stores, choosing the content from the item's page type. The when block sets
 * page-specific content first. A final check may then replace the primary CTA with a login button
 * on every page except the nearby one. invoke forwards to render, so an instance can be passed
 * wherever a three-argument function is expected.
 */
package app.store

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.location.LocationHelper
import app.location.model.PageName
import app.map.StoreSelectionListener
import app.model.AnalyticsScreen
import app.ordering.SessionManager
import app.res.DrawableIds
import app.resources2.ResourceIds2
import app.ui.util.LocationSettings
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.drabelio.feature.location.search.pages.ListItem
import com.seltatix.toolkit.views.EmptyStateView

/**
 * Handles rendering of empty state views for different page types.
 */
class EmptyStateRenderer(
    private val activity: Activity,
    private val fragmentManager: FragmentManager
) : (EmptyStateView, ListItem.NoStoresItem, StoreSelectionListener) -> Unit {

    override fun invoke(p1: EmptyStateView, p2: ListItem.NoStoresItem, p3: StoreSelectionListener) {
        render(p1, p2, p3)
    }

    fun render(emptyStateView: EmptyStateView, noStoresViewItem: ListItem.NoStoresItem, locationSearchListener: StoreSelectionListener) {
        val resources = emptyStateView.resources
        when (noStoresViewItem.pageName) {
            is PageName.NearbyPage -> {
                // The blocked-location state appears only when the list was built from the user's
                // own location and LocationHelper reports location not ready. Any other nearby
                // case, such as a searched location with no results, gets the generic nearby text.
                if (noStoresViewItem.isUserLocation && !LocationHelper.isLocationReady(activity)) {
                    emptyStateView.setHeaderIcon(DrawableIds.ic_location_pin_disabled)
                    emptyStateView.setHeader(resources.getString(ResourceIds2.error_location_blocked_title))
                    emptyStateView.setDescription(resources.getString(ResourceIds2.error_location_blocked_subtitle))
                    val settingsLabel = resources.getString(ResourceIds2.error_location_blocked_cta_settings)
                    // Tapping this CTA opens location settings through the activity passed to the
                    // constructor.
                    emptyStateView.setPrimaryCta(
                        EmptyStateView.CtaData(
                            text = settingsLabel,
                            action = { openLocationSettings() }
                        )
                    )
                } else {
                    emptyStateView.setHeaderIcon(DrawableIds.ic_location_pin)
                    emptyStateView.setHeader(resources.getString(ResourceIds2.nearby_empty_header))
                    emptyStateView.setDescription(resources.getString(ResourceIds2.nearby_empty_desc))
                    // No button is shown here, unlike the blocked-location branch above.
                    emptyStateView.clearCtas()
                }
            }
            is PageName.FavoritesPage -> {
                // The description depends on SessionManager's authentication, while the login CTA
                // below depends on DrabeLioApplication.isLoggedIn.
                val description = if (SessionManager.getInstance().isAuthenticated) {
                    resources.getString(ResourceIds2.favorites_empty_login_desc)
                } else {
                    resources.getString(ResourceIds2.favorites_logged_out_desc)
                }
                emptyStateView.setHeaderIcon(DrawableIds.ic_location_pin)
                emptyStateView.setHeader(resources.getString(ResourceIds2.location_favorites_empty))
                emptyStateView.setDescription(description)
                emptyStateView.clearCtas()
            }
            is PageName.RecentsPage -> {
                // As on favorites, only the description depends on authentication, while the
                // header stays fixed.
                val description = if (SessionManager.getInstance().isAuthenticated) {
                    resources.getString(ResourceIds2.recents_empty_desc)
                } else {
                    resources.getString(ResourceIds2.recents_logged_out_desc)
                }
                emptyStateView.setHeaderIcon(DrawableIds.ic_location_pin)
                emptyStateView.setHeader(resources.getString(ResourceIds2.recent_empty_header))
                emptyStateView.setDescription(description)
                emptyStateView.clearCtas()
            }
        }
        // Runs after the when block, so on favorites and recents it adds a login CTA right after
        // clearCtas. Nearby pages never get it and keep either the settings CTA or none. Example:
        // on the recents page, when isUserLoggedIn is false, a login button appears below
        // whichever description SessionManager selected.
        if (!DrabeLioApplication.isUserLoggedIn() && noStoresViewItem.pageName != PageName.NearbyPage) {
            val loginLabel = resources.getString(ResourceIds2.error_cta_login_label)
            emptyStateView.setPrimaryCta(
                EmptyStateView.CtaData(
                    text = loginLabel,
                    action = { openLoginScreen() }
                )
            )
        }
    }

    private fun openLocationSettings() {
        LocationSettings.openSettings(activity)
    }

    /**
     * Starts the OTP login screen from the constructor's activity, tagged with the location-select
     * analytics screen.
     */
    private fun openLoginScreen() {
        OTPEntryActivity.start(activity, AnalyticsScreen.LocationSelectScreen)
    }
}
