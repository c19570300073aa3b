/*
 * Shows the wash codes issued at checkout: the first code fills fixed labels with its code, expiry
 * and description, and the remaining codes go to a vertical RecyclerView. The codes are kept so
 * that onAttachedToWindow can bind them again, which is why bindCodes must be safe to repeat.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import app.checkout.AppWashCodeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.AppWashCode
import com.seltatix.apps.stock.views.fuel.FuelConfirmationFragment
import app.ui.binding2.OrderListBinding
import decoration.SpacingDecoration
import app.ui.util.DimensionUtils
import app.resources2.ResourceIds2

class ConfirmationWashDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val binding: OrderListBinding =
        OrderListBinding.inflate(LayoutInflater.from(context), this, true)
    private var codes = listOf<AppWashCode>()
    private val spacingDecoration = SpacingDecoration(
        DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(0)
    )

    fun bindCodes(codes: List<AppWashCode>) {
        this.codes = codes

        // An empty list is stored but returns before touching any view, so labels from an earlier
        // bind stay in place.
        if (codes.isEmpty()) {
            return
        }

        val firstCode = codes.first()
        val otherCodes = codes.drop(1)

        binding.fourthLabel.text = firstCode.code
        // The expiry label is only written when the first code has an expiry date.
        firstCode.expiryDate?.let { binding.secondLabel.text = context.getString(ResourceIds2.washCodeExpiryFormat, it.format(FuelConfirmationFragment.dateFormatter)) }
        // Every occurrence of "The" is removed and the result trimmed, e.g. "The Deluxe Wash"
        // becomes "Deluxe Wash".
        binding.thirdLabel.text = context.getString(ResourceIds2.washDescriptionFormat, firstCode.description.replace("The", "").trim())

        binding.fifthLabel.visibility = if (otherCodes.isNotEmpty()) View.VISIBLE else View.GONE

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,
            false
        )
        // Removing before adding keeps a single spacing decoration when bindCodes runs again,
        // instead of stacking extra gaps.
        binding.recyclerView.removeItemDecoration(spacingDecoration)
        binding.recyclerView.addItemDecoration(spacingDecoration)
        // A fresh adapter on each call holds only the codes after the first.
        val adapter = AppWashCodeAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setItems(otherCodes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindCodes(codes)
    }
}
