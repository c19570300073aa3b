/*
 * The fragment shows a product's detail page: it reads a product and an optional basket product
 * from the navigation arguments, hands them to an activity-scoped view model, and renders the
 * returned state in one RecyclerView. onCreate may redirect products with secondary metadata
 * elsewhere before the view model is set up; otherwise onViewCreated builds the adapters, then the
 * buttons, then the observers. Observers are registered last so the lateinit adapters and the
 * saved clear-button text exist before any state is bound. Modifier edits flow from the list
 * adapter into the view model through applyChanges, and its productState, loading and events
 * LiveData flow back to redraw the list, toggle immersive mode and navigate. A banner above the
 * list follows the modifier category of the first visible row.
 */
package com.seltatix.apps.stock.views.order.product

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket2.BasketViewModel
import app.basket7.DisclaimersAdapter
import app.basket7.ProductDetailsFragmentArgs
import app.basket7.ProductDetailsState
import app.base.applyImmersiveMode
import app.attrs.ViewAnimUtils
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig as createDashboardConfig
import app.home.DeepLinkViewModel
import app.menu.modifiers.ModifierEvent
import app.menu.modifiers.ModifierRequest
import app.menu.modifiers.ModifierRequestFactory
import app.modifiers.GenericModifierViewHolder
import app.modifiers.ModifierCategoryHeaderViewHolder
import app.order.summary.ButtonAdapter
import app.order.summary.ProductHeaderAdapter
import app.order.summary.ProductInfoData
import app.order.summary.ProductSummaryAdapter
import app.order.summary.ProductSummaryData
import app.ordering.BasketManager
import app.resources2.DimenIds
import resources.ResourceIds
import app.ui.binding2.ModifierCategoryBinding
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import analytics.EventTracker
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.utils.hasSecondaryMetaData
import com.seltatix.apps.stock.utils.hasSpecialMetaData
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategoryHeaderViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListAdapter
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListener
import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedFragmentParams
import dagger.hilt.android.AndroidEntryPoint
import events.ErrorResult
import common.SpacerAdapter
import logging.Logger
import mapping.mapTo

@AndroidEntryPoint
class ProductDetailsFragment : HiltProductDetailsFragment() {
    /**
     * Inflated in onCreateView, so every method that touches the views may only run once the view
     * exists.
     */
    private lateinit var binding: ModifierCategoryBinding
    private lateinit var productModifiersAdapter: ModifierListAdapter
    private lateinit var productSummaryAdapter: ProductSummaryAdapter
    private lateinit var disclaimerAdapter: DisclaimersAdapter
    private lateinit var miamAdapter: ButtonAdapter
    private lateinit var productInfoAdapter: ProductHeaderAdapter
    /**
     * Scoped to the activity, so the same instance and its state are shared with other fragments
     * of that activity; onViewCreated calls rollbackToRoot before the state is used again.
     */
    private val productViewModel by activityViewModels<ProductDetailsViewModel>()
    private val navViewModel by activityViewModels<DeepLinkViewModel>()
    private val basketViewModel by activityViewModels<BasketViewModel>()
    private val navArgs: ProductDetailsFragmentArgs by navArgs()
    private lateinit var pdpLinearLayoutManager: LinearLayoutManager
    /**
     * Each parser re-decodes the arguments bundle on first access and yields null when the
     * fragment has no arguments.
     */
    private val sourceArg by lazy { parseSource() }
    private val productArg by lazy { parseProduct() }
    private val basketProductArg by lazy { parseBasketProduct() }
    /**
     * Holds the list position last used for the banner; -1 matches no real position, so the first
     * scroll always refreshes it.
     */
    private var stickyHeaderPosition = -1
    /**
     * Set by setupButtons so bindProductState can restore the original label after it has switched
     * the button to the submit text.
     */
    private var clearButtonText: CharSequence? = null

    companion object {
        @JvmStatic
        private fun View.onPrimaryButtonClicked(fragment: ProductDetailsFragment) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            when (fragment.hasBasketProduct()) {
                true -> fragment.basketProductArg?.let { fragment.getProductViewModelOf().updateBasketProduct(it) }
                false -> {
                    val source = fragment.navArgs.source
                    fragment.getProductViewModelOf().addToBasket(source)
                }
            }
        }

