/*
 * Sets up a store search screen for choosing a favorite store and links its list actions to the
 * hosting screen. A lazily built StoreListActions gets providers for context, navigation and
 * activity, plus three callbacks. Choosing a store with a mode and tapping a store both report to
 * the nearest host that implements StorePickListener. The favorite toggle adds or removes the
 * store through viewModel. The fragment also hides the optional action view and logs when location
 * is enabled after a permission result.
 */
package com.seltatix.apps.stock.views.auth.favoritestore

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import analytics.EventTracker
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.findHostOfType
import com.seltatix.apps.stock.utils.hasLocationPermission
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.location.search.pages.PageType
import app.favoritestore.StorePickListener
import app.location.stores.IdIds
import locationsearch.SearchPages
import app.resources2.ResourceIds2
import app.location.model.LocationSearchSetup
import app.location.model.PageName
import app.location.model.PagesSetup
import app.store.EmptyStateRenderer
import app.store.StoreListActions
import app.map.StoreSelectionListener

class SelectFavoriteStoreFragment : HiltSelectFavoriteStoreFragment() {

    /**
     * Context, nav controller and activity are passed as functions rather than values, so each is
     * resolved when StoreListActions calls it, not when the presenter is built.
     */
    private val presenter by lazy {
        StoreListActions(
            ::requireContext,
            { findNavController() },
            { requireActivity() as AppCompatActivity },
            ::onStoreAndModeChosen,
            ::onFavoriteToggled,
            ::onStoreTapped
        )
    }

    /**
     * Every page gets the same title, whatever pageName or multiplePagesVisible is.
     */
    override fun getPageTitle(pageName: PageName, multiplePagesVisible: Boolean) =
        getString(ResourceIds2.favorite_store_page_title)


    override fun getEmptyStateCustomizer(): EmptyStateRenderer =
        EmptyStateRenderer(requireActivity(), childFragmentManager)


    override fun createInitialState() = PagesSetup(SearchPages.createPages())

    override fun getSearchSetup() =
        LocationSearchSetup(PageType.RecentPage, true)


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Checks the current permission state rather than grantResults or requestCode, so the
        // event is logged only when location access is now granted.
        if (hasLocationPermission(requireContext())) {

            EventTracker.getInstance()
                .logEnableLocation(EventTracker.EnableLocationSource.LOCATION)
        }
    }

    override fun selectionListener(): StoreSelectionListener = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<View>(IdIds.optional_action).visibility = View.GONE
    }


    /**
     * The delivery mode is ignored, so only the store reaches the host.
     */
    private fun onStoreAndModeChosen(location: Store, mode: DeliveryMode) {

        notifyHostStoreSelected(location)
    }

    private fun onFavoriteToggled(store: Store, isSelected: Boolean) {

        if (isSelected) {

            viewModel.addFavoriteStore(store)
        } else {

            viewModel.removeFavoriteStore(store)
        }
    }

    private fun onStoreTapped(location: Store) {
        notifyHostStoreSelected(location)

    }

    /**
     * Throws IllegalStateException when findHostOfType returns null, for example when no enclosing
     * host implements StorePickListener.
     */
    private fun notifyHostStoreSelected(location: Store) {
        (findHostOfType(StorePickListener::class.java)
            ?: throw IllegalStateException("SelectStoreHost as parent required."))
            .onStoreSelected(location)
    }
}
