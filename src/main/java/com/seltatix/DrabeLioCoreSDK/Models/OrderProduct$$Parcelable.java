/*
 * Carries an OrderProduct through an Android Parcel. write emits an identity key, chainProductId,
 * quantity, special instructions, image path, disabled flag, id, the choices list, passthrough
 * data, totalCost and name, and read restores them in the same order into a new OrderProduct. Each
 * choice is written and read by OrderChoice$$Parcelable with the same IdentityCollection, so a
 * choice object shared between products in one pass is stored once.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderProduct$$Parcelable
        implements Parcelable, ParcelWrapper<OrderProduct>
{

    private OrderProduct orderProduct$$0;
    public static final Parcelable.Creator<OrderProduct$$Parcelable> CREATOR = new Parcelable.Creator<OrderProduct$$Parcelable>() {


        @Override
        public OrderProduct$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new OrderProduct$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public OrderProduct$$Parcelable[] newArray(int size) {
            return new OrderProduct$$Parcelable[size] ;
        }

    }
    ;

    public OrderProduct$$Parcelable(OrderProduct orderProduct$$2) {
        orderProduct$$0 = orderProduct$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(orderProduct$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(OrderProduct orderProduct$$1, Parcel parcel$$3, int flags, IdentityCollection parcelIdentityMap$$1) {
        int identity = parcelIdentityMap$$1.getKey(orderProduct$$1);
        // A value other than -1 means this product already went into the parcel in this pass, so
        // only its key is written.
        if(identity != -1)
        {
            parcel$$3.writeInt(identity);
        }
        else
        {
            parcel$$3.writeInt(parcelIdentityMap$$1.put(orderProduct$$1));
            parcel$$3.writeLong(orderProduct$$1.chainProductId);
            parcel$$3.writeInt(orderProduct$$1.quantity);
            parcel$$3.writeString(orderProduct$$1.specialInstructions);
            parcel$$3.writeString(orderProduct$$1.mobileImagePath);
            // disabled becomes 1 or 0, and read treats only 1 as true.
            parcel$$3.writeInt(orderProduct$$1.disabled?1:0);
            parcel$$3.writeLong(orderProduct$$1.id);
            // -1 marks a null choices list; otherwise the count comes before the records, for
            // example 3 followed by three OrderChoice entries, and an empty list writes 0 and
            // reads back as an empty list.
            if(orderProduct$$1.choices == null)
            {
                parcel$$3.writeInt(-1);
            }
            else
            {
                parcel$$3.writeInt(orderProduct$$1.choices.size());
                for (OrderChoice orderChoice$$1 : orderProduct$$1.choices) {
                    OrderChoice$$Parcelable.write(orderChoice$$1,parcel$$3,flags,parcelIdentityMap$$1);
                }
            }
            parcel$$3.writeString(orderProduct$$1.customPassthroughData);
            parcel$$3.writeDouble(orderProduct$$1.totalCost);
            // getName returns the name passed through CalorieFormatter.displayName, and read
            // stores that value with setName, so the rebuilt product holds the display form rather
            // than the raw name.
            parcel$$3.writeString(orderProduct$$1.getName());
        }
    }

    public static OrderProduct read(Parcel parcel$$4, IdentityCollection parcelIdentityMap$$0) {
        int identity = parcel$$4.readInt();
        OrderProduct orderProduct$$0;
        if (parcelIdentityMap$$0.containsKey(identity)) {
            // Stops with ParcelerRuntimeException when the key belongs to a product that is
            // reserved but still being read.
            if(parcelIdentityMap$$0.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            orderProduct$$0 = ((OrderProduct) parcelIdentityMap$$0.get(identity));
        }
        else
        {
            // The empty product is stored under a reserved id before any field or nested choice is
            // read.
            int newId = parcelIdentityMap$$0.reserve();
            OrderProduct param$$1;

            param$$1 = new OrderProduct();
            parcelIdentityMap$$0.put(newId, param$$1);
            param$$1.chainProductId = parcel$$4.readLong();
            param$$1.quantity = parcel$$4.readInt();
            param$$1.specialInstructions = parcel$$4.readString();
            param$$1.mobileImagePath = parcel$$4.readString();
            param$$1.disabled = parcel$$4.readInt()==1;
            param$$1.id = parcel$$4.readLong();
            int size$$1 = parcel$$4.readInt();
            ArrayList<OrderChoice> list$$0;
            if(size$$1 < 0)
            {
                list$$0 = null;
            }
            else
            {
                list$$0 = new ArrayList<>(size$$1);

                for(int i$$0 = 0; i$$0<size$$1; i$$0++)
                {
                    OrderChoice element$$4;


                    // Each nested choice advances the same parcel, so all choice records must sit
                    // between the count and customPassthroughData.
                    element$$4 = OrderChoice$$Parcelable.read(parcel$$4, parcelIdentityMap$$0);


                    list$$0.add(element$$4);
                }
            }

            param$$1.choices = list$$0;
            param$$1.customPassthroughData = parcel$$4.readString();
            param$$1.totalCost = parcel$$4.readDouble();
            param$$1.setName(parcel$$4.readString());
            orderProduct$$0 = param$$1;

            // Registers the complete product under the stream's key, so later occurrences in this
            // pass resolve to it.
            parcelIdentityMap$$0.put(identity,orderProduct$$0);
        }
        return orderProduct$$0;
    }

    @Override
    public OrderProduct getParcel() {
        return orderProduct$$0;
    }
}
