package app.location.stores

/**
 * pagesData is untyped and nullable; readers must cast its keys and values.
 */
data class LocationState(val pagesData: Map<*, *>?, val isUserLocation: Boolean)
