package com.seltatix.apps.stock.views.order.delivery

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.DeliveryAddresses
import app.delivery.formatFullAddress
import app.delivery.toDeliveryAddress
import app.delivery.DeliveryStoreSearchArgs
import app.delivery.GeocodingException
import app.delivery.InvalidAddressException
import analytics.EventTracker
import app.geo.area.CircleArea
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryCoverageRequest
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.isDeliveryOrder
import com.seltatix.drabelio.feature.location.search.pages.ListItem
import com.seltatix.drabelio.feature.location.search.pages.PageType
import com.seltatix.drabelio.feature.location.search.pages.withFallbackItem
import db.DeliveryMode2
import delivery.FetchPolicy
import delivery.GeoPoint
import events.ErrorResult
import app.carwash.FuelRepository
import app.carwash.FuelStore
import criteria.StoreIdCriteria as FuelStoreQuery
import app.location.stores.toLatLng
import app.holder.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location.model.LocationSearchSetup
import app.location.model.PageName
import app.location.model.StoreExtra
import logging.Logger
import app.option.Option
import app.ordering.BasketManager
import app.ordering.StoreManager
import app.location2.DeliveryDetails
import app.location2.Location2
import xf.AreaRequest as AreaQuery
import app.repository.AccountService
import app.store2.StoreRepository
import app.store2.addFuelStoreFlag
import app.store2.hasFuelStoreFlag
import app.store2.supportsAppStore
import java.io.IOException
import java.util.Locale

/**
 * ViewModel for managing delivery addresses and searching for delivery store on map.
 */
