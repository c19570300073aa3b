/*
 * Writes an OrderFee to an Android Parcel and reads it back in the order identity key, note,
 * amount, description. note and description are private fields of OrderFee, so they are reached
 * through InjectionUtil by field name, while the public amount is accessed directly. The shared
 * IdentityCollection keeps a fee that appears twice in one pass from being written twice.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderFee$$Parcelable
        implements Parcelable, ParcelWrapper<OrderFee>
{

    private OrderFee orderFee$$0;
    public static final Parcelable.Creator<OrderFee$$Parcelable> CREATOR = new Parcelable.Creator<OrderFee$$Parcelable>() {


        @Override
        public OrderFee$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new OrderFee$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public OrderFee$$Parcelable[] newArray(int size) {
            return new OrderFee$$Parcelable[size] ;
        }

    }
    ;

    public OrderFee$$Parcelable(OrderFee orderFee$$2) {
        orderFee$$0 = orderFee$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(orderFee$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(OrderFee orderFee$$1, Parcel parcel$$3, int flags, IdentityCollection parcelIdentityMap$$1) {
        int identity = parcelIdentityMap$$1.getKey(orderFee$$1);
        if(identity != -1)
        {
            parcel$$3.writeInt(identity);
        }
        else
        {
            parcel$$3.writeInt(parcelIdentityMap$$1.put(orderFee$$1));
            // The field is looked up reflectively by the string name note, so renaming that field
            // in OrderFee breaks this only at run time, not at compile time.
            parcel$$3.writeString(InjectionUtil.getField(String.class, OrderFee.class, orderFee$$1,"note"));
            parcel$$3.writeDouble(orderFee$$1.amount);
            parcel$$3.writeString(InjectionUtil.getField(String.class, OrderFee.class, orderFee$$1,"description"));
        }
    }

    public static OrderFee read(Parcel parcel$$4, IdentityCollection parcelIdentityMap$$0) {
        int identity = parcel$$4.readInt();
        OrderFee orderFee$$0;
        if (parcelIdentityMap$$0.containsKey(identity)) {
            // Fails with ParcelerRuntimeException if the key names a fee that is reserved but not
            // yet complete.
            if(parcelIdentityMap$$0.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            orderFee$$0 = ((OrderFee) parcelIdentityMap$$0.get(identity));
        }
        else
        {
            int newId = parcelIdentityMap$$0.reserve();
            OrderFee param$$1;

            // Uses OrderFee's no-argument constructor, then fills the private fields through
            // InjectionUtil.setField.
            param$$1 = new OrderFee();
            parcelIdentityMap$$0.put(newId, param$$1);
            InjectionUtil.setField(OrderFee.class, param$$1,"note", parcel$$4.readString());
            param$$1.amount = parcel$$4.readDouble();
            InjectionUtil.setField(OrderFee.class, param$$1,"description", parcel$$4.readString());
            orderFee$$0 = param$$1;

            // Stores the finished fee under the key read from the stream, so a later occurrence of
            // that key returns this same instance.
            parcelIdentityMap$$0.put(identity,orderFee$$0);
        }
        return orderFee$$0;
    }

    @Override
    public OrderFee getParcel() {
        return orderFee$$0;
    }
}
