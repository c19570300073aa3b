/*
 * Pay-in-store checkout choice with one selection flag that also serves as isValid. It is parceled
 * as one int, 1 or 0.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable

data class PayInStoreBasketPaymentMethod(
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

  class Creator : Parcelable.Creator<PayInStoreBasketPaymentMethod> {
    override fun createFromParcel(parcel: Parcel): PayInStoreBasketPaymentMethod {
      // Any nonzero int read back counts as selected, matching the single flag written in
      // writeToParcel.
      return PayInStoreBasketPaymentMethod(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<PayInStoreBasketPaymentMethod?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PayInStoreBasketPaymentMethod> =
      Creator()
  }
}
