/*
 * An abstract fragment that shows the select-store layout and binds it lazily through viewBinding.
 * Its onViewCreated does no setup of its own.
 */
package app.store

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.databinding.FragmentSelectStoreBinding
import com.seltatix.apps.stock.utils.viewBinding

abstract class SelectStoreFragment : Fragment(R.layout.fragment_select_store), StoreCallback {

    private val binding by viewBinding(FragmentSelectStoreBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }
}
