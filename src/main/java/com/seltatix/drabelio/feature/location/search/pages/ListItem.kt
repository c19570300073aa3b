/*
 * Models the rows of a store list page: a store row with its setup, extra data and optional fuel
 * data, or a placeholder row for an empty page.
 */
package com.seltatix.drabelio.feature.location.search.pages

import app.carwash.FuelStore
import app.location.model.LocationSearchSetup
import app.location.model.PageName
import app.location.model.StoreExtra
import com.seltatix.DrabeLioCoreSDK.Models.Store

sealed class ListItem {
    data class StoreItem(
        val store: Store,
        val locationSearchSetup: LocationSearchSetup,
        val storeExtra: StoreExtra,
        val fuelStore: FuelStore?
    ) : ListItem()

    /**
     * Created by withFallbackItem when a page has no items, and carries the state's isUserLocation
     * flag.
     */
    data class NoStoresItem(
        val locationSearchSetup: LocationSearchSetup,
        val pageName: PageName,
        val isUserLocation: Boolean
    ) : ListItem()
}
