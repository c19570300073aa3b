/*
 * Writes a FavoriteOrder and everything it holds into an Android Parcel and rebuilds it. The store
 * and each order product are handed to Store$$Parcelable and OrderProduct$$Parcelable with the
 * same IdentityCollection. An object reached twice, through any of these wrappers, is therefore
 * written once and read back as a single shared instance. The field sequence in write and read
 * must stay identical, because the parcel carries no field names.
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
 * Parcelable wrapper around FavoriteOrder with its store and products.
 */
public class FavoriteOrder$$Parcelable
        implements Parcelable, ParcelWrapper<FavoriteOrder>
{

    private FavoriteOrder favoriteOrder$$0;
    public static final Parcelable.Creator<FavoriteOrder$$Parcelable> CREATOR = new Parcelable.Creator<FavoriteOrder$$Parcelable>() {


        @Override
        public FavoriteOrder$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A new identity table per top-level read matches the new table writeToParcel starts
            // per write.
            return new FavoriteOrder$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public FavoriteOrder$$Parcelable[] newArray(int size) {
            return new FavoriteOrder$$Parcelable[size] ;
        }

    }
    ;

    public FavoriteOrder$$Parcelable(FavoriteOrder favoriteOrder$$2) {
        favoriteOrder$$0 = favoriteOrder$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(favoriteOrder$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(FavoriteOrder favoriteOrder$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // -1 means this instance has not been written through this table yet; otherwise only its
        // existing identity int goes out.
        int identity$$0 = identityMap$$1.getKey(favoriteOrder$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The identity from put precedes the fields so the reader can match back-references to
            // this order.
            parcel$$1.writeInt(identityMap$$1.put(favoriteOrder$$1));
            parcel$$1.writeLong(favoriteOrder$$1.favoriteOrderId);
            parcel$$1.writeString(favoriteOrder$$1.name);
            parcel$$1.writeLong(favoriteOrder$$1.vendorId);
            parcel$$1.writeString(favoriteOrder$$1.vendorName);
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$1.writeInt(favoriteOrder$$1.disabled ? 1 : 0);
            parcel$$1.writeInt(favoriteOrder$$1.online ? 1 : 0);
            // Shares identityMap, so a Store already written elsewhere in this parcel is emitted
            // only as its identity int.
            Store$$Parcelable.write(favoriteOrder$$1.store, parcel$$1, flags, identityMap$$1);
            List<OrderProduct> list$$w7 = favoriteOrder$$1.orderProducts;
            // A count of -1 marks a null list, and 0 an empty one. For example, two products write
            // 2 followed by two product records.
            if (list$$w7 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w7.size());
                for (OrderProduct item$$w7 : list$$w7) {
                    OrderProduct$$Parcelable.write(item$$w7, parcel$$1, flags, identityMap$$1);
                }
            }
        }
    }

    public static FavoriteOrder read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        // A known identity returns the instance already rebuilt rather than reading new fields.
        int identity$$1 = parcel$$2.readInt();
        FavoriteOrder favoriteOrder$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // Reserved means that object is still mid-construction, which signals a cycle the
            // reader cannot finish.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            favoriteOrder$$3 = ((FavoriteOrder) identityMap$$2.get(identity$$1));
        } else {
            // Registers the blank FavoriteOrder before reading any nested Store or product, so a
            // nested reference back to it resolves to this object.
            int reservation$$0 = identityMap$$2.reserve();
            FavoriteOrder param$$0 = new FavoriteOrder();
            identityMap$$2.put(reservation$$0, param$$0);
            long field$$r0 = parcel$$2.readLong();
            param$$0.favoriteOrderId = field$$r0;
            String field$$r1 = parcel$$2.readString();
            param$$0.name = field$$r1;
            long field$$r2 = parcel$$2.readLong();
            param$$0.vendorId = field$$r2;
            String field$$r3 = parcel$$2.readString();
            param$$0.vendorName = field$$r3;
            boolean field$$r4 = parcel$$2.readInt() == 1;
            param$$0.disabled = field$$r4;
            boolean field$$r5 = parcel$$2.readInt() == 1;
            param$$0.online = field$$r5;
            Store field$$r6 = Store$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.store = field$$r6;
            // A negative count restores null, not the empty list the class initializes by default,
            // because the field is overwritten.
            int size$$r7 = parcel$$2.readInt();
            List<OrderProduct> field$$r7;
            if (size$$r7 < 0) {
                field$$r7 = null;
            } else {
                // Sized to the count just read, then filled with exactly that many product
                // records.
                field$$r7 = new ArrayList<OrderProduct>(size$$r7);
                for (int i$$r7 = 0; i$$r7 < size$$r7; i$$r7++) {
                    OrderProduct item$$r7 = OrderProduct$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r7.add(item$$r7);
                }
            }
            param$$0.orderProducts = field$$r7;
            favoriteOrder$$3 = param$$0;
            // Registers the finished order under the parcel's identity for later references in the
            // same stream.
            identityMap$$2.put(identity$$1, favoriteOrder$$3);
        }
        return favoriteOrder$$3;
    }

    @Override
    public FavoriteOrder getParcel() {
        return favoriteOrder$$0;
    }
}
