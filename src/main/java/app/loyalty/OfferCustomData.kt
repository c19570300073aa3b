/*
 * Holds an offer's extra attributes, read by Gson from JSON keys and carried between Android
 * components as a Parcelable. The Parcel constructor reads values in the same order writeToParcel
 * writes them, so changing one side alone misaligns every later field. Offer extensions read
 * categoryType, productType and washType from here first.
 */
package app.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferCustomData(
    @SerializedName("discount") val discount: Double = 0.0,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("wash_type") val washType: String = "",
    @SerializedName("product_type") val productType: String? = null,
    @SerializedName("category_type") val categoryType: String? = null,
    @SerializedName("tobacco") val tobacco: String? = null
) : Parcelable {
    /**
     * washType is read with !!, so a null string in that slot throws. The three nullable strings
     * can come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(discount)
        parcel.writeInt(rank)
        parcel.writeString(washType)
        parcel.writeString(productType)
        parcel.writeString(categoryType)
        parcel.writeString(tobacco)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferCustomData> {
        override fun createFromParcel(parcel: Parcel): OfferCustomData {
            return OfferCustomData(parcel)
        }

        override fun newArray(size: Int): Array<OfferCustomData?> {
            return arrayOfNulls(size)
        }
    }
}
