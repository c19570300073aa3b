/*
 * Moves a Basket through an Android Parcel and back, together with the stores, products, rewards
 * and other objects it points to. The public static write and read pass one IdentityCollection
 * through every nested wrapper call, and writeToParcel and CREATOR each start with an empty map.
 * read must take each value in exactly the order write put it, since a Parcel holds no field
 * names: a field added to one method and not the other shifts every later value. Lists keep the
 * difference between null and empty, and the private deliveryAddress goes through InjectionUtil by
 * name.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import db.DeliveryMode2;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around Basket with its store, products, rewards and amounts.
 */
public class Basket$$Parcelable
        implements Parcelable, ParcelWrapper<Basket>
{

    /**
     * The basket this wrapper writes and hands back from getParcel.
     */
    private Basket basket$$0;
    public static final Parcelable.Creator<Basket$$Parcelable> CREATOR = new Parcelable.Creator<Basket$$Parcelable>() {


        @Override
        public Basket$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each top-level parcel gets a fresh identity map, so ids from one parcel never refer
            // to objects of another.
            return new Basket$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public Basket$$Parcelable[] newArray(int size) {
            return new Basket$$Parcelable[size] ;
        }

    }
    ;

    public Basket$$Parcelable(Basket basket$$2) {
        basket$$0 = basket$$2;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // Starts a fresh identity map for each call, matching the fresh map of createFromParcel.
        write(basket$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(Basket basket$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // -1 means the basket is new to this map. Any other value is its earlier id, and only that
        // id is written.
        int identity$$0 = identityMap$$1.getKey(basket$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put gives the basket its id before its fields, so the id comes first in the parcel,
            // where read expects it.
            parcel$$1.writeInt(identityMap$$1.put(basket$$1));
            parcel$$1.writeString(basket$$1.basketId);
            parcel$$1.writeLong(basket$$1.vendorId);
            // Booleans go as 1 or 0; read takes only 1 as true.
            parcel$$1.writeInt(basket$$1.vendorOnline ? 1 : 0);
            // Nested objects are written by their own wrappers with the same flags and identity
            // map, inline at this point of the stream.
            Store$$Parcelable.write(basket$$1.store, parcel$$1, flags, identityMap$$1);
            FavoriteOrder$$Parcelable.write(basket$$1.favoriteOrder, parcel$$1, flags, identityMap$$1);
            List<BasketProduct> list$$w5 = basket$$1.initialFavoriteProducts;
            // A null list is written as size -1 and an empty one as 0, so read can rebuild each as
            // null or as an empty list. A list of three products writes 3, then three product
            // records.
            if (list$$w5 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w5.size());
                for (BasketProduct item$$w5 : list$$w5) {
                    BasketProduct$$Parcelable.write(item$$w5, parcel$$1, flags, identityMap$$1);
                }
            }
            FavoriteOrder$$Parcelable.write(basket$$1.initialFavoriteOrder, parcel$$1, flags, identityMap$$1);
            BasketCoupon$$Parcelable.write(basket$$1.coupon, parcel$$1, flags, identityMap$$1);
            BasketDonation$$Parcelable.write(basket$$1.donation, parcel$$1, flags, identityMap$$1);
            // oloDonations and each list after it up to appliedDiscounts use the same -1, size and
            // items layout.
            List<BasketDonation> list$$w9 = basket$$1.oloDonations;
            if (list$$w9 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w9.size());
                for (BasketDonation item$$w9 : list$$w9) {
                    BasketDonation$$Parcelable.write(item$$w9, parcel$$1, flags, identityMap$$1);
                }
            }
            List<BasketProduct> list$$w10 = basket$$1.products;
            if (list$$w10 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w10.size());
                for (BasketProduct item$$w10 : list$$w10) {
                    BasketProduct$$Parcelable.write(item$$w10, parcel$$1, flags, identityMap$$1);
                }
            }
            List<OrderFee> list$$w11 = basket$$1.fees;
            if (list$$w11 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w11.size());
                for (OrderFee item$$w11 : list$$w11) {
                    OrderFee$$Parcelable.write(item$$w11, parcel$$1, flags, identityMap$$1);
                }
            }
            List<LoyaltyReward> list$$w12 = basket$$1.appliedRewards;
            if (list$$w12 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w12.size());
                for (LoyaltyReward item$$w12 : list$$w12) {
                    LoyaltyReward$$Parcelable.write(item$$w12, parcel$$1, flags, identityMap$$1);
                }
            }
            List<BasketCustomField> list$$w13 = basket$$1.customFields;
            if (list$$w13 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w13.size());
                for (BasketCustomField item$$w13 : list$$w13) {
                    BasketCustomField$$Parcelable.write(item$$w13, parcel$$1, flags, identityMap$$1);
                }
            }
            List<Discount> list$$w14 = basket$$1.appliedDiscounts;
            if (list$$w14 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w14.size());
                for (Discount item$$w14 : list$$w14) {
                    Discount$$Parcelable.write(item$$w14, parcel$$1, flags, identityMap$$1);
                }
            }
            // The amounts go as raw doubles, so a tip or total keeps its exact binary value across
            // the parcel with no rounding.
            parcel$$1.writeDouble(basket$$1.suggestedTipAmount);
            parcel$$1.writeDouble(basket$$1.suggestedTipPercentage);
            parcel$$1.writeDouble(basket$$1.tipPercentage);
            parcel$$1.writeDouble(basket$$1.totalDonations);
            parcel$$1.writeDouble(basket$$1.totalFees);
            parcel$$1.writeInt(basket$$1.isAsapOrder ? 1 : 0);
            // timeWanted and earliestReadyTime travel as plain strings; no date parsing happens
            // here.
            parcel$$1.writeString(basket$$1.timeWanted);
            parcel$$1.writeString(basket$$1.earliestReadyTime);
            parcel$$1.writeDouble(basket$$1.subtotal);
            parcel$$1.writeDouble(basket$$1.salesTax);
            parcel$$1.writeDouble(basket$$1.total);
            parcel$$1.writeDouble(basket$$1.tip);
            parcel$$1.writeDouble(basket$$1.couponDiscount);
            parcel$$1.writeDouble(basket$$1.discount);
            parcel$$1.writeDouble(basket$$1.deliveryFee);
            parcel$$1.writeDouble(basket$$1.leadEstimateTimeInMins);
            DeliveryMode2 value$$w31 = basket$$1.deliveryMode;
            // The mode is written by its constant name, or as a null string when the field is
            // null.
            parcel$$1.writeString(value$$w31 == null ? null : value$$w31.name());
            parcel$$1.writeInt(basket$$1.isDeliveryModeSelected ? 1 : 0);
            parcel$$1.writeInt(basket$$1.allowsTip ? 1 : 0);
            parcel$$1.writeString(basket$$1.contactNumber);
            BasketValidationResult$$Parcelable.write(basket$$1.lastValidationResult, parcel$$1, flags, identityMap$$1);
            // deliveryAddress is private, so it is fetched by name through InjectionUtil. The
            // string must match the field in Basket, and this is the last value of the basket's
            // record.
            ParcelDeliveryAddress$$Parcelable.write(InjectionUtil.getField(ParcelDeliveryAddress.class, Basket.class, basket$$1, "deliveryAddress"), parcel$$1, flags, identityMap$$1);
        }
    }

    /**
     * Rebuilds a basket from the current parcel position, using the same identity map for every
     * nested read so shared objects come back shared.
     */
    public static Basket read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        // The first int is the id write put there, either for a full record that follows or for a
        // basket already read.
        int identity$$1 = parcel$$2.readInt();
        Basket basket$$3;
        if (identityMap$$2.containsKey(identity$$1)) {
            // A known id whose slot is only reserved points at an object still under construction.
            // read cannot resolve such a loop, so it stops with ParcelerRuntimeException.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A repeated id returns the instance read earlier, without reading any fields.
            basket$$3 = ((Basket) identityMap$$2.get(identity$$1));
        } else {
            // The empty basket is entered in the map before its fields are read.
            int reservation$$0 = identityMap$$2.reserve();
            // new Basket() fills most list fields with empty lists and deliveryMode with Unknown.
            // Every one of them is overwritten below from the parcel, so a -1 size or a null name
            // still leaves null.
            Basket param$$0 = new Basket();
            identityMap$$2.put(reservation$$0, param$$0);
            String field$$r0 = parcel$$2.readString();
            param$$0.basketId = field$$r0;
            long field$$r1 = parcel$$2.readLong();
            param$$0.vendorId = field$$r1;
            // Only 1 counts as true; any other int reads as false.
            boolean field$$r2 = parcel$$2.readInt() == 1;
            param$$0.vendorOnline = field$$r2;
            Store field$$r3 = Store$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.store = field$$r3;
            FavoriteOrder field$$r4 = FavoriteOrder$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.favoriteOrder = field$$r4;
            // A negative size means the list was null when written.
            int size$$r5 = parcel$$2.readInt();
            List<BasketProduct> field$$r5;
            if (size$$r5 < 0) {
                field$$r5 = null;
            } else {
                // The list is sized from the count and filled by reading exactly that many items,
                // so a count of 2 consumes two nested records.
                field$$r5 = new ArrayList<BasketProduct>(size$$r5);
                for (int i$$r5 = 0; i$$r5 < size$$r5; i$$r5++) {
                    BasketProduct item$$r5 = BasketProduct$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r5.add(item$$r5);
                }
            }
            // Takes the list as read, null included; Basket gives this field no default.
            param$$0.initialFavoriteProducts = field$$r5;
            FavoriteOrder field$$r6 = FavoriteOrder$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.initialFavoriteOrder = field$$r6;
            BasketCoupon field$$r7 = BasketCoupon$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.coupon = field$$r7;
            BasketDonation field$$r8 = BasketDonation$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.donation = field$$r8;
            int size$$r9 = parcel$$2.readInt();
            List<BasketDonation> field$$r9;
            if (size$$r9 < 0) {
                field$$r9 = null;
            } else {
                field$$r9 = new ArrayList<BasketDonation>(size$$r9);
                for (int i$$r9 = 0; i$$r9 < size$$r9; i$$r9++) {
                    BasketDonation item$$r9 = BasketDonation$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r9.add(item$$r9);
                }
            }
            param$$0.oloDonations = field$$r9;
            int size$$r10 = parcel$$2.readInt();
            List<BasketProduct> field$$r10;
            if (size$$r10 < 0) {
                field$$r10 = null;
            } else {
                field$$r10 = new ArrayList<BasketProduct>(size$$r10);
                for (int i$$r10 = 0; i$$r10 < size$$r10; i$$r10++) {
                    BasketProduct item$$r10 = BasketProduct$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r10.add(item$$r10);
                }
            }
            // products can come back null here, so the null check in getTotalProductsCount
            // matters.
            param$$0.products = field$$r10;
            int size$$r11 = parcel$$2.readInt();
            List<OrderFee> field$$r11;
            if (size$$r11 < 0) {
                field$$r11 = null;
            } else {
                field$$r11 = new ArrayList<OrderFee>(size$$r11);
                for (int i$$r11 = 0; i$$r11 < size$$r11; i$$r11++) {
                    OrderFee item$$r11 = OrderFee$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r11.add(item$$r11);
                }
            }
            param$$0.fees = field$$r11;
            int size$$r12 = parcel$$2.readInt();
            List<LoyaltyReward> field$$r12;
            if (size$$r12 < 0) {
                field$$r12 = null;
            } else {
                field$$r12 = new ArrayList<LoyaltyReward>(size$$r12);
                for (int i$$r12 = 0; i$$r12 < size$$r12; i$$r12++) {
                    LoyaltyReward item$$r12 = LoyaltyReward$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r12.add(item$$r12);
                }
            }
            param$$0.appliedRewards = field$$r12;
            int size$$r13 = parcel$$2.readInt();
            List<BasketCustomField> field$$r13;
            if (size$$r13 < 0) {
                field$$r13 = null;
            } else {
                field$$r13 = new ArrayList<BasketCustomField>(size$$r13);
                for (int i$$r13 = 0; i$$r13 < size$$r13; i$$r13++) {
                    BasketCustomField item$$r13 = BasketCustomField$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r13.add(item$$r13);
                }
            }
            param$$0.customFields = field$$r13;
            int size$$r14 = parcel$$2.readInt();
            List<Discount> field$$r14;
            if (size$$r14 < 0) {
                field$$r14 = null;
            } else {
                field$$r14 = new ArrayList<Discount>(size$$r14);
                for (int i$$r14 = 0; i$$r14 < size$$r14; i$$r14++) {
                    Discount item$$r14 = Discount$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r14.add(item$$r14);
                }
            }
            param$$0.appliedDiscounts = field$$r14;
            // The doubles are read in write's order, from suggestedTipAmount to
            // leadEstimateTimeInMins; reading one too few or too many misreads every later field.
            double field$$r15 = parcel$$2.readDouble();
            param$$0.suggestedTipAmount = field$$r15;
            double field$$r16 = parcel$$2.readDouble();
            param$$0.suggestedTipPercentage = field$$r16;
            double field$$r17 = parcel$$2.readDouble();
            param$$0.tipPercentage = field$$r17;
            double field$$r18 = parcel$$2.readDouble();
            param$$0.totalDonations = field$$r18;
            double field$$r19 = parcel$$2.readDouble();
            param$$0.totalFees = field$$r19;
            boolean field$$r20 = parcel$$2.readInt() == 1;
            param$$0.isAsapOrder = field$$r20;
            String field$$r21 = parcel$$2.readString();
            param$$0.timeWanted = field$$r21;
            String field$$r22 = parcel$$2.readString();
            param$$0.earliestReadyTime = field$$r22;
            double field$$r23 = parcel$$2.readDouble();
            param$$0.subtotal = field$$r23;
            double field$$r24 = parcel$$2.readDouble();
            param$$0.salesTax = field$$r24;
            double field$$r25 = parcel$$2.readDouble();
            param$$0.total = field$$r25;
            double field$$r26 = parcel$$2.readDouble();
            param$$0.tip = field$$r26;
            double field$$r27 = parcel$$2.readDouble();
            param$$0.couponDiscount = field$$r27;
            double field$$r28 = parcel$$2.readDouble();
            param$$0.discount = field$$r28;
            double field$$r29 = parcel$$2.readDouble();
            param$$0.deliveryFee = field$$r29;
            double field$$r30 = parcel$$2.readDouble();
            param$$0.leadEstimateTimeInMins = field$$r30;
            String name$$r31 = parcel$$2.readString();
            // Enum.valueOf throws IllegalArgumentException when the name matches no DeliveryMode2
            // constant. A null name stays null here instead of falling back to Unknown.
            DeliveryMode2 field$$r31 = name$$r31 == null ? null : Enum.valueOf(DeliveryMode2.class, name$$r31);
            param$$0.deliveryMode = field$$r31;
            boolean field$$r32 = parcel$$2.readInt() == 1;
            param$$0.isDeliveryModeSelected = field$$r32;
            boolean field$$r33 = parcel$$2.readInt() == 1;
            param$$0.allowsTip = field$$r33;
            String field$$r34 = parcel$$2.readString();
            param$$0.contactNumber = field$$r34;
            BasketValidationResult field$$r35 = BasketValidationResult$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.lastValidationResult = field$$r35;
            ParcelDeliveryAddress field$$r36 = ParcelDeliveryAddress$$Parcelable.read(parcel$$2, identityMap$$2);
            // setField writes the private field directly, bypassing setDeliveryAddress, which
            // would wrap the value in a new ParcelDeliveryAddress.
            InjectionUtil.setField(Basket.class, param$$0, "deliveryAddress", field$$r36);
            basket$$3 = param$$0;
            // The finished basket is also stored under the id read from the parcel, so any later
            // occurrence of that id in this read returns it.
            identityMap$$2.put(identity$$1, basket$$3);
        }
        return basket$$3;
    }

    @Override
    public Basket getParcel() {
        // Gives back the same basket object the wrapper was built with.
        return basket$$0;
    }
}
