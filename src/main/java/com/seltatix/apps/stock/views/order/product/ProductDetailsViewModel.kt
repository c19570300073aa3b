/*
 * Drives a product details screen. It publishes a placeholder state at once, then loads the
 * product's modifier categories off the main thread into a TransactionModelStack. It exposes
 * screen state, one-shot events and a loading flag through LiveData. initProduct must finish its
 * background load before any other method runs, because nearly every method reads the stack's
 * current BasketItem. Modifier edits go through beginTransaction, then validateRequiredModifiers
 * (which commits) or rollbackToRoot, and each is followed by a fresh ProductDetailsState being
 * posted.
 */
package com.seltatix.apps.stock.views.order.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.EventTracker

import app.basket7.BasketItem
import app.basket7.ModifierCategoryException
import app.basket7.ProductDetailsState
import app.basket7.TransactionModelStack
import app.menu.modifiers.ModifierEvent
import app.menu.modifiers.ModifiersExtraInfo
import app.menu.modifiers.OpenNestedModifierRequest
import app.menu.modifiers.ModifierAction as SelectionAction
import app.ordering.BasketManager
import app.ordering.MenuManager
import app.support.AnalyticsKeys

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.UpdateSelectedModifierOptions
import com.seltatix.apps.stock.utils.findCategory
import com.seltatix.apps.stock.utils.findModifierInCategories
import com.seltatix.apps.stock.utils.hasSelectedCategories
import com.seltatix.apps.stock.utils.hasSpecialMetaData
import com.seltatix.apps.stock.utils.isRequired
import com.seltatix.apps.stock.utils.isSingleChoice

import kotlinx.coroutines.Dispatchers

import events.ErrorResult

import logging.Logger

import java.util.concurrent.Executors

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Throws

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
class ProductDetailsViewModel : ViewModel() {
    companion object ProductStateFactory {
        /**
         * Builds the placeholder state shown before modifiers load, so categories and modifiers
         * are empty. The subtotal uses the basket entry's total when there is one: a totalCost of
         * 4 and a quantity of 3 give 12, while with no basket entry it is product.cost times 1.
         */
        private fun buildState(product: Product, basketProduct: BasketProduct?): ProductDetailsState {
            return ProductDetailsState(
                product = product,
                basketProduct = basketProduct,
                categories = emptyList(),
                specialInstructions = basketProduct?.specialInstructions.orEmpty(),
                recipientName = basketProduct?.recipientName.orEmpty(),
                productCost = product.cost,
                subtotal = (basketProduct?.totalCost ?: product.cost) * (basketProduct?.quantity
                    ?: 1),
                productCalories = product.calories,
                disclaimers = loadDisclaimers(),
                quantity = basketProduct?.quantity ?: 1,
                modifiers = emptyList(),
            )
        }

        /**
         * Returns the open basket's store disclaimers, or an empty list when no basket is open.
         */
        private fun loadDisclaimers(): List<Disclaimer> {
            val basket = BasketManager.getInstance().currentBasket()
            if (basket != null) {
                return basket.store.disclaimers
            }
            return arrayListOf()
        }
    }

    /**
     * Typed Any because it carries both ProductState actions and ErrorResult values posted by
     * launchAsync.
     */
    private val _events = MutableLiveData<Any>()
    private val _productState: MutableLiveData<ProductDetailsState> = MutableLiveData<ProductDetailsState>()
    /**
     * launchAsync sets this true when a job starts and false in its finally block.
     */
    private val _loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val events: LiveData<Any>
        get() = _events
    val productState: LiveData<ProductDetailsState>
        get() = _productState
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Holds transactions & modification of modifiers.
     */
    private lateinit var transactionalProductModel: TransactionModelStack

    /**
     * Single-thread dispatcher on which model work runs by default.
     */
    private val dispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Publishes only when incrementQuantity reports a change.
     */
    fun refreshOnSelection() {
        if (currentState().incrementQuantity()) {
            notifyStateChange()
        }
    }

    /**
     * Same as refreshOnSelection, but with decrementQuantity.
     */
    fun refreshOnChange() {
        if (currentState().decrementQuantity()) {
            notifyStateChange()
        }
    }

