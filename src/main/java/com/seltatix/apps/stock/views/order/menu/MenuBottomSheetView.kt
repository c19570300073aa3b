/*
 * Hosts the order details in a bottom sheet that crossfades between a collapsed summary
 * (orderDetails) and the full basket details (basketOrderDetails) as the sheet slides. Setup runs
 * each time the view is attached to a window. It starts the sheet collapsed, replaces any earlier
 * sheet callback with a new one, and keeps the expanded views unclickable until the sheet reaches
 * the expanded state. Tapping the summary expands the sheet, and expand does the same from code.
 * The other public methods forward to the two detail views.
 */
package com.seltatix.apps.stock.views.order.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import analytics.EventTracker
import app.ui.binding2.OrderDetailsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class MenuBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    val binding: OrderDetailsBinding = OrderDetailsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Kept so that a repeated attach removes the previous callback before adding a new one.
     * Without it, each attach would add another callback to the same behavior.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private fun setupBottomSheet() {
        binding.basketOrderDetails.setSheetHandleVisible(true)
        setExpandedViewsClickable(false)

        // The behavior is taken from the inflated root, whose parent is this CoordinatorLayout.
        // The root must carry a BottomSheetBehavior, or BottomSheetBehavior.from throws.
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(binding.root)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (isAttachedToWindow)
                    updateSheetAlpha(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The collapsed summary is tappable only while collapsed, the full details only while expanded.
                binding.orderDetails.isClickable = (newState == BottomSheetBehavior.STATE_COLLAPSED)
                setExpandedViewsClickable(newState == BottomSheetBehavior.STATE_EXPANDED)
            }
        }.also { sheetCallback = it })

        binding.orderDetails.setOnClickListener { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    private fun updateSheetAlpha(offset: Float) {
        // Offset 0 means collapsed and 1 means expanded. At 0.25 the summary has alpha 0.75 and
        // the details have 0.25, so the two fade across each other.
        binding.orderDetails.alpha = 1 - offset
        binding.basketOrderDetails.alpha = offset
    }

    private fun setExpandedViewsClickable(clickable: Boolean) {
        binding.basketOrderDetails.binding.layoutRow.setClickable(clickable)
        binding.basketOrderDetails.binding.layoutHeader.setClickable(clickable)
        binding.basketOrderDetails.binding.layoutFooter.setClickable(clickable)
        binding.basketOrderDetails.binding.layoutContent.setClickable(clickable)
        binding.basketOrderDetails.binding.imageIcon.setClickable(clickable)
        binding.basketOrderDetails.binding.imageStatus.setClickable(clickable)
    }

    fun expand() {
        BottomSheetBehavior.from<View>(binding.root).state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun showFromSource(source: EventTracker.NavigationSource) {
        binding.basketOrderDetails.applyEditable(true, source, EventTracker.ViewType.BOTTOM_SHEET)
    }

    fun collapseDetails() = binding.orderDetails.playIntroAnimations()

    fun refreshDetails() {
        binding.orderDetails.updateUi()
        binding.basketOrderDetails.refreshOrderDetails()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupBottomSheet()
    }

}
