/*
 * Serializes a RealmStorePendingValueCard to an Android Parcel and back. Its fields are private,
 * so InjectionUtil reads and sets them reflectively by field name. A record is the identity int
 * and then, for a new instance, cardNumber, cardName, balance and cardPin in that order; read must
 * follow the same sequence. The IdentityCollection makes a card reached twice come back as one
 * instance.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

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
 * Parcelable wrapper around RealmStorePendingValueCard; the private fields go through InjectionUtil.
 */
public class RealmStorePendingValueCard$$Parcelable
        implements Parcelable, ParcelWrapper<RealmStorePendingValueCard>
{

    /**
     * The card this wrapper carries; writeToParcel serializes it and getParcel returns it.
     */
    private RealmStorePendingValueCard realmStorePendingValueCard$$0;
    public static final Parcelable.Creator<RealmStorePendingValueCard$$Parcelable> CREATOR = new Parcelable.Creator<RealmStorePendingValueCard$$Parcelable>() {


        @Override
        public RealmStorePendingValueCard$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new RealmStorePendingValueCard$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public RealmStorePendingValueCard$$Parcelable[] newArray(int size) {
            return new RealmStorePendingValueCard$$Parcelable[size] ;
        }

    }
    ;

    public RealmStorePendingValueCard$$Parcelable(RealmStorePendingValueCard realmStorePendingValueCard$$2) {
        realmStorePendingValueCard$$0 = realmStorePendingValueCard$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A new identity table for each top-level write, matched by the new table in CREATOR's
        // read.
        write(realmStorePendingValueCard$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(RealmStorePendingValueCard realmStorePendingValueCard$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // -1 means the card is new to this table; otherwise only its identity int is written.
        int identity$$0 = identityMap$$1.getKey(realmStorePendingValueCard$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The fresh identity from put goes first so the reader can register the card under the
            // same number.
            parcel$$1.writeInt(identityMap$$1.put(realmStorePendingValueCard$$1));
            parcel$$1.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, realmStorePendingValueCard$$1, "cardNumber"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, realmStorePendingValueCard$$1, "cardName"));
            // The field names are strings, so a rename in the model breaks parceling only at run
            // time. The balance comes back boxed as a Double and is unboxed for writeDouble.
            parcel$$1.writeDouble(InjectionUtil.getField(Double.class, RealmStorePendingValueCard.class, realmStorePendingValueCard$$1, "balance"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, realmStorePendingValueCard$$1, "cardPin"));
        }
    }

    public static RealmStorePendingValueCard read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        // The identity int leads every record, for repeats and new cards alike.
        int identity$$1 = parcel$$2.readInt();
        RealmStorePendingValueCard realmStorePendingValueCard$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // A reserved identity is still under construction, so seeing it again means a loop and
            // reading stops.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            realmStorePendingValueCard$$3 = ((RealmStorePendingValueCard) identityMap$$2.get(identity$$1));
        } else {
            // The blank card is placed in a reserved slot before its fields are read, so nested
            // back-references resolve to it.
            int reservation$$0 = identityMap$$2.reserve();
            RealmStorePendingValueCard param$$0 = new RealmStorePendingValueCard();
            identityMap$$2.put(reservation$$0, param$$0);
            String field$$r0 = parcel$$2.readString();
            InjectionUtil.setField(RealmStorePendingValueCard.class, param$$0, "cardNumber", field$$r0);
            String field$$r1 = parcel$$2.readString();
            InjectionUtil.setField(RealmStorePendingValueCard.class, param$$0, "cardName", field$$r1);
            double field$$r2 = parcel$$2.readDouble();
            // Passes the primitive double, which is boxed for the reflective set of the private
            // field.
            InjectionUtil.setField(RealmStorePendingValueCard.class, param$$0, "balance", field$$r2);
            String field$$r3 = parcel$$2.readString();
            InjectionUtil.setField(RealmStorePendingValueCard.class, param$$0, "cardPin", field$$r3);
            realmStorePendingValueCard$$3 = param$$0;
            // Registers the finished card under the parcel's identity for later references in the
            // same stream.
            identityMap$$2.put(identity$$1, realmStorePendingValueCard$$3);
        }
        return realmStorePendingValueCard$$3;
    }

    @Override
    public RealmStorePendingValueCard getParcel() {
        return realmStorePendingValueCard$$0;
    }
}