    init {
        Logger.instance.log("ProductDetailsViewModel::init(${hashCode()})")
        // Starting at false means observers see no progress indicator until the first async job.
        _loading.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Shuts down the single-thread executor behind dispatcher.
        dispatcher.close()
    }


    /**
     * A selectedModifierId of -1 means no preselection. Calling this again replaces the
     * transactional model with a freshly loaded one.
     */
    fun initProduct(product: Product, basketProduct: BasketProduct? = null, selectedModifierId: Long = -1L) {
        val alreadyInitialized: Boolean = ::transactionalProductModel.isInitialized
        "initProduct(${product.productId}, ${basketProduct?.basketProductId}) alreadyInitialized = $alreadyInitialized".let {
            Logger.instance.log(it)
        }
        // Gives the UI the product, cost and quantity before the slower modifier load completes.
        _productState.postValue(
            buildState(
                product = product,
                basketProduct = basketProduct
            )
        )
        launchAsync {
            // Each category is copied with copy() before being wrapped, so selections are made on
            // those copies and not on the returned list.
            val modifiers = MenuManager.getInstance().getModifiers(product) as List<ProductModifierCategory>?
            transactionalProductModel = TransactionModelStack(
                BasketItem(product, basketProduct, modifiers!!.map { it.copy() })
            )
            // preselect the requested modifier wherever it occurs
            if (selectedModifierId != -1L)
                // This has to run after the model is assigned, because currentState reads
                // transactionalProductModel.
                selectDefaultModifiers(selectedModifierId, currentState().categories)

            notifyStateChange()
        }

        // This runs right away and does not wait for the async load.
        AnalyticsKeys.setProduct(product)
    }

