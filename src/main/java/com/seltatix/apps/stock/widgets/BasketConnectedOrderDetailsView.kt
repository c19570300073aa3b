/*
 * Shows the current basket's order details and, when editing is turned on, turns taps on the
 * store, handoff time, delivery, pickup and delivery-store parts into navigation to the matching
 * change screens. applyEditable either wires or clears all five tap handlers and fades the icon
 * and arrow in or out. Each handler navigates through navController and then calls
 * onOptionSelectedListener. The three mode handlers also log an analytics event first. The
 * store-change destinations get a ChangeStoreFrom value that depends on which fragment hosts the
 * view. refreshOrderDetails runs on every attach so the view matches the basket.
 */
package com.seltatix.apps.stock.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics.EventTracker
import analytics.EventTracker.NavigationSource
import analytics.EventTracker.ViewType
import resources.NavGraphDirections
import app.ordering.BasketManager
import app.orderdetails.OrderDetailsView
import app.orderdetails.toSimpleOrderDetails
import app.attrs.ViewAnimUtils
import com.seltatix.apps.stock.views.change.ChangeStoreFrom
import com.seltatix.apps.stock.views.dashboard.DashboardHomeFragment
import com.seltatix.apps.stock.views.order.basket.BasketFragment
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment
import com.seltatix.apps.stock.views.order.delivery.ParcelableDeliveryAddress
import com.seltatix.apps.stock.views.rewards.DashboardRewardsFragment
import com.seltatix.apps.stock.views.wash.DashboardCarWashFragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

class BasketConnectedOrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : OrderDetailsView(context, attrs, defStyleAttr) {

    // Prefers the controller set by the hosting fragment, else the one found from this view
    private val navController: NavController
        get() {
            // Navigation.findNavController throws when no controller is set on this view or its
            // parents, so a host outside a navigation graph must set fragmentNavController first.
            return fragmentNavController ?: Navigation.findNavController(this)
        }

    /**
     * Worked out again on each read from the fragment that owns this view.
     * FragmentManager.findFragment throws if there is none, so it must only be read while the view
     * sits inside a fragment. Any host not listed, such as a menu screen, maps to MENU.
     */
    private val changeStoreFrom: ChangeStoreFrom
        get() {
            val fragment: Fragment = FragmentManager.findFragment(this)
            return when (fragment) {
                is BasketFragment -> ChangeStoreFrom.BASKET
                is CheckoutFragment -> ChangeStoreFrom.CHECKOUT
                is DashboardCarWashFragment -> ChangeStoreFrom.WASH
                is DashboardHomeFragment -> ChangeStoreFrom.HOME
                is DashboardRewardsFragment -> ChangeStoreFrom.REWARDS
                else -> ChangeStoreFrom.MENU
            }
        }

    var fragmentNavController: NavController? = null

    /**
     * Called after the navigate call in every handler. In chooseDeliveryStore it is called even
     * when nothing was navigated.
     */
    var onOptionSelectedListener: (() -> Unit)? = null

    fun applyEditable(
        isEditable: Boolean,
        source: NavigationSource,
        viewType: ViewType,
    ) {
        if (isEditable) {
            // Each handler receives this view, and it reads navController and changeStoreFrom from
            // it when the tap happens rather than when the handler is wired.
            setOnStoreEditClickListener { navigateToStoreEdit(this) }
            setOnHandoffEditClickListener { navigateToHandoffEdit(this) }
            setOnChooseDelivery { chooseDelivery(source, viewType, this) }
            setOnChoosePickup { choosePickup(source, viewType, this) }
            setOnChooseDeliveryStore { chooseDeliveryStore(source, viewType, this) }
        } else {
            // Passing null removes the handlers, so a non-editable view ignores taps instead of
            // keeping handlers from an earlier editable call.
            setOnStoreEditClickListener(null)
            setOnHandoffEditClickListener(null)
            setOnChooseDelivery(null)
            setOnChoosePickup(null)
            setOnChooseDeliveryStore(null)
        }
        // The icon and arrow are shown only while editing is on.
        ViewAnimUtils.animateVisibility(binding.imageIcon, isEditable)
        ViewAnimUtils.animateVisibility(binding.imageArrow, isEditable)
    }

    fun refreshOrderDetails() {
        // A missing BasketManager instance or basket leaves the details already shown unchanged.
        val basket = BasketManager.getInstance()?.currentBasket()
        if (basket != null) {
            setOrderDetailsData(toSimpleOrderDetails(basket, resources))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshing here means a view that is detached and attached again picks up basket changes
        // made in the meantime.
        refreshOrderDetails()
    }

    private fun choosePickup(
        source: NavigationSource,
        viewType: ViewType,
        view: BasketConnectedOrderDetailsView,
    ) {
        EventTracker.getInstance().logSwitchToPickup(source, viewType)
        view.navController.navigate(NavGraphDirections.toChangeBasketStore().apply {
            from = view.changeStoreFrom
        })
        onOptionSelectedListener?.invoke()
    }

    private fun chooseDelivery(
        source: NavigationSource,
        viewType: ViewType,
        view: BasketConnectedOrderDetailsView,
    ) {
        EventTracker.getInstance().logSwitchToDelivery(source, viewType)
        view.navController.navigate(NavGraphDirections.toChangeToDelivery().apply {
            from = view.changeStoreFrom
        })
        onOptionSelectedListener?.invoke()
    }

    private fun chooseDeliveryStore(
        source: NavigationSource,
        viewType: ViewType,
        view: BasketConnectedOrderDetailsView,
    ) {
        EventTracker.getInstance().logEditDeliveryLocation(source, viewType)
        val basket = BasketManager.getInstance().currentBasket()
        if (basket != null) {
            // With no delivery address on the basket, no navigation happens. The listener below
            // still fires.
            basket.deliveryAddress?.let {
                view.navController.navigate(NavGraphDirections.toChangeToDelivery().apply {
                    from = view.changeStoreFrom
                    // The existing address is passed along so the delivery screen can start from
                    // it. chooseDelivery sends none.
                    deliveryAddress = ParcelableDeliveryAddress(it)
                })
            }
        }
        onOptionSelectedListener?.invoke()
    }

    private fun navigateToHandoffEdit(view: BasketConnectedOrderDetailsView) {
        view.navController.navigate(NavGraphDirections.toChangeBasketTime())
        onOptionSelectedListener?.invoke()
    }

    private fun navigateToStoreEdit(view: BasketConnectedOrderDetailsView) {
        view.navController.navigate(NavGraphDirections.toChangeBasketStore().apply {
            from = view.changeStoreFrom
        })
        onOptionSelectedListener?.invoke()
    }
}
