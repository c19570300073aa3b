package app.location.model

/**
 * Told when the "show more" cell of an amenity grid is clicked.
 */
interface AmenityListener {
    fun onShowMore()
}
