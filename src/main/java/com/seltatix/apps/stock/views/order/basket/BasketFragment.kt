/*
 * Shows the basket screen from the activity-scoped BasketViewModel, with product rows,
 * recommendations, loyalty rewards and a checkout button. onViewCreated sets up the views and
 * observers only when the view model already holds a basket; otherwise it leaves the screen. After
 * that, LiveData from the view model drives everything: loading flags toggle immersive mode,
 * basket data re-renders the screen, and one-shot CheckoutStep events are routed by handleEvent to
 * dialogs, messages or navigation. User actions such as reward taps, product edits, quantity
 * changes and checkout are sent back to the view model rather than changing the screen directly.
 */
package com.seltatix.apps.stock.views.order.basket

import analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import resources.NavGraphDirections as MainNavDirections
import app.R
import app.basket.BasketAdapter
import app.basket.BasketViewListener
import app.location2.ProductItem
import app.basket2.AddRecommendedProduct
import app.basket2.BasketData
import app.basket2.BasketSubmitPlacedError
import app.basket2.formatSummary
import app.basket2.BasketTransferCompleteEvent
import app.basket2.BasketViewModel
import app.basket2.CheckoutFailure
import app.basket2.CheckoutStep
import app.basket2.ChooseRewardState
import app.basket2.ClaimRewardState
import app.basket2.ProceedToCheckout
import app.basket2.RedeemRewardState
import app.basket2.RemoveProduct
import app.basket2.Reward
import app.basket2.RewardsHistoryState
import app.basket2.ViewRewardsState
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.apps.stock.views.order.OrderPage
import com.seltatix.apps.stock.views.order.basketviewmodel.InvalidCouponException
import com.seltatix.apps.stock.views.order.basketviewmodel.InvalidRewardException
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig
import databinding.FragmentBasketBinding
import app.dialog.ToolkitDialog
import app.base.applyImmersiveMode
import app.ui.util.ErrorMessages
import events.ErrorResult
import app.callbacks.InboxItemListener
import logging.Logger
import org.parceler.Parcels
import app.ui.messages.MessageHelper
import app.ordering.BasketManager
import app.ordering.MenuManager
import rewards.RewardListener

