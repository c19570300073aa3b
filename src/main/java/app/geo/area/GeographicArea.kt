package app.geo.area

/**
 * A region of the map that an area request searches for stores.
 */
interface GeographicArea