    /**
     * Logs the selected modifiers as "name"xquantity, then posts a new ProductDetailsState built
     * from the current BasketItem. For example, a getTotalCost of 5 and a quantity of 2 give a
     * subtotal of 10.
     */
    private fun notifyStateChange() {
        "notifyStateChange() -> SelectedModifiers : ${currentState().getSelectedModifiers().joinToString { "\"${it.productModifier.name}\"${'x'}${it.quantity}" }}".let {
            Logger.instance.log(it)
        }
        _productState.postValue(
            with(currentState()) {
                ProductDetailsState(
                    product = product,
                    basketProduct = basketProduct,
                    categories = categories,
                    disclaimers = loadDisclaimers(),
                    specialInstructions = specialInstructions.orEmpty(),
                    recipientName = recipientName.orEmpty(),
                    productCost = getTotalCost(),
                    subtotal = getTotalCost() * quantity,
                    productCalories = getCalories(),
                    quantity = quantity,
                    modifiers = getSelectedModifiers().map { it.productModifier },
                    modifiersExtraInfo = ModifiersExtraInfo(),
                )
            }
        )
    }

    /**
     * Finds the first category with special metadata and, inside it, the first modifier that has
     * children. It then posts a MAIM request to open that modifier, titled with the product name.
     * If either lookup finds nothing, no event is posted.
     */
    fun showRequiredModifierError() {
        val firstProductModifierCategory = currentState().categories.firstOrNull { category: ProductModifierCategory ->
            category.hasSpecialMetaData()
        }
        if (firstProductModifierCategory != null) {
            val firstModifier: ProductModifier? = firstProductModifierCategory.modifiers.firstOrNull { modifier: ProductModifier ->
                modifier.hasChildren()
            }
            if (firstModifier != null) {
                _events.postValue(
                    ProductState.MAIM(
                        OpenNestedModifierRequest(
                            category = firstProductModifierCategory,
                            modifier = firstModifier,
                            titleOverride = currentState().product.productName,
                            isMIAM = true
                        )
                    ).asAction()
                )
            }
        }
    }

    /**
     * Adds the item with the current quantity, selected modifiers, special instructions and
     * recipient. Analytics are logged only when a basket exists.
     */
    fun addToBasket(source: String): Unit = launchAsync(
        context = dispatcher
    ) {
        BasketManager.getInstance().addItemDetailed(
            currentState().product,
            currentState().quantity,
            currentState().getSelectedModifiers(),
            currentState().specialInstructions,
            currentState().recipientName
        )

        val order = BasketManager.getInstance().currentBasket()

        if (order != null) {
            val product = currentState().product
            EventTracker.logAddToCart(
                product.name, product.productId, product.cost, order.deliveryMode.deliveryModeType, EventTracker.ProductListSource.fromValue(source)
            )
        }

        // launchAsync's finally block also clears loading. This earlier post makes the flag drop
        // before the event is posted.
        _loading.postValue(false)
        _events.postValue(
            ProductState.AddComplete(order!!, currentState()).asAction()
        )
    }

    @Suppress("NAME_SHADOWING")
    fun updateBasketProduct(basketProduct: BasketProduct): Unit = launchAsync {
        BasketManager.getInstance().updateItem(
            basketProduct,
            currentState().quantity,
            currentState().getSelectedModifiers(),
            currentState().specialInstructions,
            currentState().recipientName,
        )
        _loading.postValue(false)
        _events.postValue(
            ProductState.Idle.asAction()
        )
    }

    /** Takes the product out of the basket (the wash product page's button for a wash already in it). */
    fun removeProduct(basketProduct: BasketProduct): Unit = launchAsync {
        // Posts Idle once the basket manager call returns.
        BasketManager.getInstance().removeProduct(basketProduct)
        _loading.postValue(false)
        _events.postValue(ProductState.Idle.asAction())
    }

    /**
     * Runs on the caller's thread. It first treats modifierGraphId as a modifier id anywhere in
     * the tree and checks that modifier's child categories that pass the predicate. If no such
     * modifier exists, it treats the id as a category id instead. It throws
     * ModifierCategoryException for incomplete categories, and IllegalStateException if neither a
     * modifier nor a category matches.
     */
    @Throws(ModifierCategoryException::class)
    fun validateRequiredModifiers(
        modifierGraphId: Long,
        categoriesToCheckPredicate: (ProductModifierCategory) -> Boolean,
    ): Unit {
        // Determine whether or not this category is missing required modifiers
        // NOTE: If the currently selected modifier has any children categories, we will validate those as well
        val categoriesWithUnselectedRequiredModifiers: List<ProductModifierCategory> = currentState().categories.findModifierInCategories { it: ProductModifier ->
            it.modifierId == modifierGraphId
        }?.let { modifier: ProductModifier ->
            modifier.modifierCategories.filter(categoriesToCheckPredicate).filter { category: ProductModifierCategory ->
                !category.areAllRequiredModifiersSelected()
            }
        } ?: run {
            // If the currently selected modifier can not be located, check its category instead;
            // throw if that can not be located either
            val category = currentState().categories.findCategory { it: ProductModifierCategory ->
                it.modifierCategoryId == modifierGraphId
            } ?: throw IllegalStateException("Can not find currently selected modifierGraphId(id=$modifierGraphId)")
            // In the fallback case only that one category is checked, and the predicate is not
            // applied.
            if (category.areAllRequiredModifiersSelected()) emptyList() else listOf(category)
        }


        // If there are groups of required modifiers, throw a special-case exception
        if (categoriesWithUnselectedRequiredModifiers.isNotEmpty()) {
            // Only the first incomplete category is reported.
            throw ModifierCategoryException(
                modifierCategory = categoriesWithUnselectedRequiredModifiers.first()
            )
        }

        // Reached only when every checked category is complete. The commit is launched
        // asynchronously, so this method returns before the commit happens.
        commitTransaction(modifierGraphId)
    }

    /**
     * Opens a transaction keyed by the id's string form. The callback edits the transaction's
     * BasketItem before the state is republished. Errors are only logged and are never posted as
     * events.
     */
    fun beginTransaction(modifierGraphId: Long, afterTransactionAction: suspend (BasketItem) -> Unit) = launchAsync(
        onError = { cause -> Logger.instance.log("beginTransaction($modifierGraphId) onError", cause) },
    ) {
        val model: BasketItem = transactionalProductModel.beginTransaction(modifierGraphId.toString())
        afterTransactionAction(model)
        notifyStateChange()
    }

    /**
     * Applies select and deselect events in order, synchronously on the caller's thread, directly
     * on the current model's categories. It publishes once at the end, and only if at least one
     * ModifierChange was handled.
     */
    fun applyChanges(vararg changes: ModifierEvent) {
        var hasToRefresh = false

        for (event: ModifierEvent in changes) {
            when (event) {
                is ModifierEvent.ModifierChange -> {
                    when (event.action) {
                        SelectionAction.ModifierSelect -> selectModifier(event.category, event.modifier)
                        SelectionAction.ModifierDeselect -> clearModifier(event.category, event.modifier)
                    }
                    hasToRefresh = true
                }
            }
        }

        if (hasToRefresh) {
            notifyStateChange()
        }
    }


    /**
     * Uses the same string key that beginTransaction opened.
     */
    private fun commitTransaction(modifierGraphId: Long) = launchAsync(
        onError = { cause -> Logger.instance.log("commitTransaction($modifierGraphId) onError", cause) },
    ) {
        transactionalProductModel.commitTransaction(modifierGraphId.toString())
        notifyStateChange()
    }

    /**
     * Calls the stack's rollbackToRoot, then republishes; failures are only logged.
     */
    fun rollbackToRoot() = launchAsync(
        onError = { cause -> Logger.instance.log("rollbackToRoot() onError", cause) },
    ) {
        transactionalProductModel.rollbackToRoot()
        notifyStateChange()
    }

    /** Selects the modifier with the given id in each category that contains it */
    private fun selectDefaultModifiers(productModifierId: Long, productModifierCategories: List<ProductModifierCategory>) {
        // Only the top-level categories passed in are searched. An id found in several of them is
        // selected in each one.
        for (productModifierCategory: ProductModifierCategory in productModifierCategories) {
            val productModifier: ProductModifier? = productModifierCategory.modifiers.firstOrNull { productModifier: ProductModifier ->
                productModifierId == productModifier.modifierId
            }
            if (productModifier != null)
                selectModifier(productModifierCategory, productModifier)
        }
    }

    /**
     * After selecting, defaults cascade into the child categories only in this case: the modifier
     * has children, it is still selected afterwards, and none of its child categories already has
     * a selection. This keeps existing nested choices from being overwritten.
     */
    private fun selectModifier(productModifierCategory: ProductModifierCategory, productModifier: ProductModifier) {
        /** select the modifier */
        productModifierCategory.updateSelectedModifier(
            productModifier,
            UpdateSelectedModifierOptions(isRemoveNestedSelectionFlagOn = true)
        )

        /** Continue selection down the tree. */
        if (!productModifier.hasChildren()) return
        // Stops if the update did not leave this modifier selected in the category.
        if (productModifierCategory.getSelectedModifierWithId(productModifier.modifierId) == null) return
        if (productModifier.hasSelectedCategories()) return

        productModifier.modifierCategories.forEach { category: ProductModifierCategory ->
            category.selectDefaultModifiersTopDown()
        }
    }

    private fun clearModifier(productModifierCategory: ProductModifierCategory, productModifier: ProductModifier) {
        // A deselect in a category that is both single-choice and required is ignored.
        if (productModifierCategory.isSingleChoice() && productModifierCategory.isRequired()) {
            // a required single-choice category keeps its selection
            return
        }
        productModifierCategory.removeSelectedModifier(productModifier, false)
    }

    /**
     * Throws UninitializedPropertyAccessException until initProduct's async block has assigned the
     * stack.
     */
    private fun currentState(): BasketItem {
        return transactionalProductModel.currentModel
    }

    /**
     * By default, work runs on the single-thread dispatcher. The loading flag is shown at the
     * start and cleared in finally, even on failure. The default error handler posts an
     * ErrorResult wrapping PDPError.
     */
    private fun launchAsync(
        context: CoroutineContext = dispatcher,
        showLoadingBar: Boolean = true,
        onError: (Throwable) -> Unit = { cause -> _events.postValue(ErrorResult(ProductState.PDPError(cause))) },
        block: suspend () -> Unit
    ) {
        if (showLoadingBar) {
            _loading.postValue(true)
        }
        // Launched in viewModelScope, so the job is tied to this ViewModel's lifetime.
        viewModelScope.launch(context) {
            try {
                block()
            } catch (cause: Throwable) {
                Logger.instance.log("doAsync($showLoadingBar) catch", cause)
                onError.invoke(cause)
            } finally {
                if (showLoadingBar)
                    _loading.postValue(false)
            }
        }
    }
}
