package com.seltatix.apps.stock.views.wash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig
import app.wash.ui.AlertMessage
import app.wash.ui.FailureMessage
import app.wash.ui.SuccessMessage
import app.wash.ui.WashProductAdapter
import app.wash.ui.WashRewardApplied
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.databinding.FragmentDashboardCarWashBinding
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import events.ErrorResult

/**
 * The dashboard's car-wash page: the wash products (a store's wash when the basket has one, to add
 * to the order), the promo title, and the way to the user's wash codes. Opened by the global
 * toDashboardWash action, whose rewardId names a wash reward to apply.
 */
class DashboardCarWashFragment : DashboardCarWashFragmentBase(R.layout.fragment_dashboard_car_wash) {

    private val binding by viewBinding(FragmentDashboardCarWashBinding::bind)

    private val viewModel: WashViewModel by viewModels()

    private val adapter = WashProductAdapter { product -> viewModel.addProductToBasket(product) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(DashboardLifecycleObserver(this, dashboardConfig {
            setHasBottomBar(true)
            withTitle(getString(R.string.wash_page_title))
        }))
        viewModel.setRewardId(arguments?.getString("rewardId") ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each time the page shows, since a wash store may have been picked meanwhile.
        viewModel.loadWashProductState(requireContext())
        binding.washProductList.layoutManager = LinearLayoutManager(requireContext())
        binding.washProductList.adapter = adapter
        binding.washStoreButton.setOnClickListener {
            findNavController().moveFocusIfPossible(ActionOnlyNavDirections(R.id.action_nav_wash_home_to_nav_wash_select_store))
        }
        binding.washCodesButton.setOnClickListener {
            findNavController().moveFocusIfPossible(ActionOnlyNavDirections(R.id.action_nav_wash_home_to_nav_wash_codes))
        }
        viewModel.washProductState.observe(viewLifecycleOwner) { state ->
            // Products can be bought only when the basket's store sells a wash.
            state?.let { adapter.setWashes(it.washProducts, it.product != null) }
        }
        viewModel.promoItem.observe(viewLifecycleOwner) { promo ->
            promo.shortDescription?.takeIf { it.isNotBlank() }?.let { binding.washTitleText.text = it }
        }
        viewModel.message.observe(viewLifecycleOwner) { message ->
            ((message as? ErrorResult<*>)?.getContentIfNotHandled())?.let { showMessage(it) }
        }
    }

    private fun showMessage(event: Any) {
        // A wash reward to apply (the page opened from a wash reward's "Order a wash") gets its
        // instructions: which wash to add.
        if (event is WashRewardApplied) return WashRewardInstructionsDialogFragment.show(childFragmentManager, event.rewardType)
        val text = when (event) {
            is SuccessMessage -> getString(R.string.wash_added)
            is AlertMessage -> getString(R.string.wash_not_available)
            is FailureMessage -> ErrorMessages.getErrorMessage(context, event.error)
            else -> return
        }
        MessageHelper.showMessage(requireActivity(), text)
    }
}
