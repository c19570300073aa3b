/*
 * Drives a pickup-tab store search list on top of LocationSearchFragment. It builds one
 * StoreListActions listener whose lambdas read the context, nav controller and activity only when
 * called. Those lambdas forward a chosen store to a StoreCallback host, add or remove favorites
 * through viewModel, and open a store by the type of the parent fragment. The fragment starts with
 * just the nearby page, and the updater returned by getDefaultComparator rebuilds the pages from
 * that first page. It also logs an analytics event when a permission result arrives while location
 * permission is held.
 */
package com.seltatix.apps.stock.views.store

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import analytics.EventTracker
import app.location.model.LocationSearchSetup
import app.location.model.PageName
import app.location.model.PagesSetup
import app.location.stores.LocationSearchFragment
import app.map.StoreSelectionListener
import app.option.Option
import resources.StringIds
import app.store.EmptyStateRenderer
import app.store.StoreCallback
import app.store.StoreListActions
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.findHostOfType
import com.seltatix.apps.stock.utils.hasLocationPermission
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.views.change.ChangeStoreFragment
import com.seltatix.apps.stock.views.dashboard.OrderHomeDirections
import com.seltatix.apps.stock.views.wash.WashSelectStoreFragment
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.location.search.pages.PageType

class SelectStorePickupTabStoreHomeFragment : LocationSearchFragment() {
    private fun createPresenter(): StoreSelectionListener {
        return StoreListActions(
            { requireContext() },
            { findNavController() },
            { requireActivity() as AppCompatActivity },
            { store: Store, deliveryMode: DeliveryMode ->
                notifyStoreSelected(
                    store
                )
            },
            { store: Store, isFavorite: Boolean ->
                if (isFavorite) viewModel.addFavoriteStore(store)
                else viewModel.removeFavoriteStore(store)
            },
            { store: Store ->
                val parent =
                    parentFragment
                // ChangeStoreFragment is checked before WashSelectStoreFragment; any other parent
                // falls through to the nav graph, where the store travels as a Parcelable
                // StoreWrapper argument.
                if (parent is ChangeStoreFragment) {
                    parent.navigateToStore(store)
                } else if (parent is WashSelectStoreFragment) {
                    parent.openChangeStore(store)
                } else {
                    findNavController().moveFocusIfPossible(
                        OrderHomeDirections.toStoreSearchNavigation().setStoreWrapper(
                            StoreWrapper.wrap(
                                store
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * Created once on first access and returned by every selectionListener() call, so all callers
     * share the same listener instance.
     */
    private val model: StoreSelectionListener by
        lazy {
            createPresenter()
        }

    /**
     * The safe call means that when no host of type StoreCallback is found, the selection is
     * dropped without error.
     */
    private fun notifyStoreSelected(store: Store) {
        findHostOfType(
            StoreCallback::class.java
        )
            ?.onStoreSelected(store)
    }

    override fun createInitialState() = PagesSetup(nearbyPage)

    override fun getSearchSetup() = LocationSearchSetup(
        PageType.ListPage,
        true
    )

    override fun getEmptyStateCustomizer(): EmptyStateRenderer {
        // The renderer gets the activity and this fragment's own childFragmentManager, so any
        // fragments it adds are children of this fragment.
        return requireActivity().let {
            EmptyStateRenderer(
                it,
                childFragmentManager
            )
        }
    }

    override fun getDefaultComparator() = PickupTabSetupUpdater()
    /**
     * Only the nearby title depends on multiplePagesVisible; the recents and favorites titles are
     * fixed strings.
     */
    override fun getPageTitle(
        pageName: PageName,
        multiplePagesVisible: Boolean
    ) = when (pageName) {
        PageName.NearbyPage -> {
            if (multiplePagesVisible) {
                getString(StringIds.nearbyTitleMultiplePages)
            } else {
                getString(StringIds.nearbyTitleSinglePage)
            }
        }

        PageName.RecentsPage -> {
            getString(StringIds.recentsTitle)
        }

        PageName.FavoritesPage -> {
            getString(StringIds.favoritesTitle)
        }
    }

    override fun selectionListener(): StoreSelectionListener = model
    /**
     * Ignores the Option argument and always yields three pages: the old first page, then
     * areaPage, then mapPage. For example, an initial setup of just nearbyPage becomes nearbyPage,
     * areaPage, mapPage.
     */
    class PickupTabSetupUpdater : (PagesSetup, Option) -> PagesSetup {
        override fun invoke(
            oldSetup: PagesSetup,
            user: Option
        ): PagesSetup {
            // first() throws if oldSetup.pages is empty, so this needs at least one existing page.
            return PagesSetup(oldSetup.pages.first(), areaPage, mapPage)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The base class handles the result first.
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // The check reads the current permission state rather than grantResults or requestCode, so
        // the event is logged after any permission result while location access is held.
        if (hasLocationPermission(
                requireContext()
            )
        ) {
            EventTracker.getInstance()
                .logEnableLocation(EventTracker.EnableLocationSource.LOCATION)
        }
    }
}
