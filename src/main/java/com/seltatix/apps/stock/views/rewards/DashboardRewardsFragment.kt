/*
 * Drives the rewards dashboard screen: points balance, progress toward the next reward, a
 * horizontal carousel of affordable rewards, challenge cards, a two-column offers grid and an
 * age-verification banner. `setupViews` installs adapters, layout managers and click handlers.
 * `observeViewModels` then feeds LiveData from four view models, plus a Flow, into those views.
 * Several values (points, points to next tier, reward count) arrive both from the dashboard view
 * model and from the loyalty state; the dashboard values win whenever they are non-null. The
 * session cached by the user-state observer decides both what the banner shows and what tapping it
 * does.
 */
package com.seltatix.apps.stock.views.rewards

import app.session.UserSession
import analytics.EventTracker
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils.animateVisibility
import resources.NavGraphDirections
import app.R
import app.ordering.BasketManager
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.FuelDiscountText
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.views.auth.ageVerification.showAgeVerificationPrompt
import com.seltatix.libs.drabelio.api.models.PARCardOffer
import com.seltatix.libs.drabelio.api.models.PurchasableOffer
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import com.seltatix.apps.stock.views.dashboard.DashboardHost
import app.dashboard.DashboardViewModel
import app.dashboard.OrderValidator
import app.dashboard.RedeemedRewardUiModel
import app.dashboard.RewardsAdapter as RedeemedRewardsAdapter
import app.ui.binding2.CardHeaderBinding
import app.ui.binding2.MenuScreenBinding
import app.loyalty.isFor21Plus
import age.verification.hide
import age.verification.show
import kotlinx.coroutines.launch
import app.rewards.ChallengeCardAdapter
import app.rewards.ChallengeCardData
import app.rewards.FuelTypeParser
import app.rewards.PunchCardOffersViewModel
import app.rewards.RewardsViewModel
import app.rewards.toRedeemableRewardItem
import app.loyalty.LoyaltyState
import app.loyalty.filterItemsByAgeRestriction
import offers.OfferClickListener
import offers.OffersRewardsAdapter
import app.option.Option
import app.dashboard2.DashboardConfig
import app.dashboard2.DashboardLifecycleObserver
import app.base.applyImmersiveMode
import app.loyalty.ui.LoyaltyViewModel
import designsystem.R as DesignR

