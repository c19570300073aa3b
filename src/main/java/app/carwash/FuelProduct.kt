/*
 * Describes one fuel grade with its prices, octane rating and display fields, made Parcelable by
 * writing each field in declaration order and reading it back in that same order.
 */
package app.carwash

import android.os.Parcel
import android.os.Parcelable

data class FuelProduct(
    val key: String,
    val gradeType: String,
    val name: String,
    val standardProductCode: String,
    val cashPrice: Double,
    val creditPrice: Double,
    val octaneRating: Int,
    val productCode: String,
    val uom: String,
    val currencyCode: String,
    val formattedCreditPrice: String
) : Parcelable {
    /**
     * Reads four strings, two doubles, an int and four strings, matching writeToParcel; each !!
     * throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Adding or reordering a field needs the same change in the Parcel constructor, or later reads
     * shift and get the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(gradeType)
        parcel.writeString(name)
        parcel.writeString(standardProductCode)
        parcel.writeDouble(cashPrice)
        parcel.writeDouble(creditPrice)
        parcel.writeInt(octaneRating)
        parcel.writeString(productCode)
        parcel.writeString(uom)
        parcel.writeString(currencyCode)
        parcel.writeString(formattedCreditPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelProduct> {
        override fun createFromParcel(parcel: Parcel): FuelProduct {
            return FuelProduct(parcel)
        }

        override fun newArray(size: Int): Array<FuelProduct?> {
            return arrayOfNulls(size)
        }
    }
}
