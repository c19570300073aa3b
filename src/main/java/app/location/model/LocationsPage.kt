/*
 * Pairs a page name with the search criteria for that page.
 */
package app.location.model

import app.location2.SearchCriteria

data class LocationsPage(
    val pageName: PageName,
    val criteria: SearchCriteria,
)
