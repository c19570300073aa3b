/*
 * Loads, caches and displays the menu of the current basket's store: visible category wrappers and
 * the featured products available now. initialize either restores the cached Menu or calls
 * refresh. refresh then runs fetchMenu on the io scheduler and hands the result to handleMenu on
 * the main thread, which caches it and updates the view. Categories pass through pruneCategories
 * on every display, so availability follows the basket's current delivery mode while the cached
 * wrappers stay whole. onCategorySelected decides between opening a single product and opening a
 * product list.
 */
package app.home

import app.base.BaseViewModel
import app.base.MenuCache
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Utils.CalorieFormatter
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.getVisibleCategories
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.apps.stock.utils.ProductCategoryWrapper
import com.seltatix.apps.stock.utils.isAvailableAt
import com.seltatix.apps.stock.utils.hasSecondaryMetaData
import db.DataSource
import rx.Single
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber
import app.ordering.BasketManager
import app.ordering.MenuManager
import rx.schedulers.Schedulers
import java.time.ZoneId
import java.util.Date

class MenuPresenter : BaseViewModel<MenuView>() {

    /**
     * Holds the last fetched Menu or null. restoreMenu casts it to Menu, so it is reached only
     * after initialize confirms a non-null value.
     */
    private val cache = MenuCache()

    // Drops category ids whose products are all unavailable for the basket's delivery mode, then empty wrappers.
    private fun pruneCategories(cats: List<ProductCategoryWrapper>) =
        cats.map { it.copy(productCategories = it.productCategories.toMutableList()) }
            .apply {
                // Without a basket this block is skipped, and only wrappers whose id list is
                // already empty are filtered out.
                BasketManager.getInstance().currentBasket()?.run {
                    // True only for a known category with an empty product list or all products
                    // hidden. An unknown id or null products gives false, so the id is kept. For
                    // example, [3, 7] with all of 7 hidden becomes [3]; if 3 is also empty, the
                    // wrapper is then filtered out.
                    fun unavailable(id: Long) =
                        findCategory(id)?.run {
                            products?.run {
                                isEmpty() || all { it.isHidden(getBasket().deliveryMode) }
                            } ?: false
                        } ?: false

                    // removeIf edits the copies' id lists, so the caller's wrappers (the cached
                    // menu) keep every id.
                    forEach { cat ->
                        cat.productCategories.removeIf {
                            unavailable(it)
                        }
                    }
                }
            }.filter {
                it.productCategories.isNotEmpty()
            }

    /**
     * Searches the cached menu of the current basket's store and returns the first category with a
     * matching id, or null.
     */
    private fun findCategory(categoryId: Long) =
        (MenuManager.getInstance().loadMenu(BasketManager.getInstance().currentBasket().store, DataSource.CachedData, false) as List<ProductCategory>).find { categoryId == it.productCategoryId }

    private fun getStoreMessage(): String = getStore()?.customerFacingMessage.orEmpty()

    private fun loadFeaturedProducts(store: Store): List<Product> {
        // If the conversion to store time throws, the device clock is used instead.
        val storeTime = try {
            CalorieFormatter.toStoreTime(Date(), store)
        } catch (e: Throwable) {
            Date()
        }
        // Availability is judged by time of day in the system zone. distinctBy then keeps only the
        // first available product for each name.
        val now = storeTime.toInstant().atZone(ZoneId.systemDefault()).toLocalTime()
        return (MenuManager.getInstance()
            .getProducts(store) as List<Product>?)!!
            .filter { product ->
                product.isAvailableAt(now)
            }
            .distinctBy { product ->
                product.name
            }
    }

    private fun refresh() {
        val store = getStore()
        // With no store the view is reset and no load is started.
        if (null == store) {
            getValue()?.resetMenu()
        } else {
            // Progress is shown before the async load, and both handleMenu and onError hide it.
            getValue()?.apply {
                showProgress()
                showMessage(getStoreMessage())
            }
            loadMenuFor(store)
        }
    }

