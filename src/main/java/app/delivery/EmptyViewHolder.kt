/*
 * Inflates the shared empty-state frame for the address list's no-addresses row.
 */
package app.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import app.res.DrawableIds
import app.resources2.ResourceIds2
import app.ui.binding2.EmptyStateFrameBinding

class EmptyViewHolder private constructor(private val binding: EmptyStateFrameBinding) :
  BaseViewHolder(binding.root) {

  companion object EmptyViewHolderFactory {
    fun create(parent: ViewGroup): EmptyViewHolder {
      return EmptyViewHolder(
        EmptyStateFrameBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
    }
  }

  /**
   * The content never depends on data, so it is set once at construction and onBindViewHolder
   * leaves this holder alone. The header and description strings come from the view's context.
   */
  init {
    with(binding.root.context) {
      with(binding.emptyState) {
        setHeaderIcon(DrawableIds.ic_empty_state)
        setHeader(getString(ResourceIds2.empty_addresses_header))
        setDescription(getString(ResourceIds2.empty_addresses_description))
      }
    }
  }
}
