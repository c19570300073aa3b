package storeselect

/**
 * What the store-select view model reports when it has no store to show: none could be found for
 * the basket, or reloading it after a favourite change failed.
 */
sealed class StoreSelectEvent {
    object StoreUnavailable : StoreSelectEvent()

    class StoreLoadError(val throwable: Throwable) : StoreSelectEvent()
}
