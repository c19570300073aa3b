/*
 * Wraps a credit card as a checkout payment choice that counts as valid only while selected. It
 * parcels by handing the card's fields to CreditCard.writeToParcel and then appending the two
 * flags. Its creator reads them back in that same order.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable

data class CreditCardBasketPaymentMethod(
  val creditCard: CreditCard,
  val isNew: Boolean = false,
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
    // The card's fields come first so that CreditCard.CREATOR can consume them before the two flag
    // ints are read.
    creditCard.writeToParcel(dest, flags)
    dest.writeInt(if (isNew) 1 else 0)
    dest.writeInt(if (isSelected) 1 else 0)
  }

  class Creator : Parcelable.Creator<CreditCardBasketPaymentMethod> {
    override fun createFromParcel(parcel: Parcel): CreditCardBasketPaymentMethod {
      return CreditCardBasketPaymentMethod(
          CreditCard.CREATOR.createFromParcel(parcel),
          parcel.readInt() != 0,
        parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<CreditCardBasketPaymentMethod?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CreditCardBasketPaymentMethod> =
      Creator()
  }
}
