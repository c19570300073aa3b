/*
 * Shows a guest fuel screen that closes itself, by popping the back stack, once the view model
 * reports a customer state of Option.Some. onCreate attaches a dashboard lifecycle observer with a
 * bottom bar, and onViewCreated then starts observing customer state and wires two buttons, one
 * opening rewards and one starting OTP sign-in.
 */
package com.seltatix.apps.stock.views.fuel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.FuelButtonsBinding as FragmentFuelGuestBinding
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.fuel.FuelNavigationActions
import app.model.AnalyticsScreen
import app.option.Option
import resources.R

@AndroidEntryPoint(Fragment::class)
class DashboardGuestFuelFragment : HiltDashboardGuestFuelFragment(R.layout.fragment_fuel_guest) {

    private val binding by viewBinding(FragmentFuelGuestBinding::bind)

    private val viewModel by viewModels<FuelViewModel2>()

    fun observeCustomerState() {
        // Tying the observer to viewLifecycleOwner drops it with the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.customerStateLive.observe(viewLifecycleOwner) {
            handleCustomerState(it)
        }
    }


    fun setupClickListeners() {
        binding.primaryButton.setOnClickListener { onRewardsClick(it) }
        binding.secondaryButton.setOnClickListener { onSignInClick(it) }
    }

    // Leaves the guest screen once the customer state is available.
    private fun handleCustomerState(state: Option) {
        // Any other Option value keeps the guest screen visible.
        if (state is Option.Some) {
            navigateAway()
        }
    }

    private fun navigateAway() {
        findNavController().popBackStack()
    }

    private fun onRewardsClick(view: View) {
        findNavController().moveFocusIfPossible(FuelNavigationActions.rewardsAction())
    }


    private fun onSignInClick(view: View) {
        OTPEntryActivity.start(requireActivity(), AnalyticsScreen.FuelScreen)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so the observer follows the fragment's
        // whole lifecycle.
        lifecycle.addObserver(
            DashboardLifecycleObserver(this, createDashboardConfig {
                setHasBottomBar(true)
            })
        )
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs for each new view, re-attaching the observer and listeners to it.
        observeCustomerState()
        setupClickListeners()
    }

}
