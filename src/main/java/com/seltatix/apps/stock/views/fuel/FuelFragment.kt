/*
 * Drives the fuel screen: this fragment copies LiveData from the shared FuelViewModel and
 * LoyaltyViewModel into the pump carousel, car wash, rewards, discount and payment sections, and
 * sends the user's choices back to FuelViewModel. Each resume checks location permission, fetches
 * a location with a five-second timeout to load nearby stores, asks Google Pay whether it is ready
 * and refreshes loyalty data. When a store arrives, its pump numbers fill a wrapping carousel that
 * starts with a placeholder entry. Pressing the action button fetches a fresh location and starts
 * the purchase; the view model answers through emptyStateLive with a result that routes to fueling
 * instructions, reward redemption, Google Pay or a payment error dialog. Rx subscriptions share
 * one composite that is cleared when the view is destroyed.
 */
package com.seltatix.apps.stock.views.fuel

import android.app.Activity
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.seltatix.apps.stock.utils.FuelDiscountText
import com.seltatix.apps.stock.utils.viewBinding as bindView
import com.seltatix.apps.stock.utils.hasLocationPermission
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.views.common.CarouselLayoutManager
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CreditCardListAdapter
import com.seltatix.apps.stock.views.rewards.RewardFlowSource
import com.seltatix.drabelio.feature.paymentmethods.add.AddPaymentMethodActivity
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import app.session.UserSession
import app.base.applyImmersiveMode
import app.basket2.CheckoutParcel
import app.basket2.PaymentsData
import app.basket2.Reward
import app.basket2.RewardType
import app.error.ErrorResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as AutocompleteContract
import app.location.LocationHelper
import rx.android.schedulers.AndroidSchedulers
import app.ui.ErrorMessageProvider
import rewards.RewardListener
import app.carwash.CarWashProduct
import app.carwash.FuelStore
import app.loyalty.LoyaltyState
import app.loyalty.UserStatus
import app.location2.UserProfile
import com.seltatix.DrabeLioCoreSDK.Models.Discount
import app.loyalty.ui.LoyaltyViewModel
import app.permissions.PermissionsRepository
import app.fuel.DiscountAdapter as FuelDiscountAdapter
import app.fuel.PaymentRoute
import app.fuel.PumpAuthorized
import app.fuel.PumpResult
import app.fuel.ReceiptRoute
import app.fuel.RewardRedeemRoute
import app.resources2.DimenIds
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.adapter.CountAdapter
import rx.schedulers.Schedulers
import analytics.EventTracker
import app.option.Option
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.createDashboardConfig
import rx.subscriptions.CompositeSubscription as CompositeDisposable
import app.ui.binding2.BasketScreenBinding as FragmentFuelBinding
import logging.Logger
import app.attrs.animateVisibility
import app.dialog.ToolkitDialog
import payments.GooglePayHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Lets the user pick a pump, car wash, rewards and payment method before starting to fuel.
 */
