/*
 * Pairs an amenity's display data with whether it is selected.
 */
package app.location.stores

import app.location.model.AmenityViewItem

data class AmenityFilterItem(val amenityViewItem: AmenityViewItem, var isSelected: Boolean)
