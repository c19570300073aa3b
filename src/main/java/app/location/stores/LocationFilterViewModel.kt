package app.location.stores

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location.model.AmenityViewItem
import com.seltatix.drabelio.feature.location.search.pages.AmenityMapper

/**
 * State of the amenity filter sheet: every amenity a store list can be filtered by, which of them
 * are checked, and whether the checked set differs from the one the sheet opened with.
 */
class LocationFilterViewModel : ViewModel() {
    private val amenityItems = MutableLiveData<List<AmenityFilterItem>>()
    private val enabledState = MutableLiveData(false)
    private var initialSelection: Set<AmenityViewItem> = emptySet()

    fun setup(selectedItems: List<AmenityFilterItem>) {
        initialSelection = selectedItems.filter { it.isSelected }.map { it.amenityViewItem }.toSet()
        amenityItems.value = AmenityMapper.toAmenityItems(FILTER_AMENITIES).distinct().map {
            AmenityFilterItem(it, it in initialSelection)
        }
        enabledState.value = false
    }

    fun updateSelection(item: AmenityFilterItem, selected: Boolean) {
        publish(amenityItems.value.orEmpty().map {
            if (it.amenityViewItem == item.amenityViewItem) AmenityFilterItem(it.amenityViewItem, selected) else it
        })
    }

    fun reset() {
        publish(amenityItems.value.orEmpty().map { AmenityFilterItem(it.amenityViewItem, false) })
    }

    fun selectedItems(): List<AmenityViewItem> =
        amenityItems.value.orEmpty().filter { it.isSelected }.map { it.amenityViewItem }

    fun getAmenityItems(): LiveData<List<AmenityFilterItem>> = amenityItems

    fun getEnabledState(): LiveData<Boolean> = enabledState

    private fun publish(items: List<AmenityFilterItem>) {
        amenityItems.value = items
        enabledState.value = items.filter { it.isSelected }.map { it.amenityViewItem }.toSet() != initialSelection
    }

    companion object {
        /** The store services the list can be filtered by, as the fuel store lists them. */
        private val FILTER_AMENITIES = listOf(
            "Gas", "Diesel", "Propane", "EV Charging", "Car Wash", "ATM", "Kerosene",
            "Public Restroom", "Vacuum", "Beer & Wine", "Free Air", "Indoor Seating", "Lottery",
            "Made to Order Food", "Mobile Payment", "EBT"
        )
    }
}
