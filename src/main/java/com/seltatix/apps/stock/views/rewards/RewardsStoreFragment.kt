/*
 * Shows a rewards store: a horizontal row of category filters above a vertical list of grouped
 * redeemable rewards, with the point balance in a message line. The navigation argument flowSource
 * decides whether only available rewards are requested and whether rewards are highlighted, and it
 * is passed on when a reward is redeemed or opened. The store model feeds the lists, point count,
 * empty state and loading state through LiveData. A second model runs redemptions and reports
 * results as events that lead to navigation, messages and refreshes. An activity-scoped dashboard
 * model carries refresh requests across screens, and the activity's immersive mode is applied
 * while either model is loading.
 */
package com.seltatix.apps.stock.views.rewards

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.applyImmersiveMode as applyImmersiveIfResumed
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.toolkit.views.EmptyStateView
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.ui.binding2.ListScreenBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.messages.MessageHelper
import resources.R
import app.resources2.ResourceIds
import app.rewards.FilterItem
import app.rewards.LoyaltyRewardsViewModel
import app.rewards.RedeemableRewardsAdapter
import app.rewards.RewardsStoreFragmentArgs
import app.rewards.navigateToExpandSheet
import app.dashboard.DashboardViewModel
import app.res.ColorIds

/**
 * Rewards store screen listing redeemable rewards, with a variant for the scan-in-store flow.
 */
