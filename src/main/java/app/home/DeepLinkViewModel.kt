package app.home

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.apps.stock.utils.ProductCategoryUtils
import dk.d1_2
import em.l_2
import kotlinx.coroutines.launch
import app.ordering.BasketManager
import app.ordering.MenuManager
import app.option.Option
import app.option.UserRepository

/**
 * Resolves deep links against the basket store's menu and posts the results as events on
 * basketData.
 */
class DeepLinkViewModel(val userRepository: UserRepository) : ViewModel() {

    val basketData: LiveData<ViewEvent>
        get() = basketLiveData

    private val basketLiveData = MutableLiveData<ViewEvent>()

    /**
     * Subscribed at construction and released in onCleared.
     */
    private val userSubscription: l_2 = userRepository.userChanges().subscribe { onUserChanged(it) }

    /**
     * When there is no basket, any user change posts BasketEmpty. When there is a basket, the
     * change is only logged.
     */
    private fun onUserChanged(user: Option<*>) {
        run blockScope@ {
            val basket = BasketManager.getInstance().basket
            if (basket == null) {
                basketLiveData.n(BasketEmpty.toEvent())
                tm.a_2.a.k("Basket: null")
                return@blockScope
            }
            tm.a_2.a.k("Basket: Not Null")
        }
    }

    private fun openCategoryBySlug(categorySlug: String) {
        if (categorySlug.isEmpty()) return
        viewModelScope.launch(d1_2.b()) {
            try {
                // With no basket, nothing is posted. Any failure, including a null menu or product
                // list, is logged and swallowed, so no event is posted.
                BasketManager.getInstance().basket?.let { basket ->
                    val categories = ProductCategoryUtils.getVisibleCategories(
                        MenuManager.sharedInstance(),
                        basket.store,
                        userRepository.isLoggedIn()
                    )
                    val categoryByName =
                        MenuManager.sharedInstance().getMenu(basket.store)!!.firstOrNull { category -> category.slug == categorySlug }
                    // The slug match is posted only if a visible wrapper contains its id. A hidden
                    // category yields no event.
                    categoryByName?.let { product ->
                        val category = categories.firstOrNull { category ->
                            category.productCategories.contains(product.productCategoryId)
                        }
                        category?.let { categoryPairs ->
                            basketLiveData.n(ShowCategory(categoryPairs).toEvent())
                        }
                    }
                }
            } catch (throwable : Throwable) {
                tm.a_2.a.e(throwable)
            }
        }
    }

    private fun openProductById(productId: Long) {
        if (productId == -1L) return
        viewModelScope.launch(d1_2.b()) {
            try {
                BasketManager.getInstance().basket?.let { basket ->
                    val productById =
                        MenuManager.sharedInstance().getProducts(basket.store)!!.firstOrNull { product -> product.chainProductId == productId }
                    productById?.let { product ->
                        basketLiveData.n(
                            ShowProductDetails(
                                product,
                                EventTracker.ProductListSource.HOMESCREEN_FEATURED
                            ).toEvent()
                        )
                    }
                }
            } catch (throwable : Throwable) {
                tm.a_2.a.e(throwable)
            }
        }
    }

    private fun openProductBySlug(productSlug: String) {
        if (productSlug.isEmpty()) return
        viewModelScope.launch(d1_2.b()) {
            try {
                BasketManager.getInstance().basket?.let { basket ->
                    val productByName =
                        MenuManager.sharedInstance().getProducts(basket.store)!!
                            .firstOrNull { product -> product.slug == productSlug }
                    productByName?.let { product ->
                        basketLiveData.n(ShowProductDetails(product, EventTracker.ProductListSource.OFFERS).toEvent())
                    }
                }
            } catch (throwable : Throwable) {
                tm.a_2.a.e(throwable)
            }
        }
    }

    /**
     * Only one link is opened, checked in this order: id, then product slug, then category slug.
     * Example: (42, "a", "b") opens product 42 only. -1 means no id.
     */
    fun openDeepLink(productId: Long, productSlug: String, categorySlug: String) {
        when {
            productId != -1L -> openProductById(productId)
            productSlug.isNotEmpty() -> openProductBySlug(productSlug)
            categorySlug.isNotEmpty() -> openCategoryBySlug(categorySlug)
        }
    }

    fun postProductName(productName: String) {
        // Posted directly, with no basket or menu lookup.
        basketLiveData.n(ShowProductByName(productName).toEvent())
    }

    override fun onCleared() {
        super.onCleared()
        userSubscription.unsubscribe()
    }

    companion object
}
