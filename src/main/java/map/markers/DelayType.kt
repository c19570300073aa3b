package map.markers

/**
 * When a delayed map action may run: as soon as the map object exists, or once the map has loaded.
 */
enum class DelayType {
    Initialization,
    MapReady
}
