/*
 * Builds the list of wash options shown for a product. On a background coroutine it loads wash
 * product details once, from the wash manager or from local data if that call throws. It then
 * pairs each modifier of the first category with the detail of the same wash type, sorts the pairs
 * by cost and publishes them through products.
 */
package app.basket7

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.AppWashProduct
import com.seltatix.apps.stock.utils.getWashPluCode
import com.seltatix.apps.stock.utils.getWashType
import com.seltatix.apps.stock.utils.hasMatchingMetaData
import com.seltatix.apps.stock.utils.WashProductLoader
import app.resources2.WashManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections
import logging.Logger

/**
 * The WashProductsViewModel is responsible for managing the data for the wash modifiers.
 */
class WashProductsViewModel  internal constructor(
    private val washRepository: WashManager
) : ViewModel() {
    private val mutableProducts = MutableLiveData<List<WashModifierModel>>()
    val products: LiveData<List<WashModifierModel>> = mutableProducts

    private val mutableLoading = MutableLiveData(false)
    private val loading: LiveData<Boolean> = mutableLoading

    /** Caches the loaded wash products so that they are only fetched once per view model. */
    private val cachedProducts: MutableList<AppWashProduct> = mutableListOf()
    /**
     * Guards cachedProducts so that overlapping populateModifiers calls wait for a single load,
     * instead of each fetching and appending to the cache.
     */
    private val productsMutex = Mutex()

    private suspend fun loadProducts(context: Context): MutableList<AppWashProduct> =
        productsMutex.withLock { loadProductsOnce(context) }

    private suspend fun loadProductsOnce(context: Context): MutableList<AppWashProduct> {
        // Returns the cache list itself. If both sources yielded nothing, the cache stays empty,
        // so the next call tries the fetch again.
        if (cachedProducts.isNotEmpty()) return cachedProducts

        val products = mutableListOf<AppWashProduct>()
        try {
            products.addAll(washRepository.getWashProducts())
        } catch (ex: Throwable) {
            Logger.e(ex)
            // Any failure of the remote fetch falls back to the locally loaded wash products.
            products.addAll(getLocalProducts(context = context))
        }

        cachedProducts.addAll(products)
        return products
    }

    /** Retrieving all from local washes.  */
    private fun getLocalProducts(context: Context): MutableList<AppWashProduct> {
        return WashProductLoader.loadWashProducts(context).toMutableList()
    }

    fun populateModifiers(
        context: Context,
        categories: List<ProductModifierCategory>,
    ) {
        // Runs off the main thread, which is why the result is published with postValue rather
        // than set.
        viewModelScope.launch(Dispatchers.Default) {
            val products = loadProducts(context)
            // Only the first category is used; with no categories nothing is posted.
            categories.firstOrNull()?.let { category ->
                val modifiers = category.modifiers.map { modifier ->
                    val washProduct = products.firstOrNull { product ->
                        product.title == modifier.getWashType()
                    }
                    val appWashProduct = AppWashProduct(
                        title = modifier.name,
                        descriptions = washProduct?.descriptions ?: listOf(),
                        productCode = modifier.getWashPluCode(),
                        productId = modifier.modifierId.toString(),
                        price = modifier.cost,
                        isDefault = modifier.hasMatchingMetaData(),
                        additiveUrl = washProduct?.additiveUrl ?: "",
                    )
                    return@map WashModifierModel(
                        appWashProduct,
                        category,
                        modifier,
                        category.isSelected(modifier)
                    )
                }.sortedWith(CostComparator())

                // After the cost sort, a list of exactly three has its second and third entries
                // swapped, so costs 3, 5, 7 are shown as 3, 7, 5.
                if (modifiers.size == 3) {
                    // Manually reorder
                    Collections.swap(modifiers, 1, 2)
                }
                mutableProducts.postValue(modifiers)
            }
        }
    }
}
