/*
 * Drives a RecyclerView of delivery addresses that falls back to a single error or empty row. Item
 * count, view type and holder creation use the same order: a defined state comes first, then an
 * empty list, otherwise one row per address. The view type is an enum ordinal that
 * onCreateViewHolder turns back into a holder.
 */
package app.delivery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.location2.DeliveryDetails
import app.option.Option
import app.delivery.DeliveryAddressStatus as AddressViewType

open class AddressAdapter : RecyclerView.Adapter<BaseViewHolder>() {

  /**
   * No-op default, so rows bound before setOnAddressClick need no null check.
   */
  private var onAddressClick: (DeliveryDetails) -> Unit = ::ignoreAddressClick

  private var addresses: List<DeliveryDetails> = emptyList()
  private var state: Option = Option.None

  private fun ignoreAddressClick(address: DeliveryDetails) {
    // ignoring
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    when (holder) {
      is AddressViewHolder -> {
        holder.bind(addresses[position], onAddressClick)
      }
      is ErrorViewHolder -> {
        holder.showError(state.value as FuelPump)
      }
      is EmptyViewHolder -> Unit
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
    when (AddressViewType.values()[viewType]) {
      AddressViewType.Error -> ErrorViewHolder.create(parent)
      AddressViewType.Empty -> EmptyViewHolder.create(parent)
      AddressViewType.Address -> AddressViewHolder.create(parent)
    }

  override fun getItemCount(): Int {
    // Example: with no state and 3 addresses there are 3 address rows, and a defined state gives 1
    // error row whatever the list holds.
    return when {
      state.isDefined() -> 1
      addresses.isEmpty() -> 1
      else -> addresses.size
    }
  }

  override fun getItemViewType(position: Int): Int = when {
    state.isDefined() -> AddressViewType.Error.ordinal
    addresses.isEmpty() -> AddressViewType.Empty.ordinal
    else -> AddressViewType.Address.ordinal
  }

  fun setAddresses(deliveryAddresses: List<DeliveryDetails>) {
    this.addresses = deliveryAddresses
    notifyDataSetChanged()
  }

  /**
   * Rows already bound keep the listener they were given, because nothing is re-bound here.
   */
  fun setOnAddressClick(listener: (DeliveryDetails) -> Unit) {
    this.onAddressClick = listener
  }
}
