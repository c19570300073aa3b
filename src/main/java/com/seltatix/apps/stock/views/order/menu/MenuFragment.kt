/*
 * Shows a store's menu. The menu has a horizontal strip of featured products, a vertical list of
 * categories and a looping hero video over a placeholder image. A MenuPresenter is attached in
 * onStart and detached in onStop, and it drives the content through the MenuView callbacks.
 * Activity-scoped view models supply the basket, product and category navigation events, basket
 * transfer events and the tutorial flag. The fragment-scoped DashboardViewModel supplies the hero
 * promo. The store id survives recreation through the saved-state bundle, so onStart can tell the
 * presenter whether the basket's store differs from the one last shown.
 */
package com.seltatix.apps.stock.views.order.menu

import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket2.CheckoutStep as BasketEvent
import app.basket2.formatSummary
import app.basket2.BasketTransferCompleteEvent
import app.basket2.BasketViewModel
import app.dashboard.DashboardViewModel
import app.dashboard.HomeScreenPromoData
import app.dashboard.StartOrderViewModel
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig as createDashboardConfig
import app.dialog.ProgressDialog
import app.home.DeepLinkViewModel
import menu.MenuCategoryAdapter
import app.home.MenuPresenter
import app.home.MenuView
import app.home.ShowProductByName
import app.home.ShowProductCategory
import app.home.ShowProductDetails
import app.home.BasketEmpty
import app.home.ViewEvent
import app.products.ui.ProductListAdapter
import theme.ThemeColors
import theme.ThemeDimens
import app.AppColors
import app.AppStrings
import resources.NavGraphDirections
import app.ui.binding2.MenuSheetBinding
import analytics.EventTracker
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.ActivityHelper
import com.seltatix.apps.stock.utils.ProductCategoryWrapper
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import events.ErrorResult
import logging.Logger
import navargs.toDTOArgs
import viewutils.animateVisibility

class MenuFragment : MenuFragmentBase(), MenuView {
    private var _binding: MenuSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifetime code may
     * use it.
     */
    private val binding get() = _binding!!
    /**
     * Holds the store the menu was last built for; onStart compares it with the basket's store.
     */
    private lateinit var storeId: String

    //region Presenter
    private val presenter = MenuPresenter()
    //endregion

    //region ViewModels
    private val basketViewModel: BasketViewModel by activityViewModels()
    private val featuredViewModel: DeepLinkViewModel by activityViewModels()
    /**
     * Scoped to this fragment rather than the activity, so its promo data lives and dies with this
     * fragment instance.
     */
    private val menuViewModel: DashboardViewModel by viewModels()
    private val tutorialViewModel: StartOrderViewModel by activityViewModels()
    //endregion

    //region Adapters
    private lateinit var featuredProductsAdapter: ProductListAdapter
    private lateinit var menuAdapter: MenuCategoryAdapter
    //endregion

