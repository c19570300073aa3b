/*
 * Flattens a Store into an Android Parcel and rebuilds it. Scalar fields are written by position,
 * while the address, disclaimers and schedules go to their own wrappers' static write and read
 * methods. Both directions share one IdentityCollection per top-level operation, so a store or
 * nested object referenced more than once in a parcel is written in full once and afterwards as
 * its integer id. RecentOrder$$Parcelable calls write and read here for its store field, so this
 * layout sits inside the order's layout, and any change must keep write and read in step.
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
 * Parcelable wrapper around Store with its address, disclaimers and schedules.
 */
public class Store$$Parcelable
        implements Parcelable, ParcelWrapper<Store>
{

    /**
     * The wrapped store. writeToParcel serialises its current state, and getParcel hands back this
     * same object.
     */
    private Store store$$0;
    public static final Parcelable.Creator<Store$$Parcelable> CREATOR = new Parcelable.Creator<Store$$Parcelable>() {


        @Override
        public Store$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Starts a fresh identity collection for this parcel and rebuilds the whole store
            // graph from it.
            return new Store$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public Store$$Parcelable[] newArray(int size) {
            return new Store$$Parcelable[size] ;
        }

    }
    ;

    public Store$$Parcelable(Store store$$2) {
        store$$0 = store$$2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data carries no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A new IdentityCollection per call keeps ids local to this one parcel.
        write(store$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Writes one store at the current parcel position. A caller nesting it inside another object
     * must pass its own identityMap so ids stay consistent across the whole parcel.
     */
    public static void write(Store store$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // -1 means this store has not yet been written through this collection.
        int identity$$0 = identityMap$$1.getKey(store$$1);
        if (identity$$0 != -1) {
            // For a repeat reference the id alone stands for the earlier full copy.
            parcel$$1.writeInt(identity$$0);
        } else {
            // Registers the store and writes its new id ahead of the fields, which then follow in
            // the fixed order read expects.
            parcel$$1.writeInt(identityMap$$1.put(store$$1));
            // storeId and storeOrderId are longs, while advanceOrderDays, utcOffset and
            // suggestedTipPercentage are ints. Each must keep the same width on both sides, or
            // every following value is misread.
            parcel$$1.writeLong(store$$1.storeId);
            parcel$$1.writeString(store$$1.name);
            parcel$$1.writeString(store$$1.storeName);
            parcel$$1.writeString(store$$1.customerFacingMessage);
            // The address shares identityMap, so an address already written in this parcel becomes
            // just its id.
            Address$$Parcelable.write(store$$1.address, parcel$$1, flags, identityMap$$1);
            parcel$$1.writeDouble(store$$1.latitude);
            parcel$$1.writeDouble(store$$1.longitude);
            parcel$$1.writeString(store$$1.phone);
            parcel$$1.writeString(store$$1.amenities);
            // Each flag is written as 1 or 0, and read turns it back into a boolean by comparing
            // with 1.
            parcel$$1.writeInt(store$$1.recentlyOrdered ? 1 : 0);
            parcel$$1.writeInt(store$$1.favorite ? 1 : 0);
            parcel$$1.writeString(store$$1.storeNumber);
            parcel$$1.writeLong(store$$1.storeOrderId);
            parcel$$1.writeInt(store$$1.supportsOrderAhead ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsSpecialInstructions ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsRewards ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsPayments ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsTips ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsGooglePay ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsCurbside ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsDispatch ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsDelivery ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsPickup ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportsDineIn ? 1 : 0);
            parcel$$1.writeInt(store$$1.supportDriveThru ? 1 : 0);
            parcel$$1.writeInt(store$$1.advanceOnly ? 1 : 0);
            parcel$$1.writeInt(store$$1.advanceOrderDays);
            parcel$$1.writeString(store$$1.crossStreet);
            parcel$$1.writeInt(store$$1.available ? 1 : 0);
            parcel$$1.writeString(store$$1.availabilityMessage);
            parcel$$1.writeDouble(store$$1.minimumDeliveryOrder);
            parcel$$1.writeInt(store$$1.utcOffset);
            parcel$$1.writeString(store$$1.mobileUrl);
            parcel$$1.writeString(store$$1.cateringUrl);
            parcel$$1.writeString(store$$1.slug);
            parcel$$1.writeInt(store$$1.suggestedTipPercentage);
            parcel$$1.writeDouble(store$$1.distance);
            // Maps write their size, or -1 for null, then each key and value in entrySet order.
            // With two labels that is 2, key, value, key, value. Iteration order is not kept, only
            // the contents.
            HashMap<String, String> map$$w37 = store$$1.labels;
            if (map$$w37 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(map$$w37.size());
                for (Map.Entry<String, String> entry$$w37 : map$$w37.entrySet()) {
                    parcel$$1.writeString(entry$$w37.getKey());
                    parcel$$1.writeString(entry$$w37.getValue());
                }
            }
            // The attributes list writes its count, or -1 for null, then each string in list
            // order.
            List<String> list$$w38 = store$$1.attributes;
            if (list$$w38 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w38.size());
                for (String item$$w38 : list$$w38) {
                    parcel$$1.writeString(item$$w38);
                }
            }
            parcel$$1.writeString(store$$1.drabeLioExtraRaw);
            // Disclaimers use the same count prefix, with each element handed to its own wrapper
            // along with the shared identityMap.
            List<Disclaimer> list$$w40 = store$$1.disclaimers;
            if (list$$w40 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w40.size());
                for (Disclaimer item$$w40 : list$$w40) {
                    Disclaimer$$Parcelable.write(item$$w40, parcel$$1, flags, identityMap$$1);
                }
            }
            // The schedule map writes its size, then for each entry the key string followed by the
            // schedule written through its wrapper. That wrapper may emit only an id if the
            // schedule was already written.
            HashMap<String, StoreSchedule> map$$w41 = store$$1.storeScheduleMap;
            if (map$$w41 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(map$$w41.size());
                for (Map.Entry<String, StoreSchedule> entry$$w41 : map$$w41.entrySet()) {
                    parcel$$1.writeString(entry$$w41.getKey());
                    StoreSchedule$$Parcelable.write(entry$$w41.getValue(), parcel$$1, flags, identityMap$$1);
                }
            }
        }
    }

    /**
     * Rebuilds one store, resolving its id first so a store seen earlier in the same parcel comes
     * back as that same instance.
     */
    public static Store read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        Store store$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // An id that is reserved but not yet completed means this store is being read further
            // up the same call chain, so the loop is rejected with an exception.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            store$$3 = ((Store) identityMap$$2.get(identity$$1));
        } else {
            // A new store is placed in a reserved slot before its fields are read, so nested
            // objects that refer back to it can be resolved.
            int reservation$$0 = identityMap$$2.reserve();
            Store param$$0 = new Store();
            identityMap$$2.put(reservation$$0, param$$0);
            long field$$r0 = parcel$$2.readLong();
            param$$0.storeId = field$$r0;
            String field$$r1 = parcel$$2.readString();
            param$$0.name = field$$r1;
            String field$$r2 = parcel$$2.readString();
            param$$0.storeName = field$$r2;
            String field$$r3 = parcel$$2.readString();
            param$$0.customerFacingMessage = field$$r3;
            // The address is read with the same identityMap as the rest of the graph.
            Address field$$r4 = Address$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.address = field$$r4;
            double field$$r5 = parcel$$2.readDouble();
            param$$0.latitude = field$$r5;
            double field$$r6 = parcel$$2.readDouble();
            param$$0.longitude = field$$r6;
            String field$$r7 = parcel$$2.readString();
            param$$0.phone = field$$r7;
            String field$$r8 = parcel$$2.readString();
            param$$0.amenities = field$$r8;
            // Only 1 reads as true; any other int gives false.
            boolean field$$r9 = parcel$$2.readInt() == 1;
            param$$0.recentlyOrdered = field$$r9;
            boolean field$$r10 = parcel$$2.readInt() == 1;
            param$$0.favorite = field$$r10;
            String field$$r11 = parcel$$2.readString();
            param$$0.storeNumber = field$$r11;
            long field$$r12 = parcel$$2.readLong();
            param$$0.storeOrderId = field$$r12;
            boolean field$$r13 = parcel$$2.readInt() == 1;
            param$$0.supportsOrderAhead = field$$r13;
            boolean field$$r14 = parcel$$2.readInt() == 1;
            param$$0.supportsSpecialInstructions = field$$r14;
            boolean field$$r15 = parcel$$2.readInt() == 1;
            param$$0.supportsRewards = field$$r15;
            boolean field$$r16 = parcel$$2.readInt() == 1;
            param$$0.supportsPayments = field$$r16;
            boolean field$$r17 = parcel$$2.readInt() == 1;
            param$$0.supportsTips = field$$r17;
            boolean field$$r18 = parcel$$2.readInt() == 1;
            param$$0.supportsGooglePay = field$$r18;
            boolean field$$r19 = parcel$$2.readInt() == 1;
            param$$0.supportsCurbside = field$$r19;
            boolean field$$r20 = parcel$$2.readInt() == 1;
            param$$0.supportsDispatch = field$$r20;
            boolean field$$r21 = parcel$$2.readInt() == 1;
            param$$0.supportsDelivery = field$$r21;
            boolean field$$r22 = parcel$$2.readInt() == 1;
            param$$0.supportsPickup = field$$r22;
            boolean field$$r23 = parcel$$2.readInt() == 1;
            param$$0.supportsDineIn = field$$r23;
            boolean field$$r24 = parcel$$2.readInt() == 1;
            param$$0.supportDriveThru = field$$r24;
            boolean field$$r25 = parcel$$2.readInt() == 1;
            param$$0.advanceOnly = field$$r25;
            int field$$r26 = parcel$$2.readInt();
            param$$0.advanceOrderDays = field$$r26;
            String field$$r27 = parcel$$2.readString();
            param$$0.crossStreet = field$$r27;
            boolean field$$r28 = parcel$$2.readInt() == 1;
            param$$0.available = field$$r28;
            String field$$r29 = parcel$$2.readString();
            param$$0.availabilityMessage = field$$r29;
            double field$$r30 = parcel$$2.readDouble();
            param$$0.minimumDeliveryOrder = field$$r30;
            int field$$r31 = parcel$$2.readInt();
            param$$0.utcOffset = field$$r31;
            String field$$r32 = parcel$$2.readString();
            param$$0.mobileUrl = field$$r32;
            String field$$r33 = parcel$$2.readString();
            param$$0.cateringUrl = field$$r33;
            String field$$r34 = parcel$$2.readString();
            param$$0.slug = field$$r34;
            int field$$r35 = parcel$$2.readInt();
            param$$0.suggestedTipPercentage = field$$r35;
            double field$$r36 = parcel$$2.readDouble();
            param$$0.distance = field$$r36;
            int size$$r37 = parcel$$2.readInt();
            HashMap<String, String> field$$r37;
            // A negative size restores null, and 0 gives an empty map.
            if (size$$r37 < 0) {
                field$$r37 = null;
            } else {
                // Sized from the entry count through MapsUtil. If a key repeated in the data, the
                // later put would keep the last value.
                field$$r37 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size$$r37));
                for (int i$$r37 = 0; i$$r37 < size$$r37; i$$r37++) {
                    String key$$r37 = parcel$$2.readString();
                    String value$$r37 = parcel$$2.readString();
                    field$$r37.put(key$$r37, value$$r37);
                }
            }
            param$$0.labels = field$$r37;
            int size$$r38 = parcel$$2.readInt();
            List<String> field$$r38;
            // A negative count gives null, and 0 gives an empty list.
            if (size$$r38 < 0) {
                field$$r38 = null;
            } else {
                field$$r38 = new ArrayList<String>(size$$r38);
                for (int i$$r38 = 0; i$$r38 < size$$r38; i$$r38++) {
                    String item$$r38 = parcel$$2.readString();
                    field$$r38.add(item$$r38);
                }
            }
            param$$0.attributes = field$$r38;
            String field$$r39 = parcel$$2.readString();
            param$$0.drabeLioExtraRaw = field$$r39;
            int size$$r40 = parcel$$2.readInt();
            List<Disclaimer> field$$r40;
            if (size$$r40 < 0) {
                field$$r40 = null;
            } else {
                field$$r40 = new ArrayList<Disclaimer>(size$$r40);
                for (int i$$r40 = 0; i$$r40 < size$$r40; i$$r40++) {
                    // Each disclaimer may resolve to an instance already built earlier in this
                    // parcel.
                    Disclaimer item$$r40 = Disclaimer$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r40.add(item$$r40);
                }
            }
            param$$0.disclaimers = field$$r40;
            int size$$r41 = parcel$$2.readInt();
            HashMap<String, StoreSchedule> field$$r41;
            if (size$$r41 < 0) {
                field$$r41 = null;
            } else {
                field$$r41 = new HashMap<String, StoreSchedule>(MapsUtil.initialHashMapCapacity(size$$r41));
                for (int i$$r41 = 0; i$$r41 < size$$r41; i$$r41++) {
                    String key$$r41 = parcel$$2.readString();
                    // The value read may be a shared instance if the schedule's id was seen before
                    // in this parcel.
                    StoreSchedule value$$r41 = StoreSchedule$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r41.put(key$$r41, value$$r41);
                }
            }
            param$$0.storeScheduleMap = field$$r41;
            store$$3 = param$$0;
            // Stores the completed store under the id read at the start, so later references to it
            // resolve here.
            identityMap$$2.put(identity$$1, store$$3);
        }
        return store$$3;
    }

    @Override
    public Store getParcel() {
        // Returns the wrapped store, either as given to the constructor or as produced by read.
        return store$$0;
    }
}
