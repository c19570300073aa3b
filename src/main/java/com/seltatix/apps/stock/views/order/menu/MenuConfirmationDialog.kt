/*
 * Shows a non-cancelable dialog that confirms the store for the menu: store name, address,
 * distance, favorite state, and a map of the basket's store. onViewCreated wires the buttons,
 * attaches the map, subscribes to StoreSelectViewModel, then asks for the device's last location,
 * which goes to the view model; the distance row appears once storeDistance emits. Change store
 * and switch to delivery navigate with ChangeStoreFrom.MENU and then dismiss, as do a
 * store-unavailable event and the OK of the load-error dialog. The favorite button opens a
 * ToolkitDialog whose primary action asks the view model to add the store to favorites.
 */
package com.seltatix.apps.stock.views.order.menu

import analytics.EventTracker
import android.app.Dialog
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import resources.NavGraphDirections as AppNavDirections
import app.resources2.ResourceIds
import app.location.stores.IdIds as ViewIds
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.change.ChangeStoreFrom
import app.common.DatabaseManager
import app.ui.binding2.MenuConfirmationBinding as ProductCardBinding
import app.dialog.DialogHelper
import app.dialog.ToolkitDialog
import events.ErrorResult
import imageutils.setTintColorRes as setTintColor
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.location.LocationHelper
import app.map.MapController
import app.map.MapControllerProvider
import app.map.toLatLng
import app.map.toRegion
import app.map.withDefaultPadding as expandBounds
import app.ordering.BasketManager
import storeselect.StoreSelectEvent
import app.home.StoreSelectViewModel
import app.res.ColorIds
import app.res.DrawableIds

class MenuConfirmationDialog : MenuDialogFragmentBase() {

    private val viewModel: StoreSelectViewModel by viewModels()

