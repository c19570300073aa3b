package stores

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's geocoder (Google's service on a phone); Robolectric's own answers only its
 * asynchronous form. This one knows the addresses a test registers and answers a search with those
 * whose street and town the searched text names.
 */
@Implements(Geocoder::class)
class GeocoderStandIn {
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        known.filter { locationName.contains(it.thoroughfare, true) && locationName.contains(it.locality, true) }.take(maxResults)

    companion object {
        val known = mutableListOf<Address>()
    }
}