class DeliveryAddressViewModel(
    private val userRepository: AccountService,
    private val storeRepository: StoreRepository,
    private val deliveryRepository: DeliveryAddresses,
    private val fuelRepository: FuelRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * One shared setup instance is handed to every store item and no-stores item.
         */
        private val defaultFilter = LocationSearchSetup(PageType.MapPage, true)

        /**
         * Default search radius.
         */
        private val searchRadius: Double = 5.0

        /** Returns the default location search setup. */
        fun getDefaultFilter(): LocationSearchSetup {
            return defaultFilter
        }
    }

    private val holder = ValueHolder<DeliveryState>()
    private val loading = MutableLiveData(false)
    private val error = MutableLiveData<ErrorResult<Throwable>?>()
    private val _deliveryState = MutableLiveData(DeliveryState())
    /**
     * The read-only alias points to the same LiveData, so values posted to _deliveryState appear
     * through getDeliveryState.
     */
    private val deliveryState = _deliveryState
    private val _storeEvent = MutableLiveData<List<ListItem>>()
    private val storeEvent = _storeEvent
    private val _searchResults = MutableLiveData<ErrorResult<Pair<Store, DeliveryDetails>>>()
    private val searchResults = _searchResults

    init {
        loadSavedAddresses()
    }

    private fun loadSavedAddresses() {
        // clear any prior results
        holder.setValue(DeliveryState())

        // load any saved addresses, if the user is signed in
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            try {
                // Signed-out users keep the empty state set above.
                if (userRepository.isSignedIn) {
                    holder.setValue(DeliveryState(deliveryRepository.getRecentAddresses()))
                    _deliveryState.postValue(holder.getValue())
                }
            } catch (e: Throwable) {
                // A failure to load saved addresses is reported but does not stop selecting the
                // address from the saved-state arguments.
                Logger.error(e)
                error.postValue(ErrorResult(e))
            }

            // the saved state arguments may have an address to select
            val deliveryAddress = DeliveryStoreSearchArgs.fromSavedStateHandle(savedStateHandle).deliveryAddress
            if (deliveryAddress != null) {
                // Passing false runs the search without auto-selecting a store, so the result
                // arrives as a store list.
                selectDeliveryAddress(deliveryAddress, false)
            }

            loading.postValue(false)
        }
    }

    private suspend fun loadFuelStore(store: Store): FuelStore? {
        var fuelStore: FuelStore? = null
        try {
            // if we've already determined if the store has fuel
            val fetchPolicy = if (store.hasFuelStoreFlag()) FetchPolicy.CACHE else FetchPolicy.CACHE_PREFERRED
            fuelStore = fuelRepository.getFuelStore(FuelStoreQuery(store.storeNumber), fetchPolicy)
        } catch (e: Throwable) {
            Logger.error(e, "Failed to load fuel store for $store")

            // add this flag so we don't try to reload
            store.addFuelStoreFlag()
        }
        return fuelStore
    }

    @Throws(GeocodingException::class)
    private suspend fun findStoresNear(deliveryAddress: DeliveryDetails, location: Location): List<Store> {
        try {
            return storeRepository
                .getStoresForCriteria(AreaQuery(CircleArea(GeoPoint(location.latitude, location.longitude), searchRadius)), FetchPolicy.ORIGINAL)
        } catch (e: Throwable) {
            // Every failure, including an empty or failed store query, surfaces as a
            // GeocodingException carrying the address and location.
            throw GeocodingException(deliveryAddress, location, e)
        }
    }

    /**
     * Check if a dispatch delivery order is available at the given store.  If the store does not
     * support dispatch orders, or if the availability cannot be determined, this will return false.
     *
     * @param storeDetails Store to check.
     * @param deliveryAddress Delivery address.
     * @return True if a dispatch delivery order is available.
     */
    private suspend fun isDispatchAvailable(storeDetails: Store, deliveryAddress: DeliveryDetails): Boolean {
        return try {
            // Both store flags are checked before the coverage request, so stores without app or
            // dispatch support cost no network call.
            if (storeDetails.supportsAppStore() && storeDetails.isSupportsDispatch) {
                val coverageResponse = StoreManager.getInstance()
                    .getStoreDetails(
                        storeDetails, DeliveryCoverageRequest(
                            DeliveryMode2.Dispatch.`val`,
                            "asap",
                            street = deliveryAddress.streetAddress,
                            city = deliveryAddress.city,
                            zipCode = deliveryAddress.zipCode
                        )
                    )
                coverageResponse.getCanDeliver()
            } else {
                false
            }
        } catch (e: Throwable) {
            Logger.error(e)
            // A failed coverage check counts as unavailable, so that store is just skipped and the
            // search goes on.
            false
        }
    }

    private suspend fun createStoreSearchItem(
        storeDetails: Store,
        setup: LocationSearchSetup,
        location: Option
    ): ListItem.StoreItem {
        // load fuel store
        val fuelStore: FuelStore? = loadFuelStore(storeDetails)
        val extra = StoreExtra(location.value as Location2?)
        return ListItem.StoreItem(storeDetails, setup, extra, fuelStore)
    }

    private fun addSavedAddress(deliveryAddress: DeliveryDetails?) {
        // add this address if it was not otherwise saved / returned
        val currentAddresses = holder.getValue().savedDeliveryAddresses
        // The new address is placed ahead of the saved ones, so when it matches a saved entry the
        // new one is kept. A null address is dropped by filterNotNull, leaving only the saved
        // list.
        val allAddresses = listOf(deliveryAddress)
            .plus(currentAddresses)
            .filterNotNull()
        val uniquedAddresses = ArrayList<DeliveryDetails>()
        for (address in allAddresses) {
            // Duplicates are matched on the formatted full address text, not object equality. Each
            // address is compared with every one already kept, and the first of each text wins.
            if (uniquedAddresses.firstOrNull {
                    it.formatFullAddress() == address.formatFullAddress()
                } == null
            ) {
                uniquedAddresses.add(address)
            }
        }
        // The selected address is the one passed in, even when an equal saved entry was dropped in
        // its place.
        holder.setValue(
            DeliveryState(
                uniquedAddresses,
                deliveryAddress
            )
        )
        _deliveryState.postValue(holder.getValue())
    }

    /** Looks up the first geocoder match for the given address text, or null if there is none. */
    @Throws(IOException::class)
    private fun geocodeAddress(context: Context, addressText: String): Address? {
        val geocoder = Geocoder(context, Locale.getDefault())
        // A blank query returns null without a geocoder lookup, which makes searchAddress throw
        // InvalidAddressException.
        if (addressText.isBlank()) {
            return null
        }
        // Only one match is requested. An IOException from the geocoder reaches searchAddress,
        // which reports it through error.
        val results = geocoder.getFromLocationName(addressText, 1)
        return if (results.isNullOrEmpty()) null else results[0]
    }

    private fun toLocation(address: Address): Location {
        // The address's text form becomes the Location's provider name. Only latitude and
        // longitude are copied.
        val location = Location(address.toString())
        location.longitude = address.longitude
        location.latitude = address.latitude
        return location
    }

    /**
     * Determine if the user has a current basket
     */
    fun hasBasket(): Boolean {
        return BasketManager.getInstance().currentBasket() != null
    }

    /**
     * Determine if the user's basket is a delivery order
     */
    fun isBasketDeliverable(): Boolean {
        val basket = BasketManager.getInstance().currentBasket()
        // No basket counts as not deliverable.
        return basket != null && basket.isDeliveryOrder()
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun selectDeliveryAddress(address: DeliveryDetails, shouldSearch: Boolean) {
        searchAddress(address.formatFullAddress(), address, shouldSearch)
    }

    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    /**
     * Search for the given address, and optionally select the first nearby store with a deliverable
     * address.
     *
     * @param address Address text to look for.
     * @param lookupDetails Any linked address details for the given address.  If these are not
     * provided, address details will be looked up for the address text, and an error thrown if
     * not found.
     * @param selectFirstAvailable Whether to select the first store with a deliverable address.
     */
    fun searchAddress(
        address: String,
        lookupDetails: DeliveryDetails? = null,
        selectFirstAvailable: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            try {
                // geocode / validate the delivery address
                val geocodedAddress = geocodeAddress(DrabeLioApplication.getContext(), address)
                    ?: throw InvalidAddressException(address)
                // Caller-supplied details win over the mapped geocoder result. Geocoding still has
                // to succeed, because the store search needs its coordinates.
                val deliveryAddress = lookupDetails
                    ?: geocodedAddress.toDeliveryAddress()

                // save the delivery address for later look-ups
                addSavedAddress(deliveryAddress)

                // get the location
                val location = toLocation(geocodedAddress)

                // get all stores near this location
                val storeList = findStoresNear(deliveryAddress, location)

                // check if we should just select the first store
                if (selectFirstAvailable) {
                    // firstOrNull is inline, so the suspending check can run in its lambda. Stores
                    // are checked one by one in list order, and checking stops at the first
                    // dispatch-capable store.
                    val selectedStore = storeList.firstOrNull {
                        isDispatchAvailable(it, deliveryAddress)
                    }
                    if (selectedStore == null) {
                        _storeEvent.postValue(
                            listOf(
                                ListItem.NoStoresItem(
                                    getDefaultFilter(),
                                    PageName.NearbyPage,
                                    false
                                )
                            )
                        )
                        EventTracker.logDeliveryUnavailable()
                    } else {
                        // The matched store and its delivery address are posted together as a Pair
                        // wrapped in an ErrorResult.
                        _searchResults.postValue(ErrorResult(Pair(selectedStore, deliveryAddress)))
                    }
                } else {
                    // load all the delivery-capable stores nearby
                    val items = storeList
                        .filter { isDispatchAvailable(it, deliveryAddress) }
                        .map {
                            createStoreSearchItem(
                                it,
                                getDefaultFilter(),
                                Option.Some(location.toLatLng())
                            )
                        }
                        .withFallbackItem(getDefaultFilter(), PageName.NearbyPage, false)
                    // A NoStoresItem in the list means no store nearby could deliver, and this is
                    // logged the same way as the select-first case.
                    if (items.any { it is ListItem.NoStoresItem }) {
                        EventTracker.logDeliveryUnavailable()
                    }
                    _storeEvent.postValue(items)
                }
            } catch (e: Throwable) {
                Logger.error(e)
                error.postValue(ErrorResult(e))
            }
            // This runs after the catch, so loading is cleared whether the search succeeded or
            // failed.
            loading.postValue(false)
        }
    }

    /** Returns the delivery state, which includes a list of saved delivery addresses as well as the
     * currently selected address. */
    fun getDeliveryState(): LiveData<DeliveryState> {
        return deliveryState
    }

    /** Returns any error that occurs when retrieving saved delivery addresses or searching for an
     * address. */
    fun getError(): LiveData<ErrorResult<Throwable>?> {
        return error
    }

    /** Returns a result if the search for an address returned a deliverable address in a given
     * store. */
    fun getSearchResults(): LiveData<ErrorResult<Pair<Store, DeliveryDetails>>> {
        return searchResults
    }

    /** Returns the resulting list of store items found for a searched address. */
    fun getStoreEvent(): LiveData<List<ListItem>> {
        return storeEvent
    }

    /** Returns the user repository used by this view model. */
    fun getUserRepository(): AccountService {
        return userRepository
    }

    /**
     * The state of the current delivery addresses saved and selected.
     */
    data class DeliveryState(
        /**
         * Saved delivery addresses for the user.
         */
        val savedDeliveryAddresses: List<DeliveryDetails> = emptyList(),
        /**
         * Currently selected delivery address for the user.
         */
        val selectedDeliveryAddress: DeliveryDetails? = null
    )
}
