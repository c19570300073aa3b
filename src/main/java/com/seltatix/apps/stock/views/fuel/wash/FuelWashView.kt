/*
 * Lets the user pick a car wash product from a three-column grid and passes the pick, or null, to
 * the replaceable listener. showCarWash swaps between the grid with its status text and a lone
 * card shown while nothing is chosen; clicking that card has the adapter select its default.
 */
package com.seltatix.apps.stock.views.fuel.wash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.attrs.ViewAnimUtils
import app.ui.binding2.RecyclerCardBinding2
import app.carwash.CarWashProduct
import carwash.list.CarWashAdapter

class FuelWashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view on inflation; declared before adapter because adapter's apply block
     * uses it.
     */
    private val binding = RecyclerCardBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private fun ignoreSelection(carWash: CarWashProduct?) = Unit
    /**
     * Starts as a no-op, so picks are dropped until a caller assigns one.
     */
    var listener: (CarWashProduct?) -> Unit = ::ignoreSelection

    /**
     * The lambda returns listener's current value each time it is called, so reassigning listener
     * later needs no new adapter.
     */
    private val adapter = CarWashAdapter { listener }.apply {
        binding.itemList.adapter = this
    }

    init {
        binding.itemList.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.cardView.setOnClickListener(::onRefreshClick)
        binding.statusText.setOnClickListener(::onClearClick)
    }

    private fun onRefreshClick(clickedView: View) {
        (binding.itemList.adapter as CarWashAdapter).selectDefault()
    }

    private fun onClearClick(clickedView: View) {
        listener(null)
    }

    fun setData(carWashes: List<CarWashProduct>) {
        // An empty list hides this whole view; any product shows it.
        ViewAnimUtils.animateVisibility(this, !carWashes.isEmpty(), true)
        adapter.setCarWashes(carWashes)
    }

    fun showCarWash(carWash: CarWashProduct?) {
        if (carWash == null) {
            binding.itemList.visibility = View.GONE
            binding.statusText.visibility = View.GONE
            binding.cardView.visibility = View.VISIBLE
        } else {
            binding.itemList.visibility = View.VISIBLE
            binding.statusText.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE
            adapter.setSelected(carWash)
        }
    }
}
