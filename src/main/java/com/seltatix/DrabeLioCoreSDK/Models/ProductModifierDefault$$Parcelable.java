package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcelable;

import parceling.ParcelHolder;
import parceling.ParcelIdentityMap;

/**
 * Parcelable wrapper for ProductModifierDefault. Fields go val, modifierToAffect, modifierName,
 * which is the reverse of the constructor's order. read must follow write exactly.
 */
public class ProductModifierDefault$$Parcelable implements Parcelable, ParcelHolder {

    private com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault productModifierDefault;

    public ProductModifierDefault$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault productModifierDefault) {
        this.productModifierDefault = productModifierDefault;
    }

    public final static android.os.Parcelable.Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault$$Parcelable> CREATOR = new Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault$$Parcelable>() {


        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault$$Parcelable(read(parcel, new ParcelIdentityMap()));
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
        write(productModifierDefault, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * An instance already in identityMap is written as its id alone. Otherwise a new id is
     * written, followed by the fields.
     */
    public static void write(com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault modifierDefault, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getId(modifierDefault);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.addInstance(modifierDefault));
            parcel.writeInt(modifierDefault.getVal());
            parcel.writeString(modifierDefault.getModifierToAffect());
            parcel.writeString(modifierDefault.getModifierName());
        }
    }

    public static com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int index = parcel.readInt();
        // A known index returns the instance built earlier. One that is still being read raises
        // the loop exception.
        if (identityMap.contains(index)) {
            if (identityMap.isInProgress(index)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault) identityMap.getObject(index));
            }
        } else {
            int identity = identityMap.reserveId();
            com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault modifierDefault = new com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault();
            // The instance is registered before its setters run, and again under index afterwards.
            identityMap.put(identity, modifierDefault);
            modifierDefault.setVal(parcel.readInt());
            modifierDefault.setModifierToAffect(parcel.readString());
            modifierDefault.setModifierName(parcel.readString());
            identityMap.put(index, modifierDefault);
            return modifierDefault;
        }
    }

    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault getParcel() {
        return productModifierDefault;
    }

}
