/*
 * Shows the account's order history with a notice banner, plus a button to start an order when the
 * finished result is empty. The FuelStore view model is asked for the message and the orders. Its
 * message, orders and loading LiveData then drive the banner, the adapter and the button through
 * observers bound to the view lifecycle. The recycler and its adapter are set up in onCreateView,
 * before onViewCreated registers those observers.
 */
package com.seltatix.apps.stock.views.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.attrs.ViewAnimUtils
import app.base.applyImmersiveMode
import app.ui.binding2.OrderFooterBinding
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import resources.NavGraphDirections
import generated.R
import orderhistory.FlagsAdapter
import orderhistory.FuelStore

class AccountHistoryFragment : AccountHistoryFragmentBase() {
    private lateinit var binding: OrderFooterBinding
    private val viewModel by viewModels<FuelStore>()
    private lateinit var adapter: FlagsAdapter

    /**
     * Passed to createDashboardConfig in onCreate: a titled screen with a back icon and no bottom
     * bar.
     */
    private fun configureDashboard(dashboard: DashboardConfigBuilder) {
        val title = getString(R.string.account_history_title)
        dashboard.withTitle(title)
        dashboard.withBackIcon()
        dashboard.setHasBottomBar(false)
    }

    private fun updateMessage(message: String?) {
        // A null or blank message hides the banner; a blank one still has its text set below, just
        // out of sight.
        val hideOrders = message.isNullOrBlank()
        binding.contentBinding.root.isGone = hideOrders
        if (message != null) {
            binding.contentBinding.title.text =
                getString(R.string.history_notice, message)
        }
    }

    private fun updateOrders(orders: List<Any>) {
        adapter.setOrders(orders)
        // A loading value not yet set counts as finished, since only an exact true means loading.
        val loading = viewModel.loadingState().value == true
        adapter.setLoadingFinished(!loading)

        // The button shows only for a finished, empty result, e.g. loading false with zero orders;
        // it stays hidden while loading even with no rows.
        val showAction = !loading && orders.isEmpty()
        ViewAnimUtils.animateVisibility(binding.actionButton, showAction)
    }

    private fun onLoadingChanged(loading: Boolean) {
        // Skipped when the fragment has no activity attached.
        activity?.applyImmersiveMode(loading)

        // Update the adapter
        adapter.setLoadingFinished(!loading)

        val orders = viewModel.orders().value
        // Same rule as updateOrders, but orders not yet delivered (null) keep the button hidden.
        val showAction = !loading && orders != null && orders.isEmpty()
        ViewAnimUtils.animateVisibility(binding.actionButton, showAction)
    }

    private fun onStartOrderClicked(clickedView: View) {
        val navController = findNavController()
        val navigationDirection = NavGraphDirections.toStartOrder()
        navController.moveFocusIfPossible(navigationDirection)
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = FlagsAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                createDashboardConfig(::configureDashboard)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderFooterBinding.inflate(inflater, container, false)
        setupRecycler()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.fetchMessage()
        viewModel.message().observe(viewLifecycleOwner, ::updateMessage)

        viewModel.fetchOrders()
        viewModel.orders().observe(viewLifecycleOwner, ::updateOrders)

        viewModel.loadingState().observe(viewLifecycleOwner, ::onLoadingChanged)

        binding.actionButton.setOnClickListener(::onStartOrderClicked)
    }
}
