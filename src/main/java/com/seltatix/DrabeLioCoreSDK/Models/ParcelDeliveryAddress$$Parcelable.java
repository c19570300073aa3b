/*
 * Writes a ParcelDeliveryAddress into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so an instance that appears twice in one parcel is written once and then
 * referred to by key. writeToParcel and CREATOR each start a fresh IdentityCollection and call the
 * static write or read. Other wrappers can call that static pair directly and share one collection
 * across a larger object graph. read consumes values in exactly the order write emits them: the
 * identity int, five strings, the long id, then building, so the two methods must change together.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ParcelDeliveryAddress$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * Instance returned by getParcel; set once by the constructor and written by writeToParcel.
     */
    private ParcelDeliveryAddress parcelDeliveryAddress;

    public static final Creator<ParcelDeliveryAddress$$Parcelable> CREATOR = new Creator<ParcelDeliveryAddress$$Parcelable>() {
        @Override
        public ParcelDeliveryAddress$$Parcelable createFromParcel(Parcel parcel) {
            return new ParcelDeliveryAddress$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ParcelDeliveryAddress$$Parcelable[] newArray(int size) {
            return new ParcelDeliveryAddress$$Parcelable[size];
        }
    };

    public ParcelDeliveryAddress$$Parcelable(ParcelDeliveryAddress parcelDeliveryAddress) {
        this.parcelDeliveryAddress = parcelDeliveryAddress;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(parcelDeliveryAddress, parcel, flags, new IdentityCollection());
    }

    public static void write(ParcelDeliveryAddress address, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been written yet in this parcel; any other value is the
        // key from an earlier write, so only that key is emitted as a back-reference.
        int identity = identityMap.getKey(address);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key; the key goes before the fields
            // so read can register the rebuilt object under the same number.
            parcel.writeInt(identityMap.put(address));
            parcel.writeString(address.zipCode);
            parcel.writeString(address.phoneNumber);
            parcel.writeString(address.streetAddress);
            parcel.writeString(address.city);
            parcel.writeString(address.specialInstructions);
            parcel.writeLong(address.id);
            parcel.writeString(address.building);
        }
    }

    public static ParcelDeliveryAddress read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map is either a finished instance, returned as-is so shared
        // references stay shared, or one still reserved because it is being built higher up this
        // same read, which is a loop that cannot be resolved.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParcelDeliveryAddress) identityMap.get(identity);
        }

        // The empty address is placed in a reserved slot before its fields are read; the final put
        // stores it under the key that came from the parcel.
        int reservedId = identityMap.reserve();
        ParcelDeliveryAddress address = new ParcelDeliveryAddress();

        identityMap.put(reservedId, address);

        // Reads follow the write order exactly; swapping any two lines here or in write would
        // shift every later value.
        address.zipCode = parcel.readString();
        address.phoneNumber = parcel.readString();
        address.streetAddress = parcel.readString();
        address.city = parcel.readString();
        address.specialInstructions = parcel.readString();
        address.id = parcel.readLong();
        address.building = parcel.readString();
        identityMap.put(identity, address);
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ParcelDeliveryAddress getParcel() {
        return parcelDeliveryAddress;
    }

}
