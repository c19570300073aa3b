/*
 * Wraps a stored-value card as a checkout payment choice, valid only while selected. Parceling
 * writes the card through its own writeToParcel, then the new and selected flags as 1 or 0 ints.
 * The creator reads them back in that order through StoreValueCard2.CREATOR, so the card's write
 * and read formats must stay in step.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable

data class GiftCardBasketPaymentMethod(
  val storeValueCard: StoreValueCard2,
  val isNew: Boolean,
  val isSelected: Boolean
) : CheckoutParcel(), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override val isValid: Boolean
    get() = isSelected

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    storeValueCard.writeToParcel(dest, flags)
    dest.writeInt(if (isNew) 1 else 0)
    dest.writeInt(if (isSelected) 1 else 0)
  }

  @Suppress("SpellCheckingInspection")
  class Creator : Parcelable.Creator<GiftCardBasketPaymentMethod> {
    override fun createFromParcel(parcel: Parcel): GiftCardBasketPaymentMethod {
      return GiftCardBasketPaymentMethod(
          StoreValueCard2.CREATOR.createFromParcel(parcel),
          parcel.readInt() != 0,
        parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<GiftCardBasketPaymentMethod?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @Suppress("SpellCheckingInspection")
    @JvmField val CREATOR: Parcelable.Creator<GiftCardBasketPaymentMethod> =
      Creator()
  }
}
