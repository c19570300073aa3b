/*
 * Builds the list of wash products shown for an order from a modifier category. applyCategories
 * runs on a background dispatcher and fetches product data under a mutex. It tries the repository
 * first and falls back to local data on any error, keeping the result in an in-memory cache. It
 * then builds one WashProductItem per modifier of the first category, enriched with a product
 * matched by title, orders the list by cost and posts it to products.
 */
package com.seltatix.apps.stock.views.order.product

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.AppWashProduct
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import washdata.WashRepository
import washutils.LocalWashProducts
import washutils.hasAdditionalInfo
import washutils.howToUse
import washutils.productTitle

/**
 * Manages the complete product pipeline. Responsible for:
 * - loading products from the repository
 * - fallback to local
 * - merging loaded products with modifiers
 */
class WashProductDetailsViewModel(private val washRepository: WashRepository) : ViewModel() {
    private val productsMutable = MutableLiveData<List<WashProductItem>>()
    val products: LiveData<List<WashProductItem>> = productsMutable
    private val loadingMutable = MutableLiveData(false)
    private val loading: LiveData<Boolean> = loadingMutable

    /**
     * Filled at most once per successful non-empty fetch and reused by every later applyCategories
     * call; it is read and written only inside fetchProducts, under productsMutex.
     */
    private val cachedProducts = ArrayList<AppWashProduct>()
    /**
     * Serializes fetchProducts, so concurrent applyCategories calls cannot both find the cache
     * empty and both append their results to it.
     */
    private val productsMutex = Mutex()

    /**
     * If both the repository and the local source return nothing, the cache stays empty and the
     * next call loads again.
     */
    private suspend fun fetchProducts(context: Context): List<AppWashProduct> {
        // use cached products if available
        if (cachedProducts.isNotEmpty()) {
            return cachedProducts
        }

        val newProducts = ArrayList<AppWashProduct>()
        try {
            // first load from the repository
            newProducts.addAll(washRepository.loadProducts())
        } catch (t: Throwable) {
            // in case of an error, use the locally saved data
            AppLogger.logError(t)
            // Any Throwable from the repository, not only I/O errors, switches to the local data;
            // an exception from the local load itself is not caught here.
            newProducts.addAll(loadLocalProducts(context))
        }

        // The cache is appended to, not replaced, which relies on it being empty at this point
        // (checked above under the mutex).
        cachedProducts.addAll(newProducts)
        return newProducts
    }

    private fun loadLocalProducts(context: Context): List<AppWashProduct> {
        // load from local data
        return LocalWashProducts.load(context)
    }

    /**
     * Only the first category is used; with an empty list nothing is posted and products keeps its
     * previous value.
     */
    fun applyCategories(
        context: Context,
        categories: List<ProductModifierCategory>
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // The lock covers only the fetch; mapping and sorting run outside it.
            val products = productsMutex.withLock { fetchProducts(context) }

            val washContainerServiceCategory = categories.firstOrNull()
            if (washContainerServiceCategory == null) {
                // nothing to process
                return@launch
            }

            var mappedProducts = washContainerServiceCategory.modifiers
                .map { modifier ->
                    val product = products.find { it.title == modifier.productTitle() }
                    WashProductItem(
                        product = AppWashProduct(
                            title = modifier.name,
                            descriptions = product?.descriptions ?: emptyList(),
                            howToUse = modifier.howToUse(),
                            productId = modifier.modifierId.toString(),
                            price = modifier.cost,
                            additiveUrl = product?.additiveUrl ?: "",
                            additionalInfo = modifier.hasAdditionalInfo()
                        ),
                        category = washContainerServiceCategory,
                        modifier = modifier,
                        isSelected = washContainerServiceCategory.isSelected(modifier)
                    )
                }

            mappedProducts.let{
                // sortedBy is stable, so modifiers with equal cost keep their category order;
                // costs 5, 3, 8 become 3, 5, 8.
                val orderedProducts = it.sortedBy {
                    it.modifier.cost
                }.toMutableList()
                // Only for exactly three items, the second and third are swapped after sorting, so
                // costs 3, 5, 8 are posted as 3, 8, 5; any other size stays ascending.
                if (orderedProducts.size == 3) { // TODO - This is a quick and ugly solution to fix ordering
                    Collections.swap(orderedProducts, 1, 2)
                }
                // post products to observers
                productsMutable.postValue(orderedProducts)
            }

        }
    }
}
