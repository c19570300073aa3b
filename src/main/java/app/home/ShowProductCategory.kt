package app.home

import com.seltatix.apps.stock.utils.ProductCategoryWrapper

/**
 * Opens the product list of a menu category.
 */
data class ShowProductCategory(val productCategory: ProductCategoryWrapper) : ViewEvent()
