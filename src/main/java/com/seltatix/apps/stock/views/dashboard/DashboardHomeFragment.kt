/*
 * Renders the dashboard home screen: a header, a featured-product carousel, two promo tiles, and a
 * loyalty footer with a points dial, an offers list and a verification card. onViewCreated first
 * wires click handlers and adapters, then subscribes to three activity-scoped view models, and
 * each emission redraws one area. renderState controls whether the loyalty overlay or the header
 * card is visible, and that visibility decides whether point updates and pull-to-refresh take
 * effect. currentUser, set in renderState, drives both the verification card's content and its
 * click action. onResume decides whether loyalty data is fetched again.
 */
package com.seltatix.apps.stock.views.dashboard

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ActionListener
import app.dashboard.ClickListener
import app.dashboard.DashboardMenuListener
import app.dashboard.toMenuPromo
import app.dashboard.toSplashPromo
import app.dashboard.DashboardViewModel
import app.dashboard.HomeScreenPromoData
import app.dashboard.NavigationListener
import app.dashboard.OrderValidator
import app.dashboard.OrderVersionLabelProvider
import app.dashboard.PromoViewData
import app.dashboard2.DashboardConfig
import app.dashboard2.DashboardLifecycleObserver
import app.loyalty.AppLoyaltyState
import app.loyalty.UserStatus
import app.loyalty.ui.LoyaltyViewModel
import app.location2.UserProfile
import app.offers.ui.OffersAdapter
import offers.OfferClickListener
import app.option.Option
import app.ordering.BasketManager
import app.permissions.PermissionsRepository
import app.products.ui.ProductListAdapter
import app.res.DimenIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.MenuIds
import resources.NavGraphDirections
import app.resources2.ResourceIds2
import app.resources2.StringIds
import app.rewards.RewardsViewModel
import app.session.UserSession
import app.attrs.animateVisibility
import analytics.EventTracker
import app.ui.binding2.DashboardMenuBinding
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.FuelDiscountText
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.apps.stock.views.auth.ageVerification.showAgeVerificationPrompt
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements NavigationListener so that onForward and onBack can turn the pull-to-refresh spinner
 * on and off, including from the hasRewards observer.
 */
