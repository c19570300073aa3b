/*
 * Chooses where the fuel dashboard's entry screen goes based on observed view-model state.
 * handleFuelState sends a customer without Option.Some state to the guest screen; otherwise it
 * picks, in order, the instructions for a session in progress, the store screen when location
 * permission is held, or a permission request. The launcher's result reaches onPermissionResult,
 * which goes to the store on a grant or, after a denied request that the button started, opens
 * settings. permissionRequestedByUser is the state that the button handler and that callback
 * share.
 */
package com.seltatix.apps.stock.views.fuel

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.EventTracker
import com.seltatix.apps.stock.utils.hasLocationPermission
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.ui.binding2.FuelDiscountBinding
import javax.inject.Inject
import logging.Logger
import app.loyalty.UserStatus
import app.fuel.DashboardFuelFragmentArgs
import app.option.Option
import app.permissions.PermissionsRepository
import app.resources2.LayoutIds
import settings.SettingsIntentFactory
import app.loyalty.ui.LoyaltyViewModel

/**
 * Entry fragment of the fuel dashboard. Based on the observed customer state it either navigates
 * to the guest screen, to the instructions of a fuel session in progress or to the store screen,
 * or requests the location permissions.
 */
@AndroidEntryPoint
class DashboardFuelFragment : FuelHiltFragment(LayoutIds.fragmentFuelHome) {
    @Inject
    lateinit var permissionsRepository: PermissionsRepository

    private val fuelViewModel: FuelViewModel2 by activityViewModels()
    private val discountViewModel: LoyaltyViewModel by activityViewModels()
    private val binding: FuelDiscountBinding by viewBinding(FuelDiscountBinding::bind)
    private val navArgs: DashboardFuelFragmentArgs by navArgs()

    /**
     * Set only by the enable-location button and cleared after every result, so the settings
     * redirect applies only to requests the user started, not to those that navigateByFuelState
     * launches.
     */
    private var permissionRequestedByUser = false
    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires; the callback receives one boolean per
     * requested permission.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        onPermissionResult(permissions) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig { setHasBottomBar(true) }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModels()
        bindClickListeners()
    }

    fun observeViewModels() {
        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and are not duplicated on the next onViewCreated.
        fuelViewModel.customerStateLive.observe(viewLifecycleOwner) {
            handleFuelState(it)
        }

        discountViewModel.tierInfo.observe(viewLifecycleOwner) {
            handleFuelDiscount(it)
        }
    }

    fun bindClickListeners() {
        binding.discountCard.binding.actionButton.setOnClickListener {
            navigateToProgram()
        }

        binding.actionButton.setOnClickListener {
            onEnableLocationClicked()
        }
    }

    /**
     * Receives the primary view model's state and determines which action to take based
     * on it
     */
    private fun handleFuelState(state: Option) {
        if (state is Option.Some) {
            navigateByFuelState()
        } else {
            navigateToGuest()
        }
    }

    /**
     * Only the UserStatus half of the pair is rendered; the second element is ignored.
     */
    private fun handleFuelDiscount(fuelPumpDiscount: Pair<UserStatus, *>) {
        renderFuelDiscount(fuelPumpDiscount.first)
    }

    private fun navigateToStore() {
        moveFocusIfPossible(findNavController(), FuelDirections.actionNavFuelHomeToNavFuelStore())
    }

    private fun requestLocationPermissions() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    private fun renderFuelDiscount(fuelDiscountState: UserStatus) {
        binding.discountCard.showFuelDiscount(fuelDiscountState)
    }

    private fun navigateByFuelState() {
        // Reads the current value once instead of observing it, so a session that starts later
        // causes no rerouting until customerStateLive emits again; the nullable cast gives null
        // when no value is present.
        val fuelState = fuelViewModel.fuelInProgressLive.value?.value as FuelViewModel2.FuelInProgressData?
        if (fuelState != null) {
            // A fuel session is in progress - navigate to its instructions
            moveFocusIfPossible(findNavController(), FuelDirections.toFuelWashInstructions(
                fuelState.transactionId, fuelState.hasWash))
        } else if (hasLocationPermission(requireContext())) {
            // Location permission granted - navigate to the store screen
            navigateToStore()
        } else {
            // Customer does not have location permissions - request them to be granted
            requestLocationPermissions()
        }
    }

    private fun navigateToProgram() {
        moveFocusIfPossible(findNavController(), FuelDirections.actionNavFuelHomeToNavFuelProgram())
    }

    private fun navigateToGuest() {
        moveFocusIfPossible(findNavController(), FuelDirections.actionNavFuelHomeToNavFuelGuest())
    }

    private fun onEnableLocationClicked() {
        permissionRequestedByUser = true
        requestLocationPermissions()
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Either fine or coarse location counts as a grant, and a missing key defaults to false,
        // so an empty map ends up in the denial branch. After a denial from a button press, a
        // false rationale flag for either permission sends the user to system settings instead.
        if (permissions.getOrDefault(
                Manifest.permission.ACCESS_FINE_LOCATION, false) ||
            permissions.getOrDefault(
                Manifest.permission.ACCESS_COARSE_LOCATION, false)
        ) {
            logLocationGranted()
            EventTracker.getInstance().logEnableLocation(EventTracker.EnableLocationSource.FUEL)
        } else if (permissionRequestedByUser && (
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            // Go to settings
            context?.startActivity(SettingsIntentFactory.create(requireContext()))
        }

        // The repository receives every result, granted or not, after the local handling above.
        permissionsRepository.onPermissionsResult(permissions)

        // Reset so that the next automatic request is not treated as one the user started.
        permissionRequestedByUser = false
    }

    private fun logLocationGranted() {
        Logger.debug("locationPermissionGranted()")
        // A grant received on this screen continues straight to the store screen.
        navigateToStore()
    }
}