class FuelFragment :
    HiltFuelFragment(LayoutIds.fragmentFuel) {

    @Inject
    lateinit var permissionsRepository: PermissionsRepository

    /**
     * Turns the Throwable from an errorEventsLive event into the dialog message in handleError.
     */
    @Inject
    lateinit var errorMessageMapper: ErrorMessageProvider

    /**
     * Scoped to the activity, so the same FuelViewModel, with its pump, basket and payment
     * selection, outlives this fragment's view and is shared with other fragments of that
     * activity.
     */
    private val viewModel by activityViewModels<FuelViewModel>()
    private val loyaltyViewModel by activityViewModels<LoyaltyViewModel>()

    private val binding by bindView(FragmentFuelBinding::bind)

    // Google Pay
    private lateinit var paymentsClient: PaymentsClient

    /**
     * Holds the location subscriptions from fetchLocation and fetchLocationOnResume; clearing it
     * in onDestroyView unsubscribes them and leaves the composite usable for the next view.
     */
    private val disposables = CompositeDisposable()

    /**
     * The payments client is created here, so the lateinit field exists before onResume calls
     * checkReadyToPay and before requestPayment can run; the dashboard observer is added to the
     * fragment lifecycle once per instance, with the bottom bar shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig {
            setHasBottomBar(true)
        }))

        // GooglePay API
        paymentsClient = GooglePayHelper.createPaymentsClient(requireActivity())
    }

    override fun onDestroyView() {
        // Cleared before super so pending location callbacks, which touch binding and navigation,
        // stop arriving once the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen re-checks permission, reloads
        // nearby stores, re-queries Google Pay readiness and refreshes loyalty data.
        fetchLocationOnResume()
        checkReadyToPay()
        loyaltyViewModel.refresh()
    }

    /**
     * Observes the view models and sets up the view controls
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing before setupViews works because LiveData only dispatches once
        // viewLifecycleOwner reaches STARTED, after this method returns, so handleDiscounts finds
        // the adapter already set.
        observeViewModel()
        setupViews()
    }

    fun observeViewModel() {
        viewModel.customerStateLive.observe(viewLifecycleOwner, ::handleBackNavigation)
        viewModel.selectedStoreLive.observe(viewLifecycleOwner, ::handleFuelStoreUpdate)
        viewModel.storeSelectedTriggerLive.observe(viewLifecycleOwner, ::handleCarWashes)
        viewModel.rewardItemsLive.observe(viewLifecycleOwner, ::handleRewards)
        viewModel.purchaseStateLive.observe(viewLifecycleOwner, ::handlePoints)
        viewModel.pumpDataLive.observe(viewLifecycleOwner, ::handleFuelSelection)
        viewModel.basketItemsLive.observe(viewLifecycleOwner, ::handleCheckoutData)
        viewModel.ctaStateLive.observe(viewLifecycleOwner, ::handleButtonState)
        viewModel.discountsLive.observe(viewLifecycleOwner, ::handleDiscounts)
        loyaltyViewModel.tierInfo.observe(viewLifecycleOwner, ::handleDiscountState)
        viewModel.errorEventsLive.observe(viewLifecycleOwner, ::handleError)
        viewModel.loadingLive.observe(viewLifecycleOwner, ::handleKeepScreenOn)
        viewModel.emptyStateLive.observe(viewLifecycleOwner, ::handleNavigationEvent)
        viewModel.fuelStepState.observe(viewLifecycleOwner, ::handleSectionCount)
    }

    fun setupViews() {
        // open the fuel program
        binding.textSubtitle.setOnClickListener { onFuelProgramClicked(it) }

        // loyalty section
        binding.loyaltyView.apply {
            setHeaderDetailsVisible(true)
            setSubHeaderVisible(false)
            setHideOnApply(true)
            listener = object : RewardListener {
                override fun onApplyReward(basketRewardItem: Reward) {
                    // Only purchasable rewards are forwarded; applying any other reward type does
                    // nothing here.
                    if (basketRewardItem.type == RewardType.PURCHASABLE_REWARD) {
                        viewModel.onRewardRedeemed(basketRewardItem)
                    }
                }

                override fun onRemoveReward(basketRewardItem: Reward) {
                    viewModel.redeemReward(basketRewardItem)
                }
            }
        }

        // car wash
        binding.fuelWashView.listener = ::onFuelSelected

        // payment section
        binding.paymentView.apply {
            setCardListener(getListener())
        }

        // discount section
        binding.recyclerList.apply {
            // Plain vertical list for discounts; the adapter type set below is the one
            // handleDiscounts casts back to.
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )

            adapter = FuelDiscountAdapter()
        }

        binding.buttonAction.setOnClickListener { onFuelButtonClick(it) }
        // Only the starting state comes from the saved email preference; onLocationReceived reads
        // whatever the box shows when the location arrives.
        binding.checkBox.isChecked = viewModel.isEmailPreferenceEnabled()
    }

    private fun onFuelButtonClick(view: View) {
        // The button does not start fueling directly: a fresh location must arrive first, and
        // onLocationReceived then calls beginFuelPurchase.
        fetchLocation()
    }

    private fun onFuelSelected(product: CarWashProduct?) {
        viewModel.updatePumpInfo(product)
    }

    private fun fetchLocation() {
        // Without permission the loading state is reset and nothing else happens.
        if (!hasLocationPermission(requireContext())) {
            viewModel.resetLoadingState()
            return
        }

        // Loading starts before the request; success hands off to beginFuelPurchase, while a
        // failure or the 5000 ms timeout goes to onLocationError, which resets it.
        viewModel.setLoadingState(true)

        disposables.add(
            LocationHelper.requestLocationUpdates(requireContext())
                .subscribeOn(Schedulers.io())
                .timeout(LOCATION_TIMEOUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationReceived, this::onLocationError)
        )
    }

    private fun onLocationReceived(location: Location) {
        val optIn = binding.checkBox.isChecked
        // The opt-in flag is read when the location arrives, so toggling the box while waiting
        // still counts.
        viewModel.beginFuelPurchase(optIn, location)
    }

    private fun onLocationError(e: Throwable) {
        // The error itself is dropped; loading stops and the button can be pressed again.
        viewModel.resetLoadingState()
    }

    private fun onFuelProgramClicked(view: View) {
        moveFocusIfPossible(findNavController(), FuelRewardDirections.toFuelRewards())
    }

    private fun requestPayment() {
        val requestJson = GooglePayHelper.getPaymentDataRequest(0)

        // A null request is only logged, so the payment flow ends with no dialog.
        if (requestJson == null) {
            Logger.d("RequestPayment: %s", "Can't fetch payment data request")
            return
        }

        val request = PaymentDataRequest.fromJson(requestJson.toString())

        // loadPaymentData may show UI to the user, so AutoResolveHelper resolves the task against the activity.
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(request),
            requireActivity(), LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }

    /**
     * Shown for a PaymentRoute result; its only button leaves the fuel flow through
     * onErrorDialogDismissed.
     */
    private fun showPaymentError() {
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.Arguments(
                headerText = getString(StringIds.paymentErrorTitle),
                titleText = "",
                messageText = getString(StringIds.paymentErrorMessage),
                primaryCtaText = getString(StringIds.paymentErrorButton),
                showCloseButton = false
            ),
            actions = ToolkitDialog.Actions(
                onPrimaryCtaClick = (::onErrorDialogDismissed)
            )
        )
    }

    private fun onErrorDialogDismissed(dialog: ToolkitDialog) {
        // popBackStack with inclusive true also removes the navFuel destination itself, not just
        // the screens above it.
        findNavController().popBackStack(ResourceIds.navFuel, true)
    }

    private fun checkReadyToPay() {
        // If either the JSON or the parsed request is null, readiness is never queried and the
        // view model keeps its previous Google Pay flag.
        val readyToPayJson = GooglePayHelper.isReadyToPayRequest() ?: return
        val request = IsReadyToPayRequest.fromJson(readyToPayJson.toString()) ?: return
        paymentsClient.isReadyToPay(request)
            .addOnCompleteListener { completedTask ->
                onReadyToPayResult(completedTask)
            }
    }

    private fun onReadyToPayResult(completedTask: Task<Boolean>) {
        try {
            // getResult with ApiException rethrows that exception from a failed task; a null
            // result counts as not ready.
            val possiblyReady = completedTask.getResult(ApiException::class.java)
            viewModel.setGooglePayEnabled(possiblyReady ?: false)
        } catch (e: ApiException) {
            Logger.error("isReadyToPay failed", e)
            viewModel.setGooglePayEnabled(false)
        }
    }

    private fun onPaymentResult(result: ActivityResult) {
        // Only a successful add clears the chosen payment method and reloads basket rewards; a
        // cancel leaves the selection as it was.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onSelectionChanged(null)
            viewModel.reloadBasketRewards()
        }
    }

    private fun getListener(): CreditCardListAdapter.CardListener =
        // Credit Card
        object : CreditCardListAdapter.CardListener {
            override fun onAddPaymentMethodClicked() {
                // Reads the latest basket value; if it or its paymentsConfig is null, tapping add
                // does nothing.
                val data = viewModel.basketItemsLive.value
                data?.paymentsConfig?.apply {
                    val intent = AddPaymentMethodActivity.createIntent(
                        requireContext(),
                        arguments = AddPaymentMethodActivity.Arguments(
                            isCCSupported = this.hasCreditCardSupport,
                            isGCSupported = this.hasGiftCardSupport,
                            isAVSRequired = this.isAvsRequired
                        )
                    )

                    // Both add flows share addPaymentLauncher, so both results go through
                    // onPaymentResult.
                    addPaymentLauncher.launch(intent)
                }
            }

            override fun onPaymentMethodSelected(paymentMethod: CheckoutParcel) {
                viewModel.onSelectionChanged(paymentMethod)
            }

            override fun onAddCreditCardClicked() {
                val data = viewModel.basketItemsLive.value
                data?.paymentsConfig?.apply {
                    val intent = AddCreditCardActivity.createIntent(
                        requireContext(),
                        isAvsAllowed = this.isAvsRequired
                    )
                    addPaymentLauncher.launch(intent)
                }
            }

            override fun onAddGiftCardClicked() {
                /* no-op */
            }
        }

    /**
     * registerForActivityResult has to be called early in the fragment's life, before it is
     * started; a property initializer meets that, so this must not be moved into a click handler.
     */
    val addPaymentLauncher = registerForActivityResult(AutocompleteContract()) { result ->
        onPaymentResult(result)
    }

    private fun handleBackNavigation(option: Option) {
        // Any customer state that is not Option.Some leaves the screen by navigating up.
        if (option !is Option.Some) {
            findNavController().navigateUp()
        }
    }

    private fun handleFuelStoreUpdate(fuelStore: FuelStore?) {
        // A null store returns early, so the carousel keeps the pumps it already shows.
        extractPumpNumbers(fuelStore ?: return)
    }

    private fun handleCarWashes(fuelStore: FuelStore?) {
        // A null store or one without car washes gives an empty list, which hides the separator.
        showCarWashes(fuelStore?.carWashProducts.orEmpty().toMutableList())
    }

    private fun handleRewards(list: List<Reward>) {
        binding.loyaltyView.showRewards(list, emptyList(), true)

        // The divider between sections shows only when at least one reward exists.
        binding.dividerView.animateVisibility(
            isVisible = list.isNotEmpty()
        )
    }

    private fun handlePoints(option: Option) {
        // A null value returns here, leaving the shown points unchanged.
        val state = option.value as LoyaltyState?
            ?: return

        binding.loyaltyView.setPoints(state.redeemablePoints)
    }

    private fun handleFuelSelection(product: CarWashProduct?) {
        binding.fuelWashView.showCarWash(product)
    }

    private fun handleCheckoutData(data: PaymentsData) {
        binding.paymentView.setData(data)
    }

    private fun handleButtonState(state: FuelViewModel2.FuelCTAState?) {
        // A null state leaves the button as it was.
        state ?: return
        binding.buttonAction.isEnabled = state.isEnabled

        if (state.isEnabled) {
            // For pump 4 the enabled label is StringIds.fuelButtonPump formatted with 4.
            val buttonText = getString(StringIds.fuelButtonPump, state.pumpNumber)
            binding.buttonAction.text = buttonText
        } else {
            binding.buttonAction.text = getString(StringIds.fuelButtonDisabled)
        }
    }

    /**
     * The cast relies on setupViews having installed a FuelDiscountAdapter on this list.
     */
    private fun handleDiscounts(list: List<Discount>) {
        (binding.recyclerList.adapter as FuelDiscountAdapter).submitDiscounts(list)
    }

    /**
     * The second element stays untyped here; bindDiscountHeader casts it and uses null when it is
     * not a UserSession.
     */
    private fun handleDiscountState(pair: Pair<UserStatus, Any?>) {
        bindDiscountHeader(pair.first, pair.second)
    }

    private fun handleError(result: ErrorResult) {
        // Events with null data show no dialog.
        val error = result.data as Throwable?
            ?: return

        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.Arguments(
                headerText = getString(StringIds.fuelErrorTitle),
                titleText = "",
                messageText = errorMessageMapper.getErrorMessage(context, error),
                primaryCtaText = getString(StringIds.dialogOk),
                showCloseButton = false
            ),
            actions = ToolkitDialog.Actions(
                onPrimaryCtaClick = (::dismissDialog)
            )
        )
    }

    /**
     * Unlike the payment error dialog, this only closes the dialog and keeps the user on the fuel
     * screen.
     */
    private fun dismissDialog(dialog: ToolkitDialog) {
        dialog.dismiss()
    }

    private fun handleKeepScreenOn(keepOn: Boolean) {
        // The loading flag is passed straight through; the second argument is always true here.
        requireActivity().applyImmersiveMode(keepOn, true)
    }

    private fun handleNavigationEvent(result: ErrorResult) {
        // The event data is cast to PumpResult; null data returns without navigating.
        val stepCount = result.data as PumpResult?
            ?: return

        when (stepCount) {
            is PumpAuthorized -> {
                // Track
                EventTracker.getInstance().logStartFueling(
                    transactionId = stepCount.transactionId,
                    type = stepCount.paymentMethod,
                    washProduct = stepCount.washProductId,
                    user = stepCount.user,
                    points = stepCount.points
                )

                // The second argument is true only when the wash product id is non-empty, so a
                // purchase without a wash passes false.
                moveFocusIfPossible(
                    findNavController(),
                    FuelRewardDirections.toFuelInstructions(
                        stepCount.transactionId,
                        stepCount.washProductId.isNotEmpty()
                    )
                )
            }

            is PaymentRoute -> {
                showPaymentError()
            }

            is ReceiptRoute -> {
                // A ReceiptRoute opens the Google Pay sheet through requestPayment.
                requestPayment()
            }

            is RewardRedeemRoute -> {
                // The redeemable is passed on with FUELING as the flow source.
                val action = FuelRewardDirections.toRewardRedeem(
                    stepCount.redeemable,
                    RewardFlowSource.FUELING
                )

                moveFocusIfPossible(findNavController(), action)
            }

            else -> {}
        }
    }

    /**
     * For sectionCount 3 the rewards header is formatted with 2 and the payment header with 3.
     */
    private fun handleSectionCount(sectionCount: Int) {
        setSectionHeaders(sectionCount)
    }

    private fun setupPumpCarousel(pumpNumbers: List<Int>) {
        // Build list of pump numbers with dummy item for default
        val items = mutableListOf(DEFAULT_PUMP_NUMBER).apply {
            // The placeholder comes first, so pumps [4, 7] give items [-1, 4, 7] and carousel
            // index 0 means no pump chosen.
            addAll(pumpNumbers)
        }

        // Create adapter
        val adapter = CountAdapter()

        // Init view and submit items
        with(binding.carouselList) {
            adapter.submitItems(items)
            setAdapter(adapter)

            setFlat(true)
            setAlpha(true)
            // Infinite mode lets the carousel wrap, which matches the wrap-around in onNextPump
            // and onPreviousPump.
            setInfinite(true)

            // Carousel handler
            setItemSelectListener(object : CarouselLayoutManager.ItemSelectListener {
                override fun onItemSelected(index: Int) {
                    // Selections reported while the fragment is not resumed never reach the view
                    // model or the amount text.
                    if (!isResumed) {
                        // Ignore selections while not resumed
                        return
                    }

                    // index is a position in items; selecting index 0 sends -1 to setPumpNumber,
                    // which clears the choice.
                    val pumpNumber = items[index]

                    // Update default indicator
                    if (pumpNumber == DEFAULT_PUMP_NUMBER) {
                        binding.textAmount.text = "\u2022"
                        binding.textAmount.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            requireContext().resources.getDimension(DimenIds.pumpPlaceholderTextSize)
                        )
                    } else {
                        binding.textAmount.text = pumpNumber.toString()
                        binding.textAmount.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            requireContext().resources.getDimension(DimenIds.pumpNumberTextSize)
                        )
                    }

                    viewModel.setPumpNumber(pumpNumber)
                }
            })
        }

        // Setup click listeners
        binding.imageBottom.setOnClickListener { onNextPump(items, it) }
        binding.imageTop.setOnClickListener { onPreviousPump(items, it) }

        // Show the placeholder while no pump is selected
        if (viewModel.getPumpNumber() == -1) {
            binding.textAmount.text = "\u2022"
            binding.textAmount.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                requireContext().resources.getDimension(DimenIds.pumpPlaceholderTextSize)
            )
        } else {
            // A pump kept from before this view (the same station) shows as chosen, as the button says
            binding.carouselList.smoothScrollToPosition(items.indexOf(viewModel.getPumpNumber()))
            // The scroll is smooth and asynchronous, so the amount text is set here directly
            // instead of waiting for onItemSelected.
            binding.textAmount.text = viewModel.getPumpNumber().toString()
            binding.textAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(DimenIds.pumpNumberTextSize))
        }
    }

    private fun onNextPump(list: MutableList<Int>, view: View) {
        // view param is unused
        binding.carouselList.apply {
            // With items [-1, 4, 7], position 2 wraps to 0 and position 1 moves to 2.
            val nextIndex = if (selectedPosition == list.size - 1) {
                0
            } else {
                selectedPosition + 1
            }

            smoothScrollToPosition(nextIndex)
        }
    }

    private fun onPreviousPump(list: MutableList<Int>, view: View) {
        // view param is unused
        binding.carouselList.apply {
            // From position 0 the index becomes list.size, so scrolling to index - 1 lands on the
            // last item; for [-1, 4, 7] that is position 2, and position 2 goes to 1.
            val index = if (selectedPosition == 0) {
                list.size
            } else {
                selectedPosition
            }

            smoothScrollToPosition(index - 1)
        }
    }

    private fun showCarWashes(washes: MutableList<CarWashProduct>) {
        // The separator shows only when the store offers at least one wash.
        binding.separatorView.animateVisibility(
            isVisible = washes.isNotEmpty()
        )
        binding.fuelWashView.setData(washes)
    }

    private fun extractPumpNumbers(fuelStore: FuelStore) {
        // Pump numbers keep the order of fuelingPoints; each store update rebuilds the carousel
        // items, adapter and listeners.
        val pumpNumbers = fuelStore.fuelingPoints.map {
            it.pumpNumber
        }

        setupPumpCarousel(pumpNumbers)
    }

    private fun fetchLocationOnResume() {
        if (!hasLocationPermission(requireContext())) {
            // Missing permission on resume pops the whole fuel destination, unlike the button
            // path, which only resets loading.
            findNavController().popBackStack(ResourceIds.navFuel, true)
            return
        }

        disposables.add(
            LocationHelper.requestLocationUpdates(requireContext())
                .subscribeOn(Schedulers.io())
                .timeout(LOCATION_TIMEOUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationUpdated, this::navigateBackIfResumed)
        )
    }

    private fun onLocationUpdated(location: Location) {
        // Every location that arrives on resume asks the view model to reload nearby stores.
        viewModel.loadNearbyStores(location)
    }

    private fun navigateBackIfResumed(e: Throwable) {
        // A failure or timeout closes the screen only while it is still resumed, so a late error
        // does not navigate from a paused fragment.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            findNavController().popBackStack(ResourceIds.navFuel, true)
        }
    }

    private fun setSectionHeaders(sectionCount: Int) {
        binding.loyaltyView.setHeaderText(
            getString(StringIds.rewardsSectionHeader, sectionCount - 1)
        )

        binding.paymentView.setHeaderText(
            getString(StringIds.paymentSectionHeader, sectionCount)
        )
    }

    private fun bindDiscountHeader(
        fuelDiscountState: UserStatus,
        user: Any?
    ) {
        binding.apply {
            // Both boolean flags are always true here; the user argument is null when the tier
            // pair carries anything other than a UserSession.
            FuelDiscountText.bindDiscountState(
                requireContext(),
                textFirst,
                textSecond,
                fuelDiscountState,
                user as? UserSession,
                true,
                true
            )
        }
    }

    companion object {
        /**
         * Placeholder entry at the head of the carousel; the getPumpNumber() == -1 check in
         * setupPumpCarousel tests the same value.
         */
        private const val DEFAULT_PUMP_NUMBER = -1
        /**
         * Request code given to AutoResolveHelper, which returns the Google Pay result to the
         * activity tagged with it.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 992

        /**
         * Timeout in milliseconds, applied to both location requests.
         */
        private const val LOCATION_TIMEOUT = 5000L
    }
}
