package com.seltatix.apps.stock.views.order.delivery

import android.os.Parcel
import android.os.Parcelable
import app.location2.DeliveryDetails

data class ParcelableDeliveryAddress(
    override val id: Long,
    override val building: String,
    override val city: String,
    override val phoneNumber: String,
    override val streetAddress: String,
    override val zipCode: String,
    override val specialInstructions: String
) : DeliveryDetails, Parcelable {

    constructor(deliveryAddress: DeliveryDetails) : this(
        deliveryAddress.id,
        deliveryAddress.building,
        deliveryAddress.city,
        deliveryAddress.phoneNumber,
        deliveryAddress.streetAddress,
        deliveryAddress.zipCode,
        deliveryAddress.specialInstructions
    )

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel; moving or adding a field on one
     * side only makes every later read take the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(building)
        dest.writeString(city)
        dest.writeString(phoneNumber)
        dest.writeString(streetAddress)
        dest.writeString(zipCode)
        dest.writeString(specialInstructions)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableDeliveryAddress> {
        /**
         * The non-null assertions hold because writeToParcel writes each string from a non-null
         * property; a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) = ParcelableDeliveryAddress(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ParcelableDeliveryAddress>(size)
    }
}
