/*
 * Writes and reads a StartEndTime in an Android Parcel as an identity id followed by its start and
 * end Dates. It uses the same identity scheme as the other wrappers, so one instance referenced
 * twice in a parcel is written once. Both fields are private, so values are copied through
 * InjectionUtil by field name rather than through getters and setters. Renaming startTime or
 * endTime therefore breaks serialisation at run time, not at compile time.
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
 * Parcelable wrapper around StartEndTime; both dates travel as serializables.
 */
public class StartEndTime$$Parcelable
        implements Parcelable, ParcelWrapper<StartEndTime>
{

    private StartEndTime startEndTime$$0;
    public static final Parcelable.Creator<StartEndTime$$Parcelable> CREATOR = new Parcelable.Creator<StartEndTime$$Parcelable>() {


        @Override
        public StartEndTime$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new StartEndTime$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public StartEndTime$$Parcelable[] newArray(int size) {
            return new StartEndTime$$Parcelable[size] ;
        }

    }
    ;

    public StartEndTime$$Parcelable(StartEndTime startEndTime$$2) {
        startEndTime$$0 = startEndTime$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // Fresh identity tracking for each top-level write, matching the fresh collection
        // createFromParcel uses.
        write(startEndTime$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(StartEndTime startEndTime$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$0 = identityMap$$1.getKey(startEndTime$$1);
        if (identity$$0 != -1) {
            // Already written in this parcel, so only its id is emitted.
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(startEndTime$$1));
            // Dates go through Java serialisation, start before end; read must take them in this
            // same order.
            parcel$$1.writeSerializable(InjectionUtil.getField(Date.class, StartEndTime.class, startEndTime$$1, "startTime"));
            parcel$$1.writeSerializable(InjectionUtil.getField(Date.class, StartEndTime.class, startEndTime$$1, "endTime"));
        }
    }

    public static StartEndTime read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        StartEndTime startEndTime$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // A still-reserved id means this instance is mid-construction, which is reported as a
            // loop.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            startEndTime$$3 = ((StartEndTime) identityMap$$2.get(identity$$1));
        } else {
            int reservation$$0 = identityMap$$2.reserve();
            StartEndTime param$$0 = new StartEndTime();
            // Registered before its fields are read, so back-references met during this read
            // resolve to it.
            identityMap$$2.put(reservation$$0, param$$0);
            Date field$$r0 = (Date) parcel$$2.readSerializable();
            // Sets the private field by reflection; the name string must match the declared field.
            InjectionUtil.setField(StartEndTime.class, param$$0, "startTime", field$$r0);
            Date field$$r1 = (Date) parcel$$2.readSerializable();
            InjectionUtil.setField(StartEndTime.class, param$$0, "endTime", field$$r1);
            startEndTime$$3 = param$$0;
            // Records the finished instance under the id read from the parcel.
            identityMap$$2.put(identity$$1, startEndTime$$3);
        }
        return startEndTime$$3;
    }

    @Override
    public StartEndTime getParcel() {
        return startEndTime$$0;
    }
}
