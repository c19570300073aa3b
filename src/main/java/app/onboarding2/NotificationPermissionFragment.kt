/*
 * Onboarding step for notification permission. On Android 13 (TIRAMISU) and later, it requests
 * POST_NOTIFICATIONS at runtime. On older versions, or once a denial has been recorded by this
 * instance, the button opens a settings intent instead. onStart shows either the enable button or
 * the content layout from the current grant, treating older versions as already granted. A grant
 * schedules a one-second delayed advance on the host; advanceJob holds it so that a repeat grant
 * or view destruction cancels it.
 */
package app.onboarding2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.attrs.ViewAnimUtils
import app.ui.binding2.ProductCardExtendedBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.SettingsIntentFactory

class NotificationPermissionFragment : OnboardingHostFragment() {
    private lateinit var binding: ProductCardExtendedBinding
    /**
     * Set after a denial so later clicks go to settings instead of requesting again. It is a plain
     * field, so a new fragment instance starts at false.
     */
    private var permissionDenied = false

    /**
     * Holds the pending delayed advance so it can be cancelled.
     */
    private var advanceJob: Job? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            handlePermissionResult(isGranted)
        }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionDenied) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            context?.startActivity(SettingsIntentFactory.create(requireActivity()))
        }
    }

    private fun handlePermissionResult(isGranted: Boolean) {
        updateNotificationUi(isGranted)
        if (!isGranted) {
            permissionDenied = true
        } else {
            // Cancelling any earlier job ensures that repeated grants trigger only one advance.
            advanceJob?.cancel()
            // MainScope is not tied to the fragment's lifecycle, which is why onDestroyView
            // cancels this job by hand.
            advanceJob = MainScope().launch {
                delay(1000)
                onBoardingHost.onNextAction()
            }
        }
    }

    private fun onEnableClick(view: View) {
        requestNotificationPermission()
    }

    private fun updateNotificationUi(hasPermission: Boolean) {
        ViewAnimUtils.animateVisibility(binding.contentLayout, hasPermission)
        ViewAnimUtils.animateVisibility(binding.primaryButton, !hasPermission)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductCardExtendedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        advanceJob?.cancel()
        advanceJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Runtime notification permission exists only from API 33 onward, so earlier versions go
        // straight to the granted layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted =
                androidx.core.content.ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
            updateNotificationUi(isGranted)
        } else {
            updateNotificationUi(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener(::onEnableClick)
    }
}
