package app.favorites

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.FavoriteOrderInfo
import app.dashboard.FavoriteOrderListener
import app.dashboard.NavigationListener
import app.dashboard.StartOrderViewModel
import app.dialog.ToolkitDialog
import app.resources2.ResourceIds2
import app.ui.binding2.ListContainerBinding
import app.ui.messages.MessageHelper
import app.ui.util.AlertDialogs
import app.ui.util.ErrorMessages
import app.ui.util.MapIntents
import intents.PhoneDialer
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.ActivityHelper
import com.seltatix.apps.stock.utils.findHostOfType

class FavoritesFragment : Fragment(), FavoriteOrderListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so it must not be read after the view is destroyed.
     */
    private var _binding: ListContainerBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so both view models are shared with that activity's other
     * fragments.
     */
    private val sharedViewModel: StartOrderViewModel by activityViewModels()
    private val favoritesViewModel: FavoritesViewModel by activityViewModels()

    companion object {
        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ListContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before observing: updateAdapter casts the list's adapter to FavoritesAdapter,
        // and LiveData can deliver a stored value at once.
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner so they stop when the view is destroyed and are not
        // duplicated when the view is recreated.
        favoritesViewModel.favoriteOrders.observe(viewLifecycleOwner) { favorites ->
            onFavoritesChanged(favorites!!)
        }
        favoritesViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            onLoadingChanged(isLoading)
        }
        // Only error results carrying data show an alert; that data is turned into a readable
        // message first.
        favoritesViewModel.errors.observe(viewLifecycleOwner) { result ->
            result.data?.let { AlertDialogs.showMessage(activity, ErrorMessages.getErrorMessage(requireContext(), it)) }
        }
    }

    private fun onFavoritesChanged(orders: List<FavoriteOrder?>?) {
        updateAdapter(orders)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Loading moves the host navigation forward and finishing moves it back; if no host
        // implements NavigationListener, nothing happens.
        if (isLoading) {
            showInParent()
        } else {
            hideFromParent()
        }
    }

    private fun openDirections(store: Store?) {
        store?.let {
            MapIntents.openMapDirections(
                activity,
                store.latitude,
                store.longitude,
                store.name
            )
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = FavoritesAdapter(this)
        binding.recyclerList.adapter = adapter
    }

    private fun updateAdapter(favoriteOrders: List<FavoriteOrder?>?) {
        val adapter = binding.recyclerList.adapter as FavoritesAdapter
        adapter.setOrders(favoriteOrders)
    }

    private fun onConfirmDelete(order: FavoriteOrder, dialog: ToolkitDialog) {
        // Delegates deletion to the view model; this fragment's list changes only when the
        // favoriteOrders observer fires.
        favoritesViewModel.deleteFavorite(order)
    }

    private fun onCancelDelete(dialog: ToolkitDialog) {
        dialog.dismiss()
    }

    private fun hideFromParent() {
        val navigation = findHostOfType(NavigationListener::class.java)
        navigation?.onBack()
    }

    private fun showInParent() {
        val navigation = findHostOfType(NavigationListener::class.java)
        navigation?.onForward()
    }

    /**
     * FavoriteOrderListener implementation
     */
    override fun onStoreRemoved(store: Store) {
        // A store whose phone is null or empty shows an unavailable notice instead of launching
        // the dialer.
        val phoneNumber = store.phone
        if (!TextUtils.isEmpty(phoneNumber)) {
            PhoneDialer.dialPhone(activity, phoneNumber)
        } else {
            val text = getString(ResourceIds2.phone_unavailable)
            MessageHelper.showMessage(activity, text)
        }
    }

    override fun onFavoriteRemoved(order: FavoriteOrder) {
        val title = getString(ResourceIds2.remove_favorite_title)
        val summaryFmt = getString(ResourceIds2.remove_favorite_message)
        // The favorite's name fills the placeholder in the localized text; the separate message
        // field is left empty.
        val summary = String.format(summaryFmt, order.name)

        val message = ""
        val yesText = getString(ResourceIds2.remove_favorite_confirm)
        val noText = getString(ResourceIds2.remove_favorite_cancel)

        // Positional order: title, message, summary, confirm label, cancel label, then a flag set
        // to true.
        val arguments = ToolkitDialog.Arguments(
            title,
            message,
            summary,
            yesText,
            noText,
            true
        )
        // Shown with childFragmentManager so the dialog belongs to this fragment; the lambdas
        // capture the order, so confirming deletes that exact favorite.
        ToolkitDialog.show(
            childFragmentManager, arguments,
            ToolkitDialog.Actions(
                { d: ToolkitDialog -> this.onConfirmDelete(order, d) },
                { dialog: ToolkitDialog -> this.onCancelDelete(dialog) }
            )
        )
    }

    override fun onStoreSelected(store: Store) {
        openDirections(store)
    }

    override fun onFavoriteSelected(order: FavoriteOrder) {
        // An order starts only when the favorite is enabled and its store supports ordering ahead;
        // otherwise an unavailable message is shown.
        if (!order.disabled && ActivityHelper.supportsOrderAhead(order.store)) {
            sharedViewModel.startOrder(FavoriteOrderInfo(order, false))
        } else {
            AlertDialogs.showMessage(activity, getString(ResourceIds2.favorite_unavailable))
        }
    }
}
