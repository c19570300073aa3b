package rewards

/**
 * A reward the user redeems, with where the redemption takes place. The location and GPS values
 * are null when unknown.
 */
interface Redemption {
    val redemptionId: Long
    val locationId: String?
    val latitude: Double?
    val longitude: Double?
    val gpsAccuracy: Int?
}
