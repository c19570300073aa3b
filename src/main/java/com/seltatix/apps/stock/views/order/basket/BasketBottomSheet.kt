package com.seltatix.apps.stock.views.order.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import analytics.EventTracker
import app.ui.binding2.BasketOrderDetailsBinding
import androidx.navigation.NavController

/**
 * Bottom sheet showing the basket order details.
 */
class BasketBottomSheet : BottomSheetDialogFragment() {

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated by the system without a nav controller: close the sheet instead.
        if (!::navController.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        // The view is not attached here; the dialog fragment attaches the returned root itself.
        val binding = BasketOrderDetailsBinding.inflate(inflater, null, false)
        binding.orderDetails.applyEditable(
                isEditable = true,
                source = EventTracker.NavigationSource.CART,
                viewType = EventTracker.ViewType.BOTTOM_SHEET
            )
        binding.orderDetails.setSheetHandleVisible(true)
        binding.orderDetails.fragmentNavController = navController
        binding.orderDetails.refreshOrderDetails()
        // Choosing any option closes the sheet, even if the host has already saved its state.
        binding.orderDetails.onOptionSelectedListener = {
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    companion object {
        /**
         * Create the sheet only through this. onCreateView reads the lateinit navController, and a
         * sheet recreated without it closes itself.
         */
        fun newInstance (navController: NavController): BasketBottomSheet {
            val bottomSheet = BasketBottomSheet()
            bottomSheet.navController = navController
            return bottomSheet
        }
    }
}
