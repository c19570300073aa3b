/*
 * Abstract screen for choosing how an order is handed off; subclasses supply the starting mode,
 * the store and what happens on submit. The chosen mode lives in one field that onCreate seeds and
 * each tap overwrites through updateSelection. updateSelection also refreshes the selected state
 * of the three options and shows curbside and drive-thru only where the store supports them. The
 * submit button hands the current mode to onDeliveryModeSelected.
 */
package app.handoff2

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.attrs.setVisible as animateVisibility
import app.resources2.LayoutIds
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.databinding.FragmentHandoffSelectionBinding
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.drabelio.core.api.DeliveryMode
import delivery.DeliveryModeType

abstract class HandoffSelectionFragment : Fragment(LayoutIds.layoutIdT0) {
    val binding: FragmentHandoffSelectionBinding by viewBinding(FragmentHandoffSelectionBinding::bind)
    /**
     * lateinit relies on onCreate running before onViewCreated, which the fragment lifecycle
     * provides.
     */
    private lateinit var selectedDeliveryMode: DeliveryMode

    abstract val initialDeliveryMode: DeliveryMode

    abstract val store: Store?

    abstract fun onDeliveryModeSelected(deliveryMode: DeliveryMode)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedDeliveryMode = initialDeliveryMode
    }

    private fun bindView(binding: FragmentHandoffSelectionBinding): ScrollView {
        // Runs once before any tap, so the initial mode is highlighted and option visibility
        // matches the store.
        updateSelection(binding, selectedDeliveryMode)
        // Each option's listener only records its mode and redraws; nothing is reported until the
        // submit button is pressed.
        binding.secondToggle.setOnClickListener { view: View? ->
            this.updateSelection(
                binding, DeliveryModeType.PICKUP
            )
        }
        binding.handoffSelectionCurbsidePickUp.setOnClickListener { view: View? ->
            this.updateSelection(
                binding, DeliveryModeType.CURBSIDE
            )
        }
        binding.handoffSelectionMobilePickupWindow.setOnClickListener { view: View? ->
            this.updateSelection(
                binding, DeliveryModeType.DRIVE_THRU
            )
        }
        binding.submitButton.setOnClickListener { view: View? ->
            this.onDeliveryModeSelected(
                selectedDeliveryMode
            )
        }
        return binding.getRoot()
    }

    private fun updateSelection(binding: FragmentHandoffSelectionBinding, deliveryMode: DeliveryMode) {
        // For example, tapping the curbside option sets CURBSIDE here, which marks curbside
        // selected and pickup and drive-thru unselected below.
        this.selectedDeliveryMode = deliveryMode
        binding.secondToggle.setSelected(selectedDeliveryMode == DeliveryModeType.PICKUP)
        binding.handoffSelectionCurbsidePickUp.setSelected(selectedDeliveryMode == DeliveryModeType.CURBSIDE)
        // store is read on every call, and a null store hides both the curbside and the
        // drive-thru option.
        val curbsideStore = this.store
        animateVisibility(
            binding.handoffSelectionCurbsidePickUp,
            curbsideStore?.isSupportsCurbside ?: false
        )
        binding.handoffSelectionMobilePickupWindow.setSelected(selectedDeliveryMode == DeliveryModeType.DRIVE_THRU)
        val driveThruStore = this.store
        animateVisibility(
            binding.handoffSelectionMobilePickupWindow,
            driveThruStore?.isSupportDriveThru ?: false
        )
    }
}
