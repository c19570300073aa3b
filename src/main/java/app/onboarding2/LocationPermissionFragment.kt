/*
 * Onboarding step that asks for fine and coarse location permission. Each time the fragment
 * resumes, it shows the enable button while permission is missing and the content layout once it
 * is held. A button click launches the permission request. If either permission is granted, the
 * fragment waits one second, advances the onboarding host and logs the enable-location event.
 * Every result, granted or not, is forwarded to the injected permissions repository.
 */
package app.onboarding2

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventTracker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.attrs.ViewAnimUtils
import app.permissions.PermissionsRepository
import app.ui.binding2.ProductCardBinding3
import com.seltatix.apps.stock.utils.hasLocationPermission
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationPermissionFragment : LocationPermissionBaseFragment() {
    private lateinit var binding: ProductCardBinding3

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handlePermissionResult(permissions)
        }

    /**
     * Must be injected before any permission result arrives, since handlePermissionResult uses it
     * unconditionally.
     */
    @Inject
    lateinit var permissionsRepository: PermissionsRepository

    private fun updateLocationUi() {
        val context = requireContext()
        val hasPermission = hasLocationPermission(context)
        ViewAnimUtils.animateVisibility(binding.primaryButton, !hasPermission, false)
        ViewAnimUtils.animateVisibility(binding.contentLayout, hasPermission, false)
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
        )
    }

    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        // Either permission is enough to advance, so approximate location alone counts as enabled.
        if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
            permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
        ) {
            // lifecycleScope cancels the one-second delay if the fragment is destroyed first, so
            // the host is not advanced afterward.
            lifecycleScope.launch {
                delay(1000)
                onBoardingHost.onNextAction()
            }
            EventTracker.getInstance().logEnableLocation(
                EventTracker.EnableLocationSource.ONBOARDING,
            )
        }
        permissionsRepository.onPermissionsResult(permissions)
    }

    private fun onEnableClick(view: View) {
        requestLocationPermission()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductCardBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The check runs on every resume, so the UI matches the current grant after the user
        // returns from the system dialog or settings.
        updateLocationUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener(::onEnableClick)
    }
}
