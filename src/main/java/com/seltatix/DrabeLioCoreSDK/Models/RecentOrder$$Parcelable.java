/*
 * Flattens a RecentOrder into an Android Parcel and rebuilds it. Nested objects go to their own
 * wrappers' static write and read methods: the store, products, fees, donations, discounts, custom
 * fields and delivery address. The CREATOR and writeToParcel each start with a fresh
 * IdentityCollection and pass that one collection down to every nested call. An object met twice
 * within one parcel is therefore written in full once and afterwards only as its integer id. The
 * read path must consume values in exactly the order and types that write emits them, so the two
 * methods share one wire layout.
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
 * Parcelable wrapper around RecentOrder with its store, products, fees, donations, discounts and custom fields.
 */
public class RecentOrder$$Parcelable
        implements Parcelable, ParcelWrapper<RecentOrder>
{

    /**
     * The wrapped order. The constructor stores it as given, getParcel returns it, and
     * writeToParcel serialises whatever it holds at call time.
     */
    private RecentOrder recentOrder$$0;
    /**
     * Android uses this to rebuild instances. Each createFromParcel call starts its own identity
     * tracking, so ids from one parcel never mix with those of another.
     */
    public static final Parcelable.Creator<RecentOrder$$Parcelable> CREATOR = new Parcelable.Creator<RecentOrder$$Parcelable>() {


        @Override
        public RecentOrder$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Reads the whole object graph from the current parcel position and wraps the rebuilt
            // order.
            return new RecentOrder$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public RecentOrder$$Parcelable[] newArray(int size) {
            return new RecentOrder$$Parcelable[size] ;
        }

    }
    ;

    public RecentOrder$$Parcelable(RecentOrder recentOrder$$2) {
        recentOrder$$0 = recentOrder$$2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data carries no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A new IdentityCollection per call keeps shared-object ids local to this one write,
        // matching the fresh collection createFromParcel uses when reading it back.
        write(recentOrder$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Writes one order at the current parcel position. The caller owns identityMap and must pass
     * the same instance to every nested write of one parcel, because a reused id only means
     * something against the collection that issued it.
     */
    public static void write(RecentOrder recentOrder$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey yields -1 for an order not yet written through this collection; any other value
        // means it was already emitted earlier in this parcel.
        int identity$$0 = identityMap$$1.getKey(recentOrder$$1);
        if (identity$$0 != -1) {
            // For a repeat reference only the earlier id goes out, and read resolves it to the
            // same instance instead of building a copy.
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the order and returns its new id, which is written first so read can
            // key the instance it builds. The fields then follow in a fixed order that read
            // mirrors.
            parcel$$1.writeInt(identityMap$$1.put(recentOrder$$1));
            parcel$$1.writeString(recentOrder$$1.orderId);
            parcel$$1.writeString(recentOrder$$1.oloId);
            parcel$$1.writeString(recentOrder$$1.status);
            parcel$$1.writeString(recentOrder$$1.arrivalStatus);
            // The store shares identityMap, so a store already written elsewhere in this parcel
            // comes out as just its id.
            Store$$Parcelable.write(recentOrder$$1.store, parcel$$1, flags, identityMap$$1);
            List<OrderProduct> list$$w5 = recentOrder$$1.orderProducts;
            // Lists use a count prefix: -1 marks a null list and 0 an empty one, so read can tell
            // them apart. For example, a two-item list writes 2 followed by both items.
            if (list$$w5 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w5.size());
                for (OrderProduct item$$w5 : list$$w5) {
                    OrderProduct$$Parcelable.write(item$$w5, parcel$$1, flags, identityMap$$1);
                }
            }
            // Same count-prefixed layout as orderProducts, here for unavailable products. Fees,
            // donations, discounts and custom fields below repeat it with their own element
            // writers.
            List<OrderProduct> list$$w6 = recentOrder$$1.unavailableProducts;
            if (list$$w6 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w6.size());
                for (OrderProduct item$$w6 : list$$w6) {
                    OrderProduct$$Parcelable.write(item$$w6, parcel$$1, flags, identityMap$$1);
                }
            }
            List<OrderFee> list$$w7 = recentOrder$$1.orderFees;
            if (list$$w7 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w7.size());
                for (OrderFee item$$w7 : list$$w7) {
                    OrderFee$$Parcelable.write(item$$w7, parcel$$1, flags, identityMap$$1);
                }
            }
            List<OrderDonation> list$$w8 = recentOrder$$1.donations;
            if (list$$w8 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w8.size());
                for (OrderDonation item$$w8 : list$$w8) {
                    OrderDonation$$Parcelable.write(item$$w8, parcel$$1, flags, identityMap$$1);
                }
            }
            List<Discount> list$$w9 = recentOrder$$1.orderDiscounts;
            if (list$$w9 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w9.size());
                for (Discount item$$w9 : list$$w9) {
                    Discount$$Parcelable.write(item$$w9, parcel$$1, flags, identityMap$$1);
                }
            }
            List<BasketCustomField> list$$w10 = recentOrder$$1.customFields;
            if (list$$w10 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(list$$w10.size());
                for (BasketCustomField item$$w10 : list$$w10) {
                    BasketCustomField$$Parcelable.write(item$$w10, parcel$$1, flags, identityMap$$1);
                }
            }
            // The eight amounts go out as raw doubles in this order. read takes them back by
            // position, so swapping two lines here without swapping them there silently exchanges
            // the values.
            parcel$$1.writeDouble(recentOrder$$1.subtotal);
            parcel$$1.writeDouble(recentOrder$$1.taxes);
            parcel$$1.writeDouble(recentOrder$$1.total);
            parcel$$1.writeDouble(recentOrder$$1.discount);
            parcel$$1.writeDouble(recentOrder$$1.tip);
            parcel$$1.writeDouble(recentOrder$$1.totalFees);
            parcel$$1.writeDouble(recentOrder$$1.totalDonations);
            parcel$$1.writeDouble(recentOrder$$1.customerHandOffCharge);
            parcel$$1.writeString(recentOrder$$1.orderRef);
            parcel$$1.writeString(recentOrder$$1.timePlaced);
            parcel$$1.writeString(recentOrder$$1.readyTime);
            parcel$$1.writeString(recentOrder$$1.timeMode);
            parcel$$1.writeString(recentOrder$$1.deliveryMode);
            // vendorId is a long and must stay a long on both sides; a writeLong paired with a
            // readInt would shift every later value.
            parcel$$1.writeLong(recentOrder$$1.vendorId);
            parcel$$1.writeString(recentOrder$$1.vendorName);
            parcel$$1.writeString(recentOrder$$1.vendorReference);
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$1.writeInt(recentOrder$$1.isEditable ? 1 : 0);
            parcel$$1.writeInt(recentOrder$$1.isRewardsApplied ? 1 : 0);
            // The delivery address is the last value of the order record and also shares
            // identityMap.
            ParcelDeliveryAddress$$Parcelable.write(recentOrder$$1.deliveryAddress, parcel$$1, flags, identityMap$$1);
        }
    }

    /**
     * Rebuilds one order from the current parcel position. It resolves the id against identityMap
     * first, so repeated references return one shared instance.
     */
    public static RecentOrder read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$2.readInt();
        RecentOrder recentOrder$$3;
        // An id already in the collection refers to an order built or being built earlier in this
        // parcel.
        if (identityMap$$2.containsKey(identity$$1)) {
            // A reserved but unfilled id means the instance is still under construction. Reaching
            // it again is reported as a loop rather than returning a half-built object.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            recentOrder$$3 = ((RecentOrder) identityMap$$2.get(identity$$1));
        } else {
            // On a first occurrence a slot is reserved and the empty order is stored in it before
            // any field is read. Nested reads that point back at this order can then find it.
            int reservation$$0 = identityMap$$2.reserve();
            RecentOrder param$$0 = new RecentOrder();
            identityMap$$2.put(reservation$$0, param$$0);
            String field$$r0 = parcel$$2.readString();
            param$$0.orderId = field$$r0;
            String field$$r1 = parcel$$2.readString();
            param$$0.oloId = field$$r1;
            String field$$r2 = parcel$$2.readString();
            param$$0.status = field$$r2;
            String field$$r3 = parcel$$2.readString();
            param$$0.arrivalStatus = field$$r3;
            // Nested objects are read with the same identityMap, keeping ids consistent with the
            // writer.
            Store field$$r4 = Store$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.store = field$$r4;
            int size$$r5 = parcel$$2.readInt();
            List<OrderProduct> field$$r5;
            // A negative count restores null, replacing the empty list RecentOrder starts with; a
            // count of 0 gives an empty ArrayList.
            if (size$$r5 < 0) {
                field$$r5 = null;
            } else {
                // The list is presized to the count read, then filled with exactly that many
                // elements, each of which may be a shared instance resolved by id.
                field$$r5 = new ArrayList<OrderProduct>(size$$r5);
                for (int i$$r5 = 0; i$$r5 < size$$r5; i$$r5++) {
                    OrderProduct item$$r5 = OrderProduct$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r5.add(item$$r5);
                }
            }
            param$$0.orderProducts = field$$r5;
            int size$$r6 = parcel$$2.readInt();
            List<OrderProduct> field$$r6;
            if (size$$r6 < 0) {
                field$$r6 = null;
            } else {
                field$$r6 = new ArrayList<OrderProduct>(size$$r6);
                for (int i$$r6 = 0; i$$r6 < size$$r6; i$$r6++) {
                    OrderProduct item$$r6 = OrderProduct$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r6.add(item$$r6);
                }
            }
            param$$0.unavailableProducts = field$$r6;
            int size$$r7 = parcel$$2.readInt();
            List<OrderFee> field$$r7;
            if (size$$r7 < 0) {
                field$$r7 = null;
            } else {
                field$$r7 = new ArrayList<OrderFee>(size$$r7);
                for (int i$$r7 = 0; i$$r7 < size$$r7; i$$r7++) {
                    OrderFee item$$r7 = OrderFee$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r7.add(item$$r7);
                }
            }
            param$$0.orderFees = field$$r7;
            int size$$r8 = parcel$$2.readInt();
            List<OrderDonation> field$$r8;
            if (size$$r8 < 0) {
                field$$r8 = null;
            } else {
                field$$r8 = new ArrayList<OrderDonation>(size$$r8);
                for (int i$$r8 = 0; i$$r8 < size$$r8; i$$r8++) {
                    OrderDonation item$$r8 = OrderDonation$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r8.add(item$$r8);
                }
            }
            param$$0.donations = field$$r8;
            int size$$r9 = parcel$$2.readInt();
            List<Discount> field$$r9;
            if (size$$r9 < 0) {
                field$$r9 = null;
            } else {
                field$$r9 = new ArrayList<Discount>(size$$r9);
                for (int i$$r9 = 0; i$$r9 < size$$r9; i$$r9++) {
                    Discount item$$r9 = Discount$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r9.add(item$$r9);
                }
            }
            param$$0.orderDiscounts = field$$r9;
            int size$$r10 = parcel$$2.readInt();
            List<BasketCustomField> field$$r10;
            if (size$$r10 < 0) {
                field$$r10 = null;
            } else {
                field$$r10 = new ArrayList<BasketCustomField>(size$$r10);
                for (int i$$r10 = 0; i$$r10 < size$$r10; i$$r10++) {
                    BasketCustomField item$$r10 = BasketCustomField$$Parcelable.read(parcel$$2, identityMap$$2);
                    field$$r10.add(item$$r10);
                }
            }
            param$$0.customFields = field$$r10;
            // Amounts come back in the writer's order: subtotal, taxes, total, discount, tip,
            // fees, donations, then the hand-off charge.
            double field$$r11 = parcel$$2.readDouble();
            param$$0.subtotal = field$$r11;
            double field$$r12 = parcel$$2.readDouble();
            param$$0.taxes = field$$r12;
            double field$$r13 = parcel$$2.readDouble();
            param$$0.total = field$$r13;
            double field$$r14 = parcel$$2.readDouble();
            param$$0.discount = field$$r14;
            double field$$r15 = parcel$$2.readDouble();
            param$$0.tip = field$$r15;
            double field$$r16 = parcel$$2.readDouble();
            param$$0.totalFees = field$$r16;
            double field$$r17 = parcel$$2.readDouble();
            param$$0.totalDonations = field$$r17;
            double field$$r18 = parcel$$2.readDouble();
            param$$0.customerHandOffCharge = field$$r18;
            String field$$r19 = parcel$$2.readString();
            param$$0.orderRef = field$$r19;
            String field$$r20 = parcel$$2.readString();
            param$$0.timePlaced = field$$r20;
            String field$$r21 = parcel$$2.readString();
            param$$0.readyTime = field$$r21;
            String field$$r22 = parcel$$2.readString();
            param$$0.timeMode = field$$r22;
            String field$$r23 = parcel$$2.readString();
            param$$0.deliveryMode = field$$r23;
            long field$$r24 = parcel$$2.readLong();
            param$$0.vendorId = field$$r24;
            String field$$r25 = parcel$$2.readString();
            param$$0.vendorName = field$$r25;
            String field$$r26 = parcel$$2.readString();
            param$$0.vendorReference = field$$r26;
            // Only the int 1 reads as true; any other value, not just 0, becomes false.
            boolean field$$r27 = parcel$$2.readInt() == 1;
            param$$0.isEditable = field$$r27;
            boolean field$$r28 = parcel$$2.readInt() == 1;
            param$$0.isRewardsApplied = field$$r28;
            ParcelDeliveryAddress field$$r29 = ParcelDeliveryAddress$$Parcelable.read(parcel$$2, identityMap$$2);
            param$$0.deliveryAddress = field$$r29;
            recentOrder$$3 = param$$0;
            // Stores the finished order under the id read from the parcel, so later references to
            // that id resolve to this instance.
            identityMap$$2.put(identity$$1, recentOrder$$3);
        }
        return recentOrder$$3;
    }

    @Override
    public RecentOrder getParcel() {
        // Returns the wrapped order itself, either as passed to the constructor or as produced by
        // read.
        return recentOrder$$0;
    }
}
