/*
 * Shows the orders screen: a horizontal pager of recent and favorite order tabs under a hero
 * image, with a dashboard header. onCreate registers the header configuration as a lifecycle
 * observer, and onViewCreated then builds the pager and starts observing two view models. Events
 * from the activity-scoped order view model go to NavEventHandler, with handleStartOrderInfo
 * passed as the fallback that restarts a recent or favorite order. The fragment-scoped header view
 * model supplies the hero image and its alt text. When the navigation argument asks for
 * FavoriteOrders, the second tab is selected once the pager has been laid out.
 */
package com.seltatix.apps.stock.views.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import com.seltatix.apps.stock.utils.viewBinding
import app.dashboard.DashboardViewModel
import app.dashboard.FavoriteOrderInfo
import app.dashboard.NavEventHandler
import app.dashboard.RecentOrderInfo
import app.dashboard.ScreenInfo
import app.dashboard.StartOrderViewModel
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig
import app.ui.binding2.TabPagerBinding3 as FragmentOrdersBinding
import app.ui.pager.OrderFragmentArgs
import app.ui.pager.TabPagerAdapter
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ResourceIds2

class OrderFragment : HiltBaseFragment(LayoutIds.fragment_orders) {

    /**
     * Navigation arguments; only page is read here, to choose the tab shown first.
     */
    private val pageModel: OrderFragmentArgs by navArgs()
    private val binding: FragmentOrdersBinding by viewBinding(FragmentOrdersBinding::bind)
    /**
     * Scoped to the activity, so other fragments of that activity can get the same instance.
     */
    private val orderViewModel: StartOrderViewModel by activityViewModels()
    /**
     * Scoped to this fragment alone.
     */
    private val headerViewModel: DashboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header gets the order title and a back icon, and no bottom bar.
        lifecycle.addObserver(DashboardLifecycleObserver(this, dashboardConfig {
            withTitle(getString(ResourceIds2.text_order_heading))
            withBackIcon(getString(ResourceIds2.back_icon))
            setHasBottomBar(false)
        }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewPager()
        observeViewModels()
    }

    /**
     * Rebuilds a recent or favorite order info with its flag set to true and starts it; any other
     * ScreenInfo is ignored.
     */
    private fun handleStartOrderInfo(startOrderInfo: ScreenInfo) {
        if (startOrderInfo is RecentOrderInfo) {
            orderViewModel.startOrder(RecentOrderInfo(startOrderInfo.recentOrder, true))
        } else if (startOrderInfo is FavoriteOrderInfo) {
            orderViewModel.startOrder(FavoriteOrderInfo(startOrderInfo.favoriteOrder, true))
        }
    }

    private fun observeViewModels() {
        orderViewModel.eventState.observe(viewLifecycleOwner) { event ->
            when (val data = event.getContentIfNotHandled()) {
                // Null content is skipped, so only non-null event data reaches the handler.
                null -> Unit
                else -> NavEventHandler.handleEventWithFallback(requireActivity(),
                    findNavController(),
                    data,
                    { handleStartOrderInfo(it) })
            }
        }

        // Null state is ignored, and an empty URI or alt text leaves the current image or
        // description unchanged.
        headerViewModel.userStateView.observe(viewLifecycleOwner) { promoData -> if (promoData == null) return@observe
            // Set hero image
            if (!promoData.data.orderHeroVisualUri.isNullOrEmpty()) {
                // Picasso shows the loader drawable until the image arrives.
                Picasso.get()
                    .load(promoData.data.orderHeroVisualUri)
                    .placeholder(DrawableIds.ic_loader)
                    .into(binding.imageView)
            }

            // Set content description (alt text)
            if (!promoData.data.orderHeroAltText.isNullOrEmpty()) {
                binding.imageView.contentDescription = promoData.data.orderHeroAltText
            }
        }
    }

    private fun setupViewPager() {
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = TabPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = if (position == 0) {
                requireContext().getString(ResourceIds2.heading_recent_orders)
            } else {
                requireContext().getString(ResourceIds2.favorite_orders)
            }


        }.attach()
        if (pageModel.page == OrderPage.FavoriteOrders) {
            binding.pager.let {
                // The pager is already laid out with no layout pending, so the tab can be selected
                // at once.
                if (it.isLaidOut && !it.isLayoutRequested) {
                    // Index 1 carries the favorites label; if that tab does not exist, nothing is
                    // selected.
                    binding.tabLayout.getTabAt(1)?.select()
                } else {
                    // Select the favorites tab once the pager has been laid out
                    it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener removes itself first, so the selection runs on the
                            // first layout change only.
                            v.removeOnLayoutChangeListener(this)
                            binding.tabLayout.getTabAt(1)?.select()
                        }
                    })
                }
            }
        }
    }
}
