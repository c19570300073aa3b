/*
 * Shows the details of a past order passed in through navigation arguments, and lets the user
 * order it again or save it as a favorite. onViewCreated unwraps the order, fills every view from
 * it, and only then wires the action listener, because all later steps read the lateinit order.
 * Ordering again goes through the activity-scoped StartOrderViewModel. Its event stream, observed
 * from onCreate, is handed to NavEventHandler, whose fallback repeats the start request with the
 * flag set to true. The title bar, close icon and hidden bottom bar are applied by a lifecycle
 * observer.
 */
package com.seltatix.apps.stock.views.order.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.utils.OrderTimeFormatter
import com.seltatix.apps.stock.utils.formatTime
import com.seltatix.apps.stock.utils.DateUtils.getDaySuffix
import com.seltatix.apps.stock.utils.getTimeFormatter
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.supportsOrderAhead
import com.seltatix.apps.stock.views.order.total.OrderTotalData
import app.common.DatabaseManager as Static
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.ui.binding2.OrderDetailBinding
import app.ui.util.AlertDialogs
import logging.Logger
import org.parceler.Parcels as RecentOrderArgsMapper
import app.order2.OrderDetailFragmentArgs
import app.order2.ProductListAdapter
import orderstatus.hasPickupWindow
import orderstatus.isCompleted
import orderstatus.isReadyRelative
import resources.Strings
import app.ordering.SessionManager
import app.dashboard.NavEventHandler
import app.dashboard.RecentOrderInfo
import app.dashboard.StartOrderViewModel
import app.attrs.ViewAnimUtils.animateVisibility
import java.time.LocalDateTime

class OrderDetailFragment: Fragment() {
    private lateinit var binding: OrderDetailBinding
    /**
     * Assigned only in loadRecentOrder, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recentOrder: RecentOrder

    private val navArgs: OrderDetailFragmentArgs by navArgs()

    /**
     * Scoped to the hosting activity, so the start request and its events are shared beyond this
     * fragment instance.
     */
    private val viewModel: StartOrderViewModel by activityViewModels()

    interface OrderActionListener {
        fun onStartOrder()
        fun onAddFavorite()
    }

    private fun loadRecentOrder() {
        // The argument travels as a Parceler wrapper; unwrap turns it back into the RecentOrder
        // model.
        recentOrder = RecentOrderArgsMapper.unwrap(navArgs.recentOrder)
    }

    private fun bindClickListeners() {
        binding.listener = object : OrderActionListener {
            override fun onStartOrder() {
                startOrder()
            }

            override fun onAddFavorite() {
                navigateToAddFavorite()
            }
        }
    }

