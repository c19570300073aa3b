/*
 * Shows the details screen for a wash product. It reads a product, an optional basket product and
 * an id from the navigation arguments, hands them to the activity-shared ProductDetailsViewModel,
 * and lists a header, wash modifier categories, a price summary and a spacer in one RecyclerView.
 * Each productState update repopulates WashProductsViewModel, whose list then refills the modifier
 * adapter, so changes go round the loop: adapter, pdpViewModel, fragment, washViewModel, adapter.
 * One-shot events from pdpViewModel drive navigation or error messages after the action button
 * adds or removes the product. onCreate must initialise the view model before onViewCreated builds
 * the adapters and attaches the observers.
 */
package com.seltatix.apps.stock.views.order.product

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import app.base.applyImmersiveMode
import app.basket2.BasketViewModel
import app.basket7.ActionListener
import app.basket7.ProductDetailsFragmentArgs
import app.basket7.ProductDetailsState
import app.basket7.ProductSelectedListener
import app.basket7.SingleProductAdapter
import app.basket7.WashCategoryAdapter
import app.basket7.WashModifierModel
import app.basket7.WashProductDetailsFragmentArgs
import app.basket7.WashProductsViewModel
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.home.DeepLinkViewModel
import app.menu.modifiers.ModifierEvent
import app.order.summary.ProductSummaryAdapter
import app.order.summary.ProductSummaryData
import app.ordering.BasketManager
import app.resources2.DimenIds
import androidx.navigation.ActionOnlyNavDirections
import com.seltatix.apps.stock.R
import res.StringIds
import app.ui.binding2.RecyclerPanelBinding
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import common.SpacerAdapter
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.AppWashProducts
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import events.ErrorResult as Event
import logging.Logger
import mapping.mapTo as deserialize

class WashProductDetailsFragment : HiltWashProductDetailsFragment() {
    /**
     * Supplies isCrossSell and source; the other arguments are read separately through
     * WashProductDetailsFragmentArgs in the companion helpers.
     */
    private val navArgs: ProductDetailsFragmentArgs by navArgs<ProductDetailsFragmentArgs>()
    private lateinit var binding: RecyclerPanelBinding
    private lateinit var pdpLinearLayoutManager: LinearLayoutManager
    private lateinit var washModifiersAdapter: WashCategoryAdapter
    private lateinit var productSummaryAdapter: ProductSummaryAdapter
    private lateinit var headerAdapter: SingleProductAdapter

    private val washViewModel: WashProductsViewModel by viewModels()
    private val pdpViewModel: ProductDetailsViewModel by activityViewModels()
    private val headerViewModel by activityViewModels<DeepLinkViewModel>()
    private val basketViewModel: BasketViewModel by activityViewModels<BasketViewModel>()
    private val source by lazy {
        readSourceArg(this)
    }
    /**
     * Decoded once, on first access, from the serialized product argument; null when the fragment
     * has no arguments bundle.
     */
    private val product: Product? by lazy {
        readProductArg(this)
    }
    /**
     * A non-null value means the screen opened for an existing basket line, which switches the
     * button label, the click action and the navigation after AddComplete.
     */
    private val basketProduct: BasketProduct? by lazy {
        readBasketProductArg(this)
    }

    /**
     * Throws NullPointerException when no product was decoded; only setUpRecyclerView calls it.
     */
    private fun requireProduct(): Product {
        return product!!
    }

    /**
     * Falls back to -1 when there are no arguments, and is passed to initProduct as the product
     * id.
     */
    private val productId by lazy {
        readProductIdArg(this)
    }

    private fun hasBasketProduct() = basketProduct != null

    /**
     * Handles one-shot states delivered through pdpViewModel.events; any state other than the
     * three handled branches throws, so every ProductState sent as an event needs a branch here.
     */
    private fun handleEvent(pdpEvent: ProductState) {
        when (pdpEvent) {
            is ProductState.PDPError -> {
                MessageHelper.showMessage(
                    requireActivity(),
                    ErrorMessages.getErrorMessage(
                        this.requireContext(),
                        pdpEvent.throwable,
                    ),
                )
            }

            is ProductState.Idle -> {
                // Idle closes the screen the same way as a back press.
                activity?.onBackPressed()
            }

            is ProductState.AddComplete -> {
                // The basket is refreshed before any navigation, so the shared BasketViewModel
                // already holds the returned basket when the next screen shows.
                basketViewModel.refreshBasketAfterOrder(pdpEvent.basket)
                // There are three outcomes. A cross-sell add pops only this screen. A normal add
                // posts the product name, clears back to nav_menu and opens the menu again. An
                // edit just goes back.
                if (!hasBasketProduct()) {
                    if (navArgs.isCrossSell) {
                        findNavController().popBackStack()
                    } else {
                        headerViewModel.postProductName(pdpEvent.productModel.product.productName)
                        // The inclusive flag removes nav_menu itself as well as everything above
                        // it, so the following navigation to action_menu starts a fresh menu.
                        findNavController().popBackStack(R.id.nav_menu, true)
                        findNavController().moveFocusIfPossible(ActionOnlyNavDirections(R.id.action_menu))
                    }
                } else {
                    activity?.onBackPressed()
                }
            }

            else -> {
                throw IllegalStateException("Unhandled event = $pdpEvent")
            }
        }
    }

