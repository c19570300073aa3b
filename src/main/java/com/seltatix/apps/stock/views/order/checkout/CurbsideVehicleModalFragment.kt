package com.seltatix.apps.stock.views.order.checkout

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.basket3.areCustomFieldsFilled
import app.basket3.CheckoutNavigation
import app.basket3.CurbsideVehicleModalFragmentArgs
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.dialog.ProgressDialog
import app.ordering.BasketManager

import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTasks
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.databinding.FragmentCurbsideVehicleBinding
import com.seltatix.apps.stock.utils.ActivityHelper
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding

/**
 * Modal screen for collecting curbside vehicle information in a checkout flow.
 * 
 * This fragment enables users to input their vehicle details (make, model, color)
 * for curbside pickup orders. It integrates with the checkout process by storing
 * vehicle information as custom fields in the basket and can optionally proceed
 * to checkout upon completion.
 * 
 */
class CurbsideVehicleModalFragment : Fragment(R.layout.fragment_curbside_vehicle) {

    // region Fields & Properties
    
    /**
     * Navigation arguments for this screen.
     * Determines behavior like whether to proceed to checkout after vehicle entry.
     */
    private val viewModel by navArgs<CurbsideVehicleModalFragmentArgs>()
    
    /**
     * View binding instance for accessing UI components.
     * Provides type-safe access to all views defined in the layout.
     */
    private val binding by viewBinding(FragmentCurbsideVehicleBinding::bind)
    
    // endregion

    // region Lifecycle Methods
    
    /**
     * Initializes the fragment and sets up dashboard configuration.
     * 
     * Configures the dashboard title and behavior for the modal presentation
     * and registers a DashboardLifecycleObserver with that configuration.
     * 
     * @param savedInstanceState Bundle containing the fragment's previously saved state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers a dashboard observer with this screen's title and a navigation button, and
        // hides the bottom bar.
        lifecycle.addObserver(
            DashboardLifecycleObserver(this, createDashboardConfig {
                val title = getString(R.string.curbside_vehicle_title)

                withTitle(title)
                withBackIcon()
                setHasBottomBar(false)
            })
        )
    }

    /**
     * Called after the view hierarchy is created.
     * 
     * Sets up the submit button click listener and populates existing vehicle
     * information from the current basket if available.
     * 
     * @param view The view returned by onCreateView
     * @param savedInstanceState Bundle containing the fragment's previously saved state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.submitButton.setOnClickListener {
            submitForm()
        }

        // Fills the inputs from the basket every time the view is created, so values saved earlier
        // are shown again.
        populateVehicleFields()
    }
    
    // endregion

    // region Private Utility Methods
    
    /**
     * Checks if vehicle information fields have been filled in the current basket.
     * 
     * @return true if all vehicle custom fields have values, false otherwise
     */
    private fun hasVehicleFields(): Boolean {
        val basket = BasketManager.getInstance().currentBasket() ?: return false
        // These labels must match the basket's custom field labels exactly. populateVehicleFields
        // and updateBasketVehicle use the same three strings.
        return areCustomFieldsFilled(basket, "Vehicle Model", "Vehicle Make", "Vehicle Color")
    }

    /**
     * Validates vehicle information input for completeness.
     * 
     * Checks that all required vehicle fields (make, model, color) are not blank.
     * Displays appropriate error messages for any missing fields.
     * 
     * @param vehicleInfo The vehicle information to validate
     * @return true if all required fields are filled, false otherwise
     */
    private fun validateVehicleInfo(vehicleInfo: VehicleInfo) : Boolean {

        // Fields are checked in the order make, model, color. Only the first blank field is
        // reported. A value of spaces alone counts as blank.
        if (vehicleInfo.make.isBlank()) {
            // The fragment's context must be an Activity. The cast throws otherwise.
            ActivityHelper.showMessage(context as Activity, getString(R.string.curbside_vehicle_make_required))
            return false
        }

        if (vehicleInfo.model.isBlank()) {
            ActivityHelper.showMessage(context as Activity, getString(R.string.curbside_vehicle_model_required))
            return false
        }

        if (vehicleInfo.color.isBlank()) {
            ActivityHelper.showMessage(context as Activity, getString(R.string.curbside_vehicle_color_required))
            return false
        }

        return true
    }

