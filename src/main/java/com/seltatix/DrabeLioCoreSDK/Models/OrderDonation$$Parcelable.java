/*
 * Moves an OrderDonation through an Android Parcel as an identity key followed by its amount as a
 * double and its description as a string; read takes them back in the same order into a new
 * OrderDonation. writeToParcel and CREATOR each begin with an empty IdentityCollection. write and
 * read use it so that an instance seen before in the same pass is sent as its key alone.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderDonation$$Parcelable
        implements Parcelable, ParcelWrapper<OrderDonation>
{

    private OrderDonation orderDonation$$0;
    public static final Parcelable.Creator<OrderDonation$$Parcelable> CREATOR = new Parcelable.Creator<OrderDonation$$Parcelable>() {


        @Override
        public OrderDonation$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new OrderDonation$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public OrderDonation$$Parcelable[] newArray(int size) {
            return new OrderDonation$$Parcelable[size] ;
        }

    }
    ;

    public OrderDonation$$Parcelable(OrderDonation orderDonation$$2) {
        orderDonation$$0 = orderDonation$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(orderDonation$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(OrderDonation orderDonation$$1, Parcel parcel$$3, int flags, IdentityCollection parcelIdentityMap$$1) {
        // A result of -1 means the donation is new to this pass, so put assigns it a key and the
        // fields follow that key.
        int identity = parcelIdentityMap$$1.getKey(orderDonation$$1);
        if(identity != -1)
        {
            parcel$$3.writeInt(identity);
        }
        else
        {
            parcel$$3.writeInt(parcelIdentityMap$$1.put(orderDonation$$1));
            // Field order here must match read: amount first, then description.
            parcel$$3.writeDouble(orderDonation$$1.amount);
            parcel$$3.writeString(orderDonation$$1.description);
        }
    }

    public static OrderDonation read(Parcel parcel$$4, IdentityCollection parcelIdentityMap$$0) {
        int identity = parcel$$4.readInt();
        OrderDonation orderDonation$$0;
        if (parcelIdentityMap$$0.containsKey(identity)) {
            // A reserved but unfinished key refers to a donation that is still being built, and
            // read refuses it with ParcelerRuntimeException.
            if(parcelIdentityMap$$0.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            orderDonation$$0 = ((OrderDonation) parcelIdentityMap$$0.get(identity));
        }
        else
        {
            // The empty donation is stored in a reserved slot before its fields are read; the
            // finished object is then stored under the key taken from the stream.
            int newId = parcelIdentityMap$$0.reserve();
            OrderDonation param$$1;

            param$$1 = new OrderDonation();
            parcelIdentityMap$$0.put(newId, param$$1);
            param$$1.amount = parcel$$4.readDouble();
            param$$1.description = parcel$$4.readString();
            orderDonation$$0 = param$$1;

            parcelIdentityMap$$0.put(identity,orderDonation$$0);
        }
        return orderDonation$$0;
    }

    @Override
    public OrderDonation getParcel() {
        return orderDonation$$0;
    }
}
