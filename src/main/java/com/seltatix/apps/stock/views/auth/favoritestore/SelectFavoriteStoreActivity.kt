/*
 * Hosts SelectFavoriteStoreFragment and serves as its StorePickListener. When a store is picked,
 * the activity sets RESULT_OK with the store id under "store_id_key" and then closes. Callers
 * start it through createIntent and read that extra from the result.
 */
package com.seltatix.apps.stock.views.auth.favoritestore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding2.FragmentContainerBinding
import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.favoritestore.StorePickListener
import app.resources2.ResourceIds2

class SelectFavoriteStoreActivity : HiltSelectFavoriteStoreActivity(), StorePickListener {

    companion object {

        fun createIntent(context: Context): Intent {

            return Intent(context, SelectFavoriteStoreActivity::class.java)
        }
    }

    override fun onStoreSelected(store: Store) {

        setResult(
            RESULT_OK,
            Intent().putExtra("store_id_key", store.id)
        )
        // Closing right after setResult hands the id back to the caller at once.
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only on a fresh start, so after recreation the fragment manager
        // keeps the restored fragment and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, SelectFavoriteStoreFragment()).commit()
        }
        title = getString(ResourceIds2.select_favorite_store_title)
    }
}
