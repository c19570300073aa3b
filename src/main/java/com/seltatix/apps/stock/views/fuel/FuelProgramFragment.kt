/*
 * Presents the fuel programme intro as a horizontally swiped pager of three fixed pages, with a
 * tab strip that TabLayoutMediator keeps in step with it. The fragment serves as the adapter's
 * FuelCallbacks: onDataLoaded steps back a page, onError steps forward, and onRetry pops the back
 * stack. Dashboard settings are registered as a lifecycle observer in onCreate, before the view
 * exists.
 */
package com.seltatix.apps.stock.views.fuel

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seltatix.apps.stock.utils.viewBinding
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import databinding.FragmentFuelProgramBinding
import app.fuel.FuelCallbacks
import resources.R

class FuelProgramFragment : HiltFuelProgramFragment(R.layout.fragment_fuel_program), FuelCallbacks {
    private val binding by viewBinding(FragmentFuelProgramBinding::bind)

    private fun configureDashboard() = createDashboardConfig {
        withTitle(getString(R.string.fuel_program_title))
        withCloseIcon()
        setHasBottomBar(false)
    }

    // Tabs only mark the current page, so nothing is set on them.
    private fun configureTab(tab: TabLayout.Tab, position: Int) {}

    /**
     * On page 0 this asks for item -1, which ViewPager2 clamps to 0; the first page also hides the
     * image that triggers this.
     */
    override fun onDataLoaded() {
        binding.pager.currentItem = binding.pager.currentItem - 1
    }

    override fun onError() {
        binding.pager.currentItem = binding.pager.currentItem + 1
    }

    override fun onRetry() {
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(DashboardLifecycleObserver(this, configureDashboard()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupTabs()
    }

    fun setupTabs() {
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // List order is page order, and the adapter treats the first and last entries as the ends
        // that decide which buttons appear.
        val fuelProgramDataList = listOf(
            FuelProgramAdapter.FuelProgramHeaderData(getString(R.string.fuel_program_header_title_1),
                getString(R.string.fuel_program_header_body_1),
                R.drawable.fuel_program_header_image_1),
            FuelProgramAdapter.FuelProgramHeaderData(getString(R.string.fuel_program_header_title_2),
                getString(R.string.fuel_program_header_body_2),
                R.drawable.fuel_program_header_image_2),
            FuelProgramAdapter.FuelProgramHeaderData(getString(R.string.fuel_program_header_title_3),
                getString(R.string.fuel_program_header_body_3),
                R.drawable.fuel_program_header_image_3),
        )

        binding.pager.adapter = FuelProgramAdapter(fuelProgramDataList, this)
        // attach() needs the adapter already set on the pager, which the line above ensures. It
        // builds one tab per page, three here.
        TabLayoutMediator(binding.tabLayout, binding.pager, ::configureTab).attach()
    }
}
