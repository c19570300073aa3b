/*
 * Shows a horizontally scrolling row of product items and animates itself out when the list is
 * empty. The constructor inflates the bound layout into this frame and gives its recycler view a
 * horizontal layout manager, a product adapter and fixed spacing. showProducts then passes the
 * same list to both the binding and the adapter, with the listener for item events.
 */
package com.seltatix.apps.stock.views.order.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils
import app.ui.binding2.RecommendationsBinding
import app.callbacks.InboxItemListener
import app.callbacks.ProductAdapter
import app.location2.ProductItem
import decoration.SpacingDecoration
import app.resources2.LayoutIds
import app.ui.util.DimensionUtils

class RecommendationsView : FrameLayout {
    private val binding: RecommendationsBinding
    private val layoutManager: LinearLayoutManager
    private var adapter: ProductAdapter

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this with attachToRoot true makes the inflated layout a child of this
        // FrameLayout, so no addView call is needed.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.viewRecommendations,
            this, true
        )

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = ProductAdapter(context)

        // Inside apply, bare layoutManager and adapter mean the RecyclerView's own properties, so
        // the qualified this@RecommendationsView is needed to read this view's fields.
        binding.recyclerView.apply {
            layoutManager = this@RecommendationsView.layoutManager
            adapter = this@RecommendationsView.adapter
            // Both spacing values are 10dp converted to pixels, so the gaps stay the same physical
            // size on screens of any density.
            addItemDecoration(
                SpacingDecoration(
                    DimensionUtils.dpToPx(10),
                    DimensionUtils.dpToPx(10)
                )
            )
        }
    }

    fun showProducts(
        products: List<ProductItem>,
        itemListener: InboxItemListener
    ) {
        // An empty list hides the whole view instead of leaving a blank row. Visibility is updated
        // before the new data reaches the binding and adapter.
        ViewAnimUtils.animateVisibility(this, products.isNotEmpty())

        binding.setItems(products)
        adapter.setProducts(products, itemListener)
    }
}
