/*
 * Holds the wash screen's state as LiveData and fills it from coroutines on the IO dispatcher,
 * always publishing with postValue. The central path is loadWashProductState. It fetches catalogue
 * wash products, falling back to locally loaded ones. It then finds the store's wash product
 * through the current basket and maps its first modifier group into AppWashProduct entries, sorted
 * by price from highest to lowest. addProductToBasket reads the product that state published, so
 * it only adds items after a non-null product has been posted. setRewardId stores the id that
 * applyLoyaltyOffer and the alert in loadWashProductState both consult, and every user-facing
 * message goes through one LiveData typed Any.
 */
package com.seltatix.apps.stock.views.wash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashin.CmsRepository
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.AppWashProduct
import com.seltatix.apps.stock.utils.getWashPluCode
import com.seltatix.apps.stock.utils.getWashType
import com.seltatix.apps.stock.utils.hasMatchingMetaData
import com.seltatix.apps.stock.utils.ProductUtils
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import app.functional.toOption
import app.resources2.AppWashCodes
import com.seltatix.apps.stock.utils.WashProductLoader
import com.seltatix.libs.drabelio.api.models.DashboardPromoItem
import db.DataSource
import rx.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.loyalty.LoyaltyOffersManager
import app.loyalty.LoyaltyTier
import app.loyalty.tier
import app.wash.ui.AlertMessage
import app.wash.ui.FailureMessage
import app.wash.ui.SuccessMessage
import app.wash.ui.WashRewardApplied
import app.ordering.BasketManager
import app.ordering.MenuManager
import app.option.Option
import app.option.UserRepository
import app.resources2.WashManager

/**
 * userRepository is not stored as a field; it is only used in init to start the user subscription.
 */
