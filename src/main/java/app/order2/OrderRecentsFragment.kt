/*
 * Shows the user's recent orders in a list and turns taps on rows and on the empty state into
 * navigation. The fragment-scoped RecentOrdersViewModel feeds loading, item and error LiveData to
 * the fragment. The fragment forwards items to a RecentOrdersAdapter that it builds once in
 * onCreate. The adapter reports taps through the two nested callback classes, which call back into
 * the fragment's public methods. The activity-scoped StartOrderViewModel is shared beyond this
 * screen and receives the orders to track.
 */
package app.order2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.applyImmersiveMode
import app.dashboard.RecentOrderInfo
import app.dashboard.StartOrderViewModel
import app.result.ErrorResult
import app.model.AnalyticsScreen
import app.navargs.toParcelable
import qh.OrderUtils
import resources.NavGraphDirections
import app.resources2.LayoutIds
import app.resources2.ResourceIds2
import app.ui.binding2.ListContainerBinding
import app.ui.messages.MessageHelper
import app.ui.pager.OrderNavDirections
import app.ui.util.AlertDialogs
import app.ui.util.ErrorMessages
import app.ui.util.MapIntents
import intents.PhoneDialer
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.AppWashCode
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.supportsOrderAhead
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.apps.stock.views.auth.signup.SignUpActivity

class OrderRecentsFragment : BaseHiltFragment(LayoutIds.fragmentOrderList) {
    private val binding by viewBinding(ListContainerBinding::bind)
    private val ordersViewModel: StartOrderViewModel by activityViewModels()
    private val recentOrdersViewModel: RecentOrdersViewModel by viewModels()
    /**
     * Created in onCreate, before any view exists, so it outlives each view and has to be detached
     * in onDestroyView.
     */
    lateinit var ordersAdapter: RecentOrdersAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Row taps go to RecentOrderListenerImpl and empty-state actions go to
        // RecentOrdersNavigationActions, and both hold a reference to this fragment.
        ordersAdapter = RecentOrdersAdapter(
            recentOrderCallbacks = RecentOrderListenerImpl(this),
            emptyStateCallbacks = RecentOrdersNavigationActions(this),
            showEmptyState = true
        )

