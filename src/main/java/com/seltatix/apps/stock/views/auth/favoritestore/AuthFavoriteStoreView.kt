/*
 * A tappable row that shows a StoreLocation's name, its street, and a formatted city, state and
 * zip line. Every tap on the row goes to a listener that can be replaced. Assigning store fills in
 * the text. The binding is inflated and attached to this layout when the view is built.
 */
package com.seltatix.apps.stock.views.auth.favoritestore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.OrderItemBinding
import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView
import app.resources2.ResourceIds2
import app.location2.StoreLocation

class AuthFavoriteStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var store: StoreLocation? = null
        set(value) {
            field = value

            // Assigning null keeps the text already shown, because setupView runs only for a
            // non-null value.
            if (value != null) {
                setupView(value)
            }
        }


    /**
     * Starts as NoOpListener, so the click handler never needs a null check.
     */
    var listener: FavoriteStoreSelectionView.OnStoreSelectionListener =
        FavoriteStoreSelectionView.OnStoreSelectionListener.NoOpListener

    private val binding = OrderItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        binding.root.setOnClickListener {

            listener.onStoreSelectionRequested()
        }
    }

    private fun setupView(value: StoreLocation) {

        binding.badgeText.text = value.name
        binding.subtitleText.text = value.address.street
        // The resource string takes city, state and zipCode as its three format arguments, in that
        // order.
        binding.priceText.text = resources.getString(
            ResourceIds2.city_state_zip, value.address.city,
            value.address.state, value.address.zipCode
        )
    }
}
