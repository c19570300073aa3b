package app.resources2

import app.delivery.formatFullAddress
import logging.Logger
import app.location2.DeliveryDetails
import app.repository.CartStore

/**
 * Remembers delivery details that have been entered by the user
 * so they can be reused later.
 */
class DeliveryAddresses(
    private val deliveryRepository: CartStore
) {
    fun addAddress(address: DeliveryDetails) {
        this.deliveryRepository.addEntry(address)
    }

    fun removeAddress(address: DeliveryDetails) {
        this.deliveryRepository.removeEntry(address)
    }

    /**
     * @return up to 10 of the stored addresses, highest id first, without duplicates.
     * A [Throwable] thrown while removing the duplicates from the repository is only logged.
     * */
    fun getRecentAddresses(): List<DeliveryDetails> {
        @Suppress("UNCHECKED_CAST")
        val list = (this.deliveryRepository.getEntries() as List<DeliveryDetails>)
            .sortedWith(AddressIdComparator())

        // Keyed by the formatted address, so entries differing only in id count as duplicates. The
        // list is sorted highest id first, so add() returns true for the highest-id copy, and that
        // copy is kept.
        val uniqueAddresses = HashSet<String>()
        //Remove duplicates
        val oneOfEachForUniquePropertiesIgnoringId = list.filter {
            uniqueAddresses.add(it.formatFullAddress())
        }.toList()

        //Remove the duplicates from the repository
        val addressesToBeRemoved = list.subtract(oneOfEachForUniquePropertiesIgnoringId.toSet())
        try {
            for (entry in addressesToBeRemoved) {
                this.deliveryRepository.removeEntry(entry)
            }
        } catch (ex: Throwable) {
            Logger.error(ex)
        }

        //Return up to 10 addresses
        return oneOfEachForUniquePropertiesIgnoringId.take(10)
    }

    /**
     * Sorts by id in descending order. Both arguments must be non-null or the !! throws.
     */
    class AddressIdComparator : Comparator<DeliveryDetails> {
        override fun compare(o1: DeliveryDetails?, o2: DeliveryDetails?): Int {
            return compareValues(o2!!.id, o1!!.id) //inverted order
        }
    }
}
