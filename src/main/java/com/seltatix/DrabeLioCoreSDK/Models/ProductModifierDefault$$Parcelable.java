/*
 * Writes a ProductModifierDefault to a Parcel and reads it back, going through the model's getters
 * and setters because its fields are private. The layout is an int identity key, then val,
 * modifierToAffect and modifierName. An instance repeated under the same identity map is written
 * as its key only and read back as the same object.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class ProductModifierDefault$$Parcelable implements Parcelable, ParcelWrapper {

    private com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault productModifierDefault;

    public ProductModifierDefault$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault productModifierDefault) {
        this.productModifierDefault = productModifierDefault;
    }

    public final static android.os.Parcelable.Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault$$Parcelable> CREATOR = new Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault$$Parcelable>() {


        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault$$Parcelable[] newArray(int size) {
            return new ProductModifierDefault$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(productModifierDefault, parcel, flags, new IdentityCollection());
    }

    /**
     * If getKey finds the instance, only its key is written. Otherwise the instance is registered
     * and its three values follow the new key.
     */
    public static void write(com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault modifierDefault, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(modifierDefault);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(modifierDefault));
            parcel.writeInt(modifierDefault.getVal());
            parcel.writeString(modifierDefault.getModifierToAffect());
            parcel.writeString(modifierDefault.getModifierName());
        }
    }

    /**
     * A reserved key means the object is still being built, so the exception reports a loop. A
     * completed key returns the stored instance.
     */
    public static com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int index = parcel.readInt();
        if (identityMap.containsKey(index)) {
            if (identityMap.isReserved(index)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault) identityMap.get(index));
            }
        } else {
            int identity = identityMap.reserve();
            // The object is registered under the reserved key before the setters run, and under
            // the header key once it is filled.
            com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault modifierDefault = new com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault();
            identityMap.put(identity, modifierDefault);
            // Setter order matches the getter order in write: the int first, then the two strings.
            modifierDefault.setVal(parcel.readInt());
            modifierDefault.setModifierToAffect(parcel.readString());
            modifierDefault.setModifierName(parcel.readString());
            identityMap.put(index, modifierDefault);
            return modifierDefault;
        }
    }

    /**
     * Returns the wrapped default, which came from read when the wrapper was built by CREATOR.
     */
    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault getParcel() {
        return productModifierDefault;
    }

}
