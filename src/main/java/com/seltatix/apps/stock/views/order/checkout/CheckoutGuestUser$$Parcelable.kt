/*
 * Wraps a CheckoutGuestUser so it can travel in an Android Parcel as four strings, written and
 * read in the same fixed order. write gives each user an int key in an IdentityCollection: a user
 * not seen before is written as a new key followed by its fields, and a user already in the
 * collection is written as its key alone. read mirrors this, returning the stored instance for a
 * known key or building a new one. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so keys only have meaning within one parcel.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

class `CheckoutGuestUser$$Parcelable`(private val guestUser: CheckoutGuestUser?) : Parcelable, ParcelWrapper<CheckoutGuestUser?> {
    override fun getParcel(): CheckoutGuestUser? {
        return guestUser
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(guestUser, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`CheckoutGuestUser$$Parcelable`> =
            object : Parcelable.Creator<`CheckoutGuestUser$$Parcelable`> {
                override fun createFromParcel(source: Parcel): `CheckoutGuestUser$$Parcelable` {
                    return `CheckoutGuestUser$$Parcelable`(
                        read(
                            source, IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`CheckoutGuestUser$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): CheckoutGuestUser? {
            val identity = parcel.readInt()
            // An instance already seen in this parcel is reused, unless it is still being built
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as CheckoutGuestUser?
            }
            // Reserving a slot before reading marks this identity as under construction, which is
            // what the isReserved check above tests.
            val reservation = identityMap.reserve()
            // The order firstName, lastName, emailAddress, contactNumber must match the
            // writeString calls in write, or fields land in the wrong properties.
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val emailAddress = parcel.readString()
            val contactNumber = parcel.readString()
            // If any of the four strings reads back as null, the !! throws before a user is built
            // or stored.
            val user = CheckoutGuestUser(firstName!!, lastName!!, emailAddress!!, contactNumber!!)
            identityMap.put(reservation, user)
            identityMap.put(identity, user)
            return user
        }

        @JvmStatic
        fun write(user: CheckoutGuestUser?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A result of -1 means this collection has not seen the user yet.
            val key = identityMap.getKey(user)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // put assigns the new key, and the key goes into the parcel ahead of the fields so
                // read can look it up first.
                parcel.writeInt(identityMap.put(user))
                parcel.writeString(InjectionUtil.getField(String::class.java, CheckoutGuestUser::class.java, user, "firstName"))
                parcel.writeString(InjectionUtil.getField(String::class.java, CheckoutGuestUser::class.java, user, "lastName"))
                parcel.writeString(InjectionUtil.getField(String::class.java, CheckoutGuestUser::class.java, user, "emailAddress"))
                parcel.writeString(InjectionUtil.getField(String::class.java, CheckoutGuestUser::class.java, user, "contactNumber"))
            }
        }
    }
}
