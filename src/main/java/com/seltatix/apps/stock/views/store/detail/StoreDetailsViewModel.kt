/*
 * Drives the store detail screen: loadStoreDetails subscribes to loyalty and user streams, then
 * shows the store passed in args or fetches it by id or number, cache first and server second.
 * Showing a store publishes it, builds one schedule item per delivery mode and loads fuel hours in
 * the background. Mediator LiveData combine the store with the favorite flag, the fuel store with
 * a loyalty-based discount, and loyalty state with the membership tier, each re-emitting when
 * either source changes. Background work reports progress through loading and failures through
 * errors.
 */
package com.seltatix.apps.stock.views.store.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carwash.FuelRepository
import app.carwash.FuelStore
import events.ErrorResult
import criteria.StoreIdCriteria
import app.location2.UserSessionProperty
import app.logging.Logger
import app.loyalty.AppLoyaltyState
import app.loyalty.LoyaltyOffersManager
import app.loyalty.UserStatus
import app.nav.store.StoreDetailArgs
import app.option.Option
import app.option.UserRepository
import app.repository.AccountService
import app.repository.ResponseCallback
import app.option.StoreDataSource
import rx.subscriptions.CompositeSubscription
import xf.StoreIdRequest
import app.store2.StoreByIdRequest
import com.seltatix.DrabeLioCoreSDK.Models.Store
import delivery.DeliveryModeType
import delivery.FetchPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreDetailsViewModel(
	private val userRepository: AccountService,
	private val userRepositoryRx: UserRepository,
	private val storeRepository: StoreDataSource,
	private val favoriteStoreRepository: ResponseCallback,
	private val fuelStoreRepository: FuelRepository,
	private val appLoyaltyRepository: LoyaltyOffersManager,
) : ViewModel() {

	private val scheduleItems = MutableLiveData<List<ScheduleItem>>()
	private val store = MutableLiveData<Store>()
	private val fuelStoreLive = MutableLiveData<FuelStore>()
	private val loading = MutableLiveData<Boolean>()
	private val errors = MutableLiveData<ErrorResult<StoreDetailUiState>>()
	/**
	 * Starts false, so storeWithFavorite pairs a store with false until setFavorite posts a value.
	 */
	private val favorite = MutableLiveData(false)
	/**
	 * Holds the Rx subscriptions made in loadStoreDetails until onCleared clears them.
	 */
	private val disposables = CompositeSubscription()
	/**
	 * Receives the signed-in user wrapped in Option from observeUser.
	 */
	private val appLoyaltyState = MutableLiveData<Option>()

	/**
	 * Written from observeState; the read-only loyalty view feeds both fuelInfo and
	 * membershipTier.
	 */
	private val loyaltyData = MutableLiveData<Option>()
	private val loyalty: LiveData<Option> = loyaltyData

	/**
	 * The store side of the pair is null until a store has been posted.
	 */
	val storeWithFavorite = MediatorLiveData<Pair<Store?, Boolean?>>()
	val fuelInfo = MediatorLiveData<FuelInfo?>()
	val membershipTier = MediatorLiveData<UserStatus>()

	/**
	 * Each callback reads the other source's current value, so a mediator emits a combined value
	 * whichever source changes first.
	 */
	init {
		storeWithFavorite.addSource(getStore()) { store ->
			emitStoreAndFavorite(storeWithFavorite, this, store)
		}
		storeWithFavorite.addSource(getFavorite()) { isFavorite ->
			emitFavoriteState(storeWithFavorite, this, isFavorite)
		}
		fuelInfo.addSource(loyalty) { option ->
			emitFuelInfoForStore(fuelInfo, this, option)
		}
		fuelInfo.addSource(getFuelStoreLive()) { fuelStore ->
			emitFuelInfoForFuelStore(fuelInfo, this, fuelStore)
		}

		membershipTier.addSource(loyalty) { option ->
			emitMembershipTier(this, membershipTier, option)
		}
	}

	private fun publishLoyaltyData(option: Option) {
		// Uses setValue, which LiveData requires on the main thread, unlike publishUserLoyalty's
		// postValue.
		loyaltyData.value = option
	}

	private fun publishUserLoyalty(option: Option) {
		appLoyaltyState.postValue(option)
	}

	fun getStore(): LiveData<Store> = store

	private fun getFuelStoreLive(): LiveData<FuelStore> = fuelStoreLive

	fun getScheduleItems(): LiveData<List<ScheduleItem>> = scheduleItems

	/**
	 * Calling this again adds two more subscriptions; all of them stay until onCleared.
	 */
	fun loadStoreDetails(args: StoreDetailArgs) {
		disposables.add(
			appLoyaltyRepository.observeState().subscribe(
				{ option -> publishLoyaltyData(option) }
			)
		)
		// A state with no user becomes Option.None; otherwise the user is wrapped in Option.Some.
		disposables.add(
			userRepositoryRx.observeUser().subscribe(
				{ state -> publishUserLoyalty(state.user?.let { Option.Some(it) } ?: Option.None) }
			)
		)

		val store = args.storeWrapper?.store
		// A store object in args wins over storeId, which wins over storeNumber; for example a
		// blank storeId with storeNumber "123" loads through StoreByIdRequest.
		when {
			store != null -> showStore(store)
			args.storeId.isNotBlank() -> {
				Logger.log("loading store by id = ${args.storeId}")
				loadStore(StoreIdRequest(args.storeId))
			}
			args.storeNumber.isNotBlank() -> {
				Logger.log("loading store by number = ${args.storeNumber}")
				loadStore(StoreByIdRequest(args.storeNumber))
			}
			else -> {
				Logger.log("Invalid StoreDetailsParams = $args (${args.storeId}, ${args.storeNumber}, ${args.storeWrapper} ${args.from})")
				// With no usable key, an Idle error result is posted and nothing loads.
				errors.postValue(ErrorResult(StoreDetailUiState.Idle))
			}
		}
	}

	fun setFavorite(favorite: Boolean) {
		this.favorite.postValue(favorite)
	}

	private fun loadStore(byCriteria: UserSessionProperty) {
		// Runs on the IO dispatcher, so every LiveData update in here goes through postValue.
		viewModelScope.launch(Dispatchers.IO) {
			try {
				Logger.log("Loading store by storeCriteria = $byCriteria")
				loading.postValue(true)
				// load from cache
				val cached = storeRepository.getStoresForCriteria(byCriteria, FetchPolicy.CACHE).firstOrNull()
				// fall back to the server
				val found = cached ?: storeRepository.getStoresForCriteria(byCriteria, FetchPolicy.ORIGINAL).firstOrNull()
				// A miss in both sources yields CanNotFindStore carrying the criteria, while an
				// exception from either fetch yields FailedToFindStore.
				if (found == null) {
					errors.postValue(ErrorResult(StoreDetailUiState.CanNotFindStore(byCriteria)))
				} else {
					showStore(found)
				}
			} catch (ex: Throwable) {
				Logger.log("Failed to load store", ex)
				errors.postValue(ErrorResult(StoreDetailUiState.FailedToFindStore(ex)))
			} finally {
				// Clears the loading flag after success, a miss or a failure alike.
				loading.postValue(false)
			}
		}
	}

	/**
	 * Maps every DeliveryModeType in enum order, so the list length always equals the number of
	 * modes; modes without a schedule get an empty item.
	 */
	private fun buildScheduleItems(store: Store) {
		this.scheduleItems.postValue(
			DeliveryModeType.values().map { deliveryMode ->
				createScheduleItem(store.getStoreSchedule(deliveryMode), deliveryMode)
			}
		)
	}

	private fun loadStoreSchedule(store: Store) {
		// With the schedule already on the store, items are built on the caller's thread and no
		// loading flag is shown.
		if (store.isStoreScheduleAvailable) {
			buildScheduleItems(store)
			return
		}

		viewModelScope.launch(Dispatchers.IO) {
			try {
				loading.postValue(true)
				// Refetches the store from the server by id; a null result falls back to the given
				// store, whose missing schedules become empty items.
				val withSchedule = storeRepository.getStoreForCriteria(StoreIdRequest(store.id), FetchPolicy.ORIGINAL) ?: store
				buildScheduleItems(withSchedule)
			} catch (ex: Throwable) {
				Logger.log("Failed to load store hours", ex)
				errors.postValue(ErrorResult(StoreDetailUiState.FailedToLoadStoreHours(ex)))
			} finally {
				loading.postValue(false)
			}
		}
	}

	/**
	 * A null fuel store leaves fuelStoreLive unchanged, and failures are only logged, so no error
	 * reaches the UI.
	 */
	private fun loadFuelHours(store: Store) {
		viewModelScope.launch(Dispatchers.IO) {
			try {
				loading.postValue(true)
				val fuelStore = fuelStoreRepository.getFuelStore(StoreIdCriteria(store.storeNumber), FetchPolicy.CACHE_PREFERRED)
				if (fuelStore != null) {
					fuelStoreLive.postValue(fuelStore)
				}
			} catch (ex: Throwable) {
				Logger.log("Failed to fuel store hours", ex)
			} finally {
				loading.postValue(false)
			}
		}
	}

	/**
	 * Shared by the args path, loadStore and toggleFavorite; each call posts the store and
	 * restarts the schedule and fuel loads.
	 */
	private fun showStore(store: Store) {
		val referencedStore = store
		this.store.postValue(referencedStore)
		loadStoreSchedule(referencedStore)
		loadFuelHours(referencedStore)
	}

	/**
	 * Signed-out users get Closed; signed-in users get Empty only when the store is not a
	 * favorite; otherwise nothing is posted.
	 */
	fun checkFavoriteAccess(store: Store) {
		if (!userRepository.isSignedIn()) {
			errors.postValue(ErrorResult(StoreDetailUiState.Closed))
		} else if (!store.isFavorite) {
			errors.postValue(ErrorResult(StoreDetailUiState.Empty))
		}
	}

	fun toggleFavorite(store: Store) {
		// Read before launching, so the request sends the flip of the state at call time; a
		// favorite store sends false.
		val isFavorite = store.isFavorite
		viewModelScope.launch(Dispatchers.IO) {
			try {
				loading.postValue(true)

				favoriteStoreRepository.onResponseParsed(store, !isFavorite)

				// Rereads the store from cache to show the updated favorite flag; a cache miss
				// leaves the displayed store as it was.
				storeRepository.getStoreForCriteria(StoreIdRequest(store.id), FetchPolicy.CACHE)?.let { store -> showStore(store) }
			} catch (ex: Throwable) {
				errors.postValue(ErrorResult(StoreDetailUiState.GenericException(ex)))
			} finally {
				loading.postValue(false)
			}
		}
	}

	fun getLoading(): LiveData<Boolean> {
		return loading
	}

	fun getErrors(): LiveData<ErrorResult<StoreDetailUiState>> {
		return errors
	}

	private fun getFavorite(): LiveData<Boolean> = favorite

	override fun onCleared() {
		super.onCleared()
		// Only Rx subscriptions need clearing here; viewModelScope coroutines are cancelled by the
		// ViewModel itself.
		disposables.clear()
	}

	private fun emitStoreAndFavorite(
		mediator: MediatorLiveData<Pair<Store?, Boolean?>>,
		vm: StoreDetailsViewModel,
		store: Store,
	) {
		mediator.value = Pair(store, vm.getFavorite().value)
	}

	private fun emitFavoriteState(
		mediator: MediatorLiveData<Pair<Store?, Boolean?>>,
		vm: StoreDetailsViewModel,
		isFavorite: Boolean,
	) {
		// Before any store is loaded this emits a pair of null and the favorite flag.
		mediator.value = Pair(vm.getStore().value, isFavorite)
	}

	private fun emitMembershipTier(
		vm: StoreDetailsViewModel,
		mediator: MediatorLiveData<UserStatus>,
		option: Option,
	) {
		// the tier is only published for logged-in users
		if (vm.userRepository.isSignedIn()) {
			// A value that is not an AppLoyaltyState maps to UserStatus.None.
			mediator.value = (option.value as? AppLoyaltyState)?.fuelDiscountState ?: UserStatus.None
		}
	}

	private fun emitFuelInfoForStore(
		mediator: MediatorLiveData<FuelInfo?>,
		vm: StoreDetailsViewModel,
		option: Option,
	) {
		val fuelStore = vm.getFuelStoreLive().value
		// Emits null until a fuel store has arrived, so loyalty updates alone never produce
		// FuelInfo.
		mediator.value = fuelStore?.let { FuelInfo(it, vm.calculateDiscount(option)) }
	}

	private fun emitFuelInfoForFuelStore(
		mediator: MediatorLiveData<FuelInfo?>,
		vm: StoreDetailsViewModel,
		fuelStore: FuelStore,
	) {
		val option = vm.loyalty.value
		// Emits null while no loyalty state has been published, even when a fuel store exists.
		mediator.value = option?.let { FuelInfo(fuelStore, vm.calculateDiscount(it)) }
	}

	/**
	 * Signed-in Welcome gives 0.25, signed-in Member gives 0.05, and every other case, including
	 * any signed-out user, gives 0.0.
	 */
	private fun calculateDiscount(option: Option): Double {
		val isLoggedIn = userRepository.isSignedIn()
		val loyaltyState = option.value as? AppLoyaltyState
		val status = loyaltyState?.fuelDiscountState ?: UserStatus.None
		return when {
			isLoggedIn && status == UserStatus.Welcome -> 0.25
			isLoggedIn && status == UserStatus.Member -> 0.05
			else -> 0.0
		}
	}

	/**
	 * Both emit paths pass a non-null fuel store here, with the discount taken from
	 * calculateDiscount.
	 */
	data class FuelInfo(val fuelStore: FuelStore?, val discount: Double)

}
