/*
 * Moves an Address through an Android Parcel and back. writeToParcel and CREATOR each start a new
 * IdentityCollection and call the static write or read, which other wrappers can also call with a
 * map they share. An address already seen in that map is written as its id alone, and a new one as
 * a fresh id followed by its six strings. read mirrors this, so the field order in write and read
 * must stay the same, and a repeated id yields the same Address instance.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around Address; the private fields go through InjectionUtil.
 */
public class Address$$Parcelable
        implements Parcelable, ParcelWrapper<Address>
{

    /**
     * The address this wrapper writes in writeToParcel and hands back from getParcel.
     */
    private Address address$$0;
    public static final Parcelable.Creator<Address$$Parcelable> CREATOR = new Parcelable.Creator<Address$$Parcelable>() {


        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new Address$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size] ;
        }

    }
    ;

    public Address$$Parcelable(Address address$$2) {
        address$$0 = address$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(address$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(Address address$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // -1 means this map has not seen the instance yet; any other value is the id it was given
        // earlier.
        int identity$$0 = identityMap$$1.getKey(address$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(address$$1));
            // The fields are private, so they are read through InjectionUtil by name. Each string
            // here must match an Address field, and renaming a field there breaks this line and
            // its setField twin in read.
            parcel$$1.writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "street"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "street2"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "city"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "state"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "zip"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "country"));
        }
    }

    public static Address read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        Address address$$3;
        // An id already in the map is either a finished object, returned as is, or one still only
        // reserved. A reserved one means a loop back into an object being built, which stops
        // reading with ParcelerRuntimeException.
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            address$$3 = ((Address) identityMap$$2.get(identity$$1));
        } else {
            // The empty Address is entered in the map before its strings are read.
            int reservation$$0 = identityMap$$2.reserve();
            Address param$$0 = new Address();
            identityMap$$2.put(reservation$$0, param$$0);
            String field$$r0 = parcel$$2.readString();
            InjectionUtil.setField(Address.class, param$$0, "street", field$$r0);
            String field$$r1 = parcel$$2.readString();
            InjectionUtil.setField(Address.class, param$$0, "street2", field$$r1);
            String field$$r2 = parcel$$2.readString();
            InjectionUtil.setField(Address.class, param$$0, "city", field$$r2);
            String field$$r3 = parcel$$2.readString();
            InjectionUtil.setField(Address.class, param$$0, "state", field$$r3);
            String field$$r4 = parcel$$2.readString();
            InjectionUtil.setField(Address.class, param$$0, "zip", field$$r4);
            String field$$r5 = parcel$$2.readString();
            InjectionUtil.setField(Address.class, param$$0, "country", field$$r5);
            address$$3 = param$$0;
            // Once filled, the address is also stored under the id from the parcel, so a later
            // copy of that id returns this instance.
            identityMap$$2.put(identity$$1, address$$3);
        }
        return address$$3;
    }

    @Override
    public Address getParcel() {
        return address$$0;
    }
}