@AndroidEntryPoint
class DashboardHomeFragment : DashboardHomeHiltFragment(LayoutIds.fragmentDashboardHome), NavigationListener {
    /**
     * These view models are scoped to the host activity, so this fragment shares their state with
     * the activity and its other fragments.
     */
    private val homeViewModel: DashboardViewModel by activityViewModels()
    private val rewardsViewModel: LoyaltyViewModel by activityViewModels()
    /**
     * In the code shown here, used only by the offers and deals handlers to show a loading state
     * before the host closes the menu.
     */
    private val actionViewModel: RewardsViewModel by activityViewModels()
    private val binding by viewBinding(DashboardMenuBinding::bind)
    private var animator: ValueAnimator? = null
    /**
     * Assigned only in renderState's Some branch. It is null if the profile value is not a
     * UserSession, and the fallback branch leaves it unchanged.
     */
    private var currentUser: UserSession? = null
    /**
     * Created in setupViews. showOffers relies on it, so setupViews must run before any offers are
     * collected.
     */
    private lateinit var offersAdapter: OffersAdapter
    @Inject
    lateinit var viewModelFactory: PermissionsRepository
    /**
     * setupViews must come first: observers can fire at once with current LiveData values, and
     * showOffers and bindFeaturedProducts need the adapters set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModels()
    }

    /**
     * Attaches every click and refresh handler and builds both horizontal lists. It runs once per
     * view, and creating the view again repeats it.
     */
    private fun setupViews() {
        // Header actions
        binding.headerBinding.iconImage.setOnClickListener {
            openOtpEntry()
        }
        // A pull-to-refresh only reaches the rewards view model when the loyalty overlay is
        // visible; see refreshDashboard.
        binding.refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                DrabeLioApplication.instance,
                StringIds.refreshIndicatorColor
            )
        )

        // The footer's offers strip scrolls horizontally. Its adapter is filled later by
        // showOffers.
        binding.footerBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        offersAdapter = OffersAdapter()
        binding.footerBinding.recyclerView.adapter = offersAdapter
        // The hint and the icon below do the same thing: show loading, then ask the host to close.
        binding.footerBinding.actionHint.setOnClickListener {
            openDashboardOffers()
        }
        binding.footerBinding.actionIcon.setOnClickListener {
            openDashboardDeals()
        }
        // bindFeaturedProducts casts this adapter back to ProductListAdapter, so replacing it with
        // another type would throw there.
        binding.recyclerView.adapter =
            ProductListAdapter(
                onProductClick = ::onProductClick
            )
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Gives each product half the spacing on each side, so neighbours are a full spacing
        // apart. For example, 16px becomes 8 left and 8 right, which leaves 16 between items but
        // only 8 at the list's outer edges; an odd 15px truncates to 7 each side, or 14 between
        // items.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = resources.getDimension(DimenIds.featuredProductSpacing).toInt() / 2
                outRect.right = resources.getDimension(DimenIds.featuredProductSpacing).toInt() / 2
            }
        })
        binding.titleText.setOnClickListener { openHostMenu() }
        // Shows the menu sheet and tags it with the home navigation source. onResume then shows or
        // hides it depending on whether a basket exists.
        binding.menuSheet.showFromSource(EventTracker.NavigationSource.HOME)
        binding.footerBinding.cardInfo.contentLayout.setOnClickListener {
            onEaivClicked()
        }
    }

    /**
     * Launches the OTP entry screen as a separate activity, using the fragment's current activity
     * as the context.
     */
    private fun openOtpEntry() {
        startActivity(Intent(activity, OTPEntryActivity::class.java))
    }

    private fun onRefreshRequested() {
        refreshDashboard()
    }

    /**
     * The host activity must implement DashboardMenuListener; otherwise the cast throws
     * ClassCastException.
     */
    private fun openDashboardOffers() {
        actionViewModel.showLoading()
        (activity as DashboardMenuListener).onClose()
    }

    private fun openDashboardDeals() {
        actionViewModel.showLoading()
        (activity as DashboardMenuListener).onClose()
    }

    /**
     * Clicking the title also calls this, and so does the empty-state order tile.
     */
    private fun openHostMenu() {
        (activity as DashboardMenuListener).onUpdate()
    }

    /**
     * Branches in the same order as updateEaivState, so a tap matches what the card shows.
     * Unverified age opens the prompt, EAIV verification navigates home, and a null user or any
     * other state does nothing. The one-argument call resolves to the imported prompt function,
     * not the private no-argument member.
     */
    private fun onEaivClicked() {
        if (currentUser?.isAgeVerified == false) {
            showAgeVerificationPrompt(requireActivity())
        } else if (currentUser?.isEaivVerified == true) {
            findNavController().moveFocusIfPossible(DashboardHomeDirections.toHomeAction()
            )
        }
    }

    /**
     * Logs the selection with the selected (or default) store and the item's position, then opens
     * the start-order flow preset to the product's chain id.
     */
    private fun onProductClick(product: Product, index: Int) {
        EventTracker.getInstance().logSelectItem(
            product,
            homeViewModel.getSelectedStoreOrDefault(),
            EventTracker.ItemListSource.HOME,
            index
        )
        findNavController().moveFocusIfPossible(NavGraphDirections.toStartOrder().apply {
                productChainId = product.chainProductId
            }
        )
    }

    /**
     * Refreshing only happens while the loyalty overlay is visible. Otherwise the spinner stops at
     * once so it does not hang. After a refresh starts, the spinner stays on until hasRewards
     * emits false, which calls onBack.
     */
    private fun refreshDashboard() {
        if (binding.footerBinding.overlayContainer.isVisible) {
            binding.footerBinding.pointDial.resetLastPoints()
            rewardsViewModel.refresh()
        } else {
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * An empty list hides the strip and shows the content container instead. Each non-empty
     * emission passes the adapter a new click listener that opens that offer's detail screen.
     */
    private fun showOffers(offers: List<AppLoyaltyOffer>) = with(binding.footerBinding) {
        if (offers.isEmpty()) {
            recyclerView.isVisible = false
            contentContainer.isVisible = true
        } else {
            recyclerView.isVisible = true
            contentContainer.isVisible = false
            offersAdapter.setOffers(offers, object : OfferClickListener {
                override fun onOfferClick(offer: AppLoyaltyOffer) {
                    findNavController().moveFocusIfPossible(DashboardHomeDirections.toOfferDetail(offer)
                    )
                }
            })
        }
    }

    /**
     * Fills the card with the EAIV-verified resources. updateEaivState calls this when
     * isEaivVerified is true.
     */
    private fun showAgeVerificationPrompt() = with(binding.footerBinding.cardInfo) {
        contentLayout.isVisible = true
        avatarImage.setImageResource(DrawableIds.eaivVerifiedIcon)
        arrowImage.setImageResource(DrawableIds.eaivVerifiedArrow)
        subtitleText.text = getString(ResourceIds2.eaivVerifiedSubtitle)
        titleText.text = getString(ResourceIds2.eaivVerifiedTitle)
    }

    /**
     * The two states are mutually exclusive. overlayContainer's visibility is what
     * refreshDashboard, updateUserPoints and updatePointsTillNextReward check.
     */
    private fun showFallbackState(binding: DashboardMenuBinding) {
        binding.headerBinding.cardView.isVisible = true
        binding.footerBinding.overlayContainer.isGone = true
    }

    private fun showContentState(binding: DashboardMenuBinding) {
        binding.headerBinding.cardView.isGone = true
        binding.footerBinding.overlayContainer.isVisible = true
    }

    /**
     * The unverified-age check wins over EAIV verification. A null user, or a user matching
     * neither check, hides the card entirely.
     */
    private fun updateEaivState() = with(binding) {
        when {
            currentUser?.isAgeVerified == false -> {
                showEaivVerificationPrompt()
            }

            currentUser?.isEaivVerified == true -> {
                showAgeVerificationPrompt()
            }

            else -> {
                footerBinding.cardInfo.contentLayout.isGone = true
            }
        }
    }

    /**
     * Despite its name, this fills the card with the age-verification icon, arrow and texts.
     */
    private fun showEaivVerificationPrompt() =
        with(binding.footerBinding.cardInfo) {
            contentLayout.isVisible = true
            avatarImage.setImageResource(DrawableIds.ageVerificationIcon)
            arrowImage.setImageResource(DrawableIds.ageVerificationArrow)
            subtitleText.text = getString(ResourceIds2.ageVerificationSubtitle)
            titleText.text = getString(ResourceIds2.ageVerificationTitle)
        }

    /**
     * Ignored while the overlay is hidden or the value is null. Otherwise the dial receives the
     * points as a Double, for example 250 becomes 250.0.
     */
    private fun updateUserPoints(integer: Int?) = with(binding.footerBinding) {
        if (overlayContainer.isVisible) {
            if (integer != null)
                pointDial.setUserPoints(integer.toDouble())
        }
    }

    /**
     * A null value changes nothing, so the tiles keep their previous content and visibility. With
     * recent orders, the first tile is built from the data and opens orders. Without them, it
     * shows empty-state texts and asks the host to update. The second tile is always built from
     * the data, and both tiles are then made visible.
     */
    private fun bindPromoTiles(v1: HomeScreenPromoData?) {
        v1?.let {
            if (it.hasRecentOrders) {
                binding.promoTile.setData(
                    it.data.toMenuPromo(
                        getString(ResourceIds2.orderTileTitle),
                        DrawableIds.orderTileIcon,
                        getString(ResourceIds2.orderTileAction),
                        object : ClickListener {
                            override fun onClick() {
                                EventTracker.getInstance().logHomescreenKitchenTileClick()
                                findNavController().moveFocusIfPossible(NavGraphDirections.toOrders()
                                )
                            }
                        }
                    )
                )
            } else {
                binding.promoTile.setData(
                    PromoViewData(
                        getString(ResourceIds2.orderTileTitle),
                        "",
                        DrawableIds.orderTileIcon,
                        getString(ResourceIds2.orderTileAction),
                        getString(ResourceIds2.orderTileEmptyMessage),
                        getString(ResourceIds2.orderTileEmptyAction),
                        object : ClickListener {
                            override fun onClick() {
                                EventTracker.getInstance().logHomescreenKitchenTileClick()
                                (activity as DashboardMenuListener).onUpdate()
                            }
                        }
                    )
                )
            }

            binding.promoTileSecond.setData(
                it.data.toSplashPromo(
                    getString(ResourceIds2.rewardsTileTitle),
                    DrawableIds.rewardsTileIcon,
                    getString(ResourceIds2.rewardsTileAction),
                    object : ClickListener {
                        override fun onClick() {
                            (activity as DashboardMenuListener).onOpen()
                        }
                    }))

            binding.promoTile.isVisible = true
            binding.promoTileSecond.isVisible = true
        }
    }

    /**
     * An empty list animates the carousel, its title and its footer text out; a non-empty list
     * animates them in.
     */
    private fun bindFeaturedProducts(list: List<Product>) {
        binding.recyclerView.animateVisibility(list.isNotEmpty())
        binding.footerText.animateVisibility(list.isNotEmpty())
        binding.titleText.animateVisibility(list.isNotEmpty())
        (binding.recyclerView.adapter as ProductListAdapter).setProducts(list)
    }

    /**
     * Every emission reloads the selected store. In the Some branch the value is hard-cast to
     * UserProfile for the name, which throws on any other type. It is then soft-cast to
     * UserSession, and currentUser must be assigned before updateEaivState reads it.
     */
    private fun renderState(state: Option) = with(binding) {
        homeViewModel.loadSelectedStore()
        when (state) {
            is Option.Some -> {
                showContentState(this)
                footerBinding.actionLabel.text =
                    OrderVersionLabelProvider(requireContext()).getVersionLabel()
                footerBinding.actionButton.text =
                    (state.value as UserProfile).firstName
                footerBinding.footerContainer.setOnClickListener {
                    onScanInStoreClick()
                }
                currentUser = state.value as? UserSession
                updateEaivState()
            }

            else -> showFallbackState(this)
        }
    }

    /**
     * Logs the scan with the home-screen reward source before navigating to scan-in-store.
     */
    private fun onScanInStoreClick() {
        EventTracker.getInstance().logScanInStore(EventTracker.RewardSource.HOMESCREEN)
        findNavController().moveFocusIfPossible(NavGraphDirections.toScanInStore()
        )
    }

    /**
     * Ignored while the overlay is hidden. A value of 120 shows the plural label for 120, zero or
     * a negative value hides it, and null leaves it unchanged. integer!! cannot throw, because
     * (integer ?: 0) > 0 only holds for a non-null value.
     */
    private fun updatePointsTillNextReward(integer: Int?) = with(binding.footerBinding) {
        if (!overlayContainer.isVisible) return
        if ((integer ?: 0) > 0) {
            pointsLabel.isVisible = true
            binding.footerBinding.pointsLabel.text =
                resources.getQuantityString(
                    MenuIds.pointsTillNextReward,
                    integer!!,
                    integer
                )
        } else if (integer != null) {
            pointsLabel.isVisible = false
        }
    }

    /**
     * The rewards banner is always rebound. The points label is written here only while
     * pointsToNextTierView has no value, so that LiveData takes precedence over this computed
     * figure. Zero affordable rewards shows how many points are needed; one or more hides the
     * label.
     */
    private fun bindRewards(data: AppLoyaltyState) = with(binding.footerBinding) {
        val pointsTillNextReward = rewardsViewModel.pointsToNextTier(data)
        val rewardCount = rewardsViewModel.countRewardsAffordable(data.redeemablePoints)

        rewardsBanner.bindRewardCount(rewardCount, object : ActionListener {
            override fun onAction() {
                findNavController().moveFocusIfPossible(DashboardHomeDirections.toHomeNavigation()
                )
            }
        })
        if (homeViewModel.pointsToNextTierView.value == null) {
            if (rewardCount == 0) {
                pointsLabel.isVisible = true
                pointsLabel.text = resources.getQuantityString(
                    MenuIds.pointsTillNextReward,
                    pointsTillNextReward,
                    pointsTillNextReward
                )
            } else {
                pointsLabel.isVisible = false
            }
        }
    }

    /**
     * All LiveData observers are tied to the view's lifecycle. offersFlow is collected only while
     * STARTED, and collection restarts on each start.
     */
    private fun observeViewModels() = with(binding) {

        homeViewModel.userState.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }

        homeViewModel.pointsView.observe(viewLifecycleOwner) { points ->
            updateUserPoints(points)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.offersFlow.collect { offers ->
                    showOffers(offers)
                }
            }
        }

        homeViewModel.pointsToNextTierView.observe(viewLifecycleOwner) { remaining ->
            updatePointsTillNextReward(remaining)
        }

        homeViewModel.userStateView.observe(viewLifecycleOwner) { offer ->
            bindPromoTiles(offer)
        }

        homeViewModel.productsLive.observe(viewLifecycleOwner) { products ->
            bindFeaturedProducts(products)
        }

        rewardsViewModel.loyaltyResource.observe(viewLifecycleOwner) {
            handleMenuState(it)
        }

        rewardsViewModel.hasRewards.observe(viewLifecycleOwner) {
            toggleRefreshing(it)
        }

        rewardsViewModel.tierInfo.observe(viewLifecycleOwner) {
            bindDiscountLabel(it)
        }
    }

    /**
     * Null is ignored. true turns the refresh spinner on, and false turns it off.
     */
    private fun toggleRefreshing(b1: Boolean?) {
        b1?.let {
            if (it) {
                onForward()
            } else {
                onBack()
            }
        }
    }

    /**
     * The second element is soft-cast, so a value that is not a UserSession reaches the discount
     * binder as null.
     */
    private fun bindDiscountLabel(pair: Pair<UserStatus, Any?>) = with(binding.footerBinding) {
        val user = pair.second as? UserSession?
        FuelDiscountText.bindDiscountState(
            requireContext(),
            titleText,
            pointsValue,
            pair.first,
            user
        )
    }

    /**
     * None still binds a default AppLoyaltyState, so the banner and points label are redrawn even
     * without loyalty data.
     */
    private fun handleMenuState(state: Option) {
        when (state) {
            is Option.Some -> bindRewards(state.value as AppLoyaltyState)

            is Option.None -> bindRewards(AppLoyaltyState())
        }
    }

    /**
     * The observer is added to the fragment's own lifecycle, not the view's, so it is registered
     * once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animator = ValueAnimator()
        this.lifecycle.addObserver(
            DashboardLifecycleObserver(
                fragment = this,
                dashboardConfig = DashboardConfig()
            )
        )
    }

    /**
     * Loyalty data is refreshed if a refresh request is pending or if OrderValidator judges the
     * current state valid for fetching. The stored loyalty value is cast to AppLoyaltyState?,
     * which throws for a non-null value of any other type. The menu sheet is shown only while a
     * current basket exists.
     */
    override fun onResume() {
        super.onResume()
        val refresh = homeViewModel.consumeRefreshRequest()
        val hasLoyaltyLoaded = rewardsViewModel.loyaltyResource.value?.isDefined() == true
        val shouldFetch = OrderValidator.isValid(
            hasLoyaltyLoaded,
            rewardsViewModel.loyaltyResource.value?.value as AppLoyaltyState?,
            homeViewModel.pointsView.value != null
        )
        if (refresh || shouldFetch) {
            rewardsViewModel.refresh()
        }
        homeViewModel.loadSelectedStore()
        binding.menuSheet.isVisible = BasketManager.getInstance()
            .currentBasket() != null
    }

    /**
     * Part of NavigationListener; also reached when hasRewards emits false.
     */
    override fun onBack() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Part of NavigationListener; also reached when hasRewards emits true.
     */
    override fun onForward() {
        binding.refreshLayout.isRefreshing = true
    }
}
