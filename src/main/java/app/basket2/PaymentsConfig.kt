/*
 * Records which payment kinds a setup supports and whether isAvsRequired holds, each defaulting to
 * false. It parcels as four ints in declaration order and rebuilds through the CREATOR's
 * positional constructor call. As a plain class rather than a data class, it supplies its own
 * value equality, hashCode and toString over the same four flags.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable

class PaymentsConfig(
  val hasPayInStore: Boolean = false,
  val hasCreditCardSupport: Boolean = false,
  val hasGiftCardSupport: Boolean = false,
  val isAvsRequired: Boolean = false,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // These four writes fix the parcel layout, and createFromParcel passes the reads positionally
    // to the constructor. Reordering either side silently swaps flags.
    dest.writeInt(if (hasPayInStore) 1 else 0)
    dest.writeInt(if (hasCreditCardSupport) 1 else 0)
    dest.writeInt(if (hasGiftCardSupport) 1 else 0)
    dest.writeInt(if (isAvsRequired) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PaymentsConfig> =
      object : Parcelable.Creator<PaymentsConfig> {
        override fun createFromParcel(parcel: Parcel): PaymentsConfig {
          return PaymentsConfig(
              parcel.readInt() != 0,
              parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentsConfig?> {
          return arrayOfNulls(size)
        }
      }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentsConfig) return false

    if (hasPayInStore != other.hasPayInStore) return false
    if (hasCreditCardSupport != other.hasCreditCardSupport) return false
    if (hasGiftCardSupport != other.hasGiftCardSupport) return false
    if (isAvsRequired != other.isAvsRequired) return false

    return true
  }

  /**
   * Folds the four flags with multiplier 31, using Boolean hash codes 1231 for true and 1237 for
   * false. With all four false, the steps give 1237, 39584, 1228341, then 38079808.
   */
  override fun hashCode(): Int {
    var result = hasPayInStore.hashCode()
    result = 31 * result + hasCreditCardSupport.hashCode()
    result = 31 * result + hasGiftCardSupport.hashCode()
    result = 31 * result + isAvsRequired.hashCode()
    return result
  }

  override fun toString(): String {
    return "PaymentsConfig(hasPayInStore=$hasPayInStore, hasCreditCardSupport=$hasCreditCardSupport, hasGiftCardSupport=$hasGiftCardSupport, isAvsRequired=$isAvsRequired)"
  }
}