    private fun bindActionButton() {
        binding.actionButton.text =
            if (!hasBasketProduct()) getString(StringIds.addProductLabel) else getString(StringIds.editProductLabel)
        binding.actionButton.setOnClickListener { onActionButtonClick(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("onCreate($savedInstanceState)")
        super.onCreate(savedInstanceState)
        // Without a decoded product, the view model is not initialised and no dashboard observer
        // is attached.
        product?.let {
            pdpViewModel.initProduct(it, basketProduct, productId)
            // The dashboard config is built through configureDashboard, which sets the title and
            // the back icon and hides the bottom bar while this fragment's lifecycle is active.
            lifecycle.addObserver(
                DashboardLifecycleObserver(
                    this@WashProductDetailsFragment,
                    createDashboardConfig { configureDashboard(this@WashProductDetailsFragment, this) },
                ),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Logger.log("onViewCreated($savedInstanceState)")
        product?.let {
            // This runs on every view creation, before the observers below are registered.
            pdpViewModel.rollbackToRoot()
            // The view-item analytics event is logged only when a current basket exists, because
            // it needs the basket's store name and delivery mode.
            BasketManager.getInstance().currentBasket()?.let { basket ->
                EventTracker.getInstance().logViewItem(
                    it.productName,
                    it.productId,
                    basket.store.name,
                    basket.deliveryMode.deliveryModeType,
                    navArgs.source,
                )
            }
        }
        // The order matters: the adapters and the binding must exist before the observers attach,
        // because LiveData that already holds a value calls them at once.
        setUpRecyclerView()
        bindActionButton()
        observeViewModel()
    }

    private fun setUpRecyclerView() {
        val tempProduct = requireProduct()
        // The header action opens the wash features screen with the current wash products; it does
        // nothing while washViewModel has no value yet.
        val actionListener = object : ActionListener {
            override fun onAction() {
                washViewModel.products.value?.let { washModifiers ->
                    findNavController().run {
                        val wps = AppWashProducts(washModifiers.map { it.appWashProduct })
                        moveFocusIfPossible(WashFeaturesDirections.toWashFeatures(wps))
                    }
                }
            }
        }
        headerAdapter = SingleProductAdapter(tempProduct, actionListener)

        // Each modifier change goes to pdpViewModel.applyChanges, and the resulting productState
        // comes back through applyPriceState.
        val onProductSelected = object : ProductSelectedListener {
            override fun onProductSelected(change: ModifierEvent) {
                pdpViewModel.applyChanges(change)
            }
        }
        washModifiersAdapter = WashCategoryAdapter(onProductSelected)

        // Until the first productState arrives, the summary shows the base product cost as both
        // cost and subtotal.
        val summaryData = ProductSummaryData(
            "",
            productCost = requireProduct().cost,
            subtotal = requireProduct().cost,
            productCalories = requireProduct().calories,
        )
        productSummaryAdapter = ProductSummaryAdapter(
            pdpViewModel,
            summaryData,
        )

        pdpLinearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = pdpLinearLayoutManager
        binding.recyclerView.isNestedScrollingEnabled = true
        // With item animations off, the frequent summary and modifier updates redraw without
        // change animations.
        binding.recyclerView.itemAnimator = null
        // The dimension is converted to whole pixels by truncation, so 11.7 becomes 11.
        val divider = resources.getDimension(DimenIds.listSpacing).toInt()
        val adapters: Array<RecyclerView.Adapter<out RecyclerView.ViewHolder>> =
            arrayOf(
                headerAdapter,
                washModifiersAdapter,
                productSummaryAdapter,
                SpacerAdapter(
                    divider,
                ),
            )
        // The adapters appear on screen in array order: header, modifiers, summary, then the
        // bottom spacer.
        binding.recyclerView.adapter = ConcatAdapter(*adapters)
    }

    private fun observeViewModel() {
        pdpViewModel.productState.observe(viewLifecycleOwner) { applyPriceState(this, it) }
        pdpViewModel.loading.observe(viewLifecycleOwner) { applyLoading(this, it) }
        // The cast is unchecked. The events stream is assumed to carry only ProductState content.
        pdpViewModel.events.observe(viewLifecycleOwner) { @Suppress("UNCHECKED_CAST") onPdpEvent(this, it as Event<ProductState>) }
        washViewModel.products.observe(viewLifecycleOwner) { applyWashModifiers(this, it) }
    }

    companion object {
        /**
         * The modifier argument is used as the product id; a missing bundle gives -1L.
         */
        private fun readProductIdArg(fragment: WashProductDetailsFragment): Long =
            fragment.arguments?.let { WashProductDetailsFragmentArgs.fromBundle(it).modifier }
                ?: -1L

        private fun onActionButtonClick(
            fragment: WashProductDetailsFragment,
            view: View,
        ) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // With a basket product, the click removes that line through the view model; otherwise
            // it adds the configured product, tagged with the navigation source.
            if (fragment.hasBasketProduct()) {
                fragment.basketProduct?.let {
                    fragment.pdpViewModel.removeProduct(it)
                }
            } else {
                fragment.pdpViewModel.addToBasket(fragment.navArgs.source)
            }
        }

        private fun readProductArg(fragment: WashProductDetailsFragment): Product? {
            // Returns null when there are no arguments; otherwise it deserializes the product
            // field into a Product.
            return fragment.arguments?.let {
                WashProductDetailsFragmentArgs.fromBundle(it)
                    .product
                    .deserialize<Product>()
            }
        }

        private fun readSourceArg(fragment: WashProductDetailsFragment): String? {
            return fragment.arguments?.let {
                WashProductDetailsFragmentArgs.fromBundle(it).productCategory
            }
        }

        /**
         * This is the same pattern as readProductArg, applied to the basketProduct field.
         */
        private fun readBasketProductArg(fragment: WashProductDetailsFragment): BasketProduct? {
            return fragment.arguments?.let {
                WashProductDetailsFragmentArgs.fromBundle(it)
                    .basketProduct.deserialize<BasketProduct>()
            }
        }

        /**
         * Each state change repopulates the wash modifiers, only when a product exists, and
         * rebuilds the summary. The action button is enabled only while productState.isActivated
         * is true.
         */
        private fun applyPriceState(
            fragment: WashProductDetailsFragment,
            productState: ProductDetailsState,
        ) {
            fragment.product?.let {
                fragment.washViewModel.populateModifiers(
                    fragment.requireContext(),
                    productState.categories,
                )
            }

            // Every selected modifier counts with quantity 1; for example, three selected
            // modifiers become three ProductModifierSelected entries of quantity 1 each.
            val summaryData = ProductSummaryData(
                "",
                productState.quantity,
                productState.productCost,
                productState.subtotal,
                productState.productCalories,
                productState.modifiers.map { ProductModifierSelected(it, 1) },
            )
            fragment.productSummaryAdapter.setSummary(summaryData)
            fragment.binding.actionButton.isEnabled = productState.isActivated
        }

        private fun applyLoading(
            fragment: WashProductDetailsFragment,
            isLoading: Boolean?,
        ) {
            Logger.log("isLoading.observe isLoading = $isLoading")
            // Immersive mode follows the loading flag, so it is applied while work is in progress
            // and lifted when it ends.
            fragment.requireActivity().applyImmersiveMode(isLoading!!)
        }

        private fun onPdpEvent(
            fragment: WashProductDetailsFragment,
            event: Event<ProductState>,
        ) {
            // getContentIfNotHandled yields the content only the first time, so a re-attached
            // observer does not replay a navigation or message.
            event.getContentIfNotHandled()?.let {
                fragment.handleEvent(it)
            }
        }

        private fun applyWashModifiers(
            fragment: WashProductDetailsFragment,
            washModifiers: List<WashModifierModel>?,
        ) {
            // This replaces the adapter's items with the list produced by populateModifiers.
            fragment.washModifiersAdapter.setItems(washModifiers!!)
        }

        private fun configureDashboard(
            fragment: WashProductDetailsFragment,
            configBuilder: DashboardConfigBuilder,
        ) {
            // The title comes from string resources; the back icon is shown and the bottom bar is
            // hidden for this screen.
            configBuilder.run {
                withTitle(fragment.getString(StringIds.productDetailsTitle))
                withBackIcon()
                setHasBottomBar(false)
            }
        }
    }
}
