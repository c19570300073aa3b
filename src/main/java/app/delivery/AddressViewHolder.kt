/*
 * Inflates the address row, shows one address and forwards taps to the adapter's click callback.
 */
package app.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location2.DeliveryDetails
import app.ui.binding2.ContentBinding

class AddressViewHolder private constructor(private val binding: ContentBinding) :
  BaseViewHolder(binding.root) {

  companion object AddressViewHolderFactory {
    fun create(parent: ViewGroup): AddressViewHolder {
      return AddressViewHolder(
        ContentBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
    }
  }

  fun bind(address: DeliveryDetails, onClickAction: (DeliveryDetails) -> Unit) {
    // Empty parts are skipped and the rest are joined with ", ", so an empty building with "Oak
    // Road", "Springfield" and "12345" gives "Oak Road, Springfield, 12345".
    val city = with(address) {
      listOf(building, streetAddress, city, zipCode)
        .filter { it.isNotEmpty() }
        .joinToString(", ")
    }
    binding.captionText.text = city
    // Only the label view takes the tap, and it hands back the bound address.
    binding.labelText.setOnClickListener {
      onClickAction.invoke(address)
    }
  }
}
