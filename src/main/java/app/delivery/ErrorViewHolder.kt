/*
 * Inflates the shared empty-state frame for the address list's error row, which AddressAdapter
 * fills through showError with the state value cast to FuelPump.
 */
package app.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import app.res.DrawableIds
import app.ui.binding2.EmptyStateFrameBinding

class ErrorViewHolder private constructor(private val binding: EmptyStateFrameBinding) :
  BaseViewHolder(binding.root) {

  companion object ErrorViewHolderFactory {
    fun create(parent: ViewGroup): ErrorViewHolder {
      return ErrorViewHolder(
        EmptyStateFrameBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
    }
  }

  /**
   * Called from onBindViewHolder only when the adapter's state is defined.
   */
  fun showError(errorStateData: FuelPump) {
    binding.emptyState.setHeaderIcon(DrawableIds.ic_empty_state)
    // Rendering of the error state data itself is not supported.
    throw NullPointerException()
  }
}
