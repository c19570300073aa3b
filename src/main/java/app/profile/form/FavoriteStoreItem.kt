/*
 * Builds the favorite-store row around `FavoriteStoreSelectionView`. Each bind pushes the nullable
 * `store` into the view and installs a fresh listener. That listener turns a store-selection
 * request into a call to `onSelectStore`.
 */
package app.profile.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView
import app.profile2.ProfileItem
import app.profile2.ProfileViewHolder
import app.ui.binding2.FavoriteStoreSelectionBinding

class FavoriteStoreItem(
    private var store: Store?,
    val onSelectStore: () -> Unit
) : ProfileItem {
    override fun createViewHolder(parent: ViewGroup): ProfileViewHolder {
        val itemBinding = FavoriteStoreSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(itemBinding.root)
    }

    /**
     * The listener is replaced on every bind, so a reused view calls the callback of the item now
     * bound to it, not an earlier one.
     */
    override fun bindView(view: View) {
        val itemBinding = FavoriteStoreSelectionBinding.bind(view)
        itemBinding.storeSelectionView.store = store
        itemBinding.storeSelectionView.listener = object : FavoriteStoreSelectionView.OnStoreSelectionListener {
            override fun onStoreSelectionRequested() {
                onSelectStore()
            }
        }
    }

    override val type: Int
        get() = super.type
}
