/*
 * Serializes a LoyaltyReward to an Android Parcel and back. Its fields are private, so each one is
 * read and written reflectively by name through InjectionUtil. The write order is rewardId, then
 * reference, externalReference, name, description, imageUrl and metaData, and read must consume
 * them in exactly that order. The IdentityCollection lets a reward reached twice be written once
 * and restored as one instance.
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
 * Parcelable wrapper around LoyaltyReward; the private fields go through InjectionUtil.
 */
public class LoyaltyReward$$Parcelable
        implements Parcelable, ParcelWrapper<LoyaltyReward>
{

    /**
     * The reward this wrapper carries; writeToParcel serializes it and getParcel returns it.
     */
    private LoyaltyReward loyaltyReward$$0;
    public static final Parcelable.Creator<LoyaltyReward$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyReward$$Parcelable>() {


        @Override
        public LoyaltyReward$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new LoyaltyReward$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public LoyaltyReward$$Parcelable[] newArray(int size) {
            return new LoyaltyReward$$Parcelable[size] ;
        }

    }
    ;

    public LoyaltyReward$$Parcelable(LoyaltyReward loyaltyReward$$2) {
        loyaltyReward$$0 = loyaltyReward$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A fresh identity table per top-level write; nested callers pass their own table to the
        // static write instead.
        write(loyaltyReward$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(LoyaltyReward loyaltyReward$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 for an unseen instance; an already-written reward is sent as its
        // identity int alone.
        int identity$$0 = identityMap$$1.getKey(loyaltyReward$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(loyaltyReward$$1));
            // Field names are plain strings here, so renaming a field in LoyaltyReward breaks this
            // only at run time. rewardId comes back boxed as a Long and is unboxed for writeLong.
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, LoyaltyReward.class, loyaltyReward$$1, "rewardId"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "reference"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "externalReference"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "name"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "description"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "imageUrl"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "metaData"));
        }
    }

    public static LoyaltyReward read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        // The identity int is always the first value of a record, whether the reward is new or a
        // repeat.
        int identity$$1 = parcel$$2.readInt();
        LoyaltyReward loyaltyReward$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // A reserved identity is one whose object is still being filled, so reaching it again
            // means a reference cycle.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            loyaltyReward$$3 = ((LoyaltyReward) identityMap$$2.get(identity$$1));
        } else {
            // The slot is reserved and the blank reward stored in it before any field is read.
            int reservation$$0 = identityMap$$2.reserve();
            LoyaltyReward param$$0 = new LoyaltyReward();
            identityMap$$2.put(reservation$$0, param$$0);
            long field$$r0 = parcel$$2.readLong();
            // Sets the private field by name via reflection; the string must match the declared
            // field in LoyaltyReward.
            InjectionUtil.setField(LoyaltyReward.class, param$$0, "rewardId", field$$r0);
            String field$$r1 = parcel$$2.readString();
            InjectionUtil.setField(LoyaltyReward.class, param$$0, "reference", field$$r1);
            String field$$r2 = parcel$$2.readString();
            InjectionUtil.setField(LoyaltyReward.class, param$$0, "externalReference", field$$r2);
            String field$$r3 = parcel$$2.readString();
            InjectionUtil.setField(LoyaltyReward.class, param$$0, "name", field$$r3);
            String field$$r4 = parcel$$2.readString();
            InjectionUtil.setField(LoyaltyReward.class, param$$0, "description", field$$r4);
            String field$$r5 = parcel$$2.readString();
            InjectionUtil.setField(LoyaltyReward.class, param$$0, "imageUrl", field$$r5);
            String field$$r6 = parcel$$2.readString();
            InjectionUtil.setField(LoyaltyReward.class, param$$0, "metaData", field$$r6);
            loyaltyReward$$3 = param$$0;
            // Registers the built reward under the parcel's identity, so later references in the
            // same stream return this instance.
            identityMap$$2.put(identity$$1, loyaltyReward$$3);
        }
        return loyaltyReward$$3;
    }

    @Override
    public LoyaltyReward getParcel() {
        return loyaltyReward$$0;
    }
}
