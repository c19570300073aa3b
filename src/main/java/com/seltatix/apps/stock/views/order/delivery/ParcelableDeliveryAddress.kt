/*
 * Wraps a delivery address so it can travel between Android components inside a Parcel. The copy
 * constructor snapshots any DeliveryDetails into this class, and the getters hand the same values
 * back through that interface. writeToParcel and CREATOR.createFromParcel form a matched pair: one
 * Long followed by six Strings, read back in exactly the order they were written.
 */
package com.seltatix.apps.stock.views.order.delivery

import android.os.Parcel
import android.os.Parcelable
import app.location2.DeliveryDetails

data class ParcelableDeliveryAddress(
    @JvmField val id: Long,
    @JvmField val building: String,
    @JvmField val city: String,
    @JvmField val phoneNumber: String,
    @JvmField val streetAddress: String,
    @JvmField val zipCode: String,
    @JvmField val specialInstructions: String
) : DeliveryDetails, Parcelable {
    override fun getId() = id
    override fun getBuilding() = building
    override fun getCity() = city
    override fun getPhoneNumber() = phoneNumber
    override fun getStreetAddress() = streetAddress
    override fun getZipCode() = zipCode
    override fun getSpecialInstructions() = specialInstructions


    /**
     * Copies every field from another DeliveryDetails, so any implementation can be made
     * parcelable before it is put into a Bundle.
     */
    constructor(deliveryAddress: DeliveryDetails) : this(
        deliveryAddress.id,
        deliveryAddress.building,
        deliveryAddress.city,
        deliveryAddress.phoneNumber,
        deliveryAddress.streetAddress,
        deliveryAddress.zipCode,
        deliveryAddress.specialInstructions
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel; reordering or adding a
     * field on only one side would shift every later string into the wrong property.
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
         * Each readString is asserted non-null with !!, which matches the non-null String fields
         * that writeToParcel writes.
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
