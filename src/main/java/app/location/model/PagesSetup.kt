/*
 * Holds an ordered list of location pages; the vararg constructor builds the same list from
 * separate arguments.
 */
package app.location.model

data class PagesSetup(
    val pages: List<LocationsPage> = listOf(),
) {
    constructor(vararg pages: LocationsPage) : this(pages.asList())
}
