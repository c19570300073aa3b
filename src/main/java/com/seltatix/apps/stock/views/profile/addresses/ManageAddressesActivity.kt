/*
 * Shows the user's delivery addresses in a pull-to-refresh list, and tapping a row asks
 * DeliveryAddressViewModel to remove that address. onCreate wires the views and observers, then
 * requests the first fetch. After that, the view model's addresses, loading and error LiveData
 * drive the list, the empty state, the refresh spinner and an error dialog. Swiping to refresh
 * fetches again, and the empty state's button opens the dashboard in delivery search mode.
 */
package com.seltatix.apps.stock.views.profile.addresses

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.dashboard.SearchMode
import app.location2.DeliveryDetails
import app.productlist.ProductListAdapter
import app.res.ColorIds
import app.resources2.ResourceIds2
import app.ui.address.DeliveryAddressViewModel
import app.ui.binding2.RefreshRecyclerBinding
import app.ui.util.DimensionUtils
import decoration.SpacingItemDecoration
import com.seltatix.apps.stock.DrabeLioApplication
import app.ui.util.AlertDialogs
import app.ui.util.ErrorMessages
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.toolkit.views.EmptyStateView

class ManageAddressesActivity : ManageAddressesHiltBase() {
    private lateinit var binding: RefreshRecyclerBinding
    private val viewModel: DeliveryAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RefreshRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(ResourceIds2.manageAddressesTitle)
        setupToolbar()
        // setupViews must run before any list arrives, because submitAddresses casts the
        // RecyclerView's adapter. Observers are registered before the fetch so its results,
        // loading state and errors reach the screen.
        setupViews()
        observeViewModel()
        viewModel.fetchAddresses()
    }

    private fun observeViewModel() {
        viewModel.addresses.observe(this) { addresses ->
            updateAddresses(addresses)
        }

        viewModel.loading.observe(this) { isLoading ->
            handleLoading(isLoading)
        }

        viewModel.error.observe(this) { throwable ->
            handleError(throwable)
        }
    }

    private fun updateAddresses(addresses: List<DeliveryDetails>) {
        // An empty list shows the empty-state view and hides the scroll view, and a non-empty one
        // does the reverse, so exactly one of the two is visible.
        binding.emptyState.visibility = if (addresses.isEmpty()) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (addresses.isNotEmpty()) View.VISIBLE else View.GONE
        // The adapter receives the list even when it is empty.
        submitAddresses(addresses)
    }

    private fun handleLoading(isLoading: Boolean) {
        // This mirrors the view model's loading flag onto the refresh indicator, so the spinner
        // started by a swipe or by the first fetch goes off once loading reports false.
        if (isLoading) {
            showRefreshing()
        } else {
            hideRefreshing()
        }
    }

    private fun handleError(error: Throwable) {
        showError(error)
    }

    private fun setupViews() {
        with(binding.recyclerView) {
            // Both spacing values go through DimensionUtils.DpToPx before reaching the decoration.
            addItemDecoration(
                SpacingItemDecoration(
                    DimensionUtils.DpToPx(8),
                    DimensionUtils.DpToPx(0)
                )
            )
            val listener = object : ProductListAdapter.OnItemClickListener {
                // A row tap is treated as a removal request, and the tapped address goes straight
                // to removeAddress with no confirmation step here.
                override fun onItemClick(item: DeliveryDetails) {
                    viewModel.removeAddress(item)
                }
            }
            adapter = ProductListAdapter(listener)
        }

        binding.apply {
            refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(DrabeLioApplication.instance, ColorIds.refreshIndicator)
            )
            refreshLayout.setOnRefreshListener {
                refreshAddresses()
            }
            emptyState.setSecondaryCta(
                EmptyStateView.CtaData(
                    getString(ResourceIds2.addressesEmptyCta),
                    { openDeliverySearch() }
                )
            )
        }
    }

    private fun refreshAddresses() {
        // The spinner is shown immediately instead of waiting for the loading LiveData, and the
        // loading observer clears it when the fetch ends.
        showRefreshing()
        viewModel.fetchAddresses()
    }

    private fun openDeliverySearch() {
        startActivity(
            DashboardActivity.getIntent(
                this@ManageAddressesActivity,
                SearchMode.DELIVERY_SEARCH
            )
        )
    }

    /**
     * The cast relies on the adapter set in setupViews and throws if the adapter is missing or of
     * another type.
     */
    private fun submitAddresses(deliveryAddresses: List<DeliveryDetails>) {
        (binding.recyclerView.adapter as ProductListAdapter).setItems(
            deliveryAddresses
        )
    }

    private fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    private fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    fun showError(throwable: Throwable) {
        // ErrorMessages turns the throwable into user-facing text, which is shown in a dialog tied
        // to this activity.
        AlertDialogs.showMessage(this, ErrorMessages.getErrorMessage(this, throwable))
    }

    companion object
}
