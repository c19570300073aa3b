/*
 * Shows wash codes in a pull-to-refresh list backed by a fragment-scoped WashCodesViewModel.
 * onCreate registers the dashboard config; onViewCreated wires the views, subscribes to the
 * loading and washCodes LiveData on the view lifecycle, then starts the first fetch. Each
 * washCodes emission toggles the empty-state header and pushes the active and inactive lists into
 * the adapter.
 */
package com.seltatix.apps.stock.views.wash

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import app.resources2.AppWashCodes
import resources.NavGraphDirections
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig
import databinding.FragmentWashCodesBinding
import ui.decoration.DividerDecoration
import app.wash.ui.WashCodeAdapter
import app.wash.ui.WashCodesViewModel

class WashCodesFragment : WashCodesFragmentBase(R.layout.fragment_wash_codes) {

    private val binding by viewBinding(FragmentWashCodesBinding::bind)

    /**
     * Scoped to this fragment, so the view model and its last result outlive view recreation.
     */
    private val viewModel: WashCodesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dashboard chrome for this screen: back icon, no bottom bar, and the wash codes title.
        lifecycle.addObserver(DashboardLifecycleObserver(this, dashboardConfig {
            withBackIcon()
            setHasBottomBar(false)
            withTitle(getString(R.string.wash_codes_title))
        }))
    }

    /**
     * Views are set up before observing, so the adapter exists when showWashCodes casts it.
     * Observing comes before the fetch, so the loading flag reaches the refresh spinner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
        viewModel.fetchWashCodes()
    }


    private fun setupViews() {
        binding.refreshLayout.setOnRefreshListener {
            reloadWashCodes()
        }

        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                DrabeLioApplication.instance,
                R.color.refresh_color
            )
        )
        val decoration = DividerDecoration(context, DividerItemDecoration.VERTICAL, true)
        // The divider drawable is applied only when the resource resolves; otherwise the
        // decoration keeps its own default.
        ResourcesCompat.getDrawable(resources, R.drawable.list_divider, null)?.let {
            decoration.setDrawable(it)
        }
        binding.itemList.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(decoration)
            // showWashCodes casts the adapter to WashCodeAdapter, so a different adapter type here
            // would throw.
            adapter = WashCodeAdapter()
        }

        binding.firstButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.secondButton.setOnClickListener {
            // Passing false keeps the start destination on the stack, and the fuel dashboard is
            // then opened on top of it.
            findNavController().popBackStack(findNavController().graph.startDestinationId, false)
            findNavController().moveFocusIfPossible(
                NavGraphDirections.toDashboardFuel()
            )
        }

    }

    /**
     * The spinner is not cleared here; it follows the loading LiveData.
     */
    private fun reloadWashCodes() {
        viewModel.fetchWashCodes()
    }

    private fun observeViewModel() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) {
                binding.refreshLayout.isRefreshing = it
            }
            washCodes.observe(viewLifecycleOwner) {
                showWashCodes(it)
            }
        }
    }

    private fun showWashCodes(washCodes: AppWashCodes) {
        // The header shows only when both lists are empty; for example, 0 active and 2 inactive
        // codes hide it.
        if (washCodes.activeCodes.isEmpty() && washCodes.inActiveCodes.isEmpty()) {
            binding.headerText.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.VISIBLE
        } else {
            binding.headerText.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
        }
        (binding.itemList.adapter as WashCodeAdapter).setData(washCodes.activeCodes, washCodes.inActiveCodes)
    }

}
