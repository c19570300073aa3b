/*
 * Shows up to three wash products, ranked by price from highest down, in three fixed sections of
 * one screen. Each section gets a title, a price, a description list, a colored divider and an
 * optional additive image. onCreate sets up the dashboard bar. onViewCreated then gives each
 * section's list an adapter before any product is bound, and bindProduct fills one section and
 * waits for the first layout to decide whether the image fits.
 */
package com.seltatix.apps.stock.views.wash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attrs.animateVisibility
import app.res.ColorIds
import com.squareup.picasso.Picasso
import com.seltatix.apps.stock.AppWashProduct
import com.seltatix.apps.stock.utils.viewBinding
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig
import app.ui.binding2.ThreeSectionBinding as FragmentWashFeaturesBinding
import app.ui.binding2.GuidelineListBinding
import app.resources2.LayoutIds
import app.resources2.ResourceIds2
import util.dpToPx
import app.wash.ui.WashFeaturesDescriptionAdapter
import app.wash.ui.hasRoomBelow
import app.wash.ui.WashProductsViewModel

class WashFeaturesFragment : WashFeaturesFragmentBase(LayoutIds.fragmentWashFeatures) {
    private val binding by viewBinding(FragmentWashFeaturesBinding::bind)

    private val viewModel: WashProductsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered in onCreate, so it follows the fragment's lifecycle rather
        // than the view's. Its config asks for a back icon, no bottom bar and the wash features
        // title.
        this.lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                dashboardConfig {
                    withBackIcon()
                    setHasBottomBar(false)
                    withTitle(getString(ResourceIds2.washFeaturesTitle))
                })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This order is required: bindProduct casts each list's adapter to
        // WashFeaturesDescriptionAdapter, and that cast fails while the adapter is still null.
        setupRecyclerViews()
        bindWashProducts()
    }

    private fun bindWashProducts() {
        // The product list is read once here and not observed, so later changes to it are not
        // rebound.
        with(viewModel.washCodes) {
            showWashProducts(this)
        }
    }

    /**
     * Each section gets its own adapter instance, so the three description lists keep separate
     * items.
     */
    private fun setupRecyclerViews() {
        binding.firstSection.recyclerView.apply {
            adapter = WashFeaturesDescriptionAdapter()
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        binding.secondSection.recyclerView.apply {
            adapter = WashFeaturesDescriptionAdapter()
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        binding.thirdSection.recyclerView.apply {
            adapter = WashFeaturesDescriptionAdapter()
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    private fun showWashProducts(washProducts: List<AppWashProduct>) {
        // For example, prices 5, 12 and 8 fill the sections in the order 12, 8, 5. Products past
        // the third are not shown, and sections without a product keep their layout defaults.
        val sortedProds = washProducts.sortedByDescending { it.price }

        if (sortedProds.isNotEmpty()) {
            sortedProds[0].also {
                bindProduct(
                    it,
                    binding.firstSection,
                    ColorIds.washCardBackground,
                    true
                )
            }
        }
        // Only the top-priced product is bound as best wash. The second uses the boost background,
        // and the first and third share the card background.
        if (sortedProds.count() > 1) {
            sortedProds[1].also {
                bindProduct(
                    it,
                    binding.secondSection,
                    ColorIds.boostWashBackground,
                    false
                )
            }
        }
        if (sortedProds.count() > 2) {
            sortedProds[2].also {
                bindProduct(
                    it,
                    binding.thirdSection,
                    ColorIds.washCardBackground,
                    false
                )
            }
        }
    }

    private fun bindProduct(
        product: AppWashProduct,
        productBinding: GuidelineListBinding,
        @ColorRes backgroundColor: Int,
        isBestWash: Boolean
    ) {
        // Every space in the formatted title becomes a line break, so each word sits on its own
        // line.
        productBinding.leftText.text = getString(ResourceIds2.washProductTitle, product.title)
            .split(" ").joinToString("\n")

        productBinding.rightText.text = getString(ResourceIds2.priceFormat, product.price)

        (productBinding.recyclerView.adapter as WashFeaturesDescriptionAdapter).setItems(product.descriptions)

        productBinding.divider.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                backgroundColor
            )
        )

        // The best-wash flag drives titleText, so only the first section shows it.
        productBinding.titleText.animateVisibility(isBestWash)

        if (product.additiveUrl.isNotEmpty()) {
            Picasso.get().load(product.additiveUrl).into(productBinding.iconImage)
        }
        // Sections other than the best get 24dp more space above the title and the list.
        // Reassigning layoutParams makes the new margin take effect.
        if (!isBestWash) {
            (productBinding.leftText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = dpToPx(24)
                productBinding.leftText.layoutParams = this
            }
            productBinding.recyclerView.apply {
                setPadding(paddingLeft, dpToPx(24), paddingRight, paddingBottom)
            }
        }
        // Once laid out, keep the additive image only if there is room for it
        productBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the image check runs once per
                // bind, after the margins above are applied. The image stays only when a URL
                // exists and hasRoomBelow allows it.
                productBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                productBinding.iconImage.visibility =
                    if (product.additiveUrl.isNotEmpty()
                        && productBinding.hasRoomBelow(
                            requireContext().resources
                        )
                    ) View.VISIBLE else View.GONE
            }
        })
    }
}
