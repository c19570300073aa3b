/*
 * Loads one category's sub-categories from the cached menu of the basket's store and publishes
 * their names as tabs, along with the visible products of the selected sub-category. The category
 * comes from the same navigation arguments as the fragment, read here from the SavedStateHandle.
 * The fragment calls initialize from onStart and selectTab when a tab is picked. A changed store
 * becomes a navigate-back event instead of a reload.
 */
package com.seltatix.apps.stock.views.order.menu.productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.apps.stock.utils.ProductCategoryWrapper
import db.DataSource
import events.ErrorResult
import app.ordering.BasketManager
import app.ordering.MenuManager
import app.productlist2.ProductListFragmentArgs
import logging.Logger
import org.parceler.Parcels

class ProductListViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    data class Data(
        val currentCategory: ProductCategoryWrapper,
        val products: List<Product>
    )

    val categoryProducts = MutableLiveData<Data>()
    private val loading = MutableLiveData(false)
    private val errors = MutableLiveData<ErrorResult<Throwable>>()
    private val _navigateBackEvent = MutableLiveData<ErrorResult<Boolean>>()
    val navigateBackEvent: LiveData<ErrorResult<Boolean>> get() = _navigateBackEvent
    private val _tabNames = MutableLiveData<List<String>>()
    val tabNames: LiveData<List<String>> get() = _tabNames
    private var selectedTabIndex = 0

    /**
     * Position i in productCategories matches tab i, because the init block adds the names in this
     * same order.
     */
    private val currentCategory =
        Parcels.unwrap<ProductCategoryWrapper>(ProductListFragmentArgs.fromSavedState(savedStateHandle).productCategoryParcel) as ProductCategoryWrapper

    fun initialize(isStoreChanged: Boolean) {
        Logger.log("init(" + currentCategory.name + ", " + isStoreChanged + ")")

        // A different store has no matching menu, so the list is left instead of reloaded.
        if (isStoreChanged) {
            _navigateBackEvent.value = ErrorResult(true)
        } else
            selectTab(0)

    }


    /**
     * The index picks a sub-category id string, which is converted to Long and matched against the
     * menu; for example, ids [12, 15] with index 1 look for 15. If no menu category matches, the
     * previous products stay shown.
     */
    fun selectTab(index: Int) {
        selectedTabIndex = index
        try {
            val basket = BasketManager.getInstance().currentBasket()
            val menu = MenuManager.getInstance()
                .loadMenu(basket.store, DataSource.CachedData, false) as List<ProductCategory>
            val category = menu.firstOrNull {
                it.productCategoryId == currentCategory.productCategories[index].toLong()
            }
            if (category != null) {
                // Products hidden for the basket's delivery mode are dropped.
                val products = category.products.filterNot { it.isHidden(basket.deliveryMode) }
                categoryProducts.value = Data(currentCategory, products)
            }
        } catch (ex: Throwable) {
            Logger.error(ex)
            errors.value = ErrorResult(ex)
        }
    }

    /**
     * Runs after the property initialisers above it, so currentCategory is already set. first
     * throws when an id is not in the menu, so a single missing id means no tab names are
     * published at all.
     */
    init {
        try {
            val productsNames: MutableList<String> = mutableListOf()
            currentCategory.productCategories.forEach {
                (MenuManager.getInstance()
                    .loadMenu(
                        BasketManager.getInstance().currentBasket().store,
                        DataSource.CachedData,
                        false
                    ) as List<ProductCategory>)
                    .first { category -> category.productCategoryId == it.toLong() }.let {
                        productsNames.add(
                            it.name
                        )
                    }
            }
            _tabNames.value = productsNames
        } catch (ex: Throwable) {
            Logger.error(ex)
            errors.value = ErrorResult(ex)
        }

    }
}
