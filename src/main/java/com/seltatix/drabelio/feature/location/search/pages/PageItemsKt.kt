package com.seltatix.drabelio.feature.location.search.pages

import app.location.model.LocationSearchSetup
import app.location.model.PageName

/** Replaces an empty list with a single no-stores placeholder item. */
fun List<ListItem>.withFallbackItem(
    locationSearchSetup: LocationSearchSetup,
    pageName: PageName,
    isUserLocation: Boolean
): List<ListItem> = ifEmpty {
    // Non-empty lists are returned unchanged, so the placeholder appears only when there are no
    // stores.
    listOf(ListItem.NoStoresItem(locationSearchSetup, pageName,isUserLocation))
}
