/*
 * Packs an OrderChoice into an Android Parcel and restores it. Parceler's IdentityCollection is
 * used so one instance is written in full once and referenced by its identity afterwards. The
 * static write and read accept the table from an enclosing wrapper, so a choice nested inside a
 * product shares its parent's identities.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around OrderChoice: id, chainChoiceId, optionId, name and quantity follow the
 * identity int in the order written below.
 */
public class OrderChoice$$Parcelable
        implements Parcelable, ParcelWrapper<OrderChoice>
{

    /**
     * The choice this wrapper carries; getParcel returns it unchanged.
     */
    private OrderChoice orderChoice$$0;
    public static final Parcelable.Creator<OrderChoice$$Parcelable> CREATOR = new Parcelable.Creator<OrderChoice$$Parcelable>() {


        @Override
        public OrderChoice$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each top-level read begins with an empty identity table, matching writeToParcel.
            return new OrderChoice$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public OrderChoice$$Parcelable[] newArray(int size) {
            return new OrderChoice$$Parcelable[size] ;
        }

    }
    ;

    public OrderChoice$$Parcelable(OrderChoice orderChoice$$2) {
        orderChoice$$0 = orderChoice$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(orderChoice$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(OrderChoice orderChoice$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 when this table has not seen the instance; otherwise only that identity
        // is written.
        int identity = identityMap$$1.getKey(orderChoice$$1);
        if(identity != -1)
        {
            parcel$$3.writeInt(identity);
        }
        else
        {
            // put assigns and returns the new identity, which must precede the fields so the
            // reader registers the same number.
            parcel$$3.writeInt(identityMap$$1.put(orderChoice$$1));
            parcel$$3.writeLong(orderChoice$$1.id);
            parcel$$3.writeLong(orderChoice$$1.chainChoiceId);
            parcel$$3.writeLong(orderChoice$$1.optionId);
            parcel$$3.writeString(orderChoice$$1.name);
            // Last field of the record; read must take the same types in the same order or every
            // later value shifts.
            parcel$$3.writeInt(orderChoice$$1.quantity);
        }
    }

    public static OrderChoice read(Parcel parcel$$4, IdentityCollection identityMap$$0) {
        // A known identity returns the already rebuilt instance, keeping shared choices shared.
        int identity = parcel$$4.readInt();
        OrderChoice orderChoice$$0;
        if (identityMap$$0.containsKey(identity)) {
            // Still reserved means the object referenced is unfinished, which is a cycle the
            // reader rejects.
            if(identityMap$$0.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            orderChoice$$0 = ((OrderChoice) identityMap$$0.get(identity));
        }
        else
        {
            // Reserves a slot and stores the blank choice in it before reading fields, so
            // back-references resolve to it.
            int newId = identityMap$$0.reserve();
            OrderChoice param$$1;

            param$$1 = new OrderChoice();
            identityMap$$0.put(newId, param$$1);
            param$$1.id = parcel$$4.readLong();
            param$$1.chainChoiceId = parcel$$4.readLong();
            param$$1.optionId = parcel$$4.readLong();
            param$$1.name = parcel$$4.readString();
            param$$1.quantity = parcel$$4.readInt();
            orderChoice$$0 = param$$1;

            // Also registers it under the identity read from the parcel for later references in
            // this stream.
            identityMap$$0.put(identity,orderChoice$$0);
        }
        return orderChoice$$0;
    }

    @Override
    public OrderChoice getParcel() {
        return orderChoice$$0;
    }
}
