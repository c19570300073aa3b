package app.basket6

import app.location2.DeliveryDetails
import app.repository.CartStore

/**
 * The delivery details entered this session, one per id: adding details with an id already
 * held replaces the earlier ones.
 */
class CartStoreImpl : CartStore {
    private val entries = LinkedHashMap<Long, DeliveryDetails>()

    @Synchronized
    override fun addEntry(deliveryDetails: DeliveryDetails) {
        entries[deliveryDetails.id] = deliveryDetails
    }

    @Synchronized
    override fun removeEntry(deliveryDetails: DeliveryDetails) {
        entries.remove(deliveryDetails.id)
    }

    @Synchronized
    override fun getEntries(): List<DeliveryDetails> = entries.values.toList()
}
