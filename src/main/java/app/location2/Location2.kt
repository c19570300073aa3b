/*
 * Models a point by latitude and longitude in degrees. The companion measures the distance between
 * two points in meters with a flat-earth approximation.
 */
package app.location2

interface Location2 {
    val latitude: Double
    val longitude: Double

    fun distance(location: Location2, precise: Boolean = false): Double {
        return Location2.distanceTo(this, location, precise)
    }

    companion object {
        // Equirectangular approximation; the result is in meters.
        fun distanceTo(locationA: Location2, locationB: Location2, precise: Boolean): Double {
            if (precise) {
                throw IllegalStateException("Precise calculation is TBD.")
            }

            val earthRadius = 6371000

            val latitudeDistance: Double = Math.toRadians(locationA.latitude - locationB.latitude)
            val longitudeDistance: Double = Math.toRadians(locationA.longitude - locationB.longitude)

            val latitudesAverage = Math.toRadians(locationA.latitude + locationB.latitude) / 2

            // East-west spans are scaled by the cosine of the mean latitude, so a degree of
            // longitude counts for less toward the poles.
            val deltaX = longitudeDistance * Math.cos(latitudesAverage)
            val deltaY = latitudeDistance
            // Both deltas are squared, so the order of the two points does not change the result.
            val c = Math.sqrt(deltaX * deltaX + deltaY * deltaY)

            // Example: two points one degree of latitude apart on the same meridian give about
            // 0.017453 rad times 6371000, roughly 111195 m.
            return c * earthRadius
        }
    }
}
