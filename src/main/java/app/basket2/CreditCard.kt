/*
 * Card details that survive Android Parcel round trips: each field is written in declared order
 * and read back positionally through a nested creator. Identity is reduced to card number plus
 * account id. Copies that differ only in amount, tip, selection or address therefore compare equal
 * and collapse together in sets and map keys.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable

// Equality only looks at the card number and account id
data class CreditCard(
  val token: String = "",
  val cardNumber: String = "",
  var cardSuffix: String = "",
  var cardType: String = "",
  val expiryyear: Int = 0,
  val expirymonth: Int = 0,
  var expiration: String = "",
  val cvv: String = "",
  val zip: String = "",
  var accountId: Long = 0,
  val description: String = "",
  var amount: Double = 0.0,
  var tip: Double = 0.0,
  val firstName: String = "",
  val lastName: String = "",
  val address1: String = "",
  val city: String = "",
  val state: String = "",
  val isSelected: Boolean = false,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Write order must match the constructor argument order used in createFromParcel; swapping two
    // writes would shift every later field on read.
    dest.writeString(token)
    dest.writeString(cardNumber)
    dest.writeString(cardSuffix)
    dest.writeString(cardType)
    dest.writeInt(expiryyear)
    dest.writeInt(expirymonth)
    dest.writeString(expiration)
    dest.writeString(cvv)
    dest.writeString(zip)
    dest.writeLong(accountId)
    dest.writeString(description)
    dest.writeDouble(amount)
    dest.writeDouble(tip)
    dest.writeString(firstName)
    dest.writeString(lastName)
    dest.writeString(address1)
    dest.writeString(city)
    dest.writeString(state)
    // The flag is stored as an int, 1 or 0, and read back as true for any nonzero value.
    dest.writeInt((if (isSelected) 1 else 0))
  }

  class CreditCardCreator : Parcelable.Creator<CreditCard> {
    override fun createFromParcel(parcel: Parcel): CreditCard {
      // Reads are positional, and each string is asserted non-null. This holds because
      // writeToParcel writes only the non-null string properties.
      return CreditCard(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<CreditCard?> {
      return arrayOfNulls(size)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other is CreditCard) {
      return other.cardNumber == this.cardNumber && other.accountId == this.accountId
    }
    return false
  }

  override fun hashCode(): Int {
    // Uses the same two properties as equals, so equal cards hash alike. Because accountId is a
    // var, changing it on a card held in a hash set or used as a map key changes its hash.
    return 31 * cardNumber.hashCode() + accountId.hashCode()
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CreditCard> = CreditCardCreator()
  }
}
