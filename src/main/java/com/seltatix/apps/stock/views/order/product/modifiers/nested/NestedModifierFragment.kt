/*
 * Lets the user edit what is nested under one modifier or group, sharing the activity-scoped
 * ProductDetailsViewModel with the product page. On first creation, onCreate begins a transaction
 * keyed by graphId and sets the page's title and bar. Tapping a nested option pushes another
 * instance of this fragment one level deeper; other taps forward change events to the view model.
 * Each productState emission is redrawn by showPage, which picks this page's part out of the whole
 * state. Done selects the opened modifier if needed, validates, and goes back.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket7.ModifierCategoryException
import app.basket7.ProductDetailsState
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig
import app.menu.modifiers.ModifierAction
import app.menu.modifiers.ModifierEvent
import app.menu.modifiers.ModifierRequest
import app.menu.modifiers.ModifierRequestFactory
import app.resources2.ResourceIds2
import app.ui.binding2.ModifierCategoryBinding
import app.ui.messages.MessageHelper
import com.seltatix.apps.stock.utils.findCategory
import com.seltatix.apps.stock.utils.findCategoryByModifierId
import com.seltatix.apps.stock.utils.hasSelectedCategories
import com.seltatix.apps.stock.utils.findModifierInCategories
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListAdapter
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListener

/**
 * The page of one modifier's own groups (NestedModifierFragmentParams) or of one custom group
 * (NestedCategoryFragmentParams). It works on a copy of the product page's model, opened as a
 * transaction of the shared ProductDetailsViewModel; "Done" validates the page's required groups
 * and commits the copy, back leaves it uncommitted.
 */
class NestedModifierFragment : HiltNestedModifierFragment() {
    private lateinit var binding: ModifierCategoryBinding
    private lateinit var modifiersAdapter: ModifierListAdapter
    private val productViewModel by activityViewModels<ProductDetailsViewModel>()

    /**
     * Read from the arguments on every access; requireArguments or the non-null assertion throws
     * if the fragment was created without params.
     */
    private val params: NestedFragmentParams
        get() = requireArguments().getParcelable(ARG_PARAMS)!!

    /**
     * A missing source becomes an empty string; it is only passed on to deeper pages.
     */
    private val source: String
        get() = requireArguments().getString(ARG_SOURCE).orEmpty()

    /** The transaction key: the modifier's id, or the custom group's id. */
    private val graphId: Long
        get() = when (val params = params) {
            is NestedModifierFragmentParams -> params.modifierId
            is NestedCategoryFragmentParams -> params.categoryId
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so a configuration change does not begin a second transaction for
        // the same page.
        if (savedInstanceState == null) {
            productViewModel.beginTransaction(graphId) {}
        }
        lifecycle.addObserver(
            DashboardLifecycleObserver(this, dashboardConfig {
                if (params.subTitle.isEmpty()) withTitle(params.title) else withTitleAndSubtitle(params.title, params.subTitle)
                withBackIcon()
                setHasBottomBar(false)
            })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModifierCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        modifiersAdapter = ModifierListAdapter(object : ModifierListener {
            override fun onOpenNestedRequest(openNestedRequest: ModifierRequest) {
                // Each deeper level is another instance of this fragment, given params built from
                // the request and this page's source.
                findNavController().moveFocusIfPossible(
                    NestedModifierNavDirections.toNestedModifierWithSource(
                        NestedFragmentParams.create(requireContext(), openNestedRequest), source
                    )
                )
            }

            override fun onChanges(vararg changes: ModifierEvent) {
                // Changes go straight to the shared model and come back to this page through
                // productState.
                productViewModel.applyChanges(*changes)
            }
        })
        binding.optionsList.layoutManager = LinearLayoutManager(context)
        // Rows are resubmitted on every state change; with no item animator they change without
        // animating.
        binding.optionsList.itemAnimator = null
        binding.optionsList.adapter = modifiersAdapter
        binding.addButton.text = getString(ResourceIds2.nestedModifierDone)
        binding.addButton.setOnClickListener { onDone() }
        // Tied to the view lifecycle, so a view that has been torn down stops receiving states.
        productViewModel.productState.observe(viewLifecycleOwner, ::showPage)
    }

    private fun showPage(state: ProductDetailsState) {
        val id = graphId
        // The tree is searched afresh by id each time: a modifier page lists that modifier's own
        // groups, and a group page lists that group alone. If the id is no longer found, items is
        // null and the list is emptied.
        val items = when (params) {
            is NestedModifierFragmentParams -> state.categories.findModifierInCategories { it.modifierId == id }
                ?.let { ModifierRequestFactory.createCategoriesActions(it.modifierCategories, state.modifiersExtraInfo) }

            is NestedCategoryFragmentParams -> state.categories.findCategory { it.modifierCategoryId == id }
                ?.let { ModifierRequestFactory.createCategoryActions(it, state.modifiersExtraInfo) }
        }
        modifiersAdapter.submitViewItems(items.orEmpty())
    }

    private fun onDone() {
        selectOpenedModifier()
        try {
            // The lambda always returns true; a required group left unfilled is reported by
            // throwing ModifierCategoryException.
            productViewModel.validateRequiredModifiers(graphId) { true }
        } catch (e: ModifierCategoryException) {
            // Both the banner and the message name the failing group, and returning keeps the user
            // on the page.
            binding.sectionBanner.bindProductModifierCategory(e.modifierCategory)
            MessageHelper.showMessage(activity, getString(ResourceIds2.nestedModifierRequired, e.modifierCategory.name))
            return
        }
        findNavController().navigateUp()
    }

    /**
     * Options chosen on a modifier's page choose the modifier too, in its own group; with none
     * chosen, the page's required groups are left for validation to report.
     */
    private fun selectOpenedModifier() {
        // Only modifier pages have an opened modifier to select; group pages return at once, as do
        // ids no longer found in the state.
        val id = (params as? NestedModifierFragmentParams)?.modifierId ?: return
        val category = productViewModel.productState.value?.categories?.findCategoryByModifierId(id) ?: return
        val modifier = category.modifiers.firstOrNull { it.modifierId == id } ?: return
        // A modifier that is not yet selected but has options chosen inside it gets selected too;
        // a modifier already selected, or one with nothing chosen, is left as it is.
        if (!category.isSelected(modifier) && modifier.hasSelectedCategories()) {
            productViewModel.applyChanges(ModifierEvent.ModifierChange(category, modifier, ModifierAction.ModifierSelect))
        }
    }

    companion object {
        private const val ARG_PARAMS = "params"
        private const val ARG_SOURCE = "source"
    }
}
