/*
 * Converts a Discount to Android Parcel data and back. Parceler's IdentityCollection lets each
 * instance be written in full once and referred to by an int after that. writeToParcel and the
 * CREATOR each start a fresh table. The static write and read take the table from an enclosing
 * wrapper, so a nested Discount shares its parent's identities.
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
 * Parcelable wrapper around Discount.
 */
public class Discount$$Parcelable
        implements Parcelable, ParcelWrapper<Discount>
{

    private Discount discount$$0;
    public static final Parcelable.Creator<Discount$$Parcelable> CREATOR = new Parcelable.Creator<Discount$$Parcelable>() {


        @Override
        public Discount$$Parcelable createFromParcel(Parcel parcel$$5) {
            // The read side starts with an empty identity table, just as writeToParcel did.
            return new Discount$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public Discount$$Parcelable[] newArray(int size) {
            return new Discount$$Parcelable[size] ;
        }

    }
    ;

    public Discount$$Parcelable(Discount discount$$2) {
        discount$$0 = discount$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(discount$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(Discount discount$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 for an instance not yet written through this table; any other value is
        // its existing identity, and only that int is written.
        int identity$$0 = identityMap$$1.getKey(discount$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns the new identity, which is written before the fields; the fields are
            // amount then description, and read must take them in that order.
            parcel$$1.writeInt(identityMap$$1.put(discount$$1));
            parcel$$1.writeDouble(discount$$1.amount);
            parcel$$1.writeString(discount$$1.description);
        }
    }

    /**
     * Reads the identity first; an identity already in the table returns the same object, so two
     * references to one Discount come back as one instance.
     */
    public static Discount read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        Discount discount$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // A reserved identity belongs to an object still being built, so meeting it again here
            // means a reference loop.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            discount$$3 = ((Discount) identityMap$$2.get(identity$$1));
        } else {
            // The empty Discount is registered before its fields are read, so a back-reference met
            // while reading resolves to it.
            int reservation$$0 = identityMap$$2.reserve();
            Discount param$$0 = new Discount();
            identityMap$$2.put(reservation$$0, param$$0);
            double field$$r0 = parcel$$2.readDouble();
            param$$0.amount = field$$r0;
            String field$$r1 = parcel$$2.readString();
            param$$0.description = field$$r1;
            discount$$3 = param$$0;
            // It is also registered under the identity read from the parcel, the number later
            // references in the stream carry.
            identityMap$$2.put(identity$$1, discount$$3);
        }
        return discount$$3;
    }

    @Override
    public Discount getParcel() {
        return discount$$0;
    }
}
