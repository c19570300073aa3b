/*
 * Moves a BasketCoupon across an Android Parcel. writeToParcel and CREATOR.createFromParcel each
 * start a fresh IdentityCollection and hand off to the static write and read, which other wrappers
 * can call with a shared collection. Both use one field order: an int identity key, then
 * couponCode, then description. A change to one method must be mirrored in the other.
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
 * Parcelable wrapper around BasketCoupon.
 */
public class BasketCoupon$$Parcelable
        implements Parcelable, ParcelWrapper<BasketCoupon>
{

    private BasketCoupon basketCoupon$$0;
    public static final Parcelable.Creator<BasketCoupon$$Parcelable> CREATOR = new Parcelable.Creator<BasketCoupon$$Parcelable>() {


        @Override
        public BasketCoupon$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new BasketCoupon$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public BasketCoupon$$Parcelable[] newArray(int size) {
            return new BasketCoupon$$Parcelable[size] ;
        }

    }
    ;

    public BasketCoupon$$Parcelable(BasketCoupon basketCoupon$$2) {
        basketCoupon$$0 = basketCoupon$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(basketCoupon$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(BasketCoupon basketCoupon$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for a coupon not yet written in this collection; otherwise only its key
        // is written, so a coupon met twice is stored once and read back as one object.
        int identity$$0 = identityMap$$1.getKey(basketCoupon$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(basketCoupon$$1));
            parcel$$1.writeString(basketCoupon$$1.couponCode);
            parcel$$1.writeString(basketCoupon$$1.description);
        }
    }

    public static BasketCoupon read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        BasketCoupon basketCoupon$$3;
        // A known key either points to an object already built, which is returned as is, or to a
        // slot still reserved while its fields are read, meaning an object refers back to one
        // under construction.
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            basketCoupon$$3 = ((BasketCoupon) identityMap$$2.get(identity$$1));
        } else {
            // The slot is reserved and filled with the empty coupon before any field is read, then
            // the coupon is stored again under the key taken from the parcel.
            int reservation$$0 = identityMap$$2.reserve();
            BasketCoupon param$$0 = new BasketCoupon();
            identityMap$$2.put(reservation$$0, param$$0);
            String field$$r0 = parcel$$2.readString();
            param$$0.couponCode = field$$r0;
            String field$$r1 = parcel$$2.readString();
            param$$0.description = field$$r1;
            basketCoupon$$3 = param$$0;
            identityMap$$2.put(identity$$1, basketCoupon$$3);
        }
        return basketCoupon$$3;
    }

    @Override
    public BasketCoupon getParcel() {
        return basketCoupon$$0;
    }
}