class WashViewModel(
    userRepository: UserRepository,
    private val washRepository: WashManager,
    private val cmsRepository: CmsRepository,
    val appLoyaltyRepository: LoyaltyOffersManager
) : ViewModel() {

    /**
     * Receives the user, converted with toOption, on each emission of userObservable.
     */
    private val userMutableLiveData = MutableLiveData<Option?>()
    val userLiveData: LiveData<Option?>
        get() = userMutableLiveData

    private val washListLiveData = MutableLiveData<AppWashCodes>()
    val washList: LiveData<AppWashCodes> = washListLiveData

    /**
     * product is null whenever there is no basket, no store wash product, or loading fails. In
     * those cases washProducts holds the fetched catalogue list as is, unmapped and unsorted.
     */
    data class WashProductState(
        val product: Product?,
        val washProducts: List<AppWashProduct>
    )

    private val washProductStateLiveData = MutableLiveData<WashProductState?>()
    val washProductState: LiveData<WashProductState?> = washProductStateLiveData

    private val promoItemLiveData = MutableLiveData<DashboardPromoItem>()
    val promoItem: LiveData<DashboardPromoItem> = promoItemLiveData

    /**
     * Carries the results of the build() calls on WashRewardApplied, SuccessMessage,
     * FailureMessage and AlertMessage, so observers must tell them apart by runtime type.
     */
    private val messageLiveData = MutableLiveData<Any>()
    val message: LiveData<Any>
        get() = messageLiveData

    private val loadingLiveData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingLiveData

    private val refreshingLiveData = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = refreshingLiveData

    /**
     * An empty string means no reward is selected. The value is written only by setRewardId.
     */
    private var rewardId: String = ""

    /**
     * Kept so that onCleared can end the subscription started in init.
     */
    private var userSubscription: Subscription? = null

    init {
        loadPromoItem()
        userSubscription = userRepository.userObservable.subscribe { userMutableLiveData.postValue(it.user.toOption()) }
    }

    private fun loadPromoItem() {
        // The promo item is the first CMS content entry flagged chainDefault. If none is flagged,
        // nothing is posted and promoItem keeps having no value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                cmsRepository.fetchDashInOptions().content.firstOrNull { it.chainDefault }
                    ?.let { promoItemLiveData.postValue(it) }
            } catch (tr: Throwable) {
                Logger.e(tr)
                // On failure an empty DashboardPromoItem is posted, so observers still receive a
                // value.
                promoItemLiveData.postValue(DashboardPromoItem())
            }
        }
    }


    /**
     * Looks up rewardId first in offers, then in purchasableOffers. A reward message is posted
     * only for a tier other than NONE. For example, an offer in offers with tier NONE makes the
     * search fall through to purchasableOffers.
     */
    private fun applyLoyaltyOffer() {
        viewModelScope.launch(Dispatchers.IO) {
            val loyaltyState = appLoyaltyRepository.getStateValue()
            var tier: LoyaltyTier

            val tierOfer = loyaltyState.offers.firstOrNull { it.id == rewardId }
            if (tierOfer != null && tierOfer.tier != LoyaltyTier.NONE) {
                tier = tierOfer.tier
                if (tier != LoyaltyTier.NONE) {
                    messageLiveData.postValue(WashRewardApplied(tier).build())
                }
            } else {
                val tierOfer = loyaltyState.purchasableOffers.firstOrNull { it.id == rewardId }
                if (tierOfer != null) {
                    tier = tierOfer.tier
                    if (tier != LoyaltyTier.NONE) {
                        messageLiveData.postValue(WashRewardApplied(tier).build())
                    }
                }
            }
        }
    }


    /**
     * Sets loading while it works. It adds one unit of the published state's product with the
     * chosen modifier selected once.
     */
    fun addProductToBasket(washProduct: AppWashProduct) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingLiveData.postValue(true)

            try {
                val product = washProductStateLiveData.value?.product
                // If no product has been published yet, nothing is added and no message is posted,
                // though loading is still toggled.
                if (product != null) {
                    // Reads CachedData here, whereas loadWashProductState reads OriginalData.
                    // first() throws on an empty list, which the catch turns into a
                    // FailureMessage.
                    val modifier = (MenuManager.getInstance().loadModifiers(
                        product,
                        DataSource.CachedData,
                        false
                    ) as List<ProductModifierCategory>)
                        .first().modifiers.firstOrNull {
                            // Matching works for mapped entries because loadWashProductState sets
                            // productId from modifierId.toString().
                            it.modifierId.toString() == washProduct.productId
                        }

                    // A product whose id matches no modifier is silently ignored, with no message.
                    if (modifier != null) {
                        BasketManager.getInstance().addItem(
                            product, 1, mutableListOf(
                                ProductModifierSelected(
                                    modifier,
                                    1
                                )
                            ), ""
                        )

                        messageLiveData.postValue(SuccessMessage.build())

                    }
                }
            } catch (tr: Throwable) {
                messageLiveData.postValue(FailureMessage(tr).build())
            }

            // Placed after the try/catch, so loading is cleared after both success and failure.
            loadingLiveData.postValue(false)
        }
    }

    fun setRewardId(rewardId: String) {
        this.rewardId = rewardId
        // An empty id only clears the reward and does not apply any offer.
        if (!(rewardId == "")) applyLoyaltyOffer()
    }

    /**
     * Publishes a WashProductState exactly once per call, on every exit path.
     */
    fun loadWashProductState(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // 1. Fetch all available wash products
            val products = fetchWashProducts(context)

            // 2. Get the current basket
            val basket = BasketManager.getInstance().currentBasket()

            // The fetched products are still posted, so the screen can list them without a store
            // product.
            if (basket == null) {
                // No basket = no product available
                washProductStateLiveData.postValue(WashProductState(null, products))
                return@launch
            }

            try {
                // 3. Load all products from the store
                val storeProducts = MenuManager.getInstance().getProducts(basket.store) as List<Product>

                // 4. Find the first product that has secondary metadata
                val validWashProduct = storeProducts
                    .firstOrNull { ProductUtils.hasSecondaryMetaData(it) }


                if (validWashProduct == null) {
                    // No valid wash product found in store
                    washProductStateLiveData.postValue(WashProductState(null, products))

                    // Only a selected reward triggers the alert when the store has no wash
                    // product.
                    if (rewardId != "") messageLiveData.postValue(AlertMessage.build())
                    return@launch
                }

                // 5. Load modifier groups and use the first one
                val modifierGroups = MenuManager.getInstance().loadModifiers(
                    validWashProduct,
                    DataSource.OriginalData,
                    false
                ) as List<ProductModifierCategory>

                // first() throws on an empty list; the catch below then posts the null-product
                // state.
                val washTypeGroup = modifierGroups.first()

                // 6. Map each store modifier to an AppWashProduct
                val mappedProducts = washTypeGroup.modifiers.map { modifier ->

                    val matchedWashProduct = products.firstOrNull { appWashProduct ->
                        appWashProduct.title == modifier.getWashType()
                    }

                    // Name, codes, id, price and isDefault come from the store modifier; only
                    // descriptions and additiveUrl come from the catalogue.
                    AppWashProduct(
                        title = modifier.name,
                        descriptions = matchedWashProduct?.descriptions ?: listOf(),
                        productCode = modifier.getWashPluCode(),
                        productId = modifier.modifierId.toString(),
                        price = modifier.cost,
                        isDefault = modifier.hasMatchingMetaData(),
                        additiveUrl = matchedWashProduct?.additiveUrl ?: ""
                    )
                }

                // For example, modifier costs 5, 12 and 8 are listed as 12, 8, 5.
                val sortedProducts = mappedProducts.sortedWith(PriceComparator())

                washProductStateLiveData.postValue(
                    WashProductState(
                        validWashProduct,
                        sortedProducts
                    )
                )


            } catch (tr: Throwable) {
                // If anything fails, return no wash product
                washProductStateLiveData.postValue(WashProductState(null, products))
            }
        }
    }

    /**
     * Fetches wash products from the wash repository.
     * If fetching fails, the error is logged and the fallback products are used.
     */
    private suspend fun fetchWashProducts(context: Context): List<AppWashProduct> {
        // The fallback is used only when getWashProducts throws; a successful empty result is
        // returned as is.
        val allProducts = mutableListOf<AppWashProduct>()

        try {
            allProducts.addAll(washRepository.getWashProducts())
        } catch (tr: Throwable) {
            Logger.e(tr)
            allProducts.addAll(loadFallbackProducts(context))
        }

        return allProducts
    }

    /**
     * Loads the fallback wash products used when the wash repository fails.
     */
    private fun loadFallbackProducts(context: Context): List<AppWashProduct> {
        return WashProductLoader.loadWashProducts(context)
    }

    /**
     * Sets refreshing while it works. On failure the error is logged and washList keeps its
     * previous value.
     */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            refreshingLiveData.postValue(true)

            try {
                val wash = washRepository.getWashCodes()
                washListLiveData.postValue(wash)
            } catch (tr: Throwable) {
                Logger.e(tr)
            } finally {
                // Placed in finally, so refreshing is cleared whether or not getWashCodes throws.
                refreshingLiveData.postValue(false)
            }
        }
    }

    override fun onCleared() {
        // Coroutines in viewModelScope are cancelled by the framework, but the subscription must
        // be ended here.
        userSubscription?.unsubscribe()
    }

    companion object
}
