package location

/**
 * Where a store stands on the map.
 */
interface StoreLocation
