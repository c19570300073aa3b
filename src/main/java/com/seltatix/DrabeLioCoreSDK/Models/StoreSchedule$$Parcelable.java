/*
 * Moves a StoreSchedule through an Android Parcel. write reads each private field by name with
 * InjectionUtil, and read builds a new StoreSchedule and sets the same fields in the same order.
 * One IdentityCollection is passed through a whole write or read pass and shared with
 * StartEndTime$$Parcelable. An object met a second time is then written only as its identity
 * number and read back as the instance already built. CREATOR starts each read with a new
 * collection, writeToParcel starts each write with one, and getParcel hands back the wrapped
 * schedule.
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
 * Parcelable wrapper around StoreSchedule; ranges share the identity map, so a weekday range that is also in the list comes back as the same object.
 */
public class StoreSchedule$$Parcelable
        implements Parcelable, ParcelWrapper<StoreSchedule>
{

    /**
     * The wrapped schedule, set by the constructor and returned unchanged by getParcel.
     */
    private StoreSchedule storeSchedule$$0;
    public static final Parcelable.Creator<StoreSchedule$$Parcelable> CREATOR = new Parcelable.Creator<StoreSchedule$$Parcelable>() {


        @Override
        public StoreSchedule$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A new IdentityCollection per top-level read keeps identity numbers from one parcel
            // apart from those of another.
            return new StoreSchedule$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public StoreSchedule$$Parcelable[] newArray(int size) {
            return new StoreSchedule$$Parcelable[size] ;
        }

    }
    ;

    public StoreSchedule$$Parcelable(StoreSchedule storeSchedule$$2) {
        storeSchedule$$0 = storeSchedule$$2;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no special objects such as file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(storeSchedule$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(StoreSchedule storeSchedule$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // The code treats -1 as "not written yet in this pass". Any other key means the schedule
        // already went out earlier in the same parcel, so only that key is written.
        int identity$$0 = identityMap$$1.getKey(storeSchedule$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The number that put assigns goes first, so that read can register the new object
            // under it before reading any fields.
            parcel$$1.writeInt(identityMap$$1.put(storeSchedule$$1));
            // Fields are reached by name through InjectionUtil. A rename in StoreSchedule is
            // therefore not caught at compile time and only fails when this runs. The order is
            // storeId, label, type, list, then seven weekdays, and it must stay identical to the
            // order in read.
            parcel$$1.writeLong(InjectionUtil.getField(Long.class, StoreSchedule.class, storeSchedule$$1, "storeId"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, StoreSchedule.class, storeSchedule$$1, "label"));
            parcel$$1.writeString(InjectionUtil.getField(String.class, StoreSchedule.class, storeSchedule$$1, "type"));
            List<StartEndTime> list$$w3 = ((List<StartEndTime>) InjectionUtil.getField(List.class, StoreSchedule.class, storeSchedule$$1, "schedule"));
            // A null list is written as size -1 and an empty list as 0. Two ranges write 2
            // followed by two StartEndTime entries.
            if (list$$w3 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w3.size());
                for (StartEndTime item$$w3 : list$$w3) {
                    StartEndTime$$Parcelable.write(item$$w3, parcel$$1, flags, identityMap$$1);
                }
            }
            // The weekdays go from Sunday to Saturday with the same identity collection. A range
            // already written in the list is emitted again only as its number.
            StartEndTime$$Parcelable.write(InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule$$1, "sunday"), parcel$$1, flags, identityMap$$1);
            StartEndTime$$Parcelable.write(InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule$$1, "monday"), parcel$$1, flags, identityMap$$1);
            StartEndTime$$Parcelable.write(InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule$$1, "tuesday"), parcel$$1, flags, identityMap$$1);
            StartEndTime$$Parcelable.write(InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule$$1, "wednesday"), parcel$$1, flags, identityMap$$1);
            StartEndTime$$Parcelable.write(InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule$$1, "thursday"), parcel$$1, flags, identityMap$$1);
            StartEndTime$$Parcelable.write(InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule$$1, "friday"), parcel$$1, flags, identityMap$$1);
            StartEndTime$$Parcelable.write(InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule$$1, "saturday"), parcel$$1, flags, identityMap$$1);
        }
    }

    public static StoreSchedule read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        // The first int is always the identity number that write put in front of the object.
        int identity$$1 = parcel$$2.readInt();
        StoreSchedule storeSchedule$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // A known identity that is still only reserved points to an object whose fields are
            // still being read, so it cannot be handed back.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            storeSchedule$$3 = ((StoreSchedule) identityMap$$2.get(identity$$1));
        } else {
            // The empty schedule is registered under a reserved key before any field is read.
            int reservation$$0 = identityMap$$2.reserve();
            // The no-arg constructor starts schedule as an empty list, but setField below replaces
            // it.
            StoreSchedule param$$0 = new StoreSchedule();
            identityMap$$2.put(reservation$$0, param$$0);
            long field$$r0 = parcel$$2.readLong();
            InjectionUtil.setField(StoreSchedule.class, param$$0, "storeId", field$$r0);
            String field$$r1 = parcel$$2.readString();
            InjectionUtil.setField(StoreSchedule.class, param$$0, "label", field$$r1);
            String field$$r2 = parcel$$2.readString();
            InjectionUtil.setField(StoreSchedule.class, param$$0, "type", field$$r2);
            int size$$r3 = parcel$$2.readInt();
            List<StartEndTime> field$$r3;
            // A negative size restores null. setField does not go through setSchedule, so the
            // setter's null-to-empty rule is not applied here.
            if (size$$r3 < 0) {
                field$$r3 = null;
            } else {
                // Sized up front from the count written by write.
                field$$r3 = new ArrayList<StartEndTime>(size$$r3);
                for (int i$$r3 = 0; i$$r3 < size$$r3; i$$r3++) {
                    StartEndTime item$$r3 = StartEndTime$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r3.add(item$$r3);
                }
            }
            InjectionUtil.setField(StoreSchedule.class, param$$0, "schedule", field$$r3);
            // Reading Sunday to Saturday here mirrors the write order. Swapping either side would
            // file the ranges under the wrong weekdays.
            StartEndTime field$$r4 = StartEndTime$$Parcelable.read(parcel$$2, identityMap$$2);
            InjectionUtil.setField(StoreSchedule.class, param$$0, "sunday", field$$r4);
            StartEndTime field$$r5 = StartEndTime$$Parcelable.read(parcel$$2, identityMap$$2);
            InjectionUtil.setField(StoreSchedule.class, param$$0, "monday", field$$r5);
            StartEndTime field$$r6 = StartEndTime$$Parcelable.read(parcel$$2, identityMap$$2);
            InjectionUtil.setField(StoreSchedule.class, param$$0, "tuesday", field$$r6);
            StartEndTime field$$r7 = StartEndTime$$Parcelable.read(parcel$$2, identityMap$$2);
            InjectionUtil.setField(StoreSchedule.class, param$$0, "wednesday", field$$r7);
            StartEndTime field$$r8 = StartEndTime$$Parcelable.read(parcel$$2, identityMap$$2);
            InjectionUtil.setField(StoreSchedule.class, param$$0, "thursday", field$$r8);
            StartEndTime field$$r9 = StartEndTime$$Parcelable.read(parcel$$2, identityMap$$2);
            InjectionUtil.setField(StoreSchedule.class, param$$0, "friday", field$$r9);
            StartEndTime field$$r10 = StartEndTime$$Parcelable.read(parcel$$2, identityMap$$2);
            InjectionUtil.setField(StoreSchedule.class, param$$0, "saturday", field$$r10);
            storeSchedule$$3 = param$$0;
            // Registered under the parcel's own identity so that later references to that number
            // return this instance.
            identityMap$$2.put(identity$$1, storeSchedule$$3);
        }
        return storeSchedule$$3;
    }

    @Override
    public StoreSchedule getParcel() {
        return storeSchedule$$0;
    }
}
