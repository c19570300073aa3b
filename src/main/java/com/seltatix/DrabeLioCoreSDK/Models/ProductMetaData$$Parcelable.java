/*
 * Moves a ProductMetaData key/value pair through an Android Parcel. The static write and read are
 * also called by ProductCategory$$Parcelable with its shared IdentityCollection, so a pair
 * referenced twice is sent once and restored as one instance. Both private fields are accessed by
 * name through InjectionUtil.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class ProductMetaData$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private ProductMetaData productMetaData$$0;
    public final static Parcelable.Creator<ProductMetaData$$Parcelable> CREATOR = new Parcelable.Creator<ProductMetaData$$Parcelable>() {


        public ProductMetaData$$Parcelable createFromParcel(Parcel parcel$$40) {
            return new ProductMetaData$$Parcelable(read(parcel$$40, new IdentityCollection()));
        }

        public ProductMetaData$$Parcelable[] newArray(int size) {
            return new ProductMetaData$$Parcelable[size] ;
        }

    }
    ;

    public ProductMetaData$$Parcelable(ProductMetaData productMetaData$$2) {
        productMetaData$$0 = productMetaData$$2;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$41, int flags) {
        write(productMetaData$$0, parcel$$41, flags, new IdentityCollection());
    }

    public static void write(ProductMetaData productMetaDataObject$$0, Parcel parcel$$42, int flags$$0, IdentityCollection identityMap$$0) {
        // A result of -1 means this pair is not yet written in this pass. Otherwise only its
        // identity number goes out.
        int identity$$0 = identityMap$$0 .getKey(productMetaDataObject$$0);
        if (identity$$0 != -1) {
            parcel$$42 .writeInt(identity$$0);
        } else {
            parcel$$42 .writeInt(identityMap$$0 .put(productMetaDataObject$$0));
            // val is written before key, and read must keep that order or the two strings swap.
            parcel$$42 .writeString(((String) InjectionUtil.getField(java.lang.String.class, ProductMetaData.class, (productMetaDataObject$$0), "val")));
            parcel$$42 .writeString(((String) InjectionUtil.getField(java.lang.String.class, ProductMetaData.class, (productMetaDataObject$$0), "key")));
        }
    }

    @Override
    public ProductMetaData getParcel() {
        return productMetaData$$0;
    }

    public static ProductMetaData read(Parcel parcel$$43, IdentityCollection identityMap$$1) {
        ProductMetaData productMetaData$$1;
        int identity$$1 = parcel$$43 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A still-reserved slot means the object is mid-construction, so the reference cannot
            // be resolved.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException((("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")));
            }
            productMetaData$$1 = ((ProductMetaData) identityMap$$1 .get(identity$$1));
        } else {
            // The slot is reserved and filled before the fields are read, as in the other
            // wrappers, so the id counts as taken.
            int id$$1 = identityMap$$1 .reserve();
            productMetaData$$1 = new ProductMetaData();
            identityMap$$1 .put(id$$1, productMetaData$$1);
            InjectionUtil.setField(ProductMetaData.class, productMetaData$$1, "val", parcel$$43 .readString());
            InjectionUtil.setField(ProductMetaData.class, productMetaData$$1, "key", parcel$$43 .readString());
            // The pair is stored under the identity from the stream, so later references to that
            // number return this instance.
            identityMap$$1 .put(identity$$1, productMetaData$$1);
        }
        return productMetaData$$1;
    }

}
