/*
 * Shows the products of one menu category as a two-column grid, with one tab for each sub-category
 * id carried in the navigation arguments. The fragment checks the current basket in onCreate and
 * onStart, keeps the store id across recreation, and tells ProductListViewModel whether that store
 * has changed. The view model answers with tab names, a product list for the selected tab, or a
 * navigate-back event, all observed against the view lifecycle. Selecting a tab asks the view
 * model to reload products, and tapping a product opens the add-product screen.
 */
package com.seltatix.apps.stock.views.order.menu.productlist

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.utils.ProductCategoryWrapper
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import events.ErrorResult
import app.ordering.BasketManager
import app.productlist2.ProductAdapter
import app.productlist2.ProductListFragmentArgs
import analytics.EventTracker
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig
import app.ui.binding2.ProductListScreenBinding as ProductListBinding
import app.res.StringIds
import app.attrs.ViewAnimUtils
import org.parceler.Parcels as RecentOrderArgsMapper

class ProductListFragment : Fragment() {

    private val viewModel: ProductListViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * past its lifecycle; requireBinding throws if read outside that window.
     */
    private var binding: ProductListBinding? = null

    private val requireBinding: ProductListBinding
        get() = binding!!
    private val requireViewModel: ProductListViewModel
        get() = viewModel

    private lateinit var storeId: String
    private lateinit var productsAdapter: ProductAdapter
    private lateinit var dashboardConfigFragmentHelper: DashboardLifecycleObserver

    /**
     * Unwraps the parcelled category from the fragment arguments on every read instead of caching
     * it; the cast fails if the parcel holds another type.
     */
    private val category: ProductCategoryWrapper
        get() =
            RecentOrderArgsMapper.unwrap(
                ProductListFragmentArgs.fromBundle(requireArguments()).productCategoryParcel
            ) as ProductCategoryWrapper

    private val categoryName: String
        get() = category.name

    /**
     * Fills the category title format string with the category name; configureDashboard uses the
     * result as the back-icon text and the plain name as the title.
     */
    private fun buildTitle(): String {
        val context = requireContext()
        return String.format(
            context.getString(StringIds.categoryTitleFormat),
            categoryName
        )
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed and added again on the next onViewCreated.
     */
    private fun observeViewModel() {
        requireViewModel.categoryProducts.observe(viewLifecycleOwner) { uiState ->
            showProducts(uiState)
        }
        requireViewModel.tabNames.observe(viewLifecycleOwner) { tabNames ->
            showTabs(tabNames)
        }
        requireViewModel.navigateBackEvent.observe(viewLifecycleOwner) { navigateBackEvent ->
            handleNavigateBack(navigateBackEvent)
        }
    }

    /**
     * Only an event whose value is true leaves the screen; false or null is ignored.
     */
    private fun handleNavigateBack(result: ErrorResult<Boolean>) {
        val shouldNavigateUp = result.value as Boolean?
        if (shouldNavigateUp == true) {
            findNavController().navigateUp()
        }
    }

    private fun setupViews() {
        // Only a new selection reloads products; unselecting and reselecting do nothing. The
        // selected position is used as the index into the category's sub-category list.
        requireBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                requireViewModel.selectTab(requireBinding.tabLayout.selectedTabPosition)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Starts empty; products arrive through showProducts once the view model publishes them.
        productsAdapter = ProductAdapter(emptyList()) { product ->
            navigateToAddProduct(product)
        }

        requireBinding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // Gives both sides of every grid cell the same horizontal spacing, 16 converted by dpToPx;
        // vertical offsets stay zero.
        requireBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = ViewAnimUtils.dpToPx(context, 16f)
                outRect.right = ViewAnimUtils.dpToPx(context, 16f)
            }
        })
        requireBinding.recyclerView.setAdapter(productsAdapter)
        requireBinding.toolbar.showFromSource(EventTracker.NavigationSource.CATEGORY)
    }

    /**
     * The product is wrapped with Parcels so it can travel in the navigation arguments, together
     * with the category name and the MENU source value.
     */
    private fun navigateToAddProduct(product: Product) {
        val navController = findNavController()
        val action = ProductListDirections.toAddProduct(
            RecentOrderArgsMapper.wrap(product),
            category.name,
            EventTracker.ProductListSource.MENU.value
        )
        navController.moveFocusIfPossible(action)
    }

    private fun configureDashboard(builder: DashboardConfigBuilder) {
        builder.withTitle(categoryName)
        builder.withBackIcon(buildTitle())
        builder.setHasBottomBar(false)
    }

    private fun showProducts(data: ProductListViewModel.Data) {
        productsAdapter.setProducts(data.products)
    }

    /**
     * A single tab is hidden because there is nothing to switch between, while an empty list or
     * two or more names keep the bar visible. Existing tabs are removed first so that repeated
     * updates do not add duplicates; for example, the names [Hot, Cold] give exactly two tabs.
     */
    private fun showTabs(tabNames: List<String>) {
        if (tabNames.size == 1) {
            requireBinding.tabLayout.visibility = View.GONE
        } else {
            requireBinding.tabLayout.visibility = View.VISIBLE
        }
        requireBinding.tabLayout.removeAllTabs()
        tabNames.forEach {
            requireBinding.tabLayout.addTab(requireBinding.tabLayout.newTab().setText(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The dashboard observer is registered before the basket check, so it is attached even
        // when the fragment leaves at once.
        dashboardConfigFragmentHelper = DashboardLifecycleObserver(
            this, dashboardConfig {
                configureDashboard(this)
            }
        )
        lifecycle.addObserver(dashboardConfigFragmentHelper)

        // Without a basket there is no store, so the screen is left and storeId stays
        // uninitialised.
        if (BasketManager.getInstance().currentBasket() == null) {
            findNavController().navigateUp()
            return
        }

        // A saved store id takes priority over the basket's, so after recreation onStart compares
        // the earlier store with the current one.
        storeId = savedInstanceState?.getString(KEY_STOREID)
            ?: BasketManager.getInstance().currentBasket().store.id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // storeId is uninitialised when onCreate returned early, and reading it then would throw.
        if (::storeId.isInitialized) {
            outState.putString(KEY_STOREID, storeId)
        }
    }

    override fun onStart() {
        super.onStart()

        // Checked again because the basket may have been cleared while the fragment was stopped.
        if (BasketManager.getInstance().currentBasket() == null) {
            findNavController().navigateUp()
            return
        }

        // Compared before storeId is overwritten. For example, a saved s1 against a basket store
        // s2 gives true, and the view model then emits the navigate-back event.
        val isStoreChanged = storeId != BasketManager.getInstance().currentBasket().store.id
        storeId = BasketManager.getInstance().currentBasket().store.id
        requireViewModel.initialize(isStoreChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before observing, because LiveData delivers its current value at
        // once and showProducts uses the adapter.
        setupViews()
        observeViewModel()
    }

    companion object {
        private const val KEY_STOREID = "STORE_ID_KEY"
    }
}
