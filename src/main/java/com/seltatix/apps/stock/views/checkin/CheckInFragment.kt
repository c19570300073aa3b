/*
 * Shows a check-in bottom sheet with a QR code built from the user's contact number, a
 * member-since line and a horizontal list of offers and purchased offers fed by LoyaltyViewModel.
 * onCreateView inflates the binding and sets the sheet's starting state from the navigation
 * argument. onViewCreated then installs the adapter and click handlers before observing the view
 * model. The profile emitted by offerLiveData is cached in user, and applyState reads that cache
 * to choose which offers to list.
 */
package com.seltatix.apps.stock.views.checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seltatix.apps.stock.utils.QrCodeUtils
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.views.rewards.RewardFlowSource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.base.applyImmersiveMode
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.ui.binding2.CheckoutBinding
import app.loyalty.AppLoyaltyPurchasedOffer
import app.loyalty.LoyaltyState
import app.loyalty.toLoyaltyOffer
import app.loyalty.filterByAgeRestriction
import app.location2.UserProfile
import qr.encodePayload
import res.R
import app.rewards.withoutHidden
import app.session.UserSession
import app.session.isOptedIn
import app.attrs.ViewAnimUtils
import app.checkin.CheckInOffersAdapter as CheckInItemAdapter
import app.checkin.LoyaltyViewModel
import app.checkin.RedemptionListener

@AndroidEntryPoint
class CheckInFragment : HiltCheckInFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private var binding: CheckoutBinding? = null

    /**
     * Holds the last emitted profile if it is a UserSession, otherwise null; applyState uses
     * whatever value is current when state emits.
     */
    private var user: UserSession? = null

    private val viewModel by viewModels<LoyaltyViewModel>()

    private val args: CheckInFragmentArgs by navArgs()

    /**
     * Throws IllegalStateException if called while no view exists, for example after
     * onDestroyView.
     */
    private fun getBinding(): CheckoutBinding {
        val result = checkNotNull(binding)
        return result
    }

    /**
     * Opted-in users get the regular offers plus pPlusOffers converted by toLoyaltyOffer, and
     * others get the regular offers passed through filterByAgeRestriction(false).
     */
    private fun applyState(state: LoyaltyState) {
        val purchasedOffers = state.purchasedOffers.withoutHidden()
        val loyaltyOffers = if (isOptedIn(user)) {
            state.offers + state.pPlusOffers.map {
                it.toLoyaltyOffer()
            }
        } else {
            state.offers.filterByAgeRestriction(false)
        }
        // The cast holds because setupViews installs this adapter before observeViewModel starts
        // collecting.
        val adapter = getBinding().itemsRecycler.adapter as CheckInItemAdapter
        adapter.submitItems(loyaltyOffers, purchasedOffers)
        // For example, 3 offers and 2 purchased offers show "5", and the content stays visible
        // only while the count is above zero.
        val itemCount = loyaltyOffers.size + purchasedOffers.size
        getBinding().quantityText.text = itemCount.toString()
        ViewAnimUtils.animateVisibility(getBinding().contentLayout, itemCount > 0)
    }

    private fun onSheetToggleClick(view: View) {
        val behavior = BottomSheetBehavior.from(getBinding().contentLayout)
        // True when the sheet is collapsed, so a collapsed sheet expands and any other state
        // collapses it.
        val isExpanded = behavior.state == BottomSheetBehavior.STATE_COLLAPSED
        setSheetExpanded(isExpanded)
    }

    private fun onRewardsClick(view: View) {
        findNavController().moveFocusIfPossible(
            CheckInFragmentDirections.toRewardsStore(RewardFlowSource.SCAN_IN_STORE)
        )
    }

    private fun observeViewModel() {
        // Each emission both refreshes the cached session and redraws the QR code and member line.
        viewModel.offerLiveData.observe(viewLifecycleOwner) { it: UserProfile? ->
            user = it as? UserSession
            bindUser(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // restarted on each return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { applyState(it) }
            }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            requireActivity().applyImmersiveMode(
                isLoading = it,
                hideStatusBar = true
            )
        }
    }

    /**
     * These settings reach the dashboard through the DashboardLifecycleObserver registered in
     * onCreate.
     */
    private fun configureDashboard(builder: DashboardConfigBuilder) {
        builder.withBackIcon()
        builder.setHasBottomBar(false)
        builder.withTitle(
            getString(R.string.check_in_title)
        )
    }

    private fun setupViews() {
        val adapter = CheckInItemAdapter()
        adapter.setListener(object : RedemptionListener {
            override fun onRedeem(offer: AppLoyaltyPurchasedOffer) {
                viewModel.redeemOffer(offer)
            }
        })
        getBinding().itemsRecycler.adapter = adapter
        getBinding().itemsRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        getBinding().contentLayout.setOnClickListener(::onSheetToggleClick)
        getBinding().primaryButton.setOnClickListener(::onRewardsClick)
    }

    private fun bindUser(profile: UserProfile?) {
        // A null or non-session profile leaves the views unchanged.
        val user = profile as? UserSession ?: return
        val number = user.contactNumber
        // Without a contact number, the QR image keeps whatever it showed before.
        if (!number.isNullOrEmpty()) {
            val qrPayload = number.encodePayload()
            // The dimension is truncated to whole pixels and used for both sides, which makes the
            // bitmap square.
            val qrSize = requireContext().resources.getDimension(R.dimen.qr_code_size).toInt()
            val bitmap = QrCodeUtils.generateQrCode(qrPayload, qrSize, qrSize)
            getBinding().iconImage.setImageBitmap(bitmap)
        }
        // A missing creation year is formatted into member_since_year as an empty string.
        getBinding().totalText.text = (user.profileExtra?.createdAt?.year?.toString()
            ?: "").let { (getString(R.string.member_since_year, it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle, not the view lifecycle, so it is added once per
        // fragment instance.
        DashboardLifecycleObserver(this, createDashboardConfig(::configureDashboard))
            .also { lifecycle.addObserver(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before setSheetExpanded, which reads the binding through getBinding.
        this.binding = CheckoutBinding.inflate(inflater, container, false)
        // Set initial state for expanded/collapsed
        setSheetExpanded(args.isSheetExpanded)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must come first so that applyState finds the adapter in place.
        setupViews()
        observeViewModel()
    }

    // Function to set the sheet state dynamically
    fun setSheetExpanded(isExpanded: Boolean) {
        // Callable only while the view exists, and contentLayout must carry a BottomSheetBehavior,
        // or BottomSheetBehavior.from throws.
        val bottomSheet = getBinding().contentLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state =
            if (isExpanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }
}
