/*
 * Acts as the time-picker screen and supplies its base class with the store and delivery mode of
 * the current basket, which are read in onCreate. A chosen time is passed to the activity-scoped
 * BasketViewModel, and its events come back through errorEvents. ProceedToCheckout either goes on
 * to checkout, or to a curbside vehicle modal, or pops back, while RewardsHistoryState cancels.
 * onCreate must run before the store and deliveryMode getters are used, because they read lateinit
 * fields.
 */
package com.seltatix.apps.stock.views.change

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.applyImmersiveMode
import app.basket2.BasketViewModel
import app.basket2.setBasketTime
import app.basket2.CheckoutFailure
import app.basket2.CheckoutStep
import app.basket2.ProceedToCheckout
import app.basket2.RewardsHistoryState
import app.dashboard2.DashboardConfig
import app.dashboard2.DashboardLifecycleObserver
import delivery.DeliveryModeType
import events.ErrorResult
import app.location2.DeliveryDetails
import app.logging.Logger
import app.ordering.BasketManager
import app.resources2.ResourceIds2
import app.stock.change.ChangeTimeFragmentArgs
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.hasVehicleDetails
import com.seltatix.apps.stock.utils.moveFocusIfPossible as runDestination
import com.seltatix.drabelio.core.api.DeliveryMode

class ChangeTimeFragment : HiltChangeTimeFragment() {
    /**
     * isProceedToCheckout decides whether a finished basket goes on to checkout or just returns.
     */
    private val args: ChangeTimeFragmentArgs by navArgs()

    private val basketViewModel: BasketViewModel by activityViewModels()

    /**
     * Called from onViewCreated so that viewLifecycleOwner is available and the observers end with
     * the view.
     */
    private fun observeBasketViewModel() {
        basketViewModel.loadingLiveData.observe(viewLifecycleOwner) { showLoading(it) }
        basketViewModel.errorEvents.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun showLoading(isLoading: Boolean) {
        requireActivity().applyImmersiveMode(isLoading)
    }

    private fun handleState(basketState: ErrorResult<CheckoutStep>) {
        // Results without data are ignored.
        val basketStep = basketState.data ?: return
        // Any step other than these three throws IllegalStateException.
        when (basketStep) {
            is CheckoutFailure -> {
                Logger.instance.logError(basketStep.throwable, "BasketError happens")
                MessageHelper.showMessage(
                    requireActivity(),
                    ErrorMessages.getErrorMessage(requireContext(), basketStep.throwable)
                )
            }
            is ProceedToCheckout -> navigateAfterBasket(basketStep.basket)
            is RewardsHistoryState -> findNavController().runDestination(ChangeTimeFragmentDirections.cancelAction())
            else -> throw IllegalStateException("Unknown action received.")
        }
    }

    /**
     * Set in onCreate, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _store: Store
    private lateinit var _deliveryMode: DeliveryMode
    /**
     * Copied from the current basket in onCreate and nullable.
     */
    private var deliveryAddress: DeliveryDetails? = null

    /**
     * Example: with the flag set, a CURBSIDE basket lacking vehicle details opens the vehicle
     * modal and returns early. A PICKUP basket goes to checkout, and with the flag unset the
     * screen simply pops back.
     */
    private fun navigateAfterBasket(basket: Basket) {
        if (args.isProceedToCheckout) {
            if (basket.deliveryMode.deliveryModeType == DeliveryModeType.CURBSIDE && !basket.hasVehicleDetails()) {
                findNavController().runDestination(ChangeTimeFragmentDirections.toCurbsideVehicleModal(true))
                return
            }
            findNavController().runDestination(ChangeTimeFragmentDirections.actionNavChangeTimeToNavCheckout())
        } else findNavController().popBackStack()
    }

    /**
     * Pickup, curbside and drive-thru share the pickup title, delivery and dispatch share the
     * delivery title, and any other mode throws.
     */
    private fun getHeaderTitle(deliveryMode: DeliveryMode): String {
        return when (deliveryMode) {
            DeliveryModeType.PICKUP, DeliveryModeType.CURBSIDE, DeliveryModeType.DRIVE_THRU -> getString(
                ResourceIds2.pickupTimeTitle
            )
            DeliveryModeType.DELIVERY, DeliveryModeType.DISPATCH -> getString(
                ResourceIds2.deliveryTimeTitle
            )
            else -> throw IllegalStateException("Unknown delivery mode = $deliveryMode")
        }
    }

    /**
     * Read by the base class and backed by the lateinit field set in onCreate.
     */
    override val deliveryMode: DeliveryMode
        get() = _deliveryMode

    override val store: Store
        get() = _store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opening this screen without a current basket throws right away.
        val currentBasket = BasketManager.getInstance().currentBasket()
            ?: throw IllegalStateException("basket == null")
        _store = currentBasket.store
        // The basket's deliveryModeType is what serves as the delivery mode here.
        _deliveryMode = currentBasket.deliveryMode.deliveryModeType
        deliveryAddress = currentBasket.deliveryAddress

        val config = DashboardConfig(
            titleConfig = DashboardConfig.TitleConfig.Text(getHeaderTitle(deliveryMode)),
            navIconConfig = DashboardConfig.NavIconConfig(navIconType = DashboardConfig.NavIconType.BACK),
            hasLocationIcon = false
        )
        lifecycle.addObserver(DashboardLifecycleObserver(this, config))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeBasketViewModel()
    }

    /**
     * The chosen time, possibly null, goes to the shared view model, and its result comes back
     * through handleState.
     */
    override fun setTimeWanted(timeWanted: BasketTimeWanted?) {
        basketViewModel.setBasketTime(timeWanted)
    }

}
