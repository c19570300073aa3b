package com.seltatix.DrabeLioCoreSDK.Models

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelerRuntimeException

import ul.a_2
import ul.b_2
import ul.f_2

class `BasketValidationResult$$Parcelable`(private val basketValidationResult: BasketValidationResult) : Parcelable, f_2<BasketValidationResult?> {
    override fun getParcel(): BasketValidationResult {
        return basketValidationResult
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(basketValidationResult, parcel, flags, a_2())
    }

    companion object {
        @JvmStatic
        fun write(`object`: BasketValidationResult, parcel: Parcel, flags: Int, identityMap: a_2) {
            // -1 means this object is not yet in the map; otherwise only its identity number is
            // written, so a shared instance is written once.
            val hashCode = identityMap.c(`object`)
            if (hashCode != -1) {
                parcel.writeInt(hashCode)
            } else {
                // The identity number goes first, then the field, the order read() expects.
                parcel.writeInt(identityMap.e(`object`))
                parcel.writeString(b_2.a(String::class.java, BasketValidationResult::class.java, `object`, "readytime") as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): BasketValidationResult {
            val identity = parcel.readInt()

            //if the reference is in the identity map return it
            if (identityMap.a(identity)) {
                return if (identityMap.d(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityMap.b(identity) as BasketValidationResult
                }
            }
            // The new object is stored under a reserved key before its field is read, then again
            // under the identity read from the parcel.
            val reservation = identityMap.g()
            val `object` = BasketValidationResult()
            identityMap.f(reservation, `object`)
            b_2.b(BasketValidationResult::class.java, `object`, "readytime", parcel.readString())
            identityMap.f(identity, `object`)
            return `object`
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`BasketValidationResult$$Parcelable`?> = object : Parcelable.Creator<`BasketValidationResult$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `BasketValidationResult$$Parcelable` {
                // Each top-level read starts with a fresh identity map, as writeToParcel does.
                return `BasketValidationResult$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`BasketValidationResult$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
