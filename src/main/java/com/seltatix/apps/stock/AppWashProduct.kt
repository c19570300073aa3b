/*
 * Flattens an AppWashProduct into a Parcel and rebuilds it, field by field, in one fixed order
 * shared by writeToParcel and AppWashProductCreator. Any added or reordered field must change both
 * sides at once, or every later read takes the wrong bytes.
 */
package com.seltatix.apps.stock

import android.os.Parcel
import android.os.Parcelable

data class AppWashProduct(
    val title: String,
    val descriptions: List<String>,
    val productCode: String,
    val productId: String,
    val price: Double,
    val additiveUrl: String,
    var isDefault: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeStringList(descriptions)
            writeString(productCode)
            writeString(productId)
            writeDouble(price)
            writeString(additiveUrl)
            // The flag is stored as an int: true goes in as 1 and false as 0.
            writeInt(if (isDefault) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppWashProduct> = AppWashProductCreator()
    }

    class AppWashProductCreator : Parcelable.Creator<AppWashProduct> {
        override fun createFromParcel(source: Parcel): AppWashProduct {
            return AppWashProduct(
                title = source.readString()!!,
                descriptions = source.createStringArrayList()!!,
                productCode = source.readString()!!,
                productId = source.readString()!!,
                price = source.readDouble(),
                additiveUrl = source.readString()!!,
                isDefault = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AppWashProduct?> {
            return arrayOfNulls(size)
        }
    }
}
