/*
 * Moves a BasketDonation across an Android Parcel. Each parcel operation opens a fresh
 * IdentityCollection and calls the static write or read. These emit and consume an int identity
 * key followed by id, amount, description and note in that order, and must stay in step because
 * the Parcel holds no field names. A donation seen earlier in the same collection travels as its
 * key alone.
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
 * Parcelable wrapper around BasketDonation.
 */
public class BasketDonation$$Parcelable
        implements Parcelable, ParcelWrapper<BasketDonation>
{

    private BasketDonation basketDonation$$0;
    public static final Parcelable.Creator<BasketDonation$$Parcelable> CREATOR = new Parcelable.Creator<BasketDonation$$Parcelable>() {


        @Override
        public BasketDonation$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new BasketDonation$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public BasketDonation$$Parcelable[] newArray(int size) {
            return new BasketDonation$$Parcelable[size] ;
        }

    }
    ;

    public BasketDonation$$Parcelable(BasketDonation basketDonation$$2) {
        basketDonation$$0 = basketDonation$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(basketDonation$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(BasketDonation basketDonation$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 when this donation has not been written yet in this collection.
        int identity$$0 = identityMap$$1.getKey(basketDonation$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the donation and returns the key written ahead of its fields, the same
            // key read later uses to register the rebuilt object.
            parcel$$1.writeInt(identityMap$$1.put(basketDonation$$1));
            parcel$$1.writeLong(basketDonation$$1.id);
            parcel$$1.writeDouble(basketDonation$$1.amount);
            parcel$$1.writeString(basketDonation$$1.description);
            parcel$$1.writeString(basketDonation$$1.note);
        }
    }

    public static BasketDonation read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        BasketDonation basketDonation$$3;
        // A known key that is still reserved means the object it names is mid-construction, so
        // reading stops with an exception; otherwise the earlier object is reused.
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            basketDonation$$3 = ((BasketDonation) identityMap$$2.get(identity$$1));
        } else {
            int reservation$$0 = identityMap$$2.reserve();
            BasketDonation param$$0 = new BasketDonation();
            // Registered under a reservation before reading, so the slot is taken while the fields
            // are being read.
            identityMap$$2.put(reservation$$0, param$$0);
            long field$$r0 = parcel$$2.readLong();
            param$$0.id = field$$r0;
            // amount goes through writeDouble and readDouble, so the double comes back unchanged.
            double field$$r1 = parcel$$2.readDouble();
            param$$0.amount = field$$r1;
            String field$$r2 = parcel$$2.readString();
            param$$0.description = field$$r2;
            String field$$r3 = parcel$$2.readString();
            param$$0.note = field$$r3;
            basketDonation$$3 = param$$0;
            identityMap$$2.put(identity$$1, basketDonation$$3);
        }
        return basketDonation$$3;
    }

    @Override
    public BasketDonation getParcel() {
        return basketDonation$$0;
    }
}
