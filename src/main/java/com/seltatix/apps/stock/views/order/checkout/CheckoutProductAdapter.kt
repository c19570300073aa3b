/*
 * Feeds a RecyclerView from a list that submitProducts replaces whole. Each row fills the three
 * text views of a ThreeTextRowBinding with the quantity and name, the chosen options, and the line
 * price.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import app.resources2.ResourceIds2
import app.ui.binding2.ThreeTextRowBinding
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

/**
 * The basket's products on the checkout screen, read-only: quantity and name, the chosen
 * options, and the line price.
 */
class CheckoutProductAdapter : RecyclerView.Adapter<CheckoutProductAdapter.ProductViewHolder>() {
    private var products: List<BasketProduct> = emptyList()

    class ProductViewHolder(val binding: ThreeTextRowBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submitProducts(products: List<BasketProduct>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until it
        // submits again. A full refresh follows because no diffing is done.
        this.products = products.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(ThreeTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        // For example, quantity 2 of a product named Latte reads "2 x Latte".
        holder.binding.firstText.text = "${product.quantity} x ${product.name}"
        holder.binding.secondText.text = product.commaSeparatedChoices
        // The line total goes through DateUtils.formatDecimal with two digits, then into the price
        // format resource.
        holder.binding.thirdText.text = String.format(
            holder.itemView.context.getString(ResourceIds2.priceFormat),
            DateUtils.formatDecimal(product.totalCost, 2)
        )
    }

    override fun getItemCount() = products.size
}