class DashboardRewardsFragment : DashboardRewardsFragmentHiltBase() {
    private lateinit var binding: MenuScreenBinding
    private var scrollToExclusiveOffers: Boolean = false
    /**
     * Stays null until the user-state observer sees a defined state holding a `UserSession`. While
     * it is null the banner is hidden and its click handler does nothing.
     */
    private var userSession: UserSession? = null
    /**
     * Scoped to this fragment. The three view models below are activity-scoped, so other screens
     * in the same activity share their state.
     */
    private val offersViewModel by viewModels<PunchCardOffersViewModel>()
    private val rewardsViewModel by activityViewModels<LoyaltyViewModel>()
    private val dashboardViewModel by activityViewModels<DashboardViewModel>()
    private val exclusiveOffersViewModel by activityViewModels<RewardsViewModel>()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in `onCreate`, so the observer sees the whole fragment lifecycle and not only
        // the view's.
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                DashboardConfig()
            )
        )
        // A missing bundle or a missing key both yield false.
        scrollToExclusiveOffers = arguments?.getBoolean("scrollToExclusiveOffers", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MenuScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume. Either this request or the validator result below triggers a
        // single `refresh()`.
        val shouldRefresh = dashboardViewModel.consumeRefreshRequest()
        val loyaltyResource = rewardsViewModel.loyaltyResource.value
        // The validator receives three things: whether a defined loyalty resource exists, that
        // resource's state (or null), and whether a points value has already arrived.
        val shouldReload = OrderValidator.isValid(
            loyaltyResource != null && loyaltyResource.isDefined(),
            rewardsViewModel.loyaltyResource.value?.value as LoyaltyState?,
            dashboardViewModel.pointsView.value != null
        )
        if (shouldRefresh || shouldReload) {
            rewardsViewModel.refresh()
        }
        // The basket bottom sheet is shown only while a current basket exists. This is rechecked
        // on every resume, so a basket created on another screen appears on return.
        binding.menuBottomSheetView.isVisible = BasketManager.getInstance().currentBasket() != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // `setupViews` must run first. Later observers hard-cast the adapters installed there, and
        // would throw if the adapters were still unset.
        setupViews()
        observeViewModels()
        // The loading value is reinterpreted as a request to scroll to the exclusive offers
        // section.
        exclusiveOffersViewModel.loading.observe(viewLifecycleOwner) { shouldScroll ->
            onScrollToExclusiveOffers(shouldScroll as Boolean?)
        }
    }

    private fun setupViews() {
        binding.scanInStoreButton.setOnClickListener {
            EventTracker.getInstance().logScanInStore(EventTracker.RewardSource.LOYALTY)
            findNavController().moveFocusIfPossible(NavGraphDirections.toScanInStore())
        }
        binding.backIcon.setOnClickListener { view ->
            Navigation.findNavController(view).moveFocusIfPossible(ActionOnlyNavDirections(R.id.nav_action_rewards_program))
        }
        // Redeemable rewards scroll sideways in a single row.
        binding.redeemedRewardsRecyclerView.layoutManager = 
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.redeemedRewardsRecyclerView.adapter = RedeemedRewardsAdapter()
        
        // Offers are laid out as a vertical grid with two columns.
        binding.offersRewardsRecyclerView.layoutManager = 
            GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        binding.offersRewardsRecyclerView.adapter = OffersRewardsAdapter()
        
        binding.rewardsStoreButton.setOnClickListener {
            findNavController().moveFocusIfPossible(
                RewardsFragmentDirections.actionNavRewardsHomeToNavRewardsStore(
                    RewardFlowSource.DEFAULT
                )
            )
        }
        binding.swipeRefresh.setOnRefreshListener {
            refreshData()
        }
        // The colour is resolved against the application context, so it does not depend on this
        // fragment's theme.
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                DrabeLioApplication.instance,
                R.color.refreshIndicator
            )
        )
        binding.clubCardsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.clubCardsRecyclerView.adapter = ChallengeCardAdapter()
        // Spacing between the club cards
        binding.clubCardsRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only items after the first get a top gap. With three cards, the gap goes above
                // the second and third. A view no longer bound to the adapter reports a negative
                // position and also gets none.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = parent.resources.getDimensionPixelSize(R.dimen.clubCardSpacing)
                }
            }
        })
        binding.menuBottomSheetView.showFromSource(EventTracker.NavigationSource.REWARDS)
        // If the session is not age verified, the prompt opens. If it is age verified and EAIV
        // verified, the 21+ offers open. In every other case, including a null session, the tap
        // does nothing. This matches `updateEaivVisibility`, which hides the banner in those
        // cases.
        binding.eaivBanner.eaivContainer.setOnClickListener {
            val session = userSession
            if (session != null && !session.isAgeVerified) {
                showAgeVerificationPrompt(requireActivity())
                return@setOnClickListener
            }
            if (userSession?.isEaivVerified == true) {
                findNavController().moveFocusIfPossible(
                    RewardsFragmentDirections.actionNavRewardsHomeToOffers21Plus()
                )
            }
        }
    }

    private fun observeViewModels() {
        // An undefined user state sends the user home and leaves the cached session as it was.
        offersViewModel.userState.observe(viewLifecycleOwner) { state ->
            if (!state.isDefined()) {
                findNavController().moveFocusIfPossible(
                    NavGraphDirections.toHomeAction()
                )
                return@observe
            }

            // The safe cast yields null for any other payload, and `updateEaivVisibility` then
            // hides the banner.
            userSession = state.value as? UserSession
            updateEaivVisibility()
        }

        // `None` is mapped to a default `LoyaltyState` so the views are redrawn from empty values
        // instead of keeping stale ones.
        rewardsViewModel.loyaltyResource.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Option.Some -> applyLoyaltyState(resource.value as LoyaltyState)
                is Option.None -> applyLoyaltyState(LoyaltyState())
            }
        }

        // The value acts as a refreshing flag. A null leaves the spinner as it is, but the status
        // bar style is still recomputed.
        rewardsViewModel.hasRewards.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { if (it) showRefreshing() else hideRefreshing() }
            updateStatusBarStyle()
        }

        // These two sources, together with `hasRewards`, are the three inputs
        // `updateStatusBarStyle` reads.
        dashboardViewModel.loadingView.observe(viewLifecycleOwner) { updateStatusBarStyle() }
        offersViewModel.loading.observe(viewLifecycleOwner) { updateStatusBarStyle() }
        // The pair carries the fuel discount state first and the session second. A second value
        // that is not a `UserSession` is passed on as null.
        rewardsViewModel.tierInfo.observe(viewLifecycleOwner) { savings ->
            FuelDiscountText.bindDiscountState(
                context = requireContext(),
                labelText = binding.discountTypeTitleTextView,
                bodyText = binding.savingOnFuelTextView,
                fuelDiscountState = savings.first,
                userSession = savings.second as? UserSession
            )
        }
        // Only `PARCardOffer` entries become cards. Those without a progress entry or with a
        // non-positive required quantity are dropped. The section is animated out when no cards
        // remain.
        offersViewModel.offers.observe(viewLifecycleOwner) { offers ->
            val challengeCards = offers.filterIsInstance<PARCardOffer>().mapNotNull { practicalOffer ->
                practicalOffer.toOfferCardItem(requireContext())
            }
            val adapter = binding.clubCardsRecyclerView.adapter as? ChallengeCardAdapter
            adapter?.setChallenges(challengeCards)
            animateVisibility(binding.rewardsMyClubCards, challengeCards.isNotEmpty())
        }
        dashboardViewModel.pointsView.observe(viewLifecycleOwner) { points ->
            points?.let {
                binding.userPoints.setUserPoints(it.toDouble())
            }
        }
        dashboardViewModel.pointsToNextTierView.observe(viewLifecycleOwner) { pointsToNextReward ->
            pointsToNextReward?.let {
                // A positive count shows the "tickets till next reward" plural and hides the
                // available text. Zero or less swaps them and shows `countView`, defaulting to 0.
                if (it > 0) {
                    binding.pointsTillNextReward.show()
                    binding.rewardsAvailableTextView.hide()
                    binding.pointsTillNextReward.text = resources.getQuantityString(
                        R.plurals.ticketsTillNextReward,
                        it,
                        it
                    )
                } else {
                    binding.pointsTillNextReward.hide()
                    binding.rewardsAvailableTextView.show()
                    val availableRewards = dashboardViewModel.countView.value ?: 0
                    binding.rewardsAvailableTextView.text = getString(
                        R.string.rewardsAvailable,
                        availableRewards.toString()
                    )
                }
            }
        }
        dashboardViewModel.countView.observe(viewLifecycleOwner) { availableRewards ->
            val points = dashboardViewModel.pointsToNextTierView.value
            // The text is rewritten only when points to next tier is exactly 0. Otherwise the tier
            // observer above owns what is shown.
            if (points != null && points == 0) {
                binding.rewardsAvailableTextView.text = getString(
                    R.string.rewardsAvailable,
                    availableRewards.toString()
                )
            }
        }
        // This observer and `applyLoyaltyState` both call `setRewards` on the same adapter, so
        // whichever fires last decides the carousel contents. The mapper below always sets
        // `canPurchase` to true, which makes the order effectively case-insensitive by title:
        // "banana", "Apple" becomes "Apple", "banana".
        dashboardViewModel.offersView.observe(viewLifecycleOwner) { rewards ->
            val mappedRewards = rewards
                .map { it.toRedeemableReward() }
                .sortedWith(
                    compareByDescending<RedeemableRewardItem> { it.canPurchase }
                        .thenBy { it.title.lowercase() }
                )
            val adapter = binding.redeemedRewardsRecyclerView.adapter as RedeemedRewardsAdapter
            adapter.setRewards(
                mappedRewards.map { rewardItem -> RedeemedRewardUiModel(rewardItem) },
                object : RewardActionListener {
                    override fun onDismiss() {
                        (requireActivity() as DashboardHost).openRewards()
                    }

                    override fun onRewardSelected(rewardData: RedeemableRewardItem) {
                        findNavController().moveFocusIfPossible(
                            RewardsFragmentDirections.actionNavRewardsHomeToNavRewardDetail(rewardData)
                        )
                    }
                }
            )
        }
        // The collector runs only while the view is at least STARTED. It restarts each time the
        // view returns there and is cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dashboardViewModel.offersFlow.collect { offers ->
                    showOffers(offers)
                }
            }
        }
    }

    private fun applyLoyaltyState(data: LoyaltyState) {
        // The rewards kept are those passed by the age filter and affordable with redeemable
        // points, cheapest first. With 500 points and costs of 200, 800 and 400, the list is 200,
        // 400.
        val rewards = data.purchasableOffers.filterItemsByAgeRestriction(false)
            .filter { it.pointsRequiredToRedeem <= data.redeemablePoints }
            .sortedWith(compareBy { it.pointsRequiredToRedeem })
        // This local computation is a fallback, used only until the dashboard view model supplies
        // its own points-to-next-tier value.
        if (dashboardViewModel.pointsToNextTierView.value == null) {
            val pointsToNextReward = rewardsViewModel.pointsToNextTier(data)
            if (pointsToNextReward > 0) {
                binding.pointsTillNextReward.show()
                binding.rewardsAvailableTextView.hide()
                binding.pointsTillNextReward.text = resources.getQuantityString(
                    R.plurals.ticketsTillNextReward,
                    pointsToNextReward,
                    pointsToNextReward
                )
            } else {
                binding.pointsTillNextReward.hide()
                binding.rewardsAvailableTextView.show()
                binding.rewardsAvailableTextView.text = getString(
                    R.string.rewardsAvailable,
                    rewards.size.toString()
                )
            }
        }
        // Prefers the dashboard count. The local affordable-list size is used only while that
        // count is null.
        binding.rewardsCountTextView.text = getString(
            R.string.rewardsCount,
            (dashboardViewModel.countView.value ?: rewards.size).toString()
        )
        val adapter = binding.redeemedRewardsRecyclerView.adapter as RedeemedRewardsAdapter
        adapter.setRewards(
            rewards.map { reward -> RedeemedRewardUiModel(reward.toRedeemableRewardItem(data.redeemablePoints)) },
            object : RewardActionListener {
                override fun onDismiss() {
                    (requireActivity() as DashboardHost).openRewards()
                }

                override fun onRewardSelected(rewardData: RedeemableRewardItem) {
                    findNavController().moveFocusIfPossible(
                        RewardsFragmentDirections.actionNavRewardsHomeToNavRewardDetail(rewardData)
                    )
                }
            }
        )
        // The balance from loyalty data is shown only while the dashboard points value is still
        // null. Once it is set, the points observer owns this view.
        if (dashboardViewModel.pointsView.value == null) {
            binding.userPoints.setUserPoints(data.redeemablePoints.toDouble())
        }
    }

    private fun showOffers(offers: List<AppLoyaltyOffer>) {
        // An empty list swaps the grid for the empty-state container. The adapter then keeps
        // whatever it held before.
        if (offers.isEmpty()) {
            binding.offersRewardsRecyclerView.isGone = true
            binding.offersRewardsEmptyContainer.isVisible = true
        } else {
            binding.offersRewardsRecyclerView.isVisible = true
            binding.offersRewardsEmptyContainer.isGone = true
            // The sort puts enabled 21+ offers first, then other 21+ offers, then enabled ones,
            // then title ignoring case. For A (expired, 21+), B (active, not 21+) and C (active,
            // 21+), the order is C, A, B.
            val sortedOffers = offers.sortedWith(
                compareByDescending<AppLoyaltyOffer> { it.isEnabled && it.isIncludedInOptIn }
                    .thenByDescending { it.isIncludedInOptIn }
                    .thenByDescending { it.isEnabled }
                    .thenBy { it.title.lowercase() }
            )
            val adapter = binding.offersRewardsRecyclerView.adapter as OffersRewardsAdapter
            adapter.setOffers(sortedOffers, object : OfferClickListener {
                override fun onOfferClick(offer: AppLoyaltyOffer) {
                    findNavController().moveFocusIfPossible(
                        RewardsFragmentDirections.actionNavRewardsHomeToNavOfferDetail(offer)
                    )
                }
            })
        }
    }

    private fun onScrollToExclusiveOffers(shouldScroll: Boolean?) {
        // Only an explicit true acts; false and null are ignored.
        if (shouldScroll == true) {
            val scrollView: NestedScrollView? = binding.root.findViewById(R.id.scroll_view)
            val targetView: View? = binding.root.findViewById(R.id.exclusive_offers)
            // The scroll is posted so it runs after pending layout. Otherwise the target's
            // position could still be zero. `hideLoading` runs at once, before the posted scroll
            // executes.
            scrollView?.post { scrollToView(targetView, scrollView) }
            exclusiveOffersViewModel.hideLoading()
        }
    }

    /**
     * Scrolls to the target's top offset within its parent. The offset equals a scroll position
     * only when the target is a direct child of the scroll view's content. A missing target means
     * no scroll.
     */
    private fun scrollToView(targetView: View?, scrollView: NestedScrollView) {
        targetView?.let { view ->
            scrollView.smoothScrollTo(0, view.top)
        }
    }

    private fun refreshData() {
        // The points display's remembered value is reset before offers and loyalty data are
        // reloaded.
        binding.userPoints.resetLastPoints()
        offersViewModel.loadOffers()
        rewardsViewModel.refresh()
    }

    private fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun updateStatusBarStyle() {
        // If any of the three loading flags is true, the activity gets the image-background
        // immersive style. A null activity makes this a no-op.
        val isImageBackground = rewardsViewModel.hasRewards.value == true ||
            dashboardViewModel.loadingView.value == true ||
            offersViewModel.loading.value == true
        activity?.applyImmersiveMode(isImageBackground)
    }

    /**
     * Blank strings count as absent. The title falls back to `name`. The body tries the short
     * description, then `description`, then an empty string. A missing earning mechanism gives a
     * cost of 0. Every item is marked purchasable with 0 points needed.
     */
    private fun PurchasableOffer.toRedeemableReward(): RedeemableRewardItem {
        val pointCost = this.earningMechanism?.pointCost ?: 0
        val firstMarketingContent = this.marketingContents.firstOrNull()
        val imageUrl = firstMarketingContent?.imageUrl?.takeUnless { it.isBlank() } ?: ""
        val categoryName = this.displayCategories.firstOrNull()?.name?.takeUnless { it.isBlank() }

        return RedeemableRewardItem(
            id = this.id,
            title = firstMarketingContent?.title?.takeUnless { it.isBlank() } ?: this.name,
            body = firstMarketingContent?.shortDescription?.takeUnless { it.isBlank() }
                ?: this.description ?: "",
            date = "",
            imageUrl = imageUrl,
            points = pointCost.toLong(),
            canPurchase = true,
            pointsNeeded = 0L,
            type = FuelTypeParser.parse(categoryName),
            marketingTitle = firstMarketingContent?.title?.takeUnless { it.isBlank() },
            marketingShortDescription = firstMarketingContent?.shortDescription?.takeUnless { it.isBlank() },
            productSlug = customData?.productType ?: "",
            categorySlug = customData?.categoryType ?: ""
        )
    }

    private fun PARCardOffer.toOfferCardItem(context: Context): ChallengeCardData? {
        // Returns null when there is no progress entry or the required quantity is zero or less,
        // so `mapNotNull` drops the card.
        val progress = this.earningMechanism?.varietyMemberProgress?.firstOrNull() ?: return null
        val maxQuantity = progress.quantityRequired
        if (maxQuantity <= 0) return null

        val firstMarketingContent = this.marketingContents.firstOrNull()

        return ChallengeCardData(
            name = this.name,
            description = this.description ?: "",
            icon = firstMarketingContent?.imageUrl?.takeUnless { it.isBlank() } ?: "",
            progressColor = ContextCompat.getColor(context, DesignR.color.clubCardProgress),
            color = ContextCompat.getColor(context, DesignR.color.clubCardProgressBackground),
            steps = maxQuantity,
            progress = progress.quantityPurchased.coerceIn(0, maxQuantity)
        )
    }

    /**
     * Shown to sessions that are both age verified and EAIV verified. Tapping it then opens the
     * 21+ offers.
     */
    private fun showEaivPrompt() {
        val eaivBinding = binding.eaivBanner

        eaivBinding.eaivContainer.isVisible = true
        eaivBinding.icon.setImageResource(R.drawable.eaivOffersIcon)
        eaivBinding.iconLeft.setImageResource(R.drawable.eaivOffersArrow)
        eaivBinding.title.text = getString(R.string.eaivOffersTitle)
        eaivBinding.subtitle.text = getString(R.string.eaivOffersSubtitle)
    }

    private fun updateEaivVisibility() {
        // There are three outcomes. A session that is not age verified gets the sign-up prompt. An
        // EAIV-verified session gets the offers prompt. An age-verified but not EAIV-verified
        // session, or no session at all, hides the banner.
        userSession?.let { session ->
            if (!session.isAgeVerified) {
                showEaivSignUpPrompt()
            } else if (session.isEaivVerified) {
                showEaivPrompt()
            } else {
                binding.eaivBanner.eaivContainer.isVisible = false
            }
        } ?: run {
            binding.eaivBanner.eaivContainer.isVisible = false
        }
    }

    /**
     * Shown only to sessions that are not age verified. Tapping it then opens the age verification
     * prompt.
     */
    private fun showEaivSignUpPrompt() {
        val eaivBinding = binding.eaivBanner

        eaivBinding.eaivContainer.isVisible = true
        eaivBinding.icon.setImageResource(R.drawable.eaivVerifyIcon)
        eaivBinding.iconLeft.setImageResource(R.drawable.eaivVerifyArrow)
        eaivBinding.title.text = getString(R.string.eaivVerifyTitle)
        eaivBinding.subtitle.text = getString(R.string.eaivVerifySubtitle)
    }

    // The eaiv banner is the card header layout included in this screen.
    private val CardHeaderBinding.eaivContainer get() = contentLayout
    private val CardHeaderBinding.icon get() = iconImage
    private val CardHeaderBinding.iconLeft get() = arrowImage
    private val CardHeaderBinding.title get() = titleText
    private val CardHeaderBinding.subtitle get() = subtitleText

    // An offer is enabled until it expires; the 21+ offers are the ones the age opt-in includes.
    private val AppLoyaltyOffer.isEnabled get() = expirationTime?.isAfterNow ?: true
    private val AppLoyaltyOffer.isIncludedInOptIn get() = isFor21Plus()
}