    private fun populateViews() {
        binding.addressesView.bindOrder(recentOrder)
        binding.subtotalText.text = Static.context.getString(Strings.orderNumber, recentOrder.oloId)
        try {
            // A readyTime that fails to parse is only logged, so statusText keeps its layout text
            // and the rest of the screen is still filled.
            val readyDateTime = LocalDateTime.parse(recentOrder.readyTime, getTimeFormatter())
            val readyDate = readyDateTime.formatTime("EEEE, MMMM d")
            // The format string gets two values: the date as weekday, month name and day number,
            // then the suffix getDaySuffix picks for that day.
            binding.statusText.text = String.format(Static.context.getString(Strings.readyDateTime), readyDate, getDaySuffix(readyDateTime))
        } catch (e: Throwable) {
            Logger.instance.e(e)
        }
        when {
            // The branch order sets the precedence: a pickup window wins over a relative ready
            // time. The first two branches write to whichever label matches isCompleted.
            recentOrder.hasPickupWindow() -> (if (recentOrder.isCompleted) binding.completedLabel else binding.inProgressLabel).text = String.format(Static.context.getString(Strings.completedPickupWindow), OrderTimeFormatter.formatPickupWindow(Static.context.resources, recentOrder))
            recentOrder.isReadyRelative() -> (if (recentOrder.isCompleted) binding.completedLabel else binding.inProgressLabel).text = String.format(Static.context.getString(Strings.completedReadyRelative), OrderTimeFormatter.formatPickupWindow(Static.context.resources, recentOrder))
            else -> binding.inProgressLabel.text = String.format(Static.context.getString(Strings.inProgressReadyTime), OrderTimeFormatter.formatReadyAbsolute(Static.context.resources, recentOrder))
        }
        // These two calls pass opposite flags, so one label is shown and the other hidden,
        // depending on isCompleted.
        animateVisibility(binding.inProgressLabel, !recentOrder.isCompleted)
        animateVisibility(binding.completedLabel, recentOrder.isCompleted)
        val context = requireContext()
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        val orderProducts = recentOrder.orderProducts
        val unavailableOrderProducts = recentOrder.unavailableProducts
        // The adapter receives the available and the unavailable products as separate lists.
        binding.itemsList.adapter = ProductListAdapter(orderProducts, unavailableOrderProducts, true)
        // Maps the order's money fields onto the totals view; the service fee comes from
        // customerHandOffCharge.
        val orderTotalData = OrderTotalData(
            subtotal = recentOrder.subtotal,
            tax = recentOrder.taxes,
            total = recentOrder.total,
            tip = recentOrder.tip,
            serviceFee = recentOrder.customerHandOffCharge,
            discount = recentOrder.discount
        )
        binding.totalView.setData(orderTotalData)
    }

    private fun navigateToAddFavorite() {
        // A signed-out user gets a message and no navigation happens.
        if (!SessionManager.getInstance().isAuthenticated) {
            AlertDialogs.showMessage(requireActivity(), getString(Strings.signInRequired))
            return
        }
        val controller = findNavController()
        // The order is wrapped again with Parcels so it can be passed as a navigation argument.
        val destination = RecentOrderNavDirections.toAddFavorite(RecentOrderArgsMapper.wrap(recentOrder))
        controller.moveFocusIfPossible(destination)
    }

    private fun startOrder() {
        // For a store without order-ahead, the dialog's confirm button pops back. Otherwise the
        // start request carries false as its flag.
        if (!supportsOrderAhead(recentOrder.store)) showErrorDialog(Strings.orderAheadUnavailableTitle, Strings.orderAheadUnavailableMessage)
        else viewModel.startOrder(RecentOrderInfo(recentOrder, false))
    }

    private fun rejectDirectNavigation() {
        // Only a screen opened outside the navigation graph has no back stack to pop.
        if (parentFragment !is NavHostFragment) throw IllegalStateException("Move this class to navigation graph")
    }

    private fun showErrorDialog(titleId: Int, messageId: Int) {
        AlertDialogs.showCustomDialog(requireActivity(), getString(titleId), getString(messageId), getString(Strings.dialogConfirm), { _, _ ->
            // Inside the navigation graph, confirming goes back to the previous screen.
            rejectDirectNavigation()
            findNavController().popBackStack()
        }, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig {
            withTitle(getString(Strings.orderDetailTitle))
            withCloseIcon()
            setHasBottomBar(false)
        }))
        // getContentIfNotHandled returns the event once, so an event that was already handled is
        // not acted on again when it is delivered again.
        viewModel.eventState.observe(this) { result ->
            result.getContentIfNotHandled()?.let { navEvent ->
                NavEventHandler.handleEventWithFallback(requireActivity(), findNavController(), navEvent) { startOrderInfo ->
                    if (startOrderInfo is RecentOrderInfo) {
                        // Only a RecentOrderInfo payload is retried, this time with the flag true;
                        // any other payload type is ignored.
                        viewModel.startOrder(RecentOrderInfo(startOrderInfo.recentOrder, true))
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater and no parent container, so the root is returned
        // unattached.
        binding = OrderDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because populateViews and the listener both read recentOrder.
        loadRecentOrder()
        populateViews()
        bindClickListeners()
    }
}