    //region Kotlin override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MenuSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped here so the fragment does not hold the old view hierarchy while it sits on the
        // back stack.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this, createDashboardConfig {
                    withTitle(getString(AppStrings.menuTitle))
                    setHasBottomBar(true)
                })
        )

        // Saved state wins over the basket, so a recreated fragment compares against the store it
        // actually showed and not the basket's current one.
        storeId =
            savedInstanceState?.getString(STORE_ID_KEY) ?: (basketViewModel.currentBasket?.store?.id
                ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFeaturedRecycler()
        setupMenuRecycler()

        observeViewModels()
        // This is the background before playback; the prepared listener in playHeroVideo later
        // swaps it for the playing colour.
        binding.menuVideo.setBackgroundColor(ContextCompat.getColor(requireContext(), ThemeColors.videoBackground))

        binding.menuBottomSheet.showFromSource(EventTracker.NavigationSource.MENU)
    }

    override fun onResume() {
        super.onResume()

        menuViewModel.promo?.let { promoData ->
            playHeroVideo(
                promoData.data.menuHeroVisualUri,
                promoData.data.menuHeroAltText
            )
        }

        // The flag lives on an activity-scoped view model and is cleared right after use, so the
        // confirmation dialog appears once per set flag rather than on every resume.
        if (tutorialViewModel.starting) {
            MenuConfirmationDialog.show(requireActivity().supportFragmentManager)
            tutorialViewModel.starting = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(STORE_ID_KEY, storeId)
    }

    override fun onStart() {
        super.onStart()

        if (basketViewModel.hasBasket()) {
            basketViewModel.currentBasket?.let {
                // Example: storeId was restored as "A" and the basket now points to store "B";
                // isStoreChanged is true, storeId becomes "B" and the presenter is initialized
                // with true.
                val isStoreChanged = storeId != it.store.id
                storeId = it.store.id

                // Attach comes before initialize so the presenter has a view to call back into;
                // onStop detaches it again.
                presenter.attach(this)
                presenter.initialize(isStoreChanged)
            }
        } else {
            // Without a basket the menu has nothing to show, so the fragment leaves via
            // navigateUp.
            navigateBack()
        }
    }

    override fun onStop() {
        super.onStop()

        presenter.detach()
    }
    //endregion

    //region Private helpers
    private fun setupFeaturedRecycler() {
        featuredProductsAdapter = ProductListAdapter { product, position ->
            onProductClick(product, position)
        }

        binding.productsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.productsList.adapter = featuredProductsAdapter
        binding.productsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each item gets half the spacing on both sides, so neighbours end up one full
                // spacing apart. With a spacing of 16px, that is 8 + 8 between items and 8 at the
                // list ends.
                outRect.left = resources.getDimension(ThemeDimens.featuredProductSpacing).toInt() / 2
                outRect.right = resources.getDimension(ThemeDimens.featuredProductSpacing).toInt() / 2
            }
        })
    }

    private fun setupMenuRecycler() {
        // Category taps are forwarded to the presenter rather than handled here.
        menuAdapter = MenuCategoryAdapter { item -> presenter.onCategorySelected(item) }

        binding.categoriesList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.categoriesList.adapter = menuAdapter
    }

    private fun observeViewModels() {
        // All three observers are bound to viewLifecycleOwner, so they stop with the view and are
        // re-registered once per new view.
        featuredViewModel.basketData.observe(viewLifecycleOwner, ::handleNavigation)
        basketViewModel.errorEvents.observe(viewLifecycleOwner, ::handleBasketEvent)

        menuViewModel.userStateView.observe(viewLifecycleOwner, ::handleHeroEvent)
    }

    private fun playHeroVideo(videoUri: String?, contentDescription: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AUDIOFOCUS_NONE keeps the hero video from taking audio focus; the call only exists
            // from API 26.
            binding.menuVideo.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }

        if (!videoUri.isNullOrEmpty()) {
            // The band the video plays in shows once there is a video (menu_sheet.xml starts it hidden).
            binding.menuVideo.visibility = View.VISIBLE
            binding.menuVideo.setVideoURI(Uri.parse(videoUri))
            binding.menuVideo.start()

            // Playback setup continues once the player is prepared, because the video size needed
            // below is only known then.
            binding.menuVideo.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // The placeholder image fades out only when the first video frame is
                        // rendered; returning true marks the info event as handled.
                        binding.menuImage.animate().alpha(0f)
                        true
                    } else {
                        false
                    }
                }
                mediaPlayer.isLooping = true
                // Example: a 1920x1080 video (1.78) in a 1080x1080 view (1.0) gives scaleX 1.78,
                // so the view is stretched wider. A 1080x1920 video (0.5625) in the same view
                // gives scaleY 1/0.5625 = 1.78. Either way one axis overflows while the other
                // fills exactly.
                val videoRatio = mediaPlayer.videoWidth / mediaPlayer.videoHeight.toFloat()
                val screenRatio = binding.menuVideo.width / binding.menuVideo.height.toFloat()

                // Scale the video so it fills the view without distortion
                val scaleX = videoRatio / screenRatio

                if (scaleX >= 1f) {
                    binding.menuVideo.scaleX = scaleX
                } else {
                    binding.menuVideo.scaleY = 1f / scaleX
                }

                binding.menuVideo.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        AppColors.videoPlayingBackground
                    )
                )
            }
        }

        if (!contentDescription.isNullOrEmpty()) {
            // An empty or null description leaves the previous one in place.
            binding.menuVideo.contentDescription = contentDescription
        }
    }

    private fun onProductClick(product: Product, position: Int) {
        // The selection is logged even when the presenter has no store, using an empty Store
        // instead.
        EventTracker.getInstance().logSelectItem(
            product,
            presenter.getStore() ?: Store(),
            EventTracker.ItemListSource.MENU, position
        )

        navigateToAddProduct(product)
    }
    //endregion

    //region ViewModels interaction
    private fun handleNavigation(event: ErrorResult<ViewEvent>) {
        // Events with null data are ignored.
        event.data?.let {
            when (it) {
                is ShowProductDetails -> findNavController().moveFocusIfPossible(
                    MenuFragmentDirections.actionToAddProduct(
                        it.product.toDTOArgs(),
                        it.analyticsItemSource.value
                    )
                )
                is ShowProductCategory -> findNavController().moveFocusIfPossible(
                    MenuFragmentDirections.actionToProductList(
                        it.productCategory.toDTOArgs()
                    )
                )
                is BasketEmpty -> {
                    // The menu is popped first, then start-order is opened from the destination
                    // below it.
                    findNavController().navigateUp()
                    findNavController().moveFocusIfPossible(NavGraphDirections.toStartOrder())
                }

                is ShowProductByName -> {
                    // A product added by name keeps the user on the menu: the banner names it and
                    // the bottom sheet is expanded.
                    binding.productAddedBanner.show(it.productName)
                    binding.menuBottomSheet.expand()
                }
            }
        }
    }

    private fun handleBasketEvent(event: ErrorResult<BasketEvent>) {
        event.data?.let {
            Logger.log("BasketEvent -> $it")

            // Only completed basket transfers produce a disclaimer; every other basket event is
            // just logged.
            if (it is BasketTransferCompleteEvent) {
                basketViewModel.showDisclaimer(
                    it.formatSummary(
                        resources,
                        it.timeChanged
                    )
                )
            }
        }
    }

    private fun handleHeroEvent(promoData: HomeScreenPromoData?) {
        // The video can start both from this observer and from onResume's read of the cached
        // promo.
        if (promoData != null) playHeroVideo(promoData.data.menuHeroVisualUri, promoData.data.menuHeroAltText)
    }
    //endregion

    //region MenuView implementation
    fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun showProgress() {
        ProgressDialog.show(activity)
    }

    override fun hideProgress() {
        ProgressDialog.dismiss()
    }

    override fun showError(e: Exception) {
        ActivityHelper.showError(activity, e)
    }

    override fun showMessage(message: String) {
        // Messages are not displayed on this screen.
    }

    override fun showFeaturedProducts(featuredProducts: List<Product>) {
        featuredProductsAdapter.setProducts(featuredProducts)
        // The list and its title are shown or hidden together, depending on whether any featured
        // products arrived.
        binding.productsList.animateVisibility(!featuredProducts.isNullOrEmpty())
        binding.menuTitleText.animateVisibility(!featuredProducts.isNullOrEmpty())
    }

    override fun showProductCategories(productCategories: List<ProductCategoryWrapper>) {
        menuAdapter.categories = productCategories
    }

    override fun resetMenu() {
        featuredProductsAdapter.setProducts(emptyList())
        menuAdapter.clear()

        // The adapter is notified explicitly after clear so the emptied category list is redrawn.
        binding.categoriesList.adapter?.notifyDataSetChanged()
    }

    override fun navigateToAddProduct(product: Product) {
        findNavController().moveFocusIfPossible(
            MenuFragmentDirections.actionToAddProduct(
                product.toDTOArgs(),
                EventTracker.ProductListSource.MENU.value
            )
        )
    }

    override fun navigateToProductList(productCategory: ProductCategoryWrapper) {
        // Unlike the other navigation paths in this class, this one calls navigate directly rather
        // than moveFocusIfPossible.
        NavHostFragment.findNavController(this).navigate(
            MenuFragmentDirections.actionToProductList(
                productCategory.toDTOArgs()
            )
        )
    }
    //endregion

    companion object {
        /**
         * Key for storeId in the saved-state bundle, written in onSaveInstanceState and read in
         * onCreate.
         */
        private const val STORE_ID_KEY = "STORE_ID_KEY"
    }
}
