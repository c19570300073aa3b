/*
 * Turns deep-link parameters into one-shot view events for the current basket's store and also
 * reports an empty basket whenever the user stream emits. openDeepLink picks exactly one lookup by
 * priority. Each lookup runs in viewModelScope on Dispatchers.IO, searches MenuManager's data for
 * the basket's store, and posts at most one event to basketLiveData. Any exception is logged, and
 * nothing is posted for it. The user subscription is opened at construction and closed in
 * onCleared.
 */
package app.home

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.apps.stock.utils.getVisibleCategories
import events.ErrorResult
import kotlinx.coroutines.Dispatchers
import app.home.ShowProductCategory
import rx.Subscription
import timber.log.Timber
import user.UserState
import kotlinx.coroutines.launch
import app.ordering.BasketManager
import app.ordering.MenuManager
import app.option.UserRepository

class DeepLinkViewModel(val userRepository: UserRepository) : ViewModel() {

    /**
     * Read-only view of basketLiveData. Events are posted with postValue from IO coroutines, so
     * observers receive them on the main thread.
     */
    val basketData: LiveData<ErrorResult<ViewEvent>>
        get() = basketLiveData

    private val basketLiveData = MutableLiveData<ErrorResult<ViewEvent>>()

    /**
     * Subscribes as soon as the ViewModel is built. Every emission calls onUserChanged until
     * onCleared unsubscribes.
     */
    private val userSubscription: Subscription = userRepository.userChanges().subscribe { onUserChanged(it) }

    /**
     * The emitted user is not read. Only the basket is checked: a null basket posts BasketEmpty,
     * and a present basket is only logged.
     */
    private fun onUserChanged(user: UserState) {
        run blockScope@ {
            val basket = BasketManager.getInstance().currentBasket()
            if (basket == null) {
                basketLiveData.postValue(BasketEmpty.toEvent())
                Timber.i("Basket: null")
                return@blockScope
            }
            Timber.i("Basket: Not Null")
        }
    }

    private fun openCategoryBySlug(categorySlug: String) {
        // An empty slug means no category was requested, so no coroutine is launched.
        if (categorySlug.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // With no current basket the let block is skipped and no event is posted.
                BasketManager.getInstance().currentBasket()?.let { basket ->
                    val categories = MenuManager.getInstance().getVisibleCategories(
                        basket.store,
                        userRepository.isLoggedIn()
                    )
                    // If the menu is null, `!!` throws inside the try, the catch logs it, and no
                    // event follows.
                    val categoryByName =
                        (MenuManager.getInstance().getMenu(basket.store) as List<ProductCategory>?)!!.firstOrNull { category -> category.slug == categorySlug }
                    // The slug-matched menu category is mapped to the first visible wrapper whose
                    // id list holds its id. For example, a slug matching category 7 posts the
                    // wrapper [3, 7]. If no visible wrapper holds 7, nothing is posted.
                    categoryByName?.let { product ->
                        val category = categories.firstOrNull { category ->
                            category.productCategories.contains(product.productCategoryId)
                        }
                        category?.let { categoryPairs ->
                            basketLiveData.postValue(ShowProductCategory(categoryPairs).toEvent())
                        }
                    }
                }
            } catch (throwable : Throwable) {
                Timber.e(throwable)
            }
        }
    }

    private fun openProductById(productId: Long) {
        // -1L marks "no product id", the same sentinel openDeepLink tests.
        if (productId == -1L) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                BasketManager.getInstance().currentBasket()?.let { basket ->
                    val productById =
                        (MenuManager.getInstance().getProducts(basket.store) as List<Product>?)!!.firstOrNull { product -> product.chainProductId == productId }
                    productById?.let { product ->
                        basketLiveData.postValue(
                            ShowProductDetails(
                                product,
                                EventTracker.ProductListSource.HOMESCREEN_FEATURED
                            ).toEvent()
                        )
                    }
                }
            } catch (throwable : Throwable) {
                Timber.e(throwable)
            }
        }
    }

    private fun openProductBySlug(productSlug: String) {
        if (productSlug.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                BasketManager.getInstance().currentBasket()?.let { basket ->
                    val productByName =
                        (MenuManager.getInstance().getProducts(basket.store) as List<Product>?)!!
                            .firstOrNull { product -> product.slug == productSlug }
                    productByName?.let { product ->
                        basketLiveData.postValue(ShowProductDetails(product, EventTracker.ProductListSource.OFFERS).toEvent())
                    }
                }
            } catch (throwable : Throwable) {
                Timber.e(throwable)
            }
        }
    }

    fun openDeepLink(productId: Long, productSlug: String, categorySlug: String) {
        // Only the first present parameter is used, with no fallback. For id 5 plus a category
        // slug, only the id lookup runs, and if product 5 is missing nothing is shown.
        when {
            productId != -1L -> openProductById(productId)
            productSlug.isNotEmpty() -> openProductBySlug(productSlug)
            categorySlug.isNotEmpty() -> openCategoryBySlug(categorySlug)
        }
    }

    fun postProductName(productName: String) {
        // Posts straight away without a basket or menu lookup.
        basketLiveData.postValue(ShowProductByName(productName).toEvent())
    }

    override fun onCleared() {
        super.onCleared()
        userSubscription.unsubscribe()
    }

    companion object
}