class RewardsStoreFragment : HiltRewardsStoreFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: ListScreenBinding? = null

    private val storeViewModel: LoyaltyRewardsViewModel by viewModels()
    private val rewardsViewModel: RewardViewModel by viewModels()
    private val flowViewModel: RewardsStoreFragmentArgs by navArgs()
    /**
     * Scoped to the activity rather than this fragment, so a refresh request set here or elsewhere
     * survives navigation between screens of the same activity.
     */
    private val redeemViewModel: DashboardViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dashboard toolbar setup is attached as a lifecycle observer, and its config is built
        // by configureDashboard.
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig { configureDashboard(this) }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Turns the activity-level loading mode off before the view goes away, so it does not stay
        // on after this screen is gone.
        activity?.applyImmersiveIfResumed(false)
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads the store only when the shared model reports a pending refresh, for example
        // after a redemption set one through requestRefresh.
        if (redeemViewModel.consumeRefreshRequest()) {
            storeViewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isScanInStore = flowViewModel.flowSource == RewardFlowSource.SCAN_IN_STORE
        // The scan-in-store flow asks the store for available rewards only. Adapters are set up
        // before observers attach, because the submit methods cast the adapter with as? and would
        // silently drop data if none were set.
        storeViewModel.setAvailableOnly(isScanInStore)
        setupRecyclers()
        observeViewModel()
        collectNavigationEvents()
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they stop before binding is nulled and
        // requireBinding cannot throw from a late update.
        storeViewModel.apply {
            points.observe(viewLifecycleOwner) { showRewardCount(it) }
            rewards.observe(viewLifecycleOwner) { submitRewards(it) }
            groupedRewards.observe(viewLifecycleOwner) { submitRewardGroups(it) }
            showEmptyState.observe(viewLifecycleOwner) { updateEmptyState(it) }
            isLoading.observe(viewLifecycleOwner) { updateLoadingState(it) }
        }
    }

    /**
     * A null count clears the line. Otherwise the colour span starts at prefix.length, so only the
     * count is coloured. For example, an 8-character prefix plus a 4-character count gives a span
     * of 8 to 12.
     */
    private fun showRewardCount(count: Int?) {
        if(count!=null) {
            val prefix = getString(R.string.rewards_points_prefix)
            val countFormat = getString(R.string.rewards_points_count)
            val countText = String.format(countFormat, count)
            val fullStr = SpannableString(prefix + countText)
            fullStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorIds.pointsHighlight)),
                prefix.length,
                fullStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            requireBinding().messageText.text = fullStr
        }else{
            requireBinding().messageText.text = ""
        }
    }

    /**
     * Collects the redeem loading state and the redeem events while the view is started.
     */
    private fun collectNavigationEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts on the next start, so
            // events are not handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow runs in its own child coroutine, so one collection does not hold up
                // the other.
                launch {
                    rewardsViewModel.loading.collectLatest {
                        // The emitted value is not used. updateActivityLoading reads the redeem
                        // flag itself and combines it with the store's current loading value.
                        updateActivityLoading(storeViewModel.isLoading.value == true)
                    }
                }
                launch {
                    rewardsViewModel.purchaseResults.collectLatest { event ->
                        when (event) {
                            is RewardProgramEvent.NavigateToRewardDetail -> {
                                // After a successful redemption, the shared model is flagged so
                                // other screens refresh, and this store reloads its own points and
                                // list before navigating.
                                if (event.didRedeemOffer) {
                                    redeemViewModel.requestRefresh()
                                    storeViewModel.refresh()
                                }
                                findNavController().moveFocusIfPossible(
                                    RewardsStoreFragmentDirections.actionRewardStoreToRewardDetail(event.reward)
                                )
                            }
                            is RewardProgramEvent.ShowRedeemError -> {
                                // A blank server message falls back to the generic redeem error
                                // text.
                                MessageHelper.showMessage(requireActivity(), event.message.ifBlank { getString(R.string.reward_redeem_error) })
                            }
                            is RewardProgramEvent.NavigateToScanInStore -> {
                                if (event.didRedeemOffer) {
                                    redeemViewModel.requestRefresh()
                                    storeViewModel.refresh()
                                }
                                findNavController().navigateToExpandSheet(ResourceIds.scanInStore)
                            }
                            // This is a singleton event, so it is matched by equality instead of a
                            // type check.
                            RewardProgramEvent.ShowRestrictedOfferError -> {
                                val message = getString(R.string.reward_restricted_error)
                                MessageHelper.showMessage(requireActivity(), message)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * The filter row adapter receives the category items, and clicks go back through
     * selectCategory.
     */
    private fun submitRewards(filters: List<FilterItem>) {
        (requireBinding().listView.adapter as? RewardFilterAdapter)?.setFilters(filters)
    }

    private fun submitRewardGroups(groups: Map<Long, List<RedeemableRewardItem>>) {
        (requireBinding().secondaryList.adapter as? RedeemableRewardsAdapter)?.setGroups(groups)
    }

    /**
     * The empty view and the reward list are always shown as opposites.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        requireBinding().emptyState.isVisible = isEmpty
        requireBinding().secondaryList.isVisible = !isEmpty
    }

    private fun updateLoadingState(loading: Boolean) {
        val binding = requireBinding()
        // Filters and title are hidden while the store loads, and the combined loading state is
        // updated as well.
        listOf(binding.listView, binding.titleText).forEach { it.isVisible = !loading }
        updateActivityLoading(loading)
    }

    private fun configureDashboard(builder: DashboardConfigBuilder) {
        builder.withBackIcon()
        builder.setHasBottomBar(false)
        val title = getString(R.string.rewards_store_title)
        builder.withTitle(title)
    }

    private fun setupRecyclers() {
        requireBinding().listView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireBinding().listView.adapter = RewardFilterAdapter(object : RewardFilterAdapter.OnFilterClickListener {
            override fun onFilterClicked(filter: FilterItem) {
                storeViewModel.selectCategory(filter)
            }
        })

        requireBinding().secondaryList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireBinding().secondaryList.adapter = RedeemableRewardsAdapter(
            listener = object : RewardActionListener {
                override fun onRewardSelected(reward: RedeemableRewardItem) {
                    // Navigate to redeem fragment for the selected reward
                    findNavController().moveFocusIfPossible(
                        RewardsStoreFragmentDirections.actionRewardStoreToRewardRedeem(reward, flowViewModel.flowSource)
                    )
                }

                override fun onDismiss() {
                }

                // Redemption results come back through rewardsViewModel.purchaseResults, which
                // collectNavigationEvents handles.
                override fun onRedeemRequested(reward: RedeemableRewardItem) {
                    val flow = flowViewModel.flowSource
                    rewardsViewModel.redeem(reward, flow)
                }
            },
            highlighted = flowViewModel.flowSource == RewardFlowSource.SCAN_IN_STORE
        )

        requireBinding().emptyState.setPrimaryCta(
            EmptyStateView.CtaData(
                text = getString(R.string.rewards_empty_cta),
                action = { navigateBack() }
            )
        )
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun updateActivityLoading(storeProgress: Boolean) {
        val redeemProgress = rewardsViewModel.loading.value
        // True while the store or a redemption is loading. For example, a finished store load with
        // a redeem still running still passes true.
        val shouldBlock = storeProgress || redeemProgress
        requireActivity().applyImmersiveIfResumed(shouldBlock)
    }

    /**
     * Throws IllegalStateException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): ListScreenBinding = checkNotNull(binding)
}
