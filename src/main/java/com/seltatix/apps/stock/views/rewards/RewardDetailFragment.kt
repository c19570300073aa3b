/*
 * Shows the details of one redeemable reward and sends the user on to a wash order, a general
 * order, fuel, or in-store check-in. onCreate attaches a dashboard observer with a back icon, no
 * bottom bar and an empty title. onCreateView inflates the binding, onViewCreated starts
 * observing, and onDestroyView clears the binding. The activity-scoped loyalty view model shows or
 * hides a loading dialog and logs notices, while the selected reward from the fragment-scoped view
 * model is bound into the views. The two order buttons pop back to the graph's start destination
 * before navigating; the check-in area navigates directly.
 */
package com.seltatix.apps.stock.views.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.EventTracker
import app.attrs.ViewAnimUtils
import resources.NavGraphDirections
import app.R
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig
import app.ui.binding2.ScrollDetailsBinding
import app.dialog.ProgressDialog as LoadingDialog
import app.loyalty.ui.LoyaltyViewModel
import app.loyalty.OfferCategory
import app.rewards.RewardDetailViewModel
import com.seltatix.apps.stock.utils.loadLargeImage
import com.seltatix.apps.stock.utils.moveFocusIfPossible as safeNavigate

@AndroidEntryPoint
class RewardDetailFragment : RewardDetailFragmentHiltBase() {
    private val rewardViewModel: RewardDetailViewModel by viewModels()
    private val stockViewModel: LoyaltyViewModel by activityViewModels()
    private var binding: ScrollDetailsBinding? = null
    /**
     * Non-null accessor over binding, usable only between onCreateView and onDestroyView; outside
     * that window binding is null and the assertion throws.
     */
    private val _binding get() = binding!!

    private fun observeViewModel() {
        // Observers use the view lifecycle owner, so they stop when the view is destroyed, in step
        // with binding being cleared.
        stockViewModel.loading.observe(getViewLifecycleOwner()) { loading ->
            if (loading == true) {
                LoadingDialog.show(requireActivity());
            } else {
                LoadingDialog.dismiss();
            }
        }
        // bindReward takes a non-null reward, so a null emission from selectedReward throws at the
        // assertion.
        rewardViewModel.selectedReward.observe(getViewLifecycleOwner()) { rewardItem ->
            bindReward(rewardItem!!);
        }
        stockViewModel.notice.observe(getViewLifecycleOwner()) { banner ->
            timber.log.Timber.d("%s", banner)
        };
    }

    /**
     * Fuel rewards are left out because they use the secondary button and the fuel dashboard
     * instead.
     */
    private fun isMobileOrderable(r: RedeemableRewardItem): Boolean =
        r.canPurchase && (r.type != OfferCategory.FUEL)

