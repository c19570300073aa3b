/*
 * Shows the confirmation screen for a just-placed order, built entirely from the navigation
 * arguments unpacked in onCreate. onViewCreated fills the layout from those arguments in a fixed
 * sequence and starts observing the view model. Cancelling goes through a confirmation dialog,
 * hands the order to the view model, and navigates away only when the view model's recentOrders
 * stream delivers an OrderCancelled event. Wash codes change both which sections are visible and
 * where the success animation is anchored.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.CheckoutNavDirections
import app.checkout.OrderSheetBuilder as CheckoutSuccessEvent
import app.checkout.CheckoutSuccessFragmentArgs
import app.checkout.EmptyCheckoutArgs as OrderCancelled
import app.checkout.RecentOrderViewModel
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.AppWashCode
import resources.NavGraphDirections as MainGraphDirections
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.databinding.FragmentCheckoutSuccessBinding
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestUser
import com.seltatix.apps.stock.views.order.total.OrderTotalData
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.dialog.ToolkitDialog as InfoDialog
import events.ErrorResult
import extensions.setVisible as toggleVisibility
import app.ui.util.MapIntents
import intents.PhoneDialer
import app.ui.messages.MessageHelper
import orders.shouldCallStore
import org.parceler.Parcels as RecentOrderArgsMapper
import app.order2.ProductListAdapter
import app.review.AppReviewManager

class CheckoutSuccessFragment : HiltCheckoutSuccessFragment(R.layout.fragment_checkout_success) {
    private val binding by viewBinding(FragmentCheckoutSuccessBinding::bind)
    private val viewModel: RecentOrderViewModel by viewModels()

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up dashboard and extract arguments
        val dashboardObserver = DashboardLifecycleObserver(
            fragment = this,
            dashboardConfig = createDashboardConfig {
                withTitle(getString(R.string.lbl_your_order))
                withCloseIcon(String.format(getString(R.string.content_desc_cross_btn), getString(R.string.lbl_your_order)))
                setHasBottomBar(false)
            }
        )

        lifecycle.addObserver(dashboardObserver)

        val checkoutArgs = CheckoutSuccessFragmentArgs.fromBundle(requireArguments())
        // unwrappedArguments is a lateinit, and it must be assigned here because onViewCreated and
        // every bind method read it; onCreate always runs before onViewCreated. The guest user is
        // unwrapped only when it was passed.
        unwrappedArguments = Arguments(
            recentOrder = RecentOrderArgsMapper.unwrap(checkoutArgs.recentOrder),
            store = RecentOrderArgsMapper.unwrap(checkoutArgs.store),
            guestUser = checkoutArgs.guestUser?.let { RecentOrderArgsMapper.unwrap<CheckoutGuestUser>(it) },
            washCodes = checkoutArgs.washCodes.toList(),
            washStoreSuccess = checkoutArgs.isWashStoreSuccess
        )
    }

    /**
     * Runs on every view creation, so all bindings, listeners and the wash failure dialog are set
     * up again each time the view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.recentOrders.observe(viewLifecycleOwner) {
            handleViewModelEvent(it)
        }
    }

    private fun bindViews() {
        val order = unwrappedArguments.recentOrder
        // The order counts as wash-only when the number of wash codes equals the total product
        // quantity. For example, 2 codes and two products of quantity 1 give 2 == 2, so order
        // details are hidden. An order with no products and no codes gives 0 == 0 and is also
        // treated as wash-only.
        val isWashOnly = unwrappedArguments.washCodes.size == order.orderProducts.sumOf { it.quantity }

        bindCustomerInfo(order, unwrappedArguments.guestUser)
        // Must run before the other binds read visibility, since it decides which of the wash and
        // order detail views are shown.
        binding.updateWashDetails(unwrappedArguments.washCodes.isNotEmpty(), isWashOnly)
        bindOrderDetails(order, isWashOnly)
        bindOrderProducts(order)
        bindTotals(order)
        bindWashCodes(unwrappedArguments.washCodes)
        setupCancelButton()
        setupFuelButton()
        showProgress()
    }

    private fun showProgress() {
        AppReviewManager.scheduleShow(this)
    }

    private fun handleViewModelEvent(result: ErrorResult<CheckoutSuccessEvent>) {
        // Results with no content are ignored, and the when handles only OrderCancelled, so any
        // other event type does nothing here.
        result.getContentIfNotHandled()?.let {
            when (it) {
                is OrderCancelled -> navigateToCancelOrder()
            }
        }
    }

    private fun navigateToCancelOrder() {
        findNavController().moveFocusIfPossible(
            CheckoutNavDirections.toDirections()
        )
    }
    // endregion

    // region UI Behavior
    private fun setupFuelButton() {
        binding.fuelButton.setOnClickListener { navigateToDashboardFuel(it) }
    }

    private fun setupCancelButton() {
        val order = unwrappedArguments.recentOrder

        // The listener is attached even when the button is hidden; it can only be clicked when the
        // order is editable.
        binding.cancelOrder.toggleVisibility(order.isEditable)

        binding.cancelOrder.setOnClickListener { showCancelConfirmation(it) }
    }

    private fun navigateToDashboardFuel(view: View) {
        // Pops back to the graph's own destination without removing it, and only then navigates.
        // This keeps the fuel dashboard from being stacked on top of the checkout screens.
        findNavController().popBackStack(findNavController().graph.id, false)
        findNavController().moveFocusIfPossible(
            MainGraphDirections.toDashboardFuel()
        )
    }

    private fun bindCustomerInfo(order: RecentOrder, guestUser: CheckoutGuestUser?) {
        val currentProfile = DrabeLioApplication.instance.userRepository.currentUser()
        // A signed-in user's first name is preferred; otherwise the guest's first name is used,
        // which may be null when no guest was passed.
        binding.orderReadyMessage.text = currentProfile?.let {
            getString(R.string.lbl_thankyou_message,it.firstName)
        } ?: getString(R.string.lbl_thankyou_message,guestUser?.firstName)

        // The points banner and image are shown only when a user is signed in.
        binding.pointsBanner.toggleVisibility(DrabeLioApplication.instance.userRepository.currentUser() != null)
        binding.pointsImage.toggleVisibility(DrabeLioApplication.instance.userRepository.currentUser() != null)
        binding.checkoutOrderDetailsView.bindOrder(order)
        binding.orderDetails.setReadyTime(order)
    }

    private fun bindOrderDetails(recentOrder: RecentOrder, isWashOnly: Boolean) {
        binding.orderDetailsDivider.isVisible = !isWashOnly
        binding.orderDetails.isVisible = !isWashOnly
        binding.orderDetails.bindOrder(recentOrder)

        // Nothing is wired when the order has no store. Otherwise exactly one action is set: a
        // call action when shouldCallStore is true, a directions action when it is false.
        recentOrder.store?.let {
            if (recentOrder.shouldCallStore()) {
                binding.orderDetails.setPrimaryAction { callStore(it) }
            } else {
                binding.orderDetails.setSecondaryAction { openStoreLocation(it) }
            }
        }
    }

    private fun bindOrderProducts(order: RecentOrder) {

        val adapter = ProductListAdapter(
            products = order.orderProducts,
            unavailableProducts = order.unavailableProducts,
            showUnavailableDetails = true,
        )

        binding.products.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.products.adapter = adapter
        // Turning off nested scrolling lets the list scroll together with its parent scroll
        // container instead of on its own.
        binding.products.isNestedScrollingEnabled = false
    }

    private fun bindWashCodes(washcodes: List<AppWashCode>) {
        binding.checkoutWashDetailsView.bindCodes(washcodes)
        // The failure dialog appears only when codes exist but the wash store did not report
        // success. Its message lists the codes joined with ", ", so codes A1 and B2 become "A1,
        // B2".
        if (!unwrappedArguments.washStoreSuccess && washcodes.isNotEmpty()) {

            val title = getString(R.string.label_success_failure)
            val message = getString(
                R.string.msg_wash_partial_success_x,
                washcodes.joinToString(", ") { it.code }
            )
            val primaryCTALabel = getString(R.string.OK)

            InfoDialog.show(
                fragmentManager = childFragmentManager,
                arguments = InfoDialog.Arguments(
                    headerText = title,
                    titleText = "",
                    messageText = message,
                    primaryCtaText = primaryCTALabel,
                    showCloseButton = true
                ),
                actions = InfoDialog.Actions(
                    onPrimaryCtaClick = {
                        it.dismiss()
                    }
                )
            )
        }
    }

    private fun bindTotals(order: RecentOrder) {
        binding.orderTotal.setData(
            OrderTotalData(
                subtotal = order.subtotal,
                tax = order.taxes,
                total = order.total,
                tip = order.tip,
                deliveryFee = order.customerHandOffCharge,
                discount = order.discount
            )
        )
    }

    private fun callStore(store: Store) {
        val phone = store.phone!!
        // An empty number shows an error message instead of opening the dialer.
        if (phone.isNotEmpty()) {
            PhoneDialer.dialPhone(activity, phone)
        } else {
            MessageHelper.showMessage(activity, getString(R.string.invalid_phone_number))
        }
    }

    private fun openStoreLocation(store: Store) {
        MapIntents.openMapDirections(
            requireActivity(),
            store.latitude,
            store.longitude,
            store.name
        )
    }

    private fun showCancelConfirmation(view: View) {
        // Only the primary (cancel) button gets an action. The keep-my-order button has no handler
        // here, and the close button is hidden.
        InfoDialog.show(
            fragmentManager = childFragmentManager,
            arguments = InfoDialog.Arguments(
                headerText = getString(R.string.lbl_cancel_order_top),
                titleText = getString(R.string.lbl_cancel_order_heading),
                messageText = getString(R.string.lbl_cancel_order_message),
                primaryCtaText = getString(R.string.lbl_cancel_order),
                secondaryCtaText = getString(R.string.lbl_keep_my_order),
                showCloseButton = false
            ),
            actions = InfoDialog.Actions(
                onPrimaryCtaClick = { onCancelConfirmed(it) }
            )
        )
    }

    private fun onCancelConfirmed(it: InfoDialog) {
        // Cancellation is only requested here; the screen changes later, when recentOrders emits
        // OrderCancelled and handleViewModelEvent handles it.
        viewModel.saveRecentOrder(unwrappedArguments.recentOrder)
    }
    // endregion

    // region Private fields
    data class Arguments(
        val recentOrder: RecentOrder,
        val store: Store,
        val guestUser: CheckoutGuestUser?,
        val washCodes: List<AppWashCode>,
        val washStoreSuccess: Boolean
    )

    private lateinit var unwrappedArguments: Arguments

    /**
     * The order-details view is hidden for wash-only orders, and the wash view is shown whenever
     * there are codes.
     */
    private fun FragmentCheckoutSuccessBinding.updateWashDetails(isWash: Boolean, isWashOnly: Boolean) {
        checkoutWashDetailsView.isVisible = isWash
        checkoutOrderDetailsView.isVisible = !isWashOnly

        // Change constraint of the success animation based on the wash code visibility
        ConstraintSet().apply {
            // clone copies the layout's current constraints, so only the success animation's top
            // connection changes. applyTo must come last or the change never reaches the layout.
            clone(contentLayout)
            // Pins the animation's top to the top of whichever detail view leads the content: the
            // wash view when codes exist, the order details otherwise.
            if (isWash) {
                connect(R.id.successAnimation, ConstraintSet.TOP, R.id.checkoutWashDetailsView, ConstraintSet.TOP, 0)
            } else {
                connect(R.id.successAnimation, ConstraintSet.TOP, R.id.checkoutOrderDetailsView, ConstraintSet.TOP, 0)
            }
            applyTo(contentLayout)
        }
    }
    // endregion
}
