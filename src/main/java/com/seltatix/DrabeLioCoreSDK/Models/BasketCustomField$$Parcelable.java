/*
 * Moves a BasketCustomField across an Android Parcel. Its fields are private, so write pulls each
 * one out and read pushes each one in through InjectionUtil by name, in the order id, required,
 * label, scope, validationRegex, value after an int identity key. writeToParcel and
 * CREATOR.createFromParcel each open a fresh IdentityCollection, so repeated instances are
 * recognized only within one parcel operation. The static write and read can share a collection
 * with other wrappers.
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
 * Parcelable wrapper around BasketCustomField; the private fields go through InjectionUtil.
 */
public class BasketCustomField$$Parcelable
        implements Parcelable, ParcelWrapper<BasketCustomField>
{

    private BasketCustomField basketCustomField$$0;
    public static final Parcelable.Creator<BasketCustomField$$Parcelable> CREATOR = new Parcelable.Creator<BasketCustomField$$Parcelable>() {


        @Override
        public BasketCustomField$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new BasketCustomField$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public BasketCustomField$$Parcelable[] newArray(int size) {
            return new BasketCustomField$$Parcelable[size] ;
        }

    }
    ;

    public BasketCustomField$$Parcelable(BasketCustomField basketCustomField$$2) {
        basketCustomField$$0 = basketCustomField$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(basketCustomField$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(BasketCustomField basketCustomField$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$0 = identityMap$$1.getKey(basketCustomField$$1);
        // A field already written in this collection is recorded as its key alone.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(basketCustomField$$1));
            // The field names are plain strings, so renaming a field of BasketCustomField without
            // updating them here and in read fails only when the code runs.
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, BasketCustomField.class, basketCustomField$$1, "id"));
            // required goes out as an int, 1 for true and 0 for false.
            parcel$$1.writeInt(InjectionUtil.getField(Boolean.class, BasketCustomField.class, basketCustomField$$1, "required") ? 1 : 0);
            parcel$$1.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, basketCustomField$$1, "label"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, basketCustomField$$1, "scope"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, basketCustomField$$1, "validationRegex"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, basketCustomField$$1, "value"));
        }
    }

    public static BasketCustomField read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        BasketCustomField basketCustomField$$3;
        // A key still marked reserved belongs to an object whose fields are being read right now,
        // so meeting it again is a loop and reading stops with an exception.
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            basketCustomField$$3 = ((BasketCustomField) identityMap$$2.get(identity$$1));
        } else {
            // The empty object is registered under a reservation before its fields are read, and
            // under the parcel's key once they are all set.
            int reservation$$0 = identityMap$$2.reserve();
            BasketCustomField param$$0 = new BasketCustomField();
            identityMap$$2.put(reservation$$0, param$$0);
            // Fields must be read in exactly the order write emitted them; the Parcel carries no
            // field names, so a mismatch shifts every later value.
            long field$$r0 = parcel$$2.readLong();
            InjectionUtil.setField(BasketCustomField.class, param$$0, "id", field$$r0);
            // Any value other than 1 reads back as false; write only emits 1 or 0.
            boolean field$$r1 = parcel$$2.readInt() == 1;
            InjectionUtil.setField(BasketCustomField.class, param$$0, "required", field$$r1);
            String field$$r2 = parcel$$2.readString();
            InjectionUtil.setField(BasketCustomField.class, param$$0, "label", field$$r2);
            String field$$r3 = parcel$$2.readString();
            InjectionUtil.setField(BasketCustomField.class, param$$0, "scope", field$$r3);
            String field$$r4 = parcel$$2.readString();
            InjectionUtil.setField(BasketCustomField.class, param$$0, "validationRegex", field$$r4);
            String field$$r5 = parcel$$2.readString();
            InjectionUtil.setField(BasketCustomField.class, param$$0, "value", field$$r5);
            basketCustomField$$3 = param$$0;
            identityMap$$2.put(identity$$1, basketCustomField$$3);
        }
        return basketCustomField$$3;
    }

    @Override
    public BasketCustomField getParcel() {
        return basketCustomField$$0;
    }
}
