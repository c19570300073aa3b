/*
 * Shows a chosen store through a data-binding layout and asks its listener for a new choice when
 * tapped. Setting store pushes it into the binding and the nested favoriteStoreView, and a
 * non-null store hides the price text. Setting listener also forwards it to the nested view. Taps
 * on the summary layout and on the root raise the same request, and clear resets store and shows
 * the price text again.
 */
package com.seltatix.apps.stock.views.auth

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.resources2.LayoutIds
import app.ui.binding2.FavoriteStoreBinding
import com.seltatix.DrabeLioCoreSDK.Models.Store

class FavoriteStoreSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: FavoriteStoreBinding

    /**
     * Defaults to a listener that ignores requests, so taps before a real listener is set do
     * nothing.
     */
    var listener: OnStoreSelectionListener = OnStoreSelectionListener.NoOpListener
        set(value) {
            field = value

            binding.favoriteStoreView.listener = value
        }

    var store: Store? = null
        set(value) {
            field = value

            updateStore()
        }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.favoriteStoreSelectionView,
            this,
            true
        )
        binding.summaryLayout.setOnClickListener { onButtonClick() }

        setOnClickListener { onRootClick() }
    }

    private fun onButtonClick() {
        listener.onStoreSelectionRequested()
    }

    private fun onRootClick() {
        listener.onStoreSelectionRequested()
    }

    private fun updateStore() {
        binding.setStoreState(store)
        binding.favoriteStoreView.store = store

        // A null store leaves the price text as it was, so only clear makes it visible again.
        if (store != null) {
            hideFirstPanel()
        }
    }

    fun hideFirstPanel() {
        binding.priceText.visibility = GONE
    }

    fun hideSecondPanel() {
        binding.nameText.visibility = GONE
    }

    fun showFirstPanel() {
        binding.priceText.visibility = VISIBLE
    }

    /** Drops the chosen store and shows the prompt to choose one again. */
    fun clear() {
        store = null
        showFirstPanel()
    }

    interface OnStoreSelectionListener {
        fun onStoreSelectionRequested()

        object NoOpListener : OnStoreSelectionListener {
            override fun onStoreSelectionRequested() {
            }
        }
    }
}
