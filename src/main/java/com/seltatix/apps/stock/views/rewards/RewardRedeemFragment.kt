/*
 * Shows one redeemable reward taken from the navigation arguments and lets the user activate it.
 * onCreate registers a DashboardLifecycleObserver with a back icon, no bottom bar and an empty
 * title. onCreateView inflates ItemDetailsBinding, and onViewCreated fills it from the argument's
 * redeemable. The confirm button goes through onRedeemClicked, which either navigates to the
 * detail screen or asks rewardViewModel to activate the reward id. Two view-lifecycle coroutines
 * collect rewardViewModel's loading state and its effects, and an activated reward requests a
 * dashboard refresh before the next screen is chosen by flowSource.
 */
package com.seltatix.apps.stock.views.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.attrs.ViewAnimUtils
import app.base.applyImmersiveMode
import com.seltatix.apps.stock.utils.loadLargeImage
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import app.dashboard.DashboardViewModel
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.ui.binding2.ItemDetailsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.messages.MessageHelper
import app.rewards.RewardRedeemFragmentArgs
import app.rewards.navigateToExpandSheet
import resources.R

class RewardRedeemFragment : HiltRewardRedeemFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view references
     * after its view is destroyed.
     */
    private var binding: ItemDetailsBinding? = null
    private val redeemableViewModel: RewardRedeemFragmentArgs by navArgs()
    private val rewardViewModel: RewardViewModel by viewModels()
    /**
     * Scoped to the activity, so requestRefresh reaches the same DashboardViewModel instance that
     * other fragments of that activity get through activityViewModels.
     */
    private val redeemViewModel: DashboardViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = createDashboardConfig {
            withBackIcon()
            setHasBottomBar(false)
            withTitle("")
        }
        // Registered on the fragment's own lifecycle rather than viewLifecycleOwner, so it spans
        // every view the fragment creates.
        lifecycle.addObserver(DashboardLifecycleObserver(this, config))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The loading collector may have called applyImmersiveMode(true), so leaving the view
        // turns it off again.
        activity?.also {
            it.applyImmersiveMode(false)
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val safeArgs = redeemableViewModel
        val redeemable = safeArgs.redeemable
        binding!!.apply {
            val imageUrl = redeemable.imageUrl
            // An empty imageUrl is passed as null, with DrawableIds.drawableIdBigK as the other
            // argument for the image load.
            loadLargeImage(
                iconOne,
                imageUrl.takeIf { it.isNotEmpty() },
                DrawableIds.drawableIdBigK
            )
            subtitleText.text = redeemable.points.toString()
            // canPurchase selects the icon set: iconTwo alone when true, and iconThree with
            // iconFour when false.
            if (redeemable.canPurchase) {
                iconTwo.visibility = View.VISIBLE
                iconThree.visibility = View.GONE
                iconFour.visibility = View.GONE
            } else {
                iconTwo.visibility = View.GONE
                iconThree.visibility = View.VISIBLE
                iconFour.visibility = View.VISIBLE
            }

            // Marketing text is used only when it is non-null and not blank; for example, a
            // marketingTitle of "  " falls back to title.
            detailThree.text = redeemable.marketingTitle?.takeIf { it.isNotBlank() } ?: redeemable.title
            detailTwo.text = redeemable.marketingShortDescription?.takeIf { it.isNotBlank() } ?: redeemable.body
            titleText.text = getString(R.string.you_ve_earned)
            confirmButton.text = getString(R.string.redeem_for, redeemable.points.toInt())
            // detailOne and confirmButton are mutually exclusive: the button is animated in only
            // when canPurchase is true, and otherwise detailOne shows pointsNeeded.
            ViewAnimUtils.animateVisibility(detailOne, !redeemable.canPurchase)
            ViewAnimUtils.animateVisibility(confirmButton, redeemable.canPurchase)
            if (!redeemable.canPurchase) {
                detailOne.text = getString(
                    R.string.you_need_more_points,
                    redeemable.pointsNeeded.toInt()
                )
            }

            confirmButton.setOnClickListener {
                onRedeemClicked(redeemable, this@RewardRedeemFragment, it)
            }

            // repeatOnLifecycle runs the collection only while the view is at least STARTED,
            // cancelling it on stop and restarting it on return.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // While loading is true the confirm button is disabled, which blocks repeated
                    // activate calls, and immersive mode follows the same flag.
                    rewardViewModel.loading.collectLatest { loading ->
                        binding!!.confirmButton.isEnabled = !loading
                        activity?.also {
                            it.applyImmersiveMode(loading)
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels handling of a previous effect if a new one arrives
                    // before that handling finishes.
                    rewardViewModel.effects.collectLatest { effect ->
                        when (effect) {
                            is RewardEffect.RewardActivated -> {
                                // The refresh is requested before navigating, for every flow
                                // source.
                                redeemViewModel.requestRefresh()
                                // SCAN_IN_STORE opens the expand sheet for
                                // ResourceIds.scanInStore, and FUELING just pops back. Any other
                                // source opens the reward detail screen with the same redeemable.
                                if (redeemableViewModel.flowSource == RewardFlowSource.SCAN_IN_STORE) {
                                    findNavController().navigateToExpandSheet(ResourceIds.scanInStore)
                                } else if (redeemableViewModel.flowSource == RewardFlowSource.FUELING) {
                                    findNavController().popBackStack()
                                } else {
                                    val action =
                                        RewardRedeemFragmentDirections.actionRewardRedeemToRewardDetail(
                                            redeemable
                                        )
                                    findNavController().moveFocusIfPossible(action)
                                }
                            }

                            is RewardEffect.NotEligible -> MessageHelper.showMessage(
                                requireActivity(),
                                getString(R.string.reward_not_eligible)
                            )

                            is RewardEffect.ActivationFailed -> MessageHelper.showMessage(
                                requireActivity(),
                                effect.message.ifBlank { getString(R.string.reward_activation_failed) }
                            )
                        }
                    }
                }
            }
        }
    }

    // Rewards without an id open the detail screen instead of being activated.
    private fun onRedeemClicked(
        redeemableRewardItem: RedeemableRewardItem,
        fragment: RewardRedeemFragment,
        view: View
    ) {
        val id = redeemableRewardItem.id
        // isBlank also treats an id made only of whitespace as missing.
        if (id.isBlank()) {
            val action =
                RewardRedeemFragmentDirections.actionRewardRedeemToRewardDetail(redeemableRewardItem)
            fragment.findNavController().moveFocusIfPossible(action)

        } else {
            // This only starts activation; the outcome arrives through rewardViewModel.effects and
            // is handled by the collector in onViewCreated.
            fragment.rewardViewModel.activate(id)
        }
    }
}
