/*
 * Google Pay checkout choice carrying only a selection flag, which also decides isValid. It
 * parcels as a single int, 1 or 0, and the creator treats any nonzero int as selected.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable

data class GooglePayBasketPaymentMethod(
  val isSelected: Boolean = false
) : CheckoutParcel(), Parcelable {
  override val isValid: Boolean
    get() = isSelected

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeInt(if (isSelected) 1 else 0)
  }

  class Creator : Parcelable.Creator<GooglePayBasketPaymentMethod> {
    override fun createFromParcel(parcel: Parcel): GooglePayBasketPaymentMethod {
      // Nonzero means selected, matching the single int written by writeToParcel.
      return GooglePayBasketPaymentMethod(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<GooglePayBasketPaymentMethod?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<GooglePayBasketPaymentMethod> =
      Creator()
  }
}