        // Observed with the fragment as owner, not the view's lifecycle, so updates arrive from
        // onCreate to onDestroy even while no view exists; the adapter field receives them in the
        // meantime.
        recentOrdersViewModel.isLoading.observe(this) {
            handleLoading(it)
        }
        recentOrdersViewModel.orderItems.observe(this) {
            submitOrders(it)
        }
        recentOrdersViewModel.errors.observe(this) {
            showError(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecycler()

    }

    override fun onDestroyView() {
        // Binds the still-attached view only to clear the adapter, so the long-lived adapter is
        // not left attached to a destroyed RecyclerView.
        view?.let { ListContainerBinding.bind(it).recyclerList.adapter = null }
        super.onDestroyView()
    }

    private fun handleLoading(isLoading: Boolean) {
        // Immersive mode changes only while this fragment is shown and resumed, so a hidden or
        // paused instance does not alter the activity.
        if (isVisible && isResumed) {
            requireActivity().applyImmersiveMode(isLoading)
        }
    }

    private fun submitOrders(list: List<RecentOrderWrapper>) {
        ordersAdapter.updateRecentOrders(list)
    }

    /**
     * Only errors whose data is a Throwable produce a dialog; any other payload is dropped without
     * a message.
     */
    private fun showError(result: ErrorResult) {
        (result.data as? Throwable)?.let { AlertDialogs.showMessage(activity, ErrorMessages.getErrorMessage(requireContext(), it)) }
    }

    private fun setupRecycler() {
        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerList.adapter = ordersAdapter
    }

    fun openStore(order: RecentOrder) {
        // An order with no store opens nothing.
        val store = order.store ?: return
        MapIntents.openMapDirections(
            activity,
            store.latitude,
            store.longitude,
            store.name
        )
    }

    fun trackOrder(order: RecentOrder) {
        // Hands the order to the activity-scoped view model with the flag set to false; the result
        // is handled wherever that view model is observed.
        ordersViewModel.startOrder(RecentOrderInfo(order, false))
    }

    fun openOrderCheckout(order: RecentOrder) {
        val store = order.store
        // There are three outcomes. A store that supports order ahead opens the order details when
        // OrderUtils.shouldShowDetails says so, and otherwise opens the checkout-success screen
        // with an empty code array and true. Any other store gets a not-available alert.
        if (supportsOrderAhead(store)) {
            if (OrderUtils.shouldShowDetails(order)) {

                findNavController().moveFocusIfPossible(
                    OrderNavDirections.actionRecentOrderDetails(
                        order.toParcelable()
                    )
                )
            } else {
                findNavController().moveFocusIfPossible(
                    OrderNavDirections.actionCheckoutSuccess(
                        store.toParcelable(),
                        order.toParcelable(),
                        emptyArray<AppWashCode>(),
                        true
                    )
                )
            }
        } else {
            AlertDialogs.showMessage(
                activity,
                requireContext().getString(ResourceIds2.storeNotAvailableForOrdering)
            )
        }
    }

    /**
     * Started on the activity and tagged with the home screen, as sign-up is.
     */
    fun navigateToOtpEntry() {
        requireActivity().startActivity(
            OTPEntryActivity.createIntent(
                requireContext(),
                AnalyticsScreen.HomeScreen

            )
        )
    }

    fun navigateToSignUp() {
        startActivity(
            SignUpActivity.createIntent(
                requireActivity(),
                AnalyticsScreen.HomeScreen
            )
        )
    }

    fun navigateToStartOrder() {
        findNavController().moveFocusIfPossible(NavGraphDirections.toStartOrder())
    }

    fun navigateToAddFavorite(order: RecentOrder?) {
        // A null order is ignored rather than navigating with no argument.
        if (order == null) return
        findNavController().moveFocusIfPossible(
            OrderNavDirections.actionAddFavoriteOrder(order.toParcelable())
        )
    }

    /**
     * Forwards each row action to the fragment; only the call action does its own work, choosing
     * between dialing and a message.
     */
    class RecentOrderListenerImpl(private val fragment: OrderRecentsFragment) :
        RecentOrderListener {
        override fun onStoreClicked(recentOrder: RecentOrder) {
            fragment.openStore(recentOrder)
        }

        override fun onCallStoreClicked(recentOrder: RecentOrder) {
            val phone = recentOrder.store?.phone
            if (!phone.isNullOrEmpty()) {
                PhoneDialer.dialPhone(fragment.activity, phone)
            } else {
                // When the phone is null or empty, a message is shown instead; if the fragment has
                // no context, nothing appears.
                fragment.context?.getString(ResourceIds2.storePhoneUnavailable)?.let { message ->
                    MessageHelper.showMessage(fragment.activity, message)
                }
            }
        }

        override fun onReorderClicked(recentOrder: RecentOrder) {
            fragment.openOrderCheckout(recentOrder)
        }

        override fun onAddFavoriteClicked(recentOrder: RecentOrder) {
            fragment.navigateToAddFavorite(recentOrder)
        }

        override fun onTrackClicked(recentOrder: RecentOrder) {
            fragment.trackOrder(recentOrder)
        }
    }

    /**
     * Maps the empty-state buttons to start-order, sign-up and OTP login navigation.
     */
    class RecentOrdersNavigationActions(private val fragment: OrderRecentsFragment) :
        EmptyStateCallbacks {
        override fun onStartOrder() {
            fragment.navigateToStartOrder()
        }

        override fun onSignUp() {
            fragment.navigateToSignUp()
        }

        override fun onLogin() {
            fragment.navigateToOtpEntry()
        }
    }

    companion object {
        fun newInstance(): OrderRecentsFragment {
            return OrderRecentsFragment()
        }
    }
}
