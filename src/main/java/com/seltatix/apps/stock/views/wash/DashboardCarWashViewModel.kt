/*
 * View model for the car wash dashboard screen. On creation it starts loading the default car wash
 * and subscribes to the user profile stream. refresh builds the list of wash options from the
 * basket store's wash product, using the repository or default list for extra details. addToBasket
 * later reads the product stored by refresh, so it does nothing until a refresh has posted a
 * non-null product. refreshUserData and addToBasket share one loading flag, and the profile
 * subscription is released in onCleared.
 */
package com.seltatix.apps.stock.views.wash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bc.AppSession
import bc.DateUtils
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.AppWashProduct
import if_.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lc.BasketTimeUtils
import lc.WashRepository
import lf.Resource
import lf.UserRepository
import lo.Subscription
import me.CarWash
import oe.CmsRepository
import timber.log.Timber
import vc.ModifierUtils
import vc.WashProductDefaults
import vc.WashProductUtils
import xb.ProductDataSource
import ze.Event

class DashboardCarWashViewModel(
    userRepository: UserRepository,
    private val washRepository: WashRepository,
    private val cmsRepository: CmsRepository
) : ViewModel() {
    /**
     * Receives every user profile emission from the subscription made in init; postValue lets that
     * emission come from any thread.
     */
    private val result = MutableLiveData<Resource<UserProfile>>()

    private val mutableState = MutableLiveData<BasketTimeUtils>()
    private val state: LiveData<BasketTimeUtils> = mutableState

    /**
     * Set in init and unsubscribed in onCleared so the profile stream does not outlive the view
     * model.
     */
    private var subscription: Subscription?

    private var rewardId = -1L

    /**
     * A null product means no wash product was found, or loading failed; washProducts then holds
     * the repository or default list unchanged.
     */
    data class WashProductState(
        val product: Product?,
        val washProducts: List<AppWashProduct>
    )

    private val mutableWashProduct = MutableLiveData<WashProductState>()
    private val washProduct: LiveData<WashProductState> = mutableWashProduct

    private val mutableCarWash = MutableLiveData<CarWash>()
    private val carWash: LiveData<CarWash> = mutableCarWash

    private val mutableEvent = MutableLiveData<Event<UiEvent>>()

    private val mutableLoading = MutableLiveData<Boolean>(false)
    private val loading: LiveData<Boolean> = mutableLoading

    init {
        loadCarWashState()
        subscription = userRepository.userProfile().subscribe { result.postValue(it) }
    }

    /**
     * Any repository failure is logged and replaced by the built-in defaults, so the caller gets a
     * list instead of an exception.
     */
    private suspend fun loadProducts(context: Context): List<AppWashProduct> {
        val result = mutableListOf<AppWashProduct>()
        try {
            result.addAll(washRepository.products())
        } catch (e: Throwable) {
            Timber.e(e)
            result.addAll(getDefaultProducts(context))
        }

        return result
    }

    private fun getDefaultProducts(context: Context): List<AppWashProduct> {
        return WashProductDefaults.defaults(context)
    }

    private fun loadCarWashState() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val defaultCarWash = cmsRepository.carWashes()
                // Only the first item whose isDefault() is true is posted; if none matches,
                // nothing is posted. A failure posts an empty CarWash() instead.
                defaultCarWash.items.firstOrNull { it.isDefault() }?.let {
                    mutableCarWash.postValue(it)
                }
            } catch (e: Throwable) {
                Timber.e(e)
                mutableCarWash.postValue(CarWash())
            }
        }
    }

    fun refresh(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val washProducts = loadProducts(context)

            val basket = AppSession.instance.basket
            // Without a basket there is no store to look up, so the plain product list is posted
            // with a null product.
            if (basket == null) {
                mutableWashProduct.postValue(WashProductState(null, washProducts))
                return@launch
            }

            try {
                val products = DateUtils.instance.products(basket.store)
                val product = products.firstOrNull { WashProductUtils.isWash(it) }
                if (product == null) {
                    mutableWashProduct.postValue(WashProductState(null, washProducts))
                    // When setRewardId was called with a value other than -1,
                    // RewardEvents.applied() is also posted in the case where the store has no
                    // wash product.
                    if (rewardId != -1L) {
                        mutableEvent.postValue(RewardEvents.applied())
                    }
                    return@launch
                }

                // Only the first modifier category is used; an empty category list makes first()
                // throw, which the catch below turns into the fallback state.
                val modifiers =
                    DateUtils.instance.modifierCategories(
                        product,
                        ProductDataSource.OriginalData,
                        false
                    ).first().modifiers

                // Each modifier becomes one option and takes descriptions and additiveUrl from the
                // loaded product whose title equals the modifier's title. The modifier id is
                // stored as productId, so modifier 42 gives "42", which addToBasket matches later.
                val thirdPartyProducts = modifiers.map { modifier ->
                    val firstOrNull =
                        washProducts.firstOrNull { it.title == ModifierUtils.title(modifier) }
                    AppWashProduct(
                        modifier.name,
                        firstOrNull?.descriptions ?: listOf(),
                        ModifierUtils.description(modifier),
                        modifier.modifierId.toString(),
                        modifier.cost,
                        firstOrNull?.additiveUrl ?: "",
                        ModifierUtils.isDefault(modifier)
                    )
                }

                mutableWashProduct.postValue(
                    WashProductState(product, thirdPartyProducts.sortedWith(PriceComparator()))
                )
            } catch (e: Throwable) {
                // Any failure while reading products or modifiers falls back to the loaded list
                // with a null product; the error is not logged here.
                mutableWashProduct.postValue(WashProductState(null, washProducts))
            }
        }
    }

    fun refreshUserData() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoading.postValue(true)
            try {
                val result = washRepository.loadState()
                mutableState.postValue(result)
            } catch (e: Throwable) {
                Timber.e(e)
            }
            // Reset after the try/catch, so the loading flag clears whether or not loadState
            // succeeded.
            mutableLoading.postValue(false)
        }
    }

    override fun onCleared() {
        subscription?.unsubscribe()
    }

    fun getCarWash(): LiveData<CarWash> = carWash

    fun getEvent(): LiveData<Event<UiEvent>> = mutableEvent

    fun getLoading(): LiveData<Boolean> = loading

    fun getResult(): LiveData<Resource<UserProfile>> = result

    fun getState(): LiveData<BasketTimeUtils> = state

    fun getWashProduct(): LiveData<WashProductState> = washProduct

    fun addToBasket(washProduct: AppWashProduct) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoading.postValue(true)
            try {
                // Reads the last state that refresh posted. A pending postValue is not seen yet,
                // and with no state or a null product nothing is added.
                val product = mutableWashProduct.value?.product
                if (product != null) {
                    val modifiers =
                        DateUtils.instance.modifierCategories(
                            product,
                            ProductDataSource.CachedData,
                            false
                        ).first().modifiers
                    // Modifiers come from CachedData here, not OriginalData as in refresh. If no
                    // modifier id string equals the option's productId, nothing is added and no
                    // event is posted.
                    val modifier =
                        modifiers.firstOrNull { it.modifierId.toString() == washProduct.productId }
                    if (modifier != null) {
                        // Adds one unit of the wash product with exactly the chosen modifier at
                        // quantity 1.
                        AppSession.instance.addToBasket(
                            product, 1,
                            mutableListOf<ProductModifierSelected>(
                                ProductModifierSelected(
                                    modifier,
                                    1
                                )
                            ), ""
                        )
                        mutableEvent.postValue(BasketEvents.productAdded())
                    }
                }
            } catch (e: Throwable) {
                // Failures are sent to the screen as an event rather than logged.
                mutableEvent.postValue(Failure(e).event())
            }
            mutableLoading.postValue(false)
        }
    }

    /**
     * Read by refresh, where -1 means no reward has been set.
     */
    fun setRewardId(rewardId: Long) {
        this.rewardId = rewardId
    }

}
