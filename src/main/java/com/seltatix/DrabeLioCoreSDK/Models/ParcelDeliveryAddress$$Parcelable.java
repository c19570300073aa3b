package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import ul.a_2;
import ul.f_2;

/**
 * Wraps a ParcelDeliveryAddress for Android Parcel transport. write and read must handle the
 * fields in exactly the same order.
 */
public class ParcelDeliveryAddress$$Parcelable implements Parcelable, f_2 {

    private ParcelDeliveryAddress parcelDeliveryAddress;

    public static final Creator<ParcelDeliveryAddress$$Parcelable> CREATOR = new Creator<ParcelDeliveryAddress$$Parcelable>() {
        @Override
        public ParcelDeliveryAddress$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with a fresh identityMap, and nested reads reuse the
            // map they are passed.
            return new ParcelDeliveryAddress$$Parcelable(read(parcel, new a_2()));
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
        write(parcelDeliveryAddress, parcel, flags, new a_2());
    }

    public static void write(ParcelDeliveryAddress address, Parcel parcel, int flags, a_2 identityMap) {
        // A result other than -1 writes only that int and none of the fields. read relies on the
        // same int to return the earlier instance.
        int identity = identityMap.c(address);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Fields go in the order zipCode, phoneNumber, streetAddress, city,
            // specialInstructions, id, building. read must consume them in this same order.
            parcel.writeInt(identityMap.e(address));
            parcel.writeString(address.zipCode);
            parcel.writeString(address.phoneNumber);
            parcel.writeString(address.streetAddress);
            parcel.writeString(address.city);
            parcel.writeString(address.specialInstructions);
            parcel.writeLong(address.id);
            parcel.writeString(address.building);
        }
    }

    public static ParcelDeliveryAddress read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParcelDeliveryAddress) identityMap.b(identity);
        }

        int reservedId = identityMap.g();
        // The empty instance is registered under reservedId before its fields are read. It is
        // registered again under identity once it is complete.
        ParcelDeliveryAddress address = new ParcelDeliveryAddress();

        identityMap.f(reservedId, address);

        address.zipCode = parcel.readString();
        address.phoneNumber = parcel.readString();
        address.streetAddress = parcel.readString();
        address.city = parcel.readString();
        address.specialInstructions = parcel.readString();
        address.id = parcel.readLong();
        address.building = parcel.readString();
        identityMap.f(identity, address);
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