    /**
     * Populates form fields with existing vehicle information from the current basket.
     * 
     * Retrieves custom field values for vehicle make, model, and color from the
     * current basket and displays them in the corresponding input fields.
     * 
     */
    private fun populateVehicleFields() {
        // With no current basket the inputs keep whatever they already hold.
        val basket = BasketManager.getInstance()?.currentBasket() ?: return

        // Populate fields from custom field values
        basket.customFields.forEach { field ->
            when(field.label) {
                "Vehicle Color" -> binding.colorInput.setText(field.value)
                "Vehicle Make" -> binding.makeInput.setText(field.value)
                "Vehicle Model" -> binding.modelInput.setText(field.value)
            }
        }
    }
    
    // endregion

    // region Private Business Logic Methods
    
    /**
     * Saves vehicle information to the basket's custom fields.
     * 
     * Shows a progress dialog, updates the basket with vehicle details in the
     * background and then calls the completion handler to determine the next
     * action (checkout or dismiss).
     * 
     * @param vehicleInfo The vehicle information to save
     */
    private fun submitVehicleInfo(vehicleInfo: VehicleInfo) {
        // Dismissed in onSaveComplete, on both the success path and the error path.
        ProgressDialog.show(requireActivity())
        // The basket update runs through BackgroundTasks. onSaveComplete receives the thrown
        // error, or null on success.
        BackgroundTasks.runAsync(
            { updateBasketVehicle(vehicleInfo.model, vehicleInfo.make, vehicleInfo.color) },
            ::onSaveComplete
        )
    }

    /**
     * Handles completion of the vehicle information save operation.
     * 
     * This method performs several checks and actions:
     * 1. Dismisses the progress dialog and shows the error, if any
     * 2. Shows an error if vehicle fields are not populated in the basket
     * 3. If proceeding to checkout: navigates to checkout flow
     * 4. If not proceeding: returns to previous screen
     * 
     * @param e Exception that occurred during save, if any
     */
    private fun onSaveComplete(e: Throwable?) {
        ProgressDialog.dismiss()

        if (e != null) {
            ActivityHelper.showError(context as Activity, e)
            return
        }

        // A save can finish without an error yet set nothing. This happens when there is no basket
        // or when the basket lacks one of the vehicle fields. Re-reading the basket catches that
        // case.
        if (!hasVehicleFields()) {
            ActivityHelper.showMessage(context as Activity, getString(R.string.curbside_vehicle_save_failed))
            return
        }

        // The navigation argument decides whether a completed save continues to checkout.
        if(viewModel.isProceedToCheckout) {
            findNavController().moveFocusIfPossible(CheckoutNavigation.createCheckoutAction())
        } else  {
            findNavController().popBackStack()
        }
    }

    /**
     * Collects and validates form data, then initiates the save process.
     * 
     * Gathers vehicle information from all input fields and validates it.
     * If validation passes, proceeds to save the information.
     * 
     */
    private fun submitForm() {
        // VehicleInfo takes model, make, color in that order, matching updateBasketVehicle.
        // Reordering would store values under the wrong labels.
        val vehicleInfo = VehicleInfo(
            binding.modelInput.text.toString(),
            binding.makeInput.text.toString(),
            binding.colorInput.text.toString()
        )

        if(validateVehicleInfo(vehicleInfo)) {
            submitVehicleInfo(vehicleInfo)
        }
    }
    
    // endregion

    // region Private Basket Update Methods
    
    /**
     * Updates the basket's custom vehicle fields with new information.
     * 
     * Iterates through the basket's custom fields and updates the values
     * for vehicle-related fields (Model, Make, Color) with the provided
     * vehicle information.
     * 
     * @param model The vehicle model to set in the basket
     * @param make The vehicle make to set in the basket
     * @param color The vehicle color to set in the basket
     */
    private fun updateBasketVehicle(model: String, make:String, color:String) {
        // Returns without an error when there is no basket. onSaveComplete then reports the save
        // as failed through hasVehicleFields.
        val basket = BasketManager.getInstance()?.currentBasket() ?: return

        // Only fields already present in the basket are updated, and none are added. Each field
        // object is changed in place and then passed to setCustomField.
        basket.customFields.forEach { field ->
            when(field.label) {
                "Vehicle Model" ->  BasketManager.getInstance().setCustomField(field.apply {
                    value = model
                })
                "Vehicle Make" -> BasketManager.getInstance().setCustomField(field.apply {
                    value = make
                })
                "Vehicle Color" -> BasketManager.getInstance().setCustomField(field.apply {
                    value = color
                })
            }
        }
    }
    
    // endregion

}
