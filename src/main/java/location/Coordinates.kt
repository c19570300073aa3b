package location

/**
 * A store location given as latitude and longitude in degrees.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : StoreLocation
