/*
 * Builds the reward program screen. It shows a three-page header pager with tab dots, back and
 * forward arrows, and a button that opens the one-time-password entry screen. onViewCreated sets
 * up the pager first, then starts observing userState, then wires the click listeners. The binding
 * exists only between onCreateView and onDestroyView, and every helper reads it through
 * getBinding. A defined Option from the view model hides the content layout and re-anchors the two
 * header texts.
 */
package com.seltatix.apps.stock.views.rewards

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.model.AnalyticsScreen
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.resources2.StyleIds
import app.rewards.PunchCardOffersViewModel
import app.option.Option
import app.ui.binding2.TabbedScreenBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.apps.stock.views.rewards.RewardProgramAdapter.RewardProgramHeaderData

class RewardProgramFragment : RewardProgramFragmentHiltBase() {
    private var binding: TabbedScreenBinding? = null
    /**
     * Throws NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    private val viewModel: PunchCardOffersViewModel by viewModels()


    private fun observeState() {

        // Using viewLifecycleOwner stops updates when the view is destroyed, so updateState never
        // runs against a null binding.
        viewModel.userState.observe(viewLifecycleOwner) { state ->
            updateState(state)
        }
    }

    private fun updateState(value: Option) {
        // An empty Option only makes the content layout visible again. The anchoring below is
        // applied only in the defined branch.
        getBinding.contentLayout.visibility = if (value.isDefined()) View.GONE else View.VISIBLE
        if (value.isDefined()) {

            // Re-anchor both texts once the content layout is hidden
            getBinding.subtitleText.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = ResourceIds.exploreTextAnchor
                // 0 is ConstraintLayout's PARENT_ID, so the text is centred horizontally between
                // the parent's edges.
                params.startToStart = 0
                params.endToEnd = 0
                // Assigning layoutParams back triggers a new layout, so the changed constraints
                // take effect.
                layoutParams = params
            }
            getBinding.titleText.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = ResourceIds.headerTextAnchor
                params.startToStart = 0
                params.endToEnd = 0
                layoutParams = params
            }
        }
    }

    private fun setupViewPager() {
        getBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val headers = listOf(
            RewardProgramHeaderData(
                body = getString(ResourceIds2.rewardProgramFirstBody),
                title = getString(ResourceIds2.rewardProgramFirstTitle),
                animation_file = StyleIds.rewardProgramFirstAnimation,
                loop = false
            ),
            RewardProgramHeaderData(
                body = getString(ResourceIds2.rewardProgramSecondBody),
                title = getString(ResourceIds2.rewardProgramSecondTitle),
                animation_file = StyleIds.rewardProgramSecondAnimation,
                loop = false
            ),
            RewardProgramHeaderData(
                body = getString(ResourceIds2.rewardProgramThirdBody),
                title = getString(ResourceIds2.rewardProgramThirdTitle),
                animation_file = StyleIds.rewardProgramThirdAnimation,
                loop = true
            )
        )

        // With three headers, page 0 hides the back arrow and page 2, which is headers.size - 1,
        // hides the forward arrow. Both arrows show on page 1.
        getBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                getBinding.backImage.visibility = if (position == 0) View.GONE else View.VISIBLE
                getBinding.searchImage.visibility =
                    if (position == headers.size - 1) View.GONE else View.VISIBLE
            }
        })
        getBinding.viewPager.adapter = RewardProgramAdapter(headers)
        // The empty configure block leaves each tab without text, so the tabs serve only as page
        // indicators that stay in sync with the pager.
        TabLayoutMediator(getBinding.tabLayout, getBinding.viewPager) { _, _ -> }.attach()

    }


    private fun setupListeners() {

        // LinkMovementMethod makes link spans in these texts respond to taps.
        getBinding.footerText.movementMethod = LinkMovementMethod.getInstance()
        getBinding.actionText.movementMethod = LinkMovementMethod.getInstance()
        getBinding.backImage.setOnClickListener {
            // The page callback hides the arrows at either end, so these taps only move between
            // neighbouring pages. They use a smooth scroll.
            getBinding.viewPager.setCurrentItem(getBinding.viewPager.currentItem - 1, true)
        }

        getBinding.searchImage.setOnClickListener {
            getBinding.viewPager.setCurrentItem(getBinding.viewPager.currentItem + 1, true)
        }

        getBinding.actionButton.setOnClickListener {
            // Checking context first keeps requireContext from throwing when the fragment is no
            // longer attached.
            if (context != null) activity?.startActivity(
                OTPEntryActivity.createIntent(
                    requireContext(),
                    AnalyticsScreen.LoyaltyScreen
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dashboard observer follows this fragment's lifecycle. It is configured with a back
        // icon and no bottom bar.
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig {
            withBackIcon()
            setHasBottomBar(false)
        }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TabbedScreenBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the old views be collected while the fragment itself may live
        // on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        observeState()
        setupListeners()
    }
}