        /**
         * Does the same as the click on the button row inside the list: both ask the view model to
         * show the required-modifier error.
         */
        private fun View.onSecondaryButtonClicked(fragment: ProductDetailsFragment) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            fragment.getProductViewModelOf().showRequiredModifierError()
        }

        private fun ProductDetailsFragment.getProductViewModelOf(): ProductDetailsViewModel =
            productViewModel

        @JvmStatic
        private fun ProductDetailsFragment.parseBasketProduct(): BasketProduct? =
            arguments?.let(ProductDetailsFragmentArgs::fromBundle)?.let { it.basketProduct.mapTo<BasketProduct>() }

        @JvmStatic
        private fun ProductDetailsFragment.parseSource(): String? =
           arguments?.let(ProductDetailsFragmentArgs::fromBundle)?.productCategory

        @JvmStatic
        private fun ProductDetailsFragment.parseProduct(): Product? =
            arguments?.let(ProductDetailsFragmentArgs::fromBundle)?.let { it.product.mapTo<Product>() }

        /**
         * Runs on every productState emission and pushes the whole state into each section, so the
         * adapters never hold partial updates.
         */
        @JvmStatic
        private fun ProductDetailsFragment.bindProductState(productState: ProductDetailsState) {
            productModifiersAdapter.submitViewItems(
                ModifierRequestFactory.createCategoriesActions(
                    productState.categories,
                    productState.modifiersExtraInfo
                )
            )
            // Forced because the modifier rows have just been replaced while the first visible
            // position may be unchanged.
            updateStickyHeader(true)
            productSummaryAdapter.setSummary(
                ProductSummaryData(
                    productName = productState.product.name,
                    quantity = productState.quantity,
                    productCost = productState.productCost,
                    subtotal = productState.subtotal,
                    productCalories = productState.productCalories,
                    selectedModifiers = productState.modifiers.map { ProductModifierSelected(it, 1) }
                )
            )

            productInfoAdapter.setSummary(
                ProductInfoData(
                    product = productState.product,
                    productCalories = productState.productCalories,
                    productCost = productState.productCost
                )
            )

            disclaimerAdapter.setDisclaimers(productState.disclaimers)
            binding.addButton.isEnabled = productState.isActivated
            // showMIAM drives both the in-list button row and the visibility of the clear button
            // below.
            miamAdapter.setEnabled(productState.showMIAM)

            ViewAnimUtils.animateVisibility(binding.clearButton, productState.showMIAM)

            if (hasBasketProduct()) {
                // When editing, a nested modifier selected in the special category turns the MIAM button into submit
                val isWashAndFoldProduct =
                    productState.categories.firstOrNull { category ->
                        category.hasSpecialMetaData()
                    }

                // Null when no category carries the special metadata, false when one does but no
                // selected modifier has children; only true switches the label.
                val nestedModifierSelected =
                    isWashAndFoldProduct?.let { category ->
                        category.selectedModifiers.any { it.productModifier.hasChildren() }
                    }

                if (nestedModifierSelected == true) {
                    binding.clearButton.text = getString(ResourceIds.locSubmit)
                    miamAdapter.setEnabled(false)
                } else {
                    // Restores the label captured in setupButtons, so leaving the nested selection
                    // undoes the submit text.
                    binding.clearButton.text = clearButtonText
                }
            }
        }

        @JvmStatic
        private fun ProductDetailsFragment.showLoading(isLoading: Boolean?) {
            Logger.log("isLoading.observe isLoading = $isLoading")
            // The loading flag is handed straight to the activity's immersive mode.
            requireActivity().applyImmersiveMode(isLoading!!)
        }

        @JvmStatic
        private fun ProductDetailsFragment.onPdpEvent(event: ErrorResult<ProductState>) {
            // handleEvent runs only when getContentIfNotHandled yields content; a null result is
            // ignored.
            event.getContentIfNotHandled()?.let(this::handleEvent)
        }

        @JvmStatic
        private fun ProductDetailsFragment.configureDashboard(
            product: Product,
            dashboardConfig: DashboardConfigBuilder,
        ) {
            // Prefers the group name; for example, an empty productGroupName with productName
            // "Shirt" gives the title "Shirt".
            val title =
                if (product.productGroupName.isNotEmpty()) product.productGroupName else product.productName
            dashboardConfig.withTitle(title!!)
            dashboardConfig.withBackIcon()
            dashboardConfig.setHasBottomBar(false)
        }
    }

    /**
     * Seeds every section from the product argument alone, so the list has content before the
     * first view-model state arrives.
     */
    private fun setupAdapters() {
        val product = requireProduct()
        ProductInfoData(
            product = product,
            productCalories = product.calories,
            productCost = product.cost
        ).let { summary ->
            productInfoAdapter = ProductHeaderAdapter(summary)
        }

        productModifiersAdapter = ModifierListAdapter(object : ModifierListener {
            override fun onOpenNestedRequest(openNestedRequest: ModifierRequest) {
                openNestedModifier(openNestedRequest)
            }

            override fun onChanges(vararg changes: ModifierEvent) {
                productViewModel.applyChanges(*changes)
            }
        })

        // The subtotal starts equal to the single product cost until a state with real totals is
        // bound.
        ProductSummaryData(
            productName = product.productName,
            productCost = product.cost,
            subtotal = product.cost,
            productCalories = product.getCalories()
        ).let { summary ->
            productSummaryAdapter = ProductSummaryAdapter(
                viewModel = productViewModel,
                initialSummaryData = summary
            )
        }

        disclaimerAdapter =
            DisclaimersAdapter(
                context = requireContext(),
                onNutritionalInfoClick = {
                    TODO("Nutritional info url required")
                }
            )

        miamAdapter = ButtonAdapter(
            listener = object : ButtonAdapter.ClickListener {
                override fun onClick() {
                    productViewModel.showRequiredModifierError()
                }
            }
        )

        // Kept in a field, though updateStickyHeader reads the layout manager back from the list.
        pdpLinearLayoutManager = LinearLayoutManager(context)

        binding.optionsList.run {
            layoutManager = pdpLinearLayoutManager
            isNestedScrollingEnabled = true
            // With no item animator, rows replaced by bindProductState appear without change
            // animations.
            itemAnimator = null
            // The argument order fixes the section order on screen; updateStickyHeader maps global
            // positions back into the modifier section through this ConcatAdapter.
            adapter = ConcatAdapter(
                productInfoAdapter,
                productModifiersAdapter,
                miamAdapter,
                productSummaryAdapter,
                disclaimerAdapter,
                SpacerAdapter(this@ProductDetailsFragment.resources.getDimension(DimenIds.bottomSpacing).toInt())
            )

            // Runs on every scroll step; updateStickyHeader returns early unless the first visible
            // position changed.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateStickyHeader()
                }
            })
        }
    }

    /**
     * The primary button reads Add for a new product and Update when a basket line is being
     * edited.
     */
    private fun setupButtons() {
        binding.addButton.apply {
            text = when (hasBasketProduct()) {
                false -> getString(ResourceIds.locAdd)
                true -> getString(ResourceIds.locUpdate)
            }
            setOnClickListener {
                it.onPrimaryButtonClicked(this@ProductDetailsFragment)
            }
        }

        // Captured before any state is bound, because bindProductState may later overwrite the
        // text with the submit string.
        clearButtonText = binding.clearButton.text
        binding.clearButton.setOnClickListener {
            it.onSecondaryButtonClicked(this@ProductDetailsFragment)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed and
     * added again with the next view.
     */
    private fun observeViewModel() {
        productViewModel.run {
            productState.observe(viewLifecycleOwner) { productState ->
                this@ProductDetailsFragment.bindProductState(productState)
            }
            loading.observe(viewLifecycleOwner) { isLoading ->
                this@ProductDetailsFragment.showLoading(isLoading)
            }
            events.observe(viewLifecycleOwner) { pdpEvent ->
                this@ProductDetailsFragment.onPdpEvent(pdpEvent as ErrorResult<ProductState>)
            }
        }
    }

    /**
     * Errors only show a message and stay on the page; a completed add first refreshes the shared
     * basket and then leaves the page.
     */
    private fun handleEvent(pdpEvent: ProductState) {
        if (pdpEvent is ProductState.PDPError) {
            val message = ErrorMessages.getErrorMessage(
                requireContext(),
                pdpEvent.throwable
            )
            MessageHelper.showMessage(requireActivity(), message)
            return
        }

        if (pdpEvent is ProductState.AddComplete) {
            basketViewModel.refreshBasketAfterOrder(pdpEvent.basket)
            // Editing returns to the previous screen; a cross-sell add navigates up; any other add
            // posts the product name to the deep-link view model and then takes the default
            // action.
            when (hasBasketProduct()) {
                true -> {
                    activity?.onBackPressed()
                }

                false -> {
                    if (navArgs.isCrossSell) {
                        findNavController().navigateUp()
                    } else {
                        pdpEvent.productModel.product.productName.let(navViewModel::postProductName)
                        ProductDirections.defaultAction().let {
                            findNavController().moveFocusIfPossible(it)
                        }
                    }
                }
            }
            return
        }

        // Idle goes back, MAIM opens the nested modifier screen, and any other state throws
        // IllegalStateException through error().
        when (pdpEvent) {
            is ProductState.Idle -> activity?.onBackPressed()
            is ProductState.MAIM -> openNestedModifier(pdpEvent.openNestedRequest)
            else -> error("Unhandled event = $pdpEvent")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("onCreate($savedInstanceState)")
        super.onCreate(savedInstanceState)
        // Without a product argument the fragment neither initialises the view model nor installs
        // the dashboard observer.
        val product = productArg ?: return

        // Products with secondary metadata are passed on unchanged to the wash-product
        // destination, forwarding every navigation argument, and this fragment sets up nothing
        // further.
        if (product.hasSecondaryMetaData) {
            val action = ProductDirections.toWashProduct(
                navArgs.product,
                navArgs.isCrossSell,
                navArgs.source,
                navArgs.productCategory,
                navArgs.basketProduct,
                navArgs.modifier
            )

            findNavController().moveFocusIfPossible(
                action
            )
            return
        }
        val basketProduct = basketProductArg
        // A null basket product means a new item is being configured rather than an existing
        // basket line edited.
        productViewModel.initProduct(product, basketProduct)
        // The dashboard title, back icon and hidden bottom bar are applied through a lifecycle
        // observer built from configureDashboard.
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                createDashboardConfig { configureDashboard(product, this) }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModifierCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.log("onViewCreated($savedInstanceState)")
        // The view-item event is logged only when both a product argument and a current basket
        // exist, since the store name and delivery mode come from that basket.
        productArg?.let { product ->
            productViewModel.rollbackToRoot()
            BasketManager.getInstance().currentBasket()?.let { basket ->
                EventTracker.getInstance().run {
                    logViewItem(
                        product.productName,
                        product.productId,
                        basket.store.name,
                        basket.deliveryMode.deliveryModeType,
                        navArgs.source
                    )
                }
            }
        }
        // setupAdapters needs the product argument, because requireProduct throws when it is
        // absent.
        setupAdapters()
        setupButtons()
        observeViewModel()
    }

    /**
     * Converts the modifier request into nested-fragment parameters and navigates with the same
     * source argument, so the nested screen keeps the origin of this page.
     */
    fun openNestedModifier(openNestedRequest: ModifierRequest) {
        val navController = findNavController()
        val nestedFragmentParams =
            NestedFragmentParams.create(requireContext(), openNestedRequest)
        val action =
            ProductDirections.toNestedModifier(
                nestedFragmentParams,
                navArgs.source
            )
        navController.moveFocusIfPossible(action)
    }

    private fun requireProduct(): Product {
        return productArg!!
    }

    private fun hasBasketProduct() = basketProductArg != null

    /**
     * Shows the modifier category of the first visible row in the banner; forceUpdate bypasses the
     * unchanged-position check when the rows were rebuilt in place.
     */
    fun updateStickyHeader(forceUpdate: Boolean = false) {
        val lm = binding.optionsList.layoutManager as? LinearLayoutManager
        // Without a LinearLayoutManager the position falls back to 0.
        val firstVisibleAdapterPosition = lm?.findFirstVisibleItemPosition() ?: 0

        val needsUpdate = forceUpdate || stickyHeaderPosition != firstVisibleAdapterPosition
        
        if (!needsUpdate) return
        
        stickyHeaderPosition = firstVisibleAdapterPosition
        
        // The holder can be null if that position is not laid out yet; it then fails the type
        // check and the banner is cleared.
        val viewHolder = binding.optionsList.findViewHolderForAdapterPosition(firstVisibleAdapterPosition)
        
        if (viewHolder is GenericModifierViewHolder || viewHolder is ModifierCategoryHeaderViewHolder) {
            val concatAdapter = binding.optionsList.adapter as ConcatAdapter
            
            // Turns the global position into an index within the modifier section; for example, if
            // the header section holds one row, global position 5 becomes index 4.
            val relativeIndex = concatAdapter.findRelativeAdapterPositionIn(
                productModifiersAdapter, 
                viewHolder, 
                firstVisibleAdapterPosition
            )
            
            // NO_POSITION means the holder does not belong to the modifier section.
            if (relativeIndex != RecyclerView.NO_POSITION) {
                 // The bounds check guards against the holder's position being newer than the
                 // adapter's viewItems list.
                 if (relativeIndex < productModifiersAdapter.viewItems.size) {
                     val item = productModifiersAdapter.viewItems[relativeIndex]
                     
                     val category = when (item) {
                         is GenericModifierViewItem -> {
                             item.category
                         }
                         is ModifierCategoryHeaderViewItem -> {
                             item.category
                         }
                         else -> null
                     }
                     
                     if (category != null) {
                         binding.sectionBanner.bindProductModifierCategory(category)
                         return
                     }
                 }
            }
        }
        
        // Reached for every row that is not a modifier or category header with a category, which
        // empties the banner.
        binding.sectionBanner.bindProductModifierCategory(null)
    }
}
