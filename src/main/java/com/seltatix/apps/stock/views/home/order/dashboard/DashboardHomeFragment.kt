/*
 * Renders the ordering home dashboard: a guest card or a signed-in loyalty card, promo tiles, a
 * featured-products strip and loyalty offers. onViewCreated first wires views and adapters, then
 * observes LiveData from a fragment-scoped OrderDashboardViewModel and an activity-scoped
 * AppLoyaltyViewModel, and each emission rebinds its own part of the layout. handleOrderState
 * decides whether the loyalty container is visible, and that visibility in turn decides whether a
 * pull-to-refresh asks the loyalty view model to reload. The view model's refreshing stream then
 * drives the spinner through showRefreshing and hideRefreshing. Navigation goes either through the
 * NavController or through the host activity cast to DashboardHost.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import com.dashin.ordering.R
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.databinding.FragmentDashboardHomeBinding
import com.seltatix.apps.stock.user.storage.ApplicationUser
import com.seltatix.apps.stock.views.dashboard.DashboardHost
import com.seltatix.apps.stock.views.dashboard.PromoTileListener
import com.seltatix.apps.stock.views.dashboard.foodTile
import com.seltatix.apps.stock.views.dashboard.splashTile
import com.seltatix.apps.stock.views.offers.OffersAdapter
import com.seltatix.apps.stock.views.offers.OffersListener
import com.seltatix.apps.stock.views.order.menu.featured.MenuFeaturedProductAdapter
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import dg.AppLoyaltyState
import if_.UserProfile
import lc.OrderNavigation
import lf.Resource
import mc.AnalyticsHelper
import me.DashboardState
import ph.DashboardPresenter
import qe.showIf
import uf.AuthAnalytics
import vc.MemberTextFormatter
import vc.viewBinding
import zh.DashboardConfig

class DashboardHomeFragment : BaseFragment(R.layout.fragment_dashboard_home), DashboardHomeView {

    private val binding by viewBinding(FragmentDashboardHomeBinding::bind)
    /**
     * Scoped to this fragment, so order data lives and dies with the fragment instance.
     */
    private val orderViewModel: OrderDashboardViewModel by viewModels()
    /**
     * Scoped to the host activity, so the loyalty state and its refresh are shared with other
     * fragments of the same activity.
     */
    private val loyaltyViewModel: AppLoyaltyViewModel by activityViewModels()
    lateinit var presenter: DashboardPresenter
    /**
     * Assigned in setupViews; handleLoyaltyData uses it, so loyalty observers must be registered
     * only after setupViews has run.
     */
    private lateinit var offersAdapter: OffersAdapter

    private lateinit var offersAnimator: ValueAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offersAnimator = ValueAnimator()
        // Registered in onCreate so the helper follows this fragment's lifecycle from creation
        // onward, with the toolbar shown.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this@DashboardHomeFragment,
                DashboardConfig(showToolbar = true)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-requests the store selection each time the fragment returns to the foreground, not
        // only on first display.
        orderViewModel.refreshStoreSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews must come first: it creates the adapters that the observer callbacks write
        // into.
        setupViews()
        observeViewModels()
    }

    private fun observeViewModels() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered afresh with a new view, without piling up duplicates.
        orderViewModel.userData.observe(viewLifecycleOwner) { state -> handleOrderState(state) }
        orderViewModel.dashboardStateData.observe(viewLifecycleOwner) { s -> bindPromoTiles(s) }
        orderViewModel.productsData.observe(viewLifecycleOwner) { products ->
            bindFeaturedProducts(
                products
            )
        }

        loyaltyViewModel.state.observe(viewLifecycleOwner) { ls -> handleLoyaltyState(ls) }
        loyaltyViewModel.refreshing.observe(viewLifecycleOwner) { r -> handleRefreshState(r) }
    }

    /**
     * Any state other than Success, including null, loading or error, falls through to the guest
     * card. The store selection is also refreshed on every emission.
     */
    private fun handleOrderState(s: Resource<*>?) = with(binding) {
        orderViewModel.refreshStoreSelection()
        if (s is Resource.Success<*>) {
            hideEmptyState(this)
            loyaltyLayout.greetingText.text = GreetingText(requireContext()).greeting()
            // The same success payload supplies both the first name and the membership fields read
            // below.
            loyaltyLayout.firstNameText.text = (s.data as UserProfile).firstName
            loyaltyLayout.scanInStoreButton.setOnClickListener { view -> onScanInStoreClick(view) }
            val user = s.data as ApplicationUser
            // Members get a welcome line built from their membership name, which may be null.
            // Non-members get the member-discount pitch instead.
            if (user.isMember) {
                loyaltyLayout.memberTitleText.text = getString(R.string.welcome)
                val membership = user.membership()
                loyaltyLayout.memberSubtitleText.text =
                    MemberTextFormatter.formatWelcome(requireContext(), membership?.name())
            } else {
                loyaltyLayout.memberTitleText.text = getString(R.string.member_discount)
                loyaltyLayout.memberSubtitleText.text = MemberTextFormatter.formatDiscount(requireContext())
            }
        } else {
            showEmptyState(this)
        }
    }

    private fun bindPromoTiles(s: DashboardState?) = with(binding) {
        // A null state leaves both tiles exactly as they were.
        if (s != null) {
            // Food promo
            foodPromoTile.setData(
                foodTile(
                    s,
                    getString(R.string.promo_header_food),
                    2131230831,
                    getString(R.string.promo_body_food),
                    object : PromoTileListener {
                        override fun onClick() {
                            // Only the food tile reports a click to analytics before opening its
                            // promo; the splash tile just opens its promo.
                            AnalyticsHelper.get().trackFoodPromoClick()
                            (activity as DashboardHost).openFoodPromo()
                        }
                    })
            )

            // Splash promo
            splashPromoTile.setData(
                splashTile(
                    s,
                    getString(R.string.promo_header_splash),
                    2131230832,
                    getString(R.string.promo_body_splash),
                    object : PromoTileListener {
                        override fun onClick() {
                            (activity as DashboardHost).openSplashPromo()
                        }
                    })
            )

            // The tiles are made visible only after both have received data.
            foodPromoTile.visibility = View.VISIBLE
            splashPromoTile.visibility = View.VISIBLE
        }
    }

    /**
     * The list and its header are hidden together when the list is empty. The empty list is still
     * submitted, which replaces any earlier items. At most 8 products are shown, so a list of 12
     * displays its first 8.
     */
    private fun bindFeaturedProducts(list: List<Product>) = with(binding) {
        featuredProductRecyclerView.showIf(list.isNotEmpty())
        menuFeaturedHeader.showIf(list.isNotEmpty())
        (featuredProductRecyclerView.adapter as MenuFeaturedProductAdapter).submit(
            list.take(8)
        )
    }

    private fun onScanInStoreClick(view: View) {
        // The scan is tracked as coming from the home screen before navigating.
        AnalyticsHelper.get().trackScanInStore(AnalyticsHelper.AnalyticsScreen.HOMESCREEN)
        findNavController()
            .navigate(OrderNavigation.navActionScanInStore())
    }

    /**
     * Success unwraps the loyalty state, and Empty binds a default AppLoyaltyState so the card
     * still renders. Any other value, null included, leaves the current UI untouched.
     */
    private fun handleLoyaltyState(ls: Resource<*>?) {
        if (ls is Resource.Success<*>) {
            handleLoyaltyData(ls.value as AppLoyaltyState)
        } else if (ls is Resource.Empty<*>) {
            handleLoyaltyData(AppLoyaltyState())
        }
    }

    private fun handleLoyaltyData(data: AppLoyaltyState) = with(binding) {
        Logger.log("handleLoyaltyData: ${data.status} redeemable_points: ${data.redeemablePoints} redeemables.size: ${data.redeemables.size}")
        if (data.offers.isNotEmpty()) Logger.log("handleLoyaltyData: ${data.offers.size} ${data.offers[0].title}")

        loyaltyLayout.apply {
            // A positive distance to the next tier shows the plural "points to go" text. For
            // example, 50 is used both as the plural quantity and as the format argument. Zero or
            // less switches the header to the count of tiers reached from the redeemable points.
            val pointsToNextTier = loyaltyViewModel.pointsToNextTier(data)
            val membershipsCount = loyaltyViewModel.countTiersReached(data.redeemablePoints)

            // Points header: points to the next reward, or the reward count
            if (pointsToNextTier > 0) {
                loyaltyText.visibility = View.VISIBLE
                rewardsCountText.visibility = View.GONE
                rewardsLabel.visibility = View.GONE
                rewardsSubtitle.visibility = View.GONE
                loyaltyText.text = resources.getQuantityString(
                    R.plurals.dashboard_home_loyalty_text,
                    pointsToNextTier,
                    pointsToNextTier
                )
            } else {
                loyaltyText.visibility = View.GONE
                rewardsCountText.visibility = View.VISIBLE
                rewardsLabel.visibility = View.VISIBLE
                rewardsSubtitle.visibility = View.VISIBLE
                rewardsCountText.text = membershipsCount.toString()
            }

            // Offers
            if (data.offers.isEmpty()) {
                // With no offers, the empty placeholder replaces the list.
                offersRecyclerView.visibility = View.GONE
                emptyOffersView.visibility = View.VISIBLE
            } else {
                offersRecyclerView.visibility = View.VISIBLE
                emptyOffersView.visibility = View.GONE

                // A new listener is passed with every submit. A click navigates to offer detail,
                // passing the offer as the destination argument.
                offersAdapter.submit(
                    data.offers,
                    object : OffersListener {
                        override fun onOfferClick(offer: AppLoyaltyOffer) {
                            offer.let {
                                findNavController().navigate(
                                    DashboardHomeFragmentDirections.actionNavDashboardHomeToNavOfferDetail(
                                        it
                                    )
                                )
                            }
                        }
                    })
            }

            // Loyalty card points
            loyaltyCard.setUserPoints(data.redeemablePoints)
        }
    }

    private fun handleRefreshState(r: Boolean?) {
        // A null value is ignored, so the spinner keeps its current state.
        if (r == null) return
        if (r) showRefreshing() else hideRefreshing()
    }

    private fun setupViews() = with(binding) {
        // Empty card buttons
        guestLayout.signUpButton.setOnClickListener { view -> onSignUpClick(view) }
        guestLayout.logInButton.setOnClickListener { view -> onLogInClick(view) }
        swipeRefreshLayout.apply {
            setOnRefreshListener { onRefreshRequested() }
            // The spinner colour is resolved from the application context rather than the
            // fragment's context.
            setColorSchemeColors(
                ContextCompat.getColor(
                    DrabeLioApplication.appContext(),
                    R.color.colorPrimary,
                ),
            )
        }

        // Loyalty offers horizontal list
        val lm = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Offers scroll horizontally.
        loyaltyLayout.offersRecyclerView.layoutManager = lm
        offersAdapter = OffersAdapter()
        loyaltyLayout.offersRecyclerView.adapter = offersAdapter

        // Both loyalty buttons open the loyalty screen
        loyaltyLayout.deliveryButton.setOnClickListener { view -> onLoyaltyDeliveryClick(view) }
        loyaltyLayout.pickupButton.setOnClickListener { view -> onLoyaltyPickupClick(view) }

        // Featured products horizontal list
        featuredProductRecyclerView.adapter = MenuFeaturedProductAdapter { product ->
            findNavController().navigate(
                OrderNavigation.navActionGlobalStartOrder().apply {
                    // The start-order action carries the tapped product's chain id, so the order
                    // flow opens on that product.
                    setChainProductId(product.chainProductId)
                },
            )
        }

        featuredProductRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, false
        )
        // Each item gets half the screen-side margin on both sides, so neighbours end up a full
        // margin apart. For example, a 17.5px dimension truncates to 17 and halves to 8 per side,
        // giving 16px between items.
        featuredProductRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = resources.getDimension(R.dimen.margin_screen_side).toInt()/2
                outRect.right = resources.getDimension(R.dimen.margin_screen_side).toInt()/2
            }
        })
    }

    private fun onSignUpClick(v: View) {
        // Sign-up also reports LOGIN as its authentication origin, the same value the log-in
        // button passes.
        SignUpActivity.start(requireActivity(), AuthAnalytics.AuthenticatedFrom.LOGIN)
    }

    private fun onLogInClick(v: View) {
        LogInActivity.start(requireActivity(), AuthAnalytics.AuthenticatedFrom.LOGIN)
    }

    private fun onLoyaltyDeliveryClick(v: View) {
        (activity as DashboardHost).openLoyalty()
    }

    private fun onLoyaltyPickupClick(v: View) {
        (activity as DashboardHost).openLoyalty()
    }

    private fun onRefreshRequested() = refreshData()

    private fun refreshData() {
        // Only the signed-in layout, where the loyalty container is visible, starts a loyalty
        // reload; the card shows its loading state first. For guests, the spinner started by the
        // swipe is stopped at once, because no refresh is started.
        if (binding.loyaltyLayout.loyaltyContainer.visibility == View.VISIBLE) {
            binding.loyaltyLayout.loyaltyCard.startLoading()
            loyaltyViewModel.refresh()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The guest and loyalty containers are toggled as a pair, so one is shown and the other is
     * hidden.
     */
    private fun showEmptyState(views: FragmentDashboardHomeBinding) {
        views.guestLayout.guestContainer.visibility = View.VISIBLE
        views.loyaltyLayout.loyaltyContainer.visibility = View.GONE
    }

    private fun hideEmptyState(views: FragmentDashboardHomeBinding) {
        views.guestLayout.guestContainer.visibility = View.GONE
        views.loyaltyLayout.loyaltyContainer.visibility = View.VISIBLE
    }


    /**
     * Called from the refreshing observer as part of the DashboardHomeView contract, and it sets
     * the swipe layout's indicator directly.
     */
    override fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
