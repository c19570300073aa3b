/*
 * Renders one basket entry in a RecyclerView row and sends its three touch targets to a
 * BasketViewListener. The adapter gets holders through create and then calls bind for each
 * position. Because holders are recycled, bind resets every text, image, enabled state, listener
 * and content description each time. Product images come from the shared MenuManager product map,
 * keyed by the entry's productId, and load through Picasso. All basket changes are left to the
 * listener.
 */
package app.ui.adapter

import app.basket.BasketViewListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import app.ordering.MenuManager
import app.resources2.DrawableIds
import app.resources2.ResourceIds2
import app.attrs.AccessibilityUtils
import app.ui.binding2.ButtonRowBinding
import app.common.DateUtils

class BasketItemViewHolder(private val binding: ButtonRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Stored before the menu lookup, so it updates on every bind.
     */
    private var basketProduct: BasketProduct? = null

    fun bind(basketProduct: BasketProduct, listener: BasketViewListener) {
        this.basketProduct = basketProduct
        // If the menu has no product for this id, the row is still bound and the image falls back
        // to the placeholder.
        val menuProduct: Product? =
            MenuManager.getInstance().productMapView[basketProduct.productId] as Product?

        binding.firstText.text = basketProduct.name
        binding.secondText.text = basketProduct.commaSeparatedChoices
        // The total cost goes through DateUtils.formatDecimal with 2 as its digit count, and the
        // result fills the priceFormat string resource.
        binding.thirdText.text = String.format(
            itemView.context.getString(ResourceIds2.priceFormat),
            DateUtils.formatDecimal(basketProduct.totalCost, 2)
        )
        // The quantity also controls the add button below: a quantity of 9 leaves it enabled,
        // while 10 or more disables it.
        binding.fourthText.text = basketProduct.quantity.toString()

        // Limit quantity to 10
        binding.secondButton.setEnabled(basketProduct.quantity < 10)

        val imageUrl = menuProduct?.imageUrl
        // Picasso.into replaces any earlier request for the same ImageView, so a recycled row does
        // not keep loading the previous item's image. Missing and failed images both show the same
        // placeholder.
        Picasso.get()
            .load(imageUrl)
            .placeholder(DrawableIds.productPlaceholder)
            .error(DrawableIds.productPlaceholder)
            .fit().centerCrop()
            .into(binding.iconView)

        // Listeners are reassigned on every bind so each lambda captures the basket product for
        // the current position, not one from an earlier use of this holder.
        binding.secondButton.setOnClickListener { v: View ->
            this.onIncrementClick(
                listener,
                basketProduct,
                v
            )
        }
        binding.firstButton.setOnClickListener { v: View ->
            this.onRemoveClick(
                listener,
                basketProduct,
                v
            )
        }
        itemView.setOnClickListener { v: View ->
            this.onItemClick(listener, basketProduct, v)
        }
        // Both button descriptions include the product name, so screen reader users can tell which
        // item a remove or add action applies to.
        AccessibilityUtils.setContentDescriptionFormatted(
            itemView.context, binding.firstButton, ResourceIds2.removeItemDescription,
            basketProduct.name
        )
        AccessibilityUtils.setContentDescriptionFormatted(
            itemView.context, binding.secondButton, ResourceIds2.addItemDescription,
            basketProduct.name
        )
    }

    private fun onIncrementClick(listener: BasketViewListener, basketProduct: BasketProduct, v: View) {
        // Call listener to handle increment of basket product
        listener.onUpdateQuantity(basketProduct)
    }

    private fun onRemoveClick(listener: BasketViewListener, basketProduct: BasketProduct, v: View) {
        // Remove the product from basket
        listener.onRemoveProduct(basketProduct)
    }

    private fun onItemClick(listener: BasketViewListener, basketProduct: BasketProduct, v: View) {
        // Notify the listener that the basket item was selected
        listener.onEditProduct(basketProduct)
    }

    companion object {
        fun create(parent: ViewGroup): BasketItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ButtonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BasketItemViewHolder(binding)
        }
    }
}
