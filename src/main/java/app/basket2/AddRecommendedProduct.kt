package app.basket2

import com.seltatix.DrabeLioCoreSDK.Models.Product

/**
 * A recommended product has options to choose, so it opens on the product screen instead of
 * going straight into the basket.
 */
data class AddRecommendedProduct(val product: Product) : CheckoutStep()
