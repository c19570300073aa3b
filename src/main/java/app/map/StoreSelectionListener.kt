/*
 * Callbacks for store actions on the map. Every method defaults to doing nothing, so an
 * implementer overrides only the events it handles, and the shared object overrides none.
 */
package app.map

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

interface StoreSelectionListener {
    fun onStoreSelected(store: Store) = Unit

    fun onDeliveryModeSelected(store: Store, deliveryMode: DeliveryMode) = Unit

    fun onStoreFavorited(store: Store) = Unit

    fun onStoreOrderStarted(store: Store) = Unit

    fun onStoreMenuOpened(store: Store) = Unit

    fun onStoreDetailsOpened(store: Store) = Unit

    object NoOpStoreSelectionListener : StoreSelectionListener
}
