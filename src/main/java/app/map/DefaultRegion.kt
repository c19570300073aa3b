/*
 * Holds a fixed map region as its southwest and northeast corners, which it returns unchanged
 * through MapBounds.
 */
package app.map

import app.location2.Location2

data class DefaultRegion(
    private val southWest: Location2,
    private val northEast: Location2
) : MapBounds {
    override fun getSouthwest(): Location2 = southWest

    override fun getNortheast(): Location2 = northEast
}
