/*
 * Sends a list of AppWashProduct through a Parcel as a count followed by each product's own
 * fields. The fields are written inline with no per-item type header, so reading relies on that
 * count to know how many products to rebuild.
 */
package com.seltatix.apps.stock

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AppWashProducts(
    val products: List<AppWashProduct>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppWashProducts> = AppWashProductsCreator()
    }

    class AppWashProductsCreator : Parcelable.Creator<AppWashProducts> {
        override fun createFromParcel(source: Parcel): AppWashProducts {
            // For example, two products come back as the int 2 followed by two product records.
            val readInt = source.readInt()
            val list = ArrayList<AppWashProduct>(readInt)
            for (i in 0 until readInt) {
                list.add(AppWashProduct.CREATOR.createFromParcel(source))
            }
            return AppWashProducts(products = list)
        }

        override fun newArray(size: Int): Array<AppWashProducts?> {
            return arrayOfNulls(size)
        }
    }
}
