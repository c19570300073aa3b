/*
 * Shows one page of store search results as a list inside a parent LocationSearchFragment.
 * newInstance puts the page and setup into the arguments, which are read lazily on first use. The
 * view model belongs to the parent fragment, so every page observes the same page data and
 * favourite-status changes. Each state update picks out this page's items, with a placeholder when
 * the page is empty. A favourite change refreshes only the rows holding that store.
 */
package com.seltatix.drabelio.feature.location.search.pages

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding
import app.location.model.LocationSearchSetup
import app.location.model.PageName
import app.location.stores.DimenIds
import app.location.stores.LocationSearchFragment
import app.location.stores.LocationState
import app.location.stores.StorePagesViewModel
import app.map.StoreSelectionListener
import com.seltatix.DrabeLioCoreSDK.Models.Store

class PageFragment : Fragment() {

    companion object Factory {
        fun newInstance(
            locationSearchSetup: LocationSearchSetup,
            page: PageName?
        ): PageFragment =
            PageFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read by the page and setup properties below.
                    putSerializable("page_key", page)
                    putSerializable("screen_extra_key", locationSearchSetup)
                }
            }
    }

    /**
     * Requires arguments set by newInstance, because the cast has no null fallback and throws on
     * first access without them.
     */
    private val page: PageName by lazy {
        arguments?.getSerializable("page_key") as PageName
    }

    private val setup: LocationSearchSetup by lazy {
        arguments?.getSerializable("screen_extra_key") as LocationSearchSetup
    }

    private val parentSearch: LocationSearchFragment
        get() = requireParentFragment() as LocationSearchFragment

    private val searchCallback
        get() = parentSearch.getStoreItemCustomizer()

    private val storeCallback
        get() = parentSearch.getEmptyStateCustomizer()

    /**
     * The owner is the parent fragment, so all sibling pages share one instance and its data.
     */
    private val viewModel by viewModels<StorePagesViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * The customizers are passed as lambdas, so they are fetched from the parent each time the
     * adapter calls them rather than once.
     */
    private val adapter by lazy { StoreListAdapter({ searchCallback }, { storeCallback }) }

    lateinit var binding: RecyclerListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.addItemDecoration(SpacingDecoration(resources))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while
        // binding may still point at the old views.
        viewModel.getPageStoresData().observe(viewLifecycleOwner, ::onPagesState)
        viewModel.getFavoriteStatusData().observe(viewLifecycleOwner) { onStoreChanged(it.value) }
    }

    private fun onPagesState(state: LocationState) {
        // A missing map or a missing entry for this page gives an empty list, which becomes a list
        // holding one NoStoresItem.
        adapter.stores =
                state.pagesData?.get(page).orEmpty().withFallbackItem(
                    locationSearchSetup = setup,
                    pageName = page,
                    isUserLocation = state.isUserLocation
                )
    }

    private fun onStoreChanged(store: Store) {
        // Each StoreItem is compared to the changed store with Store's equals, and every matching
        // position is rebound. Placeholder rows are skipped.
        adapter.stores.forEachIndexed { i, item ->
            when (item) {
                is ListItem.StoreItem -> {
                    if (item.store == store)
                        adapter.notifyItemChanged(i)
                }

                else -> {}
            }
        }
    }

    fun submitItem(value: StoreSelectionListener) {
        // Reading adapter here creates it if needed, so this may be called before the view exists.
        adapter.listener = value
    }

    class SpacingDecoration(private val resources: Resources) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item gets the same offsets, so two adjacent items are separated by bottom
            // spacing plus top spacing.
            outRect.left = resources.getDimension(DimenIds.horizontalSpacing).toInt()
            outRect.right = resources.getDimension(DimenIds.horizontalSpacing).toInt()
            outRect.top = resources.getDimension(DimenIds.topSpacing).toInt()
            outRect.bottom = resources.getDimension(DimenIds.bottomSpacing).toInt()
        }
    }
}