class BasketFragment : Fragment(R.layout.fragment_basket) {
    /**
     * Scoped to the host activity, so the same instance, with its basket and pending events,
     * outlives this fragment's view and is shared by fragments of that activity.
     */
    private val viewModel: BasketViewModel by activityViewModels()
    private val binding: FragmentBasketBinding by viewBinding(FragmentBasketBinding::bind)
    /**
     * Assigned only in setupProductList; renderBasket relies on it, which is safe only because
     * observers are registered after setupViews.
     */
    private lateinit var productAdapter: BasketAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the dashboard chrome is set before the view exists: checkout
        // title, close icon and no bottom bar.
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                dashboardConfig {
                    withTitle(getString(R.string.action_checkout))
                    withCloseIcon(getString(R.string.action_close))
                    setHasBottomBar(false)
                },
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a basket, no views are wired and no observers are registered; the screen simply
        // navigates up.
        if (viewModel.hasBasket()) {
            setupViews()
            observeViewModel()
            // Even when hasBasket() is true, a null currentBasket skips both the recommendation
            // refresh and the analytics call.
            viewModel.currentBasket?.let { basket ->
                // The cross-sell for the basket's store (OrderSubmitter) fills the recommendations row.
                viewModel.refreshRecommendations(basket)
                // Runs on every view creation, so returning to this screen from the back stack
                // logs another cart view.
                EventTracker.logViewCart(
                    basket.products,
                    basket.subtotal,
                    basket.deliveryMode.deliveryModeType,
                    basket.store.name,
                )
            }
        } else {
            findNavController().navigateUp()
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ::setProgressVisible)
        viewModel.blockingLiveData.observe(viewLifecycleOwner, ::setProgressOverlay)
        viewModel.errorEvents.observe(viewLifecycleOwner, ::handleEvent)
        // Must come after setupViews, because updateBasket touches productAdapter, which is
        // lateinit.
        viewModel.basketLiveData.observe(viewLifecycleOwner, ::updateBasket)
    }

    private fun setupProductList() {
        // The listener keeps a reference to this fragment so that adapter callbacks can use its
        // NavController.
        val listener = ProductActionListener(this, viewModel)
        productAdapter =
            BasketAdapter(requireActivity(), listener, ::navigateToMenu)
        binding.addMoreItemsButton.setOnClickListener { navigateToMenu() }
        binding.itemsRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.itemsRecycler.adapter = productAdapter
        binding.itemsRecycler.isNestedScrollingEnabled = false
    }

    private fun setupViews() {
        binding.collapsedDetailsView.setOnClickListener {
            // Tapping the collapsed summary opens the bottom sheet, which is handed this
            // fragment's NavController.
            BasketBottomSheet.newInstance(findNavController()).show(childFragmentManager, "BottomSheet")
        }
        setupProductList()
        binding.loyaltyRewardView.listener = object : RewardListener {
            // Apply and remove both call redeemReward with the tapped reward, so the view model
            // decides the effect from the reward's current state.
            override fun onApplyReward(basketRewardItem: Reward) {
                viewModel.redeemReward(basketRewardItem)
            }

            override fun onRemoveReward(basketRewardItem: Reward) {
                viewModel.redeemReward(basketRewardItem)
            }
        }
        binding.loyaltyRewardView.setPointsVisible(true)
        binding.secondaryButton.visibility = View.VISIBLE
        // The view model answers checkoutAction with a CheckoutStep event, which handleEvent then
        // processes.
        binding.secondaryButton.setOnClickListener { viewModel.checkoutAction() }
    }

    /**
     * getContentIfNotHandled yields each event's content only once, so re-observing after a view
     * recreation does not replay dialogs or navigation. A null or already-handled event does
     * nothing. A step type missing from the when below throws IllegalStateException, so new
     * CheckoutStep subtypes must be added here.
     */
    private fun handleEvent(event: ErrorResult<CheckoutStep?>) {
        event.getContentIfNotHandled()?.let {
            Logger.instance.log("BasketEvent -> $it")
            when (it) {
                is ViewRewardsState -> {
                    // This dialog's OK button calls checkoutAction again, so checkout resumes
                    // after the user accepts that the basket will be cleared.
                    showClearBasketDialog()
                }

                is RedeemRewardState -> {
                    // Goes to the change-time screen with the proceed-to-checkout flag set, not
                    // straight to checkout.
                    proceedToCheckout()
                }

                is ProceedToCheckout -> {
                    findNavController().run {
                        moveFocusIfPossible(BasketNavActions.actionNavBasketToNavCheckout()
                        )
                    }
                }

                is RewardsHistoryState -> findNavController().navigateUp()
                is ChooseRewardState -> showNotice()
                is CheckoutFailure -> showError(it.throwable)
                is BasketSubmitPlacedError -> showLoginPrompt(it.isLoggedIn)
                is ClaimRewardState -> {}
                is BasketTransferCompleteEvent -> {
                    // Formats a summary from the transfer event and its timeChanged value and
                    // hands it back to the view model to show as a disclaimer.
                    viewModel.showDisclaimer(
                        it.formatSummary(resources, it.timeChanged)
                    )
                }

                is RemoveProduct -> confirmRemoveProduct(it.product)
                is AddRecommendedProduct -> {
                    findNavController().run {
                        // The recommended product is parcelled and sent with the RECOMMENDED list
                        // source and a "recommended" label.
                        moveFocusIfPossible(BasketNavActions.actionBasketToAddProduct(
                                Parcels.wrap(it.product),
                                EventTracker.ProductListSource.RECOMMENDED.value,
                                "recommended",
                                true
                            )
                        )
                    }
                }

                else -> throw IllegalStateException("Can not handle $it, within BasketFragment.")
            }
        }
    }

    /**
     * Unlike the other dialogs here, this one uses the activity's supportFragmentManager instead
     * of childFragmentManager. Confirming posts a Remove change for the whole product line, while
     * the secondary button only dismisses.
     */
    private fun confirmRemoveProduct(product: BasketProduct) {
        ToolkitDialog.show(
            requireActivity().supportFragmentManager,
            ToolkitDialog.Arguments(
                titleText = requireContext().getString(R.string.remove_item_title),
                messageText = String.format(
                    requireContext().getString(R.string.remove_item_body),
                    product.name
                ),
                primaryCtaText = requireContext().getString(R.string.remove_item_confirm),
                secondaryCtaText = requireContext().getString(R.string.remove_item_dismiss),
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    viewModel.postBasketChange(ProductEvent.Remove(product))
                },
                onSecondaryCtaClick = {
                    it.dismiss()
                },
            ),
        )
    }

    /**
     * The binding returned by renderBasket is discarded.
     */
    private fun updateBasket(basketData: BasketData) {
        renderBasket(basketData)
    }

    /**
     * Despite its name, this method binds only the recommendations row. A tap logs a select-item
     * event with the list position and the basket's store, then adds the product through the view
     * model.
     */
    private fun bindRewards(basketData: BasketData) {
        binding.recommendationsView.showProducts(
            basketData.recommendations,
            object : InboxItemListener {
                override fun onItemClicked(product: ProductItem, position: Int) {
                    EventTracker.getInstance().logSelectItem(
                        product as Product,
                        basketData.store,
                        EventTracker.ItemListSource.CART,
                        position,
                    )
                    viewModel.addProduct(product)
                }
            },
        )
    }

    /**
     * The adapter is not handed basketData here; it is only told to redraw every row.
     */
    private fun renderBasket(basketData: BasketData): FragmentBasketBinding {
        with(binding) {
            collapsedDetailsView.setCart(true)
            productAdapter.notifyDataSetChanged()
            bindRewards(basketData)
            // Gets both the available rewards and those already applied to the basket, so the view
            // can show each reward's state.
            loyaltyRewardView.showRewards(
                basketData.rewards,
                basketData.basket.appliedRewards,
            )
            // The disclaimer shows only when at least one reward is applied; an empty
            // appliedRewards list hides it.
            binding.rewardDisclaimerText.visibility =
                if (basketData.basket.appliedRewards.isEmpty()) View.GONE else View.VISIBLE

            // With zero products the add-more-items button is hidden.
            addMoreItemsButton.visibility =
                if (basketData.basket.products.isEmpty()) View.GONE else View.VISIBLE
            // The checkout button stays visible but is enabled only when canProceedToCheckout is
            // true.
            binding.secondaryButton.isEnabled = basketData.canProceedToCheckout
        }
        return binding
    }

    private fun showError(throwable: Throwable) {
        // Every failure is logged before the branch chooses how to show it.
        Logger.instance.logError(throwable, "BasketError happens")
        // An invalid coupon gets a short try-again message, an invalid reward gets a fixed dialog,
        // and any other error gets a dialog whose text ErrorMessages derives from the throwable.
        if (throwable is InvalidCouponException) {
            MessageHelper.showMessage(
                requireActivity(),
                resources.getString(R.string.try_again),
            )
        } else if (throwable is InvalidRewardException) {
            ToolkitDialog.show(
                fragmentManager = childFragmentManager,
                arguments = ToolkitDialog.Arguments(
                    titleText = getString(R.string.your_basket_could_not_be_updated),
                    messageText = getString(R.string.reward_could_not_be_applied),
                    primaryCtaText = getString(R.string.dismiss),
                ),
                actions = ToolkitDialog.Actions(
                    onPrimaryCtaClick = { it.dismiss() },
                ),
            )
        } else {
            ToolkitDialog.show(
                fragmentManager = childFragmentManager,
                arguments = ToolkitDialog.Arguments(
                    titleText = getString(R.string.your_basket_could_not_be_updated),
                    messageText = ErrorMessages.getErrorMessage(requireContext(), throwable),
                    primaryCtaText = getString(R.string.dismiss),
                ),
                actions = ToolkitDialog.Actions(
                    onPrimaryCtaClick = { it.dismiss() },
                ),
            )
        }
    }

    /**
     * In both branches the basket is deleted only when the user taps the primary button; nothing
     * happens until then.
     */
    private fun showLoginPrompt(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            // Logged-in users are sent to the recent orders page, where the order can be checked.
            ToolkitDialog.show(
                fragmentManager = childFragmentManager,
                arguments = ToolkitDialog.Arguments(
                    titleText = getString(R.string.trouble_ordering),
                    messageText = getString(R.string.your_order_is_processing_please_tap_recents_menu),
                    primaryCtaText = getString(R.string.go_to_recents),
                ),
                actions = ToolkitDialog.Actions(
                    onPrimaryCtaClick = {
                        BasketManager.getInstance().deleteBasket()
                        findNavController().run {
                            // Popping back to the graph's own entry without removing it drops the
                            // basket and the screens above it, so Back from the orders screen does
                            // not return to this basket.
                            popBackStack(graph.id, false)
                            moveFocusIfPossible(MainNavDirections.toOrders()
                                    .setPage(OrderPage.RecentOrders)
                            )
                        }
                    },
                ),
            )
        } else {
            // Users who are not signed in only get the basket deleted and the back stack popped,
            // with no further navigation.
            ToolkitDialog.show(
                fragmentManager = childFragmentManager,
                arguments = ToolkitDialog.Arguments(
                    titleText = getString(R.string.need_to_sign_into_your_account),
                    messageText = getString(R.string.please_sign_in_to_order),
                    primaryCtaText = getString(R.string.exit),
                ),
                actions = ToolkitDialog.Actions(
                    onPrimaryCtaClick = {
                        BasketManager.getInstance().deleteBasket()
                        findNavController().run {
                            popBackStack(graph.id, false)
                        }
                    },
                ),
            )
        }
    }

    /**
     * Shown for ChooseRewardState as a transient message rather than a dialog.
     */
    private fun showNotice() {
        MessageHelper.showMessage(
            requireActivity(),
            getString(R.string.add_a_reward_free_item_notice),
        )
    }

    /**
     * Offers only an OK button, and tapping it calls checkoutAction again.
     */
    private fun showClearBasketDialog() {
        ToolkitDialog.show(
            fragmentManager = childFragmentManager,
            arguments = ToolkitDialog.Arguments(
                titleText = getString(R.string.your_basket_will_be_cleared_header),
                messageText = getString(R.string.your_basket_will_be_cleared_header_message),
                primaryCtaText = getString(R.string.okay),
            ),
            actions = ToolkitDialog.Actions(
                onPrimaryCtaClick = { viewModel.checkoutAction() },
            ),
        )
    }

    private fun setProgressVisible(progressVisible: Boolean) {
        // Driven by loadingLiveData.
        requireActivity().applyImmersiveMode(progressVisible)
    }

    private fun setProgressOverlay(progressVisible: Boolean) {
        // Driven by blockingLiveData; it differs from setProgressVisible only by the extra true
        // argument.
        requireActivity().applyImmersiveMode(progressVisible, true)
    }

    private fun navigateToMenu() {
        findNavController().run {
            moveFocusIfPossible(BasketNavActions.actionNavBasketToNavMenu()
            )
        }
    }

    private fun proceedToCheckout() {
        findNavController().run {
            // The change-time screen is opened with setProceedToCheckout(true), the same route
            // used for RedeemRewardState.
            moveFocusIfPossible(BasketNavActions.actionBasketToChangeTime()
                    .setProceedToCheckout(true)
            )
        }
    }

    /**
     * A nested class, not an inner one, so the fragment is passed in explicitly for navigation. It
     * maps the adapter's row callbacks onto view model calls.
     */
    class ProductActionListener(
        private val fragment: BasketFragment,
        private val viewModel: BasketViewModel,
    ) :
        BasketViewListener {
        override fun onEditProduct(basketProduct: BasketProduct) {
            fragment.findNavController().run {
                // Looks up the full menu Product by the basket line's productId in MenuManager and
                // parcels it together with the basket line for the update screen.
                moveFocusIfPossible(BasketNavActions.actionBasketToUpdateProduct(
                        Parcels.wrap(
                            MenuManager.getInstance().productMapView[basketProduct.productId]
                        ),
                        Parcels.wrap(basketProduct),
                    )
                )
            }
        }

        override fun onRemoveProduct(basketProduct: BasketProduct) {
            // The remove callback posts a Decrease change. The confirmed removal of a whole line
            // goes through the RemoveProduct event and confirmRemoveProduct instead.
            viewModel.postBasketChange(ProductEvent.Decrease(basketProduct))
        }

        override fun onUpdateQuantity(basketProduct: BasketProduct) {
            // The update-quantity callback always posts an Increase change for the row.
            viewModel.postBasketChange(ProductEvent.Increase(basketProduct))
        }
    }
}
