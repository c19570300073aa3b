package app.location.stores

import app.location.model.PageName
import com.seltatix.drabelio.feature.location.search.pages.ListItem

/**
 * The stores of each page by page name; pagesData is null before any page has loaded.
 */
data class LocationState(val pagesData: Map<PageName, List<ListItem.StoreItem>>?, val isUserLocation: Boolean)
