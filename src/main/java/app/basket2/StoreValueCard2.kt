/*
 * Carries a stored-value card's number, balance, pin and payment amounts between Android
 * components as a Parcelable. writeToParcel and the creator must handle fields in the same order,
 * and toString masks sensitive values.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class StoreValueCard2(
    val cardNumber: String,
    val balance: Double,
    val createdAt: Date?,
    val cardPin: String?,
    var amount: Double,
    var tip: Double,
    val isSelected: Boolean,
    val suffix: String?,
    val saveOnFile: Boolean
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel. Booleans are written as 1 or
     * 0 because the reads test readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(cardNumber)
        writeDouble(balance)
        writeSerializable(createdAt)
        writeString(cardPin)
        writeDouble(amount)
        writeDouble(tip)
        writeInt(if (isSelected) 1 else 0)
        writeString(suffix)
        writeInt(if (saveOnFile) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Prints only the last four digits, so 1234567890 appears as ****7890, and shows a present pin
     * as ****.
     */
    override fun toString(): String =
        "StoreValueCard(cardNumber=****${cardNumber.takeLast(4)}, balance=$balance, createdAt=$createdAt, " +
            "cardPin=${if (cardPin != null) "****" else null}, " +
            "amount=$amount, tip=$tip, isSelected=$isSelected, suffix=$suffix, saveOnFile=$saveOnFile)"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoreValueCard2> = StoreValueCardCreator()
    }

    class StoreValueCardCreator : Parcelable.Creator<StoreValueCard2> {
        /**
         * The !! holds because writeToParcel writes the non-null cardNumber property.
         */
        override fun createFromParcel(parcel: Parcel): StoreValueCard2 = StoreValueCard2(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<StoreValueCard2?> = arrayOfNulls(size)
    }
}
