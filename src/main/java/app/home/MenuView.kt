package app.home

import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.utils.ProductCategoryWrapper

/**
 * The menu screen as MenuPresenter drives it: progress, messages, the categories and featured
 * products of the basket's store, and the pages a category or product opens.
 */
interface MenuView {
    fun showProgress()

    fun hideProgress()

    fun showError(e: Exception)

    fun showMessage(message: String)

    fun showFeaturedProducts(featuredProducts: List<Product>)

    fun showProductCategories(productCategories: List<ProductCategoryWrapper>)

    fun resetMenu()

    fun navigateToAddProduct(product: Product)

    fun navigateToProductList(productCategory: ProductCategoryWrapper)
}
