/*
 * Configures a pickup store-search screen by overriding its base class's hooks: page titles,
 * empty-state binding, the initial pages, the search config and how the page setup is merged when
 * the user profile changes. Store interactions go through one StoreActions instance, created
 * lazily, whose callbacks pick, select or deselect, show details of or open a store. Picking a
 * store notifies a StoreSelectionListener found through FragmentUtils. A granted location
 * permission is reported to PermissionMonitor after the base class has handled the permission
 * result.
 */
package com.seltatix.apps.stock.views.home.order

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController

import com.dashin.ordering.R
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.change.ChangeStoreFragment
import com.seltatix.apps.stock.views.dashboard.ValidationMerger
import com.seltatix.apps.stock.views.store.StoreWrapper
import com.seltatix.drabelio.feature.location.search.ValidationError
import com.seltatix.toolkit.views.EmptyStateView

import data.Resource

import listener.StoreSelectionListener

import permission.PermissionMonitor

import presenter.BasketTimeUtils

import storelist.EmptyStateBinder
import storelist.StoreActions

import storesearch.PageName
import storesearch.PageSetup
import storesearch.StoreListState
import storesearch.StoreSearchConfig
import storesearch.StoreSearchType

import user.UserProfile

import util.FragmentUtils

class SelectStorePickupTabStoreHomeFragment : ValidationError() {
    override fun getPageTitle(pageName: PageName, multiplePagesVisible: Boolean): String {
        return when (pageName) {
            // Only the Nearby title depends on how many pages are visible; Recent and Favorite
            // always use their multi-page strings.
            PageName.Nearby -> if (multiplePagesVisible) getString(R.string.store_nearby_locations_multi_page_title) else getString(
                R.string.store_nearby_locations_single_page_title
            )

            PageName.Recent -> getString(R.string.store_recent_locations_multi_page_title)
            PageName.Favorite -> getString(R.string.store_favorite_locations_multi_page_title)
        }
    }

    override fun createEmptyStateBinder(): (EmptyStateView, StoreListState.Empty, BasketTimeUtils) -> Unit {
        return EmptyStateBinder(requireActivity(), childFragmentManager)
    }

    override fun createInitialPageSetup(): PageSetup = PageSetup(ValidationError.defaultPages())
    override fun createSearchConfig(): StoreSearchConfig = StoreSearchConfig(StoreSearchType.Pickup, true)
    /**
     * The merger keeps the first page of the old setup and follows it with the recent and favorite
     * pages; it does not read the user resource.
     */
    override fun createPageSetupMerger(): Function2<PageSetup, Resource<out UserProfile>, PageSetup> = PageSetupMerger()
    override fun getStoreActions(): BasketTimeUtils {
        return presenterLazy.value
    }

    /**
     * Lazy, so every getStoreActions call returns the same instance, built on first access.
     */
    private val presenterLazy = lazy { createStoreActions() }

    /**
     * Context, nav controller and activity are passed as lambdas, so they are looked up only when
     * a callback runs, not when the actions are built.
     */
    private fun createStoreActions(): BasketTimeUtils = StoreActions(
        { requireContext() },
        { findNavController() },
        { requireActivity() as AppCompatActivity },
        { store, _ -> onStorePicked(store) },
        { store, wasSelected ->
            if (wasSelected) {
                // wasSelected true selects the store in the store view model, and false deselects
                // it.
                storeViewModel().selectStore(store)
            } else {
                storeViewModel().deselectStore(store)
            }
        },
        { store ->
            (parentFragment as? ChangeStoreFragment)?.showStoreDetails(store)
                ?: findNavController()
                    .navigate(ValidationMerger.directions().navActionGlobalStoreDetails(StoreWrapper.createFromStore(store)))
        },
        { store ->
            openStore(store)
        }
    )

    // called when a store is picked
    private fun onStorePicked(store: Store) {
        // If no listener is found, the pick has no effect.
        FragmentUtils.findListener(this, StoreSelectionListener::class.java)?.onStoreSelected(store)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after super so the base class handles the result first; only a granted location
        // permission is broadcast.
        if (isLocationPermissionGranted()) PermissionMonitor.getInstance().onPermissionGranted(PermissionMonitor.Permission.LOCATION)
    }

    companion object
}
