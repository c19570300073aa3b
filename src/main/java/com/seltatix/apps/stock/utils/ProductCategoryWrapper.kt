/*
 * Holds a display name, optional image URL and list of category ids, and travels through an
 * Android Parcel. Writer and Parcel constructor must keep the same order: name, image URL, id
 * count, then each id.
 */
package com.seltatix.apps.stock.utils

import android.os.Parcel
import android.os.Parcelable

data class ProductCategoryWrapper(
    val name: String,
    val imageUrl: String?,
    val productCategories: MutableList<Long>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<Long>().also {
            // The count written first sizes this loop; an empty list travels as a lone 0.
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(parcel.readLong())
            }
        }
    )

    override fun describeContents(): Int{
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(productCategories.size)
        for (productCategory in productCategories) {
            parcel.writeLong(productCategory!!)
        }
    }

    /**
     * Android finds this object by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ProductCategoryWrapper> {
        override fun createFromParcel(parcel: Parcel): ProductCategoryWrapper {
            return ProductCategoryWrapper(parcel)
        }

        override fun newArray(size: Int): Array<ProductCategoryWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