    private fun bindReward(reward: RedeemableRewardItem) {
        EventTracker.logViewReward(reward.title)

        _binding.apply {
            // An empty image URL is passed on as null instead of an empty string.
            loadLargeImage(icon,
                if (reward.imageUrl.isNotEmpty()) reward.imageUrl else null)
            // strip the trailing points suffix from the title
            val displayTitle =
                (reward.marketingTitle?.ifBlank { null }
                    ?: reward.title)
                .replace(" - \\d+ pts$".toRegex(), "")
            textSix.text = displayTitle
            // Falls back to body when the marketing short description is null or blank.
            textSeven.text = reward.marketingShortDescription?.ifBlank { null }
                ?: reward.body

            labelTwo.text = reward.points.toString();

            // A purchasable reward shows iconTwo and the scan hint; any other reward shows
            // iconThree, iconFour and the points-needed message.
            if (reward.canPurchase) {
                iconTwo.setVisibility(View.VISIBLE);
                iconThree.setVisibility(View.GONE);
                iconFour.setVisibility(View.GONE);
                labelOne.text = requireContext().getString(R.string.reward_detail_scan_qr_in_app)
                // Any category not matched here leaves textFive empty, and that empty text hides
                // it further down.
                when (reward.type) {
                    OfferCategory.WASH -> {
                        primaryButton.text = getString(R.string.reward_detail_order_wash)
                        // The instruction format string takes the cleaned title as its argument.
                        textFive.text = String.format(getString(R.string.reward_detail_instruction), displayTitle)
                    }

                    OfferCategory.FOOD -> {
                        textFive.text =
                            getString(R.string.reward_detail_show_this_code_stock_analyst)
                    }

                    OfferCategory.DASHCASH -> {
                        textFive.text = String.format(getString(R.string.reward_detail_instruction), displayTitle)
                    }

                    else -> textFive.text = ""
                }
            } else {
                iconTwo.setVisibility(View.GONE);
                iconThree.setVisibility(View.VISIBLE);
                iconFour.setVisibility(View.VISIBLE);
                // pointsNeeded fills the placeholder in the not-enough-points format string.
                textFour.text = String.format(requireContext().getString(R.string.reward_detail_not_enough_points), reward.pointsNeeded)
            }

            // The secondary button appears only for purchasable fuel rewards and the primary
            // button only for other purchasable rewards, so at most one of them is shown.
            ViewAnimUtils.animateVisibility(secondaryButton, reward.canPurchase && reward.type == OfferCategory.FUEL)
            ViewAnimUtils.animateVisibility(primaryButton, isMobileOrderable(reward))

            // redemption options only show when the reward can be redeemed
            ViewAnimUtils.animateVisibility(textThree, reward.canPurchase)
            ViewAnimUtils.animateVisibility(content, reward.canPurchase)
            ViewAnimUtils.animateVisibility(labelOne, reward.canPurchase)
            ViewAnimUtils.animateVisibility(iconFive, reward.canPurchase)
            ViewAnimUtils.animateVisibility(textFour, !reward.canPurchase)
            // These two checks read text set earlier in this method, so they must run after the
            // category branch and the description assignment.
            ViewAnimUtils.animateVisibility(textFive, textFive.text.isNotEmpty())
            ViewAnimUtils.animateVisibility(textSeven, textSeven.text.isNotEmpty())

            // Opens check-in with its sheet expanded, without popping the back stack first.
            content.setOnClickListener {
                findNavController().safeNavigate(
                    RewardDetailFragmentDirections.actionRewardDetailToCheckIn().also { directions ->
                        directions.setExpandSheet(true)
                    })
                EventTracker.logScanInStore(EventTracker.RewardSource.REWARD, reward.title)
            }
            primaryButton.setOnClickListener {
                EventTracker.logRewardDetailsStartOrder(reward.title)
                // Pops everything above the start destination and keeps the start destination
                // itself, so the order screen is pushed onto it rather than onto this details
                // screen.
                findNavController().popBackStack(findNavController().graph.startDestinationId, false)
                // Wash rewards pass only the reward id, while every other type also passes the
                // product and category slugs.
                when (reward.type) {
                    OfferCategory.WASH -> findNavController().safeNavigate(
                        NavGraphDirections.toDashboardWash().also { directions ->
                            directions.setRewardId(reward.id)
                        })

                    else -> findNavController().safeNavigate(
                        NavGraphDirections.toStartOrder().also { directions ->
                            directions.setRewardId(reward.id)
                            directions.setProductSlug(reward.productSlug)
                            directions.setCategorySlug(reward.categorySlug)
                        })
                }
            }
            secondaryButton.setOnClickListener {
                EventTracker.logRewardDetailsStartOrder(reward.title)
                findNavController().popBackStack(findNavController().graph.startDestinationId, false)
                findNavController().safeNavigate(
                    NavGraphDirections.toDashboardFuel().also { directions ->
                        directions.setRewardId(reward.id)
                    })
            }
        }
    }

    /**
     * The observer is registered here, before the later lifecycle events of the fragment are
     * dispatched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                dashboardConfig {
                    withBackIcon()
                    setHasBottomBar(false)
                    withTitle("")
                }
            ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollDetailsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped together with the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing starts only once the binding exists, because bindReward writes through
        // _binding.
        observeViewModel()
    }
}
