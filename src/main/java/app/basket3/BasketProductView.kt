/*
 * Row view for one basket product, which inflates a four-text layout into itself. setProduct fills
 * in the name, the options, the total cost to two decimals and the quantity.
 */
package app.basket3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

import app.attrs.animateVisibility
import app.common.DateUtils
import app.resources2.ResourceIds2
import app.ui.binding2.QuadTextBinding

class BasketProductView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: QuadTextBinding = QuadTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun setProduct(basketProduct: BasketProduct) {
        binding.firstText.text = basketProduct.name
        binding.productOptions.text = basketProduct.commaSeparatedChoices
        binding.productOptions.apply {
            // Options line is only shown when the product has choices
            animateVisibility(text.isNotEmpty())
        }
        // The decimal string is put into the productPriceFormat resource, so any text around the
        // price comes from resources.
        val totalCostString = String.format(context.getString(ResourceIds2.productPriceFormat), DateUtils.formatDecimal(basketProduct.totalCost, 2))
        binding.thirdText.text = totalCostString
        // The quantity is passed raw, so the resource's format specifier must accept its type.
        binding.fourthText.text = String.format(context.getString(ResourceIds2.productQuantityFormat), basketProduct.quantity)
    }
}
