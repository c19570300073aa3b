/*
 * Moves a ProductModifierSelected through a Parcel as an identity key header, then the quantity,
 * then the whole selected modifier. The modifier is written inline by the ProductModifier wrapper
 * with the same identity map. Sharing that map means a modifier chosen in several selections
 * within one parcel is written once and read back as one shared instance.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class ProductModifierSelected$$Parcelable implements Parcelable, ParcelWrapper {

    private com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected productModifierSelected;

    public ProductModifierSelected$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected productModifierSelected) {
        this.productModifierSelected = productModifierSelected;
    }

    public final static android.os.Parcelable.Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected$$Parcelable> CREATOR = new Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected$$Parcelable>() {


        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected$$Parcelable[] newArray(int size) {
            return new ProductModifierSelected$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(productModifierSelected, parcel, flags, new IdentityCollection());
    }

    /**
     * Quantity precedes the modifier, and read expects that order.
     */
    public static void write(com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected selected, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(selected);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(selected));
            parcel.writeInt(selected.quantity);
            com.seltatix.DrabeLioCoreSDK.Models.ProductModifier$$Parcelable.write(selected.productModifier, parcel, flags, identityMap);
        }
    }

    /**
     * A known, finished key returns the earlier selection. A reserved key throws, because that
     * selection is still being built. A new selection is registered before its modifier is read,
     * then mapped under the header key.
     */
    public static com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int index = parcel.readInt();
        if (identityMap.containsKey(index)) {
            if (identityMap.isReserved(index)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected) identityMap.get(index));
            }
        } else {
            int identity = identityMap.reserve();
            com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected selected = new com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected();
            identityMap.put(identity, selected);
            selected.quantity = parcel.readInt();
            // Passes the same identityMap, so a modifier key written earlier in this parcel
            // resolves to the existing object.
            selected.productModifier = com.seltatix.DrabeLioCoreSDK.Models.ProductModifier$$Parcelable.read(parcel, identityMap);
            identityMap.put(index, selected);
            return selected;
        }
    }

    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected getParcel() {
        return productModifierSelected;
    }

}