    @Inject
    lateinit var mapViewFactory: MapControllerProvider
    /**
     * Assigned in setUpMapView; onMapReady checks isInitialized on this field before drawing.
     */
    private lateinit var mapView: MapController
    private lateinit var binding: ProductCardBinding
    /**
     * Created in onCreateView and read in requestLastLocation, which runs later from
     * onViewCreated.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    companion object {
        fun show(fragmentManager: FragmentManager) {
            MenuConfirmationDialog().show(fragmentManager, "MenuConfirmationDialog")
        }
    }

    /**
     * Needs binding to be inflated, so it is called from onViewCreated. The navigating buttons
     * navigate first and then dismiss; the state-loss variant keeps the dismiss from throwing if
     * the host state is already saved.
     */
    fun bindClickListeners() {
        val navController = NavHostFragment.findNavController(this)

        binding.changeStoreButton.setOnClickListener { view ->
            navController.navigate(
                AppNavDirections.toChangeBasketStore().also { it.setFrom(ChangeStoreFrom.MENU) },
            )

            dismissAllowingStateLoss()
        }

        binding.switchToDeliveryButton.setOnClickListener { view ->
            EventTracker.getInstance().logSwitchToDelivery(
                EventTracker.NavigationSource.MENU,
                EventTracker.ViewType.MODAL,
            )
            navController.navigate(
                AppNavDirections.toChangeToDelivery()
                    .also { it.setFrom(ChangeStoreFrom.MENU) },
            )
            dismissAllowingStateLoss()
        }

        // Since the dialog is not cancelable, this button and the icon below are the plain ways to
        // close it.
        binding.closeButton.setOnClickListener { view ->
            dismissAllowingStateLoss()
        }

        binding.icon.setOnClickListener { view ->
            dismissAllowingStateLoss()
        }

        binding.favoriteButton.setOnClickListener { view ->
            showFavoriteConfirm()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and touches outside the window do not dismiss it.
        setCancelable(false)
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must be requested before any content is set on the window, which is why it happens right
        // after the dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = ProductCardBinding.inflate(layoutInflater, container, false)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so it can be made full width here, with height following
        // the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        dialog?.window?.setBackgroundDrawableResource(ColorIds.dialogBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Location is requested last, after the observers and the distance collector are
        // registered.
        bindClickListeners()
        setUpMapView()
        observeViewModel()
        requestLastLocation()
    }

    fun observeViewModel() {
        viewModel.store.observe(
            viewLifecycleOwner,
        ) { store ->
            bindStore(store)
        }
        viewModel.storeResult.observe(
            viewLifecycleOwner,
        ) { result ->
            handleDialogEvent(result)
        }
        viewModel.signedIn.observe(
            viewLifecycleOwner,
        ) { signedIn ->
            setFavoriteVisibility(signedIn)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The divider and miles text stay as the layout sets them until the first distance
            // arrives; collectLatest drops the work for a stale value when a newer one comes.
            viewModel.storeDistance.collectLatest { distance ->
                binding.milesDivider.isVisible = true
                binding.milesText.isVisible = true
                binding.milesText.text = resources.getString(ResourceIds.milesAwayFormat, distance)
            }
        }
    }

    private fun setUpMapView() {
        // Initialize the map fragment and add it to the layout
        mapView = mapViewFactory.getMapController()
        // onMapReady is passed as the callback, so markers are set only once the map reports
        // ready.
        mapView.initialize(requireContext(), ::onMapReady)
        val mapFragment = mapView.getMapFragment()
        // commit is asynchronous, so the map fragment is attached on a later frame.
        childFragmentManager.beginTransaction().replace(ViewIds.mapContainer, mapFragment).commit()
    }

    /**
     * The parameter shadows the field; the isInitialized check reads the field, while with() uses
     * the parameter. Nothing is drawn when there is no current basket or the basket has no store.
     */
    private fun onMapReady(mapView: MapController) {
        BasketManager.getInstance().currentBasket()?.store?.let { store ->
            if (this::mapView.isInitialized) {
                with(mapView) {
                    setMyLocationVisibleOnMap(true)
                    setMarkers(listOf(store))
                    val latLng = store.toLatLng()
                    // Builds a region around the single store point and widens it by the default
                    // padding so the marker is not at the edge.
                    setVisibleBounds(latLng.toRegion().expandBounds())
                }
            }
        }
    }

    private fun requestLastLocation() {
        // When location is not ready, nothing is requested and no distance is shown.
        if (LocationHelper.isLocationReady(DatabaseManager.context)) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                onLocationReceived(location)
            }
        }
    }

    private fun onLocationReceived(location: Location?) {
        // The success callback can deliver a null location; it is ignored.
        if (location != null) {
            viewModel.updateLocation(location)
        }
    }

    /**
     * A null store leaves every field as it was.
     */
    private fun bindStore(store: Store?) {
        if (store != null) {
            binding.subtitleText.text = store.storeName
            // Street on the first line, then "city, state zip" on the second.
            binding.titleText.text =
                "${store.address.street}\n${store.address.city}, ${store.address.state} ${store.address.zipCode}"
            // A store that is already a favorite gets the filled icon and a non-clickable button,
            // so it cannot be added again.
            if (store.isFavorite) {
                binding.favoriteButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), DrawableIds.favoriteFilled),
                )
                binding.favoriteButton.setTintColor(ColorIds.favoriteTintSelected)
                binding.favoriteButton.isClickable = false
            } else {
                binding.favoriteButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), DrawableIds.favoriteOutline),
                )
                binding.favoriteButton.setTintColor(ColorIds.favoriteTintDefault)
                binding.favoriteButton.isClickable = true
            }
        }
    }

    private fun handleDialogEvent(result: ErrorResult<StoreSelectEvent>) {
        // Events with null data are ignored.
        val storeEvent = result.data as StoreSelectEvent?
        if (storeEvent != null) {
            when (storeEvent) {
                is StoreSelectEvent.StoreLoadError -> {
                    // The error dialog cannot be cancelled; its OK button routes to
                    // onErrorDialogOk, which closes this dialog too.
                    DialogHelper.showDialog(
                        requireActivity(),
                        getString(ResourceIds.storeErrorMessage),
                        ok = getString(ResourceIds.dialogOk),
                        okListener = { dialog: DialogInterface?, id: Int -> onErrorDialogOk(dialog, id) },
                        cancelable = false,
                    )
                }
                is StoreSelectEvent.StoreUnavailable -> {
                    // An unavailable store closes the dialog without any message.
                    this.dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun onErrorDialogOk(dialog: DialogInterface?, id: Int) {
        this.dismissAllowingStateLoss()
    }

    private fun setFavoriteVisibility(visible: Boolean) {
        // GONE also removes the button's space from the layout.
        binding.favoriteButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showFavoriteConfirm() {
        // Shows the confirmation on the activity's fragment manager instead of this dialog's child
        // manager.
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val header = requireContext().getString(ResourceIds.favoriteConfirmHeader)
        val title = requireContext().getString(ResourceIds.favoriteConfirmTitle)
        val primaryCta = requireContext().getString(ResourceIds.favoriteConfirmPrimary)
        val secondaryCta = requireContext().getString(ResourceIds.favoriteConfirmSecondary)

        val basicToolkitDialogArgs =
            ToolkitDialog.Arguments(
                header,
                titleText = title,
                primaryCtaText = primaryCta,
                secondaryCtaText = secondaryCta,
                showCloseButton = true,
            )
        val basicToolkitDialogActions =
            ToolkitDialog.Actions(
                onPrimaryCtaClick = { dialog -> onConfirmFavorite(dialog) },
                onSecondaryCtaClick = { dialog -> onCancelFavorite(dialog) },
            )
        ToolkitDialog.show(
            fragmentManager,
            basicToolkitDialogArgs,
            basicToolkitDialogActions,
        )
    }

    private fun onConfirmFavorite(dialog: ToolkitDialog) {
        // Unlike the cancel path, this does not dismiss the ToolkitDialog itself.
        viewModel.addToFavorites()
    }

    private fun onCancelFavorite(dialog: ToolkitDialog) {
        dialog.dismiss()
    }
}
