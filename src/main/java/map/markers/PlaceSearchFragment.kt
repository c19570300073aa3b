/*
 * Shows an address input that opens the Places autocomplete screen when tapped and reports the
 * chosen place through a PlaceCallback. A tap launches the autocomplete intent through a launcher
 * registered in onCreate and lays an overlay over the screen. The onResume that follows the return
 * from that screen removes the overlay and allows another launch. A successful result is mapped by
 * PlaceMapper, shown in the field and passed to the callback. Hint and helper text set before the
 * view exists are held and applied in onViewCreated.
 */
package map.markers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete

import app.map.MapMarker
import app.map.PlacePickerHost

import app.resources2.LayoutIds
import app.resources2.ResourceIds2

import app.ui.binding2.InputFieldBinding

import logging.Logger

class PlaceSearchFragment : Fragment(), PlacePickerHost {

    private lateinit var rootViewGroup: ViewGroup
    private var _binding: InputFieldBinding? = null
    private val binding get() = _binding!!
    private var selectedPlace: MapMarker? = null
    private var placeListener: PlacePickerHost.PlaceCallback = PlacePickerHost.PlaceCallback.NoOpPlaceCallback
    /**
     * Holds a hint given while there is no view; onViewCreated applies it.
     */
    private var pendingHint: String? = null
    private var pendingInstructions: String? = null
    /**
     * Blocks a second launch until onResume clears it.
     */
    private var autocompleteActive: Boolean = false
    private var overlayView: View? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Stores the place and updates the field before notifying the listener, so the listener sees
     * the field already filled.
     */
    private fun selectPlace(place: MapMarker) {
        selectedPlace = place
        updateSelectedText()
        placeListener.onPlaceResolved(place)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API needs the launcher registered before the fragment is started, so
        // it is done here rather than when launching.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleAutocompleteResult(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = InputFieldBinding.inflate(inflater, container, false)
        // The Places client is set up once with the API key resource; later views skip this.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(requireContext(), getString(ResourceIds2.placesApiKey))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Also runs when the autocomplete screen returns, which removes its overlay and re-enables
        // launching.
        setOverlayVisible(false)
        autocompleteActive = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay is added to the activity's content view so it covers the whole screen, not
        // just this fragment.
        activity?.let { hostActivity -> rootViewGroup = hostActivity.window.decorView.findViewById(android.R.id.content) }
        binding.inputField.setOnClickListener { launchAutocomplete() }
        binding.inputLayout.setEndIconOnClickListener { launchAutocomplete() }
        // Applies values that arrived before the view existed through the same setters, which now
        // find a view.
        pendingHint?.let(::onSearchQueryChanged)
        pendingInstructions?.let(::onPlaceSubmitted)
    }

    override fun setPlaceCallback(listener: PlacePickerHost.PlaceCallback) {
        Logger.info("setOnPlaceSelectedListener($listener)")
        this.placeListener = listener
    }

    override fun onSearchQueryChanged(hint: String) {
        // With no view, the binding is unavailable, so the value is stored for onViewCreated.
        view?.let {
            binding.inputLayout.hint = hint
        } ?: run {
            pendingHint = hint
        }
    }

    override fun onPlaceSubmitted(instructions: String) {
        view?.let {
            binding.helperText.text = instructions
            binding.helperText.visibility = View.VISIBLE
        } ?: run {
            pendingInstructions = instructions
        }
    }

    override val fragment: Fragment get() = this

    override fun onPlaceOpened(addressStr: String) {
        binding.inputField.setText(addressStr)
    }

    private fun handleAutocompleteResult(result: androidx.activity.result.ActivityResult) {
        // A result without data is ignored, including cancellations that carry no intent.
        val data = result.data ?: return
        if (result.resultCode == Activity.RESULT_OK) {
            // A place is selected only when the intent yields one; otherwise nothing changes.
            val place = BasicPlaceAutocomplete.getPlaceFromIntent(data)?.let(PlaceMapper::toPlace)
            place?.let { selectPlace(it) }
        } else {
            // On failure, only the status message is logged; the field and listener are left as
            // they were.
            val status = BasicPlaceAutocomplete.getResultStatusFromIntent(data)
            Logger.warn(status?.statusMessage)
        }
    }

    private fun launchAutocomplete() {
        // Launching needs the fragment visible and added, no launch already in progress, Places
        // initialized and a lifecycle of at least CREATED.
        if (!isVisible || !isAdded) return
        if (autocompleteActive) return
        if (!Places.isInitialized()) return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        autocompleteActive = true
        setOverlayVisible(true)
        val intent = BasicPlaceAutocomplete.IntentBuilder().build(requireContext())
        activityResultLauncher.launch(intent)
    }

    // Covers the screen while the autocomplete screen is open; removed again in onResume
    private fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            val inflater = LayoutInflater.from(context)
            // Inflated with the root for its layout params but not attached, then added explicitly
            // so the same view can later be removed.
            overlayView = inflater.inflate(LayoutIds.autocompleteOverlay, rootViewGroup, false)
            rootViewGroup.addView(overlayView)
        } else {
            overlayView?.let { rootViewGroup.removeView(it) }
            overlayView = null
        }
    }

    private fun updateSelectedText() {
        if (selectedPlace != null) {
            // Shows the place name, falling back to the address when the name is null.
            binding.inputField.setText(selectedPlace!!.placeName ?: selectedPlace?.address)
        } else {
            binding.inputField.setText("")
        }
    }
}
