/*
 * Holds one product in a basket with its quantity, text fields and modifier category selections,
 * and works out its cost and calories from them. The secondary constructor takes quantity and text
 * from an existing basket entry, or uses defaults for a new item. It then calls
 * applyBasketSelections, which marks modifiers in each category and matches the selected ones
 * against the product's defaults. Cost and calories are read from the categories' selections at
 * call time, so later category changes show up in them.
 */
package app.basket7

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected

import java.util.Locale

/**
 * The private primary constructor leaves quantity at 0 and categories empty; copy uses it and
 * fills in every field afterwards.
 */
class BasketItem private constructor(val product: Product, basketProduct: BasketProduct?) {
    val basketProduct: BasketProduct?
    private val sizeKey: String = "size"
    var quantity: Int = 0
        private set
    private var defaultModifier: ProductModifierDefault? = null
    var specialInstructions: String? = null
        private set
    var recipientName: String? = null
        private set
    var categories: List<ProductModifierCategory> = emptyList()
        private set

    init {
        this.basketProduct = basketProduct
    }

    constructor(
        product: Product,
        basketProduct: BasketProduct?,
        categories: List<ProductModifierCategory>
    ) : this(product, basketProduct) {
        this.categories = categories
        if (basketProduct != null) {
            this.quantity = basketProduct.quantity
            this.recipientName = basketProduct.recipientName
            this.specialInstructions = basketProduct.specialInstructions
        } else {
            // A new item starts at 1, the same as MIN_QUANTITY, so decrementQuantity cannot lower
            // it.
            this.quantity = 1
            this.recipientName = ""
            this.specialInstructions = ""
        }
        applyBasketSelections()
    }

    private fun applyBasketSelections() {
        if (basketProduct != null) {
            val basketChoices: List<BasketChoice> = basketProduct.choices
            for (category in categories) {
                category.selectBasketModifiers(basketChoices)
            }
            quantity = basketProduct.quantity
        } else
            for (category in categories)
                category.selectDefaultModifiersTopDown()
        // This loop runs after both branches, because the else above covers only the
        // default-selection loop.
        for (modifier in getSelectedModifiers())
            applyModifier(modifier.productModifier)
    }

    fun applyModifier(modifier: ProductModifier): Boolean {
        for (pmd in product.getProductDefaults()) {
            // The modifier name is lowercased but the default's name is not; the first default
            // whose name appears inside it wins, e.g. "Large Cup" becomes "large cup" and matches
            // "large".
            if (modifier.name.lowercase(Locale.ROOT).contains(pmd.getModifierName())) {
                defaultModifier = pmd
                return true
            }
        }
        return false
    }

    /**
     * Together with incrementQuantity, this keeps quantity within 1..10; at either bound the call
     * changes nothing and returns false.
     */
    fun decrementQuantity(): Boolean {
        if (quantity > MIN_QUANTITY) {
            quantity--
            return true
        }
        return false
    }

    fun incrementQuantity(): Boolean {
        if (quantity < MAX_QUANTITY) {
            quantity++
            return true
        }
        return false
    }

    fun copy(): BasketItem {
        val res = BasketItem(product.copy(), basketProduct?.copy())
        res.quantity = quantity
        res.specialInstructions = specialInstructions
        res.recipientName = recipientName
        res.categories = categories.map { category -> category.copy() }
        // The default is rebuilt from its three getters rather than shared with this item.
        res.defaultModifier = defaultModifier?.let {
            ProductModifierDefault(
                it.getModifierName(),
                it.getModifierToAffect(),
                it.getVal()
            )
        }
        return res
    }

    fun getSelectedModifiers(): List<ProductModifierSelected> {
        val res: MutableList<ProductModifierSelected> = mutableListOf()
        for (category in categories) {
            res.addAll(category.getAllSelectedModifiers(true))
        }
        return res
    }

    fun getTotalCost(): Double {
        // Total is the product's own cost plus each category's selected cost.
        var cost = product.getCost()
        for (category in categories)
            cost += category.getSelectedCost()
        return cost
    }

    /**
     * Base calories plus each selected modifier's calories times its quantity, e.g. 200 + 2×50
     * gives "300". Any exception leaves the total at 0.
     */
    fun getCalories(): String {
        var calories = 0
        try {
            calories =
                (product.getBaseCalories()?.toInt() ?: 0) +
                    getSelectedModifiers().fold(
                        0
                    )
                    { a, c -> a + (c.quantity * c.productModifier.baseCalories.toInt()) }
        } catch (e: Throwable) {
        }
        // A total of zero shows as an empty string, whether it was computed or came from an
        // exception.
        return if (calories == 0) "" else calories.toString()
    }

    companion object {
        private const val MIN_QUANTITY = 1
        private const val MAX_QUANTITY: Int = 10
    }
}
