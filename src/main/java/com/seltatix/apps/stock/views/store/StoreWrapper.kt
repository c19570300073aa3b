/*
 * Makes a Store passable as a Parcelable by holding the Parceler-wrapped form from wrap(). Only
 * that inner parcelable is written, and CREATOR reads it back. The Store itself is unwrapped on
 * first access.
 */
package com.seltatix.apps.stock.views.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.seltatix.DrabeLioCoreSDK.Models.Store
import org.parceler.Parcels

@Keep
data class StoreWrapper(
    val storeParcelable: Parcelable?
) :
    Parcelable {

    /**
     * Unwrapped lazily once and cached for the life of this wrapper.
     */
    val store: Store by lazy {
        Parcels.unwrap<Store>(
            storeParcelable
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(
            storeParcelable,
            flags
        )
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreWrapper> = WrapperCreator()
        fun wrap(store: Store) =
            StoreWrapper(
                Parcels.wrap(
                    store
                )
            )
    }

    class WrapperCreator : Parcelable.Creator<StoreWrapper> {
        override fun createFromParcel(source: Parcel) =
            StoreWrapper(
                source.readParcelable(StoreWrapper::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<StoreWrapper>(size)
    }
}
