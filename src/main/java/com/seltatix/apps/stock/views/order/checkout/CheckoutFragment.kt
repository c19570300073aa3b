/*
 * Runs the checkout screen on top of a BasketViewModel shared at activity scope, so the basket,
 * payment and user state outlive this fragment and are shared with the other basket screens. The
 * submit button validates the guest or signed-in form and passes phone, guest user and optional
 * delivery details to submitGooglePayOrder. The view model answers through errorEvents:
 * OpenGooglePay opens the payment sheet, ProceedToConfirmation goes to the success screen, and
 * failures show dialogs. Every basketLiveData change re-renders totals, products, footer text,
 * address, tip view and the submit button. The payments client is created in onCreate, before
 * onResume and the payment request use it.
 */
package com.seltatix.apps.stock.views.order.checkout

import app.ui.util.AlertDialogs
import app.ui.util.ErrorMessages
import analytics.EventTracker
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import org.parceler.Parcels
import app.basket2.BasketData
import app.basket2.BasketSubmitPlacedError
import app.basket2.BasketViewModel
import app.basket2.CheckoutFailure
import basket.CloseCheckout
import app.basket2.OpenGooglePay
import app.basket2.CheckoutParcel as PaymentMethod
import app.basket2.ProceedToConfirmation
import app.basket2.RewardsEmptyState
import app.push.CheckoutCallbacks
import app.basket3.AbsoluteTipData
import app.basket3.CheckoutListener as CheckoutUserListener
import app.basket3.PercentTipData
import checkoutui.UserProfileListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress
import resources.NavGraphDirections
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.databinding.FragmentCheckoutBinding
import com.seltatix.apps.stock.utils.ActivityHelper
import com.seltatix.apps.stock.utils.formatAddress
import com.seltatix.apps.stock.utils.DeliveryModeUtils
import com.seltatix.apps.stock.utils.NavigationUtils
import com.seltatix.apps.stock.utils.PhoneNumberUtils2
import com.seltatix.apps.stock.utils.formatPickupTime
import com.seltatix.apps.stock.utils.formatRelativeTime
import com.seltatix.apps.stock.utils.isDeliveryOrder
import com.seltatix.apps.stock.utils.toEarliestReadyRange
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.apps.stock.views.auth.signup.SignUpActivity
import com.seltatix.apps.stock.views.order.OrderPage
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CreditCardListAdapter
import com.seltatix.apps.stock.views.order.checkout.tip.CheckoutTipView
import com.seltatix.apps.stock.views.order.total.OrderTotalData
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import app.date.GiftCardPaymentMethod
import app.payment.AddPaymentMethodResult
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard2.DashboardConfig
import app.dashboard2.DashboardLifecycleObserver
import dialogs.InfoDialog
import javax.inject.Inject
import kotlin.math.roundToLong
import logging.Logger as AnalyticsScreen
import app.ordering.BasketManager
import app.ordering.SessionManager
import app.location2.DeliveryDetails
import app.location2.UserProfile
import com.seltatix.apps.stock.AppWashCode
import app.option.Option
import payments.GooglePayHelper
import app.permissions.PermissionsRepository
import app.base.applyImmersiveMode as applyBlockingMode
import app.base.applyImmersiveMode
import app.location.stores.getFullAddress
import extensions.setVisible

@AndroidEntryPoint
class CheckoutFragment : HiltCheckoutFragment(R.layout.fragment_checkout) {

    /**
     * Bound lazily from the fragment's view, so it is only usable between view creation and view
     * destruction; every observer below is tied to viewLifecycleOwner for the same reason.
     */
    private val binding by viewBinding(FragmentCheckoutBinding::bind)

    @Inject lateinit var permissionsRepository: PermissionsRepository
    @Inject lateinit var analyticsRepository: CheckoutCallbacks
    /**
     * Set in onCreate. onResume's readiness check and requestPayment both read it, so they depend
     * on onCreate having run first.
     */
    private lateinit var paymentsClient: PaymentsClient
    /**
     * Shared with the host activity, so a selection made here, such as a payment method or tip, is
     * seen by other fragments of the same activity.
     */
    private val viewModel: BasketViewModel by activityViewModels()

