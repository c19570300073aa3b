/*
 * Moves a BasketChoice and its list of custom fields through an Android Parcel and back, using an
 * identity map. write sends a fresh id and the fields for a choice new to the map, or only its id
 * for one seen before, and read returns the earlier instance for a repeated id. For example,
 * writing one choice object twice with one map gives its id plus fields, then just the id, and
 * reading gives back two references to one object. Field order in write and read must match
 * exactly.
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
 * Parcelable wrapper around BasketChoice with its custom fields.
 */
public class BasketChoice$$Parcelable
        implements Parcelable, ParcelWrapper<BasketChoice>
{

    /**
     * The choice this wrapper writes and returns from getParcel.
     */
    private BasketChoice basketChoice$$0;
    public static final Parcelable.Creator<BasketChoice$$Parcelable> CREATOR = new Parcelable.Creator<BasketChoice$$Parcelable>() {


        @Override
        public BasketChoice$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A fresh identity map is made for each top-level parcel.
            return new BasketChoice$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public BasketChoice$$Parcelable[] newArray(int size) {
            return new BasketChoice$$Parcelable[size] ;
        }

    }
    ;

    public BasketChoice$$Parcelable(BasketChoice basketChoice$$2) {
        basketChoice$$0 = basketChoice$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(basketChoice$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(BasketChoice basketChoice$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // -1 marks a choice this map has not seen.
        int identity$$0 = identityMap$$1.getKey(basketChoice$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(basketChoice$$1));
            // The two ids go as longs, then the name, the ints metric, indent and quantity, and
            // the cost as a double; read takes them back in this order.
            parcel$$1.writeLong(basketChoice$$1.basketChoiceId);
            parcel$$1.writeLong(basketChoice$$1.optionId);
            parcel$$1.writeString(basketChoice$$1.name);
            parcel$$1.writeInt(basketChoice$$1.metric);
            parcel$$1.writeInt(basketChoice$$1.indent);
            parcel$$1.writeInt(basketChoice$$1.quantity);
            parcel$$1.writeDouble(basketChoice$$1.cost);
            List<CustomChoiceField> list$$w7 = basketChoice$$1.customFields;
            // -1 stands for a null customFields list and 0 for an empty one. Each item is written
            // by CustomChoiceField$$Parcelable with the same map.
            if (list$$w7 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w7.size());
                for (CustomChoiceField item$$w7 : list$$w7) {
                    CustomChoiceField$$Parcelable.write(item$$w7, parcel$$1, flags, identityMap$$1);
                }
            }
        }
    }

    public static BasketChoice read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        BasketChoice basketChoice$$3;
        // A known id returns the earlier choice, unless its slot is only reserved. A reserved slot
        // marks a loop into an object still being built and ends the read with
        // ParcelerRuntimeException.
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            basketChoice$$3 = ((BasketChoice) identityMap$$2.get(identity$$1));
        } else {
            // The empty choice is put in the map before its fields are read.
            int reservation$$0 = identityMap$$2.reserve();
            BasketChoice param$$0 = new BasketChoice();
            identityMap$$2.put(reservation$$0, param$$0);
            long field$$r0 = parcel$$2.readLong();
            param$$0.basketChoiceId = field$$r0;
            long field$$r1 = parcel$$2.readLong();
            param$$0.optionId = field$$r1;
            String field$$r2 = parcel$$2.readString();
            param$$0.name = field$$r2;
            int field$$r3 = parcel$$2.readInt();
            param$$0.metric = field$$r3;
            int field$$r4 = parcel$$2.readInt();
            param$$0.indent = field$$r4;
            int field$$r5 = parcel$$2.readInt();
            param$$0.quantity = field$$r5;
            double field$$r6 = parcel$$2.readDouble();
            param$$0.cost = field$$r6;
            int size$$r7 = parcel$$2.readInt();
            List<CustomChoiceField> field$$r7;
            // A negative size restores a null list; 0 gives an empty ArrayList.
            if (size$$r7 < 0) {
                field$$r7 = null;
            } else {
                field$$r7 = new ArrayList<CustomChoiceField>(size$$r7);
                for (int i$$r7 = 0; i$$r7 < size$$r7; i$$r7++) {
                    CustomChoiceField item$$r7 = CustomChoiceField$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r7.add(item$$r7);
                }
            }
            param$$0.customFields = field$$r7;
            basketChoice$$3 = param$$0;
            // The choice is also filed under the parcel's id, so later repeats of that id return
            // it.
            identityMap$$2.put(identity$$1, basketChoice$$3);
        }
        return basketChoice$$3;
    }

    @Override
    public BasketChoice getParcel() {
        return basketChoice$$0;
    }
}
