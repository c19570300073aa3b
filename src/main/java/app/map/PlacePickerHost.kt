package app.map

import androidx.fragment.app.Fragment

/**
 * Host for a place picker shown on the map screen.
 */
interface PlacePickerHost {
    /**
     * Fragment that renders the host UI.
     */
    val fragment: Fragment

    /**
     * Opens the given place in the host UI.
     */
    fun onPlaceOpened(placeId: String)

    /**
     * Called whenever the search query text changes.
     */
    fun onSearchQueryChanged(query: String)

    /**
     * Called with the place text the user submits.
     */
    fun onPlaceSubmitted(place: String)

    /**
     * Registers the callback that receives a resolved place.
     */
    fun setPlaceCallback(callback: PlaceCallback)

    /**
     * Receives resolved places from the host.
     */
    interface PlaceCallback {
        fun onPlaceResolved(place: MapMarker)

        /** Callback that ignores every place. */
        object NoOpPlaceCallback : PlaceCallback {
            override fun onPlaceResolved(place: MapMarker) = Unit
        }
    }
}