    private fun loadMenuFor(store: Store) {
        // The fetch runs on an io thread, and both callbacks run on the main thread, so view calls
        // stay there.
        fetchMenu(store)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : SingleSubscriber<Any?>() {
                    override fun onError(error: Throwable) {
                        getValue()?.apply {
                            hideProgress()
                            showError(error as Exception)
                        }
                    }

                    override fun onSuccess(arg: Any?) {
                        handleMenu(arg as Menu?)
                    }
                }
            ).run(
                ::addSubscription
            )
    }

    private fun handleMenu(menu: Menu?) {
        // The result is cached before display. A null menu is cached as null and nothing is shown.
        cache.set(menu)
        menu?.run {
            getValue()?.apply {
                hideProgress()
                showProductCategories(pruneCategories(productCategories))
                showFeaturedProducts(featuredProducts)
            }
        }
    }

    private fun restoreMenu() {
        getValue()?.apply {
            // Featured products come from the cache as-is, but categories are pruned again for the
            // current delivery mode.
            showFeaturedProducts((cache.get() as Menu).featuredProducts)
            showProductCategories(pruneCategories((cache.get() as Menu).productCategories))
            showMessage(getStoreMessage())
        }
    }

    fun getStore(): Store? = BasketManager.getInstance().currentBasket()?.store

    fun initialize(force: Boolean) {
        Timber.d("init($force)")
        // The cache is reused only when not forced, non-null, and fetched under the same login
        // state. A menu cached while logged out is reloaded after login, because category
        // visibility depends on login.
        if (!force && cache.hasValue()) {
            val menu = cache.get() as Menu?
            if (menu != null && menu.isLoggedIn == isLoggedIn()) {
                restoreMenu()
                return
            }
        }
        if (force) {
            // Clearing first means a later non-forced initialize cannot restore the old menu
            // before the new one arrives.
            cache.set(null)
        }
        refresh()
    }

    /**
     * Logged in means the repository has a non-null current user.
     */
    fun isLoggedIn() = DrabeLioApplication.instance.userRepository.currentUser()?.run { true } ?: false

    private fun getBasket(): Basket = BasketManager.getInstance().currentBasket()

    private fun fetchMenu(store: Store): Single<Any?> =
        Single.create { subscriber ->
            try {
                val categories = MenuManager.getInstance().getVisibleCategories(store, isLoggedIn())
                val featuredProducts = loadFeaturedProducts(store)
                // Stores the login state that initialize compares against, so the cache is
                // invalidated when login changes.
                subscriber.onSuccess(Menu(categories, featuredProducts, isLoggedIn()))
            } catch (e: Throwable) {
                Timber.e(e)
                // Goes to onError in loadMenuFor, which hides progress and shows the error.
                subscriber.onError(e)
            }
        }

    private data class Menu(
        val productCategories: List<ProductCategoryWrapper>,
        val featuredProducts: List<Product>,
        val isLoggedIn: Boolean
    )

    fun onCategorySelected(productCategory: ProductCategoryWrapper) {
        // Don't *navigate* to the category if it's conceptually an uncategorized product. Short-circuit directly to the product details.
        if (productCategory.productCategories.size == 1) {
            // A one-id wrapper is resolved against the cached menu of the current store.
            val categoryId = productCategory.productCategories[0]
            val category = (MenuManager.getInstance()
                .loadMenu(BasketManager.getInstance().currentBasket().store, DataSource.CachedData, false) as List<ProductCategory>)
                .first { it.productCategoryId == categoryId }
            // Only one category with exactly one product that has secondary metadata goes straight
            // to add-product. For example, [12] whose category holds a single product with
            // metadata calls navigateToAddProduct. Every other case opens the product list.
            if (category.products.size == 1) {
                val product = category.products[0]
                if (product.hasSecondaryMetaData) {
                    getValue()?.apply {
                        navigateToAddProduct(category.products[0])
                    }
                } else {
                    getValue()?.apply {
                        navigateToProductList(productCategory)
                    }
                }
            } else {
                getValue()?.apply {
                    navigateToProductList(productCategory)
                }
            }
        } else {
            getValue()?.apply {
                navigateToProductList(productCategory)
            }
        }
    }

}