    val cardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        ActivityHelper.hideKeyboard(requireActivity())
        // A cancelled or failed add-card flow leaves the selection unchanged, apart from hiding
        // the keyboard.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let {
                // Bundle.getLong returns 0 when the key is absent, and that 0 is still passed to
                // selectPaymentMethod.
                val id = it.getLong("AddPaymentMethodResult")
                viewModel.selectPaymentMethod(id)
            }
        }
    }

    /** AddGiftCardActivity hands back the card it looked up on the basket, with its balance. */
    val giftCardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        ActivityHelper.hideKeyboard(requireActivity())
        // No result-code check here: the card is only added when the returned extra holds a
        // GiftCardPaymentMethod, so a cancel or any other payment type is ignored.
        val added = result.data?.getParcelableExtra<AddPaymentMethodResult>("AddPaymentMethodResult")
        (added?.paymentMethod as? GiftCardPaymentMethod)?.let { viewModel.addGiftCard(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the view exists so the observer follows the whole fragment lifecycle;
        // it gets the checkout title and a back icon with its accessibility text.
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this, DashboardConfig(
                    DashboardConfig.TitleConfig.Text(getString(R.string.checkout_title), ""),
                    DashboardConfig.NavIconConfig(DashboardConfig.NavIconType.BACK, getString(R.string.checkout_back)),
                    true,
                    false,
                    false
                )
            )
        )
        // Must stay in onCreate: readyToPayCheck runs from onResume and would otherwise touch an
        // uninitialised lateinit.
        paymentsClient = GooglePayHelper.createPaymentsClient(requireActivity())
    }

    /**
     * Signed-in users, where uiState holds a defined value, type the number in userView; guests
     * type it in guestView. A missing guest number becomes an empty string before it is
     * normalised.
     */
    private fun getPhoneNumber(): String {
        val state = viewModel.uiStateLiveData.value
        val raw = if (state != null && state.isDefined())
            binding.userView.getPhoneNumber()
        else
            binding.guestView.guestUser.contactNumber.orEmpty()
        return PhoneNumberUtils2.normalizePhoneNumber(raw)
    }

    private fun getInstructionsText(): String =
        binding.instructionsInput.text.toString()

    /**
     * Requires a current basket, since the !! throws otherwise. All address fields are copied from
     * the basket, but the instructions come from the text field, so edits made on this screen
     * replace the stored special instructions. Only called for home delivery.
     */
    private fun buildDeliveryAddress(): DeliveryDetails =
        viewModel.currentBasket!!.deliveryAddress.let { currentAddress ->
            ParcelDeliveryAddress(
                currentAddress.id,
                currentAddress.building,
                currentAddress.streetAddress,
                currentAddress.city,
                currentAddress.zipCode,
                currentAddress.phoneNumber,
                getInstructionsText()
            )
        }

    /**
     * Signed-in users send a null user, so only guests pass their details. Delivery details are
     * built only for home delivery. With no basket value or a pickup mode, null is sent.
     */
    private fun checkoutWithPaymentToken() {
        val user = if (viewModel.uiStateLiveData.value?.isDefined() == true)
            null else binding.guestView.guestUser
        var deliveryDetails: DeliveryDetails? = null
        val deliveryMode = viewModel.basketLiveData.value?.deliveryMode
        if (deliveryMode != null && DeliveryModeUtils.isHomeDelivery(deliveryMode)) {
            deliveryDetails = buildDeliveryAddress()
        }
        viewModel.submitGooglePayOrder(getPhoneNumber(), user, deliveryDetails)
    }

    private fun validateAndSubmit() {
        // The choice of form here depends on SessionManager, while the choice of phone number
        // depends on uiState; both must agree for the validated form to be the one that gets
        // submitted.
        val invalidView = if (SessionManager.getInstance().isAuthenticated())
            binding.userView.findFirstInvalidView()
        else
            binding.guestView.findFirstInvalidView()
        // The first invalid field stops submission, and the user is scrolled to it instead.
        if (invalidView != null) {
            scrollToInvalidView(invalidView)
            return
        }
        checkoutWithPaymentToken()
    }

    private fun scrollToInvalidView(invalidView: View) {
        // Scrolls by the field's top offset inside its parent, then focuses it so the user can
        // correct it straight away.
        binding.scrollView.smoothScrollTo(0, invalidView.top)
        invalidView.requestFocus()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every requested permission name is forwarded, whatever grantResults says, and the
        // repository is left to re-read the current state.
        permissionsRepository.onPermissionsChanged(*permissions)
    }

    /**
     * Converts the decimal total to whole minor units before building the request. If
     * centsPerUnit() returned 100, a total of 19.999 gives 1999.9, which roundToLong turns into
     * 2000.
     */
    private fun requestPayment(total: Double) {
        val json = GooglePayHelper.getPaymentDataRequest(
            (total * GooglePayHelper.centsPerUnit()).roundToLong()
        )
        // With no request JSON the payment sheet never opens; only a debug log records it.
        if (json == null) {
            AnalyticsScreen.logDebug("RequestPayment: %s", "Can't fetch payment data request")
            return
        }
        val request = PaymentDataRequest.fromJson(json.toString())
        // AutoResolveHelper shows the payment sheet and delivers the outcome to the activity's
        // result callback under the given request code, not to this method.
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(request),
            requireActivity(),
            991
        )
    }

    private fun setupViews() {
        binding.submitButton.setOnClickListener { validateAndSubmit() }

        // Guest form actions open OTP login or sign-up; see AuthActionListener.
        binding.guestView.setListener(AuthActionListener(requireActivity()))

        binding.userView.setListener(NavControllerListener(NavHostFragment.findNavController(this)))

        // Selecting a card writes it straight to the view model. Adding a credit card needs the
        // payments config, since it carries the address-verification flag; without a config
        // loaded, the click does nothing.
        binding.paymentView.setCardListener(object : CreditCardListAdapter.CardListener {
            override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
                viewModel.selectPaymentMethod(paymentMethod)
            }
            // Generic add-payment clicks do nothing on this screen.
            override fun onAddGiftCardClicked() = giftCardLauncher.launch(AddGiftCardActivity.createIntent(requireContext()))
            override fun onAddCreditCardClicked() {
                viewModel.paymentsLiveData.value?.paymentsConfig?.let { config ->
                    cardLauncher.launch(
                        AddCreditCardActivity.createIntent(requireContext(), config.isAvsRequired)
                    )
                }
            }
            override fun onAddPaymentMethodClicked() {}
        })

        // Nested scrolling is off so the list scrolls together with the outer scrollView.
        // updateProducts later casts this adapter, so it must be installed before any basket
        // update arrives.
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = CheckoutProductAdapter()
            isFocusable = false
        }

        // Logs the begin-checkout event each time the view is set up, and pre-fills the
        // instructions field for delivery orders only, so pickup orders start empty.
        viewModel.currentBasket?.let { currentBasket ->
            EventTracker.logBeginCheckout(
                currentBasket.products,
                currentBasket.total,
                currentBasket.deliveryMode.deliveryModeType,
                currentBasket.isAsapOrder,
                currentBasket.store.name,
                EventTracker.OrderType.FOOD
            )
            if (currentBasket.isDeliveryOrder()) {
                binding.instructionsInput.setText(currentBasket.deliveryAddress.specialInstructions)
            }
        }

        setupTipListener()
    }

    /**
     * Presets send a percentage and custom entries send an absolute amount; the view model
     * recomputes the basket from either. An invalid custom amount sends nothing and only shows a
     * message.
     */
    private fun setupTipListener() {
        binding.tipSelectionView.listener = object : CheckoutTipView.TipListener {
            override fun onTipPresetSelected(percentage: Int) {
                viewModel.selectTip(PercentTipData(percentage))
            }
            override fun onCustomTipChanged(amount: Double) {
                viewModel.selectTip(AbsoluteTipData(amount))
                ActivityHelper.hideKeyboard(requireActivity())
            }
            override fun onCustomTipInvalid() {
                ActivityHelper.hideKeyboard(requireActivity())
                AlertDialogs.showMessage(requireActivity(), getString(R.string.invalid_tip_message))
            }
        }
    }

    private fun observeViewModel() = with(viewModel) {
        loadingLiveData.observe(viewLifecycleOwner) {
            // applyImmersiveMode and applyBlockingMode are the same extension imported under two
            // names; the blocking call passes an extra true argument.
            requireActivity().applyImmersiveMode(it!!)
        }
        blockingLiveData.observe(viewLifecycleOwner) {
            requireActivity().applyBlockingMode(it!!, true)
        }

        // The when body runs only when getContentIfNotHandled yields a non-null step, so a step
        // that has already been consumed is not acted on again after the view is recreated.
        errorEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { step ->
                when (step) {
                    is CloseCheckout               -> findNavController().navigateUp()
                    is ProceedToConfirmation       -> with(step) {
                        // Store and order are wrapped with Parceler for the navigation arguments,
                        // and wash codes become an array. A guest user is attached only when one
                        // exists.
                        val action = CheckoutDirections.actionToCheckoutSuccess(
                            Parcels.wrap(store),
                            Parcels.wrap(recentOrder),
                            washCodes.toTypedArray(),
                            washStoreSuccess
                        )
                        guestUser?.let { action.setGuestUser(Parcels.wrap(it)) }
                        NavigationUtils.navigateSafely(findNavController(), action)
                    }
                    is CheckoutFailure             -> {
                        // Logs the throwable, then shows a dialog that cannot be cancelled; its
                        // message is derived from that throwable and its only button dismisses it.
                        AnalyticsScreen.logError(
                            throwable = step.throwable,
                            message = "BasketError happens"
                        )
                        InfoDialog.show(
                            childFragmentManager,
                            InfoDialog.Arguments(
                                title = getString(R.string.checkout_error_title),
                                subtitle = "",
                                message = ErrorMessages.getErrorMessage(requireContext(), step.throwable),
                                primaryCtaText = getString(R.string.checkout_error_button),
                                isCancelable = false
                            ),
                            InfoDialog.Actions { it.dismiss() }
                        )
                    }

                    is BasketSubmitPlacedError-> {
                        // Placement errors take the user out of checkout instead; whether they
                        // were logged in decides where they land.
                        AnalyticsScreen.logError(
                            throwable = step.throwable,
                            message = "BasketSubmitError happens"
                        )
                        showLoginPrompt(step.isLoggedIn)
                    }
                    // Matched by equality against the shared instance rather than by type.
                    RewardsEmptyState.INSTANCE             -> AlertDialogs.showTitledMessage(
                        requireActivity(),
                        getString(R.string.checkout_alert_title),
                        getString(R.string.checkout_alert_message)
                    )
                    is OpenGooglePay               -> requestPayment(step.orderTotal)
                    else                           -> AnalyticsScreen.logDebug(
                        "Can not handle $step, within CheckoutFragment."
                    )
                }
            }
        }

        // These !! calls require the view model never to emit null on these streams.
        uiStateLiveData.observe(viewLifecycleOwner) { updateUserView(it!!) }
        basketLiveData.observe(viewLifecycleOwner) { onBasketChanged(it!!) }

        // Payment data also arrives independently of basket changes, so the view is refreshed from
        // both sources.
        paymentsLiveData.observe(viewLifecycleOwner) {
            AnalyticsScreen.logVerbose("paymentsData.observe() -> $it")
            binding.paymentView.setData(it!!)
        }
    }

    /**
     * Runs on every basket emission and redraws the whole screen from the new data and the current
     * payments value.
     */
    private fun onBasketChanged(basketData: BasketData) {
        AnalyticsScreen.logVerbose("basketData.observe() -> $basketData")
        updateProducts()
        binding.totalView.setData(
            OrderTotalData.fromBasketData(
                basketData = basketData,
                isOrderView = false
            )
        )

        viewModel.paymentsLiveData.value?.let {
            binding.paymentView.setData(it)
        }

        when {
            // Branch order matters. When tips are allowed, the time line is hidden whatever the
            // delivery mode. Otherwise home delivery shows a delivery window, and any other mode
            // shows a pickup time. If no ready range exists, the time text is set to null.
            viewModel.isTipAllowed -> {
                binding.timeText.visibility = View.GONE
                binding.footerText.text = getString(R.string.checkout_summary_label)
            }
            DeliveryModeUtils.isHomeDelivery(basketData.deliveryMode) -> {
                binding.footerText.text = getString(R.string.checkout_delivery_label)
                binding.timeText.visibility = View.VISIBLE
                binding.timeText.text =
                    basketData.basket.toEarliestReadyRange()?.formatRelativeTime(
                        resources,
                        resources.getString(R.string.delivery_time_label),
                        resources.getString(R.string.delivery_time_asap),
                        basketData.basket.isAsapOrder
                    )
            }
            else -> {
                binding.footerText.text = getString(R.string.checkout_pickup_label)
                binding.timeText.visibility = View.VISIBLE
                binding.timeText.text =
                    basketData.basket.toEarliestReadyRange()?.formatPickupTime(
                        resources,
                        resources.getString(R.string.pickup_time_label),
                        resources.getString(R.string.pickup_time_asap),
                        basketData.basket.isAsapOrder
                    )
            }
        }
        // Instructions are shown only for home delivery. The address is the delivery address for
        // home delivery and the store's address otherwise.
        binding.deliveryInstructionsLayout.visibility =
            if (!DeliveryModeUtils.isHomeDelivery(basketData.deliveryMode)) View.GONE else View.VISIBLE
        binding.addressText.text =
            if (DeliveryModeUtils.isHomeDelivery(basketData.deliveryMode)) {
                basketData.basket.deliveryAddress.formatAddress()
            } else {
                basketData.store.getFullAddress()
            }
        // The view model decides whether the order can be submitted; the button only mirrors
        // canSubmitOrder.
        binding.submitButton.isEnabled = basketData.canSubmitOrder

        // For example, a pickup basket with allowsTip true hides the tip view and skips binding
        // the totals.
        binding.tipSelectionView.setVisible(shouldShowTip(basketData))
        if (shouldShowTip(basketData)) {
            binding.tipSelectionView.bindBasket(getTotals(basketData))
        }
    }

    /**
     * The tip view appears only when the basket allows tips and the mode is home delivery.
     */
    private fun shouldShowTip(basketData: BasketData) =
        basketData.basket.allowsTip && DeliveryModeUtils.isHomeDelivery(basketData.deliveryMode)

    /**
     * Both outcomes delete the basket and pop back to the graph's start destination, keeping that
     * destination. Logged-in users are then taken to the recent orders page, while guests stay on
     * the start screen.
     */
    private fun showLoginPrompt(isUserLoggedIn: Boolean) {
        if (isUserLoggedIn) {
            InfoDialog.show(
                childFragmentManager,
                InfoDialog.Arguments(
                    title = getString(R.string.submit_error_title),
                    subtitle = "",
                    message = getString(R.string.submit_error_message),
                    primaryCtaText = getString(R.string.submit_error_button),
                    isCancelable = false
                ),
                InfoDialog.Actions {
                    BasketManager.getInstance().deleteBasket()
                    val navController = findNavController()
                    // Return to the start of the graph, then open the recent orders page
                    navController.popBackStack(navController.graph.startDestinationId, false)
                    NavigationUtils.navigateSafely(
                        navController,
                        NavGraphDirections.toOrders().setPage(OrderPage.RecentOrders)
                    )
                }
            )
            return
        }
        InfoDialog.show(
            childFragmentManager,
            InfoDialog.Arguments(
                title = getString(R.string.guest_submit_error_title),
                subtitle = "",
                message = getString(R.string.guest_submit_error_message),
                primaryCtaText = getString(R.string.guest_submit_error_button),
                isCancelable = false
            ),
            InfoDialog.Actions {
                BasketManager.getInstance().deleteBasket()
                val navController = findNavController()
                navController.popBackStack(navController.graph.startDestinationId, false)
            }
        )
    }

    private fun updateProducts() {
        // Nothing is drawn when no current basket exists.
        val basket = viewModel.currentBasket ?: return
        val adapter = binding.itemList.adapter as CheckoutProductAdapter
        adapter.submitProducts(basket.products)
    }

    /**
     * Exactly one of the two forms is visible. A defined Option is taken to hold a UserProfile and
     * is cast to one.
     */
    private fun updateUserView(userOptional: Option) {
        binding.userView.setVisible(userOptional.isDefined())
        binding.guestView.setVisible(!userOptional.isDefined())
        if (userOptional.isDefined()) binding.userView.bindUser(userOptional.value as UserProfile)
    }

    /**
     * Returns silently if either request cannot be built. A null result or an ApiException both
     * count as false, and the answer is passed to setProcessing.
     */
    private fun readyToPayCheck() {
        val isReadyToPayJson = GooglePayHelper.isReadyToPayRequest() ?: return
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString()) ?: return
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener { result ->
            try {
                viewModel.setProcessing(result.getResult(ApiException::class.java) ?: false)
            } catch (exception: ApiException) {
                // Process error
                AnalyticsScreen.logWarning("isReadyToPay failed", exception)
                viewModel.setProcessing(false)
            }
        }
    }

    /**
     * Checked again on every resume, so the answer is refreshed after the user returns from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        readyToPayCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a basket there is nothing to show, so the fragment leaves before binding any
        // views or observers.
        if (!viewModel.hasBasket()) {
            findNavController().navigateUp()
            return
        }

        // setupViews must run before observeViewModel, because basket updates use the list adapter
        // and tip listener that setupViews installs.
        setupViews()
        observeViewModel()
    }

    companion object

    private class NavControllerListener(private val navController: NavController) : UserProfileListener

    /**
     * Both guest-form actions open their login or sign-up screen tagged with the checkout
     * analytics screen.
     */
    private class AuthActionListener(private val activity: Activity) : CheckoutUserListener {
        override fun onAccept() {
            OTPEntryActivity.start(activity, app.model.AnalyticsScreen.CheckoutScreen)
        }

        override fun onReject() {
            SignUpActivity.start(activity, app.model.AnalyticsScreen.CheckoutScreen)
        }
    }
}
