/*
 * Holds one pump's number, service level, status and fuel products, and lets Android pass it in a
 * Parcel by writing and reading the fields in a fixed order.
 */
package app.carwash

import android.os.Parcel
import android.os.Parcelable

data class FuelPoint(
    val pumpNumber: Int,
    val serviceLevel: String,
    val pumpStatus: String,
    val fuelProducts: List<FuelProduct>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<FuelProduct>().apply {
            // The count written first sets how many products follow; a count of 0 gives an empty
            // range, so nothing is read.
            for (idx in 1..parcel.readInt()) {
                add(FuelProduct.CREATOR.createFromParcel(parcel))
            }
        })

    /**
     * Field order here must match the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pumpNumber)
        parcel.writeString(serviceLevel)
        parcel.writeString(pumpStatus)
        parcel.writeInt(fuelProducts.size)
        fuelProducts.forEach { item -> item.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelPoint> {
        override fun createFromParcel(parcel: Parcel): FuelPoint {
            return FuelPoint(parcel)
        }

        override fun newArray(size: Int): Array<FuelPoint?> {
            return arrayOfNulls(size)
        }
    }
}
