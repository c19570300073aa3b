/*
 * Moves a BasketProduct, with its list of choices, across an Android Parcel. write emits an int
 * identity key, then the scalar fields, then the choice count and each choice through
 * BasketChoice$$Parcelable with the same IdentityCollection; read consumes them in that order and
 * rebuilds the list. name is private and goes through InjectionUtil by its string name, while the
 * public fields are set directly. writeToParcel and CREATOR.createFromParcel each begin with a new
 * IdentityCollection.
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
 * Parcelable wrapper around BasketProduct with its choices.
 */
public class BasketProduct$$Parcelable
        implements Parcelable, ParcelWrapper<BasketProduct>
{

    private BasketProduct basketProduct$$0;
    public static final Parcelable.Creator<BasketProduct$$Parcelable> CREATOR = new Parcelable.Creator<BasketProduct$$Parcelable>() {


        @Override
        public BasketProduct$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new BasketProduct$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public BasketProduct$$Parcelable[] newArray(int size) {
            return new BasketProduct$$Parcelable[size] ;
        }

    }
    ;

    public BasketProduct$$Parcelable(BasketProduct basketProduct$$2) {
        basketProduct$$0 = basketProduct$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(basketProduct$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(BasketProduct basketProduct$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // -1 means this product is new to the collection; a product met again is written as its
        // key alone and read back as the same object.
        int identity$$0 = identityMap$$1.getKey(basketProduct$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(basketProduct$$1));
            parcel$$1.writeLong(basketProduct$$1.basketProductId);
            parcel$$1.writeLong(basketProduct$$1.productId);
            // name is looked up by its string, so renaming the field in BasketProduct must be
            // matched here and in read.
            parcel$$1.writeString(InjectionUtil.getField(String.class, BasketProduct.class, basketProduct$$1, "name"));
            parcel$$1.writeInt(basketProduct$$1.quantity);
            parcel$$1.writeDouble(basketProduct$$1.baseCost);
            parcel$$1.writeDouble(basketProduct$$1.totalCost);
            parcel$$1.writeString(basketProduct$$1.specialInstructions);
            parcel$$1.writeString(basketProduct$$1.recipientName);
            parcel$$1.writeString(basketProduct$$1.customData);
            List<BasketChoice> list$$w9 = basketProduct$$1.choices;
            // A null list is written as -1 so read can tell it apart from an empty one, which
            // writes 0 and no items; two choices give 2 followed by the two choice records.
            if (list$$w9 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w9.size());
                for (BasketChoice item$$w9 : list$$w9) {
                    // The same identity collection is passed down, so the choices share this
                    // product's instance tracking.
                    BasketChoice$$Parcelable.write(item$$w9, parcel$$1, flags, identityMap$$1);
                }
            }
        }
    }

    public static BasketProduct read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        BasketProduct basketProduct$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // A reserved key names an object still being built higher up this read, so reading
            // stops rather than return a half-filled product.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            basketProduct$$3 = ((BasketProduct) identityMap$$2.get(identity$$1));
        } else {
            // The product is registered before its fields and choices are read, then registered
            // again under the key from the parcel.
            int reservation$$0 = identityMap$$2.reserve();
            BasketProduct param$$0 = new BasketProduct();
            identityMap$$2.put(reservation$$0, param$$0);
            long field$$r0 = parcel$$2.readLong();
            param$$0.basketProductId = field$$r0;
            long field$$r1 = parcel$$2.readLong();
            param$$0.productId = field$$r1;
            String field$$r2 = parcel$$2.readString();
            InjectionUtil.setField(BasketProduct.class, param$$0, "name", field$$r2);
            int field$$r3 = parcel$$2.readInt();
            param$$0.quantity = field$$r3;
            double field$$r4 = parcel$$2.readDouble();
            param$$0.baseCost = field$$r4;
            double field$$r5 = parcel$$2.readDouble();
            param$$0.totalCost = field$$r5;
            String field$$r6 = parcel$$2.readString();
            param$$0.specialInstructions = field$$r6;
            String field$$r7 = parcel$$2.readString();
            param$$0.recipientName = field$$r7;
            String field$$r8 = parcel$$2.readString();
            param$$0.customData = field$$r8;
            int size$$r9 = parcel$$2.readInt();
            List<BasketChoice> field$$r9;
            // Any negative count, as written for a null list, restores null; otherwise the list is
            // presized and filled with exactly that many choices.
            if (size$$r9 < 0) {
                field$$r9 = null;
            } else {
                field$$r9 = new ArrayList<BasketChoice>(size$$r9);
                for (int i$$r9 = 0; i$$r9 < size$$r9; i$$r9++) {
                    BasketChoice item$$r9 = BasketChoice$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r9.add(item$$r9);
                }
            }
            param$$0.choices = field$$r9;
            basketProduct$$3 = param$$0;
            identityMap$$2.put(identity$$1, basketProduct$$3);
        }
        return basketProduct$$3;
    }

    @Override
    public BasketProduct getParcel() {
        return basketProduct$$0;
    }
}
