/*
 * Lets a BasketValidationResult travel through an Android Parcel, moving its one readytime field
 * by reflection through InjectionUtil. writeToParcel and CREATOR each start an empty
 * IdentityCollection and hand off to the static write and read, which share one format: an
 * identity int, then the readytime string only the first time an instance is written. read must
 * consume values in the order write produced them, or the ints and the string would be misread.
 */
package com.seltatix.DrabeLioCoreSDK.Models

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelerRuntimeException

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

class `BasketValidationResult$$Parcelable`(private val basketValidationResult: BasketValidationResult) : Parcelable, ParcelWrapper<BasketValidationResult?> {
    override fun getParcel(): BasketValidationResult {
        return basketValidationResult
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write gets its own empty identity map, so identity numbers restart for
        // every parcel.
        write(basketValidationResult, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmStatic
        fun write(`object`: BasketValidationResult?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this object is not yet in the map; otherwise only its identity number is
            // written, so a shared instance is written once. A null object has identity 0.
            val hashCode = identityMap.getKey(`object`)
            if (hashCode != -1) {
                parcel.writeInt(hashCode)
            } else {
                parcel.writeInt(identityMap.put(`object`))
                // Runs only for a newly registered instance; readytime is fetched reflectively and
                // may be written as null.
                parcel.writeString(InjectionUtil.getField(String::class.java, BasketValidationResult::class.java, `object`, "readytime") as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): BasketValidationResult? {
            val identity = parcel.readInt()

            //if the reference is in the identity map return it
            if (identityMap.containsKey(identity)) {
                // A reserved identity belongs to an instance still being built, so meeting it
                // again means a reference cycle that cannot be resolved.
                return if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityMap.get(identity) as BasketValidationResult?
                }
            }
            val reservation = identityMap.reserve()
            val `object` = BasketValidationResult()
            identityMap.put(reservation, `object`)
            InjectionUtil.setField(BasketValidationResult::class.java, `object`, "readytime", parcel.readString())
            // Maps the identity number read from the parcel to the new instance, so later
            // references carrying that number return it instead of reading again.
            identityMap.put(identity, `object`)
            return `object`
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`BasketValidationResult$$Parcelable`?> = object : Parcelable.Creator<`BasketValidationResult$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `BasketValidationResult$$Parcelable` {
                return `BasketValidationResult$$Parcelable`(read(parcel, IdentityCollection())!!)
            }

            override fun newArray(size: Int): Array<`BasketValidationResult$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
