/*
 * A bottom sheet that lets the user choose amenities from a two-column grid and returns the chosen
 * ones through a ListCallback. newInstance stores the callback and the earlier selection, and
 * onCreateView passes that selection to the view model's setup. The view model then supplies the
 * amenity list and the action button's enabled state through LiveData. Checkbox changes go to the
 * view model, and tapping the title resets the selection. The action button delivers the view
 * model's selected items and then dismisses the sheet.
 */
package app.location.stores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.attrs.ViewAnimUtils
import app.binding.RecyclerButtonBinding
import ui.decoration.GridSpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LocationFilterSheet : BottomSheetDialogFragment() {
    private var listener: ListCallback? = null
    private val viewModel: LocationFilterViewModel by viewModels()
    private val selectedItems: MutableList<AmenityFilterItem> = ArrayList()

    private fun clearSelection() {
        viewModel.reset()
    }

    private fun applySelection() {
        listener?.onListReady(viewModel.selectedItems())
        // dismissAllowingStateLoss dismisses the sheet even after the fragment's state has been
        // saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = RecyclerButtonBinding.inflate(inflater, null, false)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = (AmenityAdapter(object : SelectionCallback {
            override fun onSelectionChanged(item: AmenityFilterItem, selected: Boolean, position: Int) {
                viewModel.updateSelection(item, selected)
            }
        }))
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        // Adds 12dp of spacing, converted to pixels, across two columns to match the span count
        // above.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, ViewAnimUtils.dpToPx(recyclerView.context, 12f), false))
        viewModel.setup(selectedItems)
        viewModel.getAmenityItems().observe(viewLifecycleOwner) { list -> (binding.recyclerView.adapter as AmenityAdapter).setItems(list) }
        viewModel.getEnabledState().observe(viewLifecycleOwner) { enabled -> binding.actionButton.isEnabled = enabled }
        binding.actionButton.setOnClickListener { v -> applySelection() }
        binding.titleView.setOnClickListener { v -> clearSelection() }
        return binding.root
    }

    companion object {
        fun newInstance(listener: ListCallback, selectedItems: List<AmenityFilterItem>): LocationFilterSheet {
            val sheet = LocationFilterSheet()
            sheet.listener = listener
            sheet.selectedItems.addAll(selectedItems)
            return sheet
        }
    }
}
