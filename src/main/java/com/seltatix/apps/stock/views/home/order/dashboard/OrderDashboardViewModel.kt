/*
 * Supplies an order dashboard with CMS dashboard state, sellable products and user data, each
 * exposed as read-only LiveData over a private MutableLiveData. Construction subscribes to user
 * updates and starts loading the dashboard content; onCleared releases that subscription.
 * refreshStoreSelection picks the store from the current basket, or else the user's saved store
 * when it is open, and posts that store's available products; a missing or failing step posts an
 * empty list instead. Loading runs on the IO dispatcher, so values are delivered with postValue.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import account.UserModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.AppSession
import app.DateUtils

import cms.CmsRepository

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.feature.location.search.StoreScheduleUtils

import content.DashboardState

import data.Resource
import data.UserRepository

import datasource.ScheduleSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import query.StoreNumberQuery

import repository.Repository

import rx.Subscription

import schedule.ScheduleRepository

import timber.log.Timber

import user.UserProfile

import util.ProductUtils

class OrderDashboardViewModel(
    private val cmsRepository: CmsRepository,
    private val userRepository: UserRepository,
    private val storeRepository: Repository<Store>,
    private val storeScheduleRepository: ScheduleRepository
) : ViewModel() {

    /**
     * Set only when an active state is found; after a load failure it stays null even though an
     * empty DashboardState is posted.
     */
    var dashboardState: DashboardState? = null
    private var userSubscription: Subscription? = null
    private val mutableDashboardState = MutableLiveData<DashboardState>()
    private val mutableProducts = MutableLiveData<List<Product>>()
    private val userResult = MutableLiveData<Resource<UserProfile>>()
    val dashboardStateData: LiveData<DashboardState> = mutableDashboardState
    val products: LiveData<List<Product>> = mutableProducts
    val userData: LiveData<Resource<UserProfile>> = userResult

    init {
        // Forward user updates from the repository to userResult
        userSubscription = userRepository.observeUser().subscribe { user ->
            userResult.postValue(user)
        }
        // Called from init, so content loading starts as soon as the view model is created.
        loadDashboardState()
    }

    /**
     * Returns the first match or null; a lookup exception is logged and also yields null, so
     * callers treat it as store not found.
     */
    private fun findStoreByNumber(storeNumber: String): Store? = try {
        storeRepository.find(StoreNumberQuery(storeNumber), ScheduleSource.ORIGINAL)
            .firstOrNull()
    } catch (throwable: Throwable) {
        Timber.e(throwable)
        null
    }

    /**
     * On failure the error is logged and the products LiveData is cleared.
     */
    private fun loadSellableProducts(store: Store) {
        try {
            // For example, with products A and B where only B passes ProductUtils.isAvailable, the
            // list [B] is posted.
            val products = DateUtils.getInstance().getProducts(store).filter { product ->
                ProductUtils.isAvailable(product)
            }
            mutableProducts.postValue(products)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            mutableProducts.postValue(emptyList())
        }
    }

    private fun loadDashboardState() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = cmsRepository.getDashboardContent()
                // Only the first active item is used; if none is active, nothing is posted and
                // dashboardState keeps its previous value.
                val activeState = response.items().firstOrNull { it.isActive() }
                activeState?.let {
                    mutableDashboardState.postValue(it)
                    this@OrderDashboardViewModel.dashboardState = it
                }
            } catch (e: Throwable) {
                Timber.e(e)
                // Posting a default DashboardState gives observers a value even when loading
                // fails.
                mutableDashboardState.postValue(DashboardState())
            }
        }
    }

    fun getBasket(): Basket? {
        return AppSession.getInstance().currentBasket()
    }

    override fun onCleared() {
        // Stops the repository from posting into userResult once the view model is cleared.
        userSubscription?.unsubscribe()
    }

    // Loads products for the basket's store, else for the user's store when it is open
    fun refreshStoreSelection() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val basket = getBasket()
                // The basket's store takes precedence over the user's store number and gets no
                // open-hours check.
                basket?.let {
                    loadSellableProducts(basket.store)
                    return@launch
                }
                // A current user that is not a UserModel throws here, and the catch below posts an
                // empty list.
                val user = userRepository.currentUser() as UserModel?
                val storeNumber = user?.storeNumber()

                // A null or empty store number posts an empty list.
                if (storeNumber.isNullOrEmpty()) {
                    mutableProducts.postValue(emptyList())
                    return@launch
                }
                val selectedStore = findStoreByNumber(storeNumber)
                // validation is null when no store is found; otherwise it is the open check
                // against the store's schedule.
                val validation = selectedStore?.let { StoreScheduleUtils.isOpen(it, storeScheduleRepository.getSchedule(it)) }
                // Both a missing store and a closed one post an empty list.
                if (selectedStore == null || validation != true) {
                    mutableProducts.postValue(emptyList())
                    return@launch
                }
                loadSellableProducts(selectedStore)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                mutableProducts.postValue(emptyList())
            }
        }
    }
}
