/*
 * Holds one amenity's display name and drawable icon for a row in AmenityAdapter.
 */
package app.location.model

import androidx.annotation.DrawableRes

data class AmenityViewItem(
    val name: String,
    @param:DrawableRes val icon: Int,
)
