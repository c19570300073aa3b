/*
 * Moves a ProductAvailability through an Android Parcel by writing its six fields as a flat
 * sequence. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read. Other wrappers can call those static methods with a shared collection, so
 * an instance met twice is written once and read back as the same object. Each object is prefixed
 * by an int identity, and read must take fields in exactly the order write emits them.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductAvailability$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped model: writeToParcel sends it, and getParcel hands it back.
     */
    private ProductAvailability productAvailability$$0;
    public final static Parcelable.Creator<ProductAvailability$$Parcelable> CREATOR = new Parcelable.Creator<ProductAvailability$$Parcelable>() {


        public ProductAvailability$$Parcelable createFromParcel(Parcel parcel$$40) {
            return new ProductAvailability$$Parcelable(read(parcel$$40, new IdentityCollection()));
        }

        public ProductAvailability$$Parcelable[] newArray(int size) {
            return new ProductAvailability$$Parcelable[size] ;
        }

    }
    ;

    public ProductAvailability$$Parcelable(ProductAvailability productAvailability$$2) {
        productAvailability$$0 = productAvailability$$2;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$41, int flags) {
        write(productAvailability$$0, parcel$$41, flags, new IdentityCollection());
    }

    public static void write(ProductAvailability productAvailabilityObject$$0, Parcel parcel$$42, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(productAvailabilityObject$$0);
        // This object was already written in this pass, so only its identity goes out, and read
        // resolves that number to the instance it already built.
        if (identity$$0 != -1) {
            parcel$$42 .writeInt(identity$$0);
        } else {
            parcel$$42 .writeInt(identityMap$$0 .put(productAvailabilityObject$$0));
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel$$42 .writeInt(((productAvailabilityObject$$0 .always)?1 : 0));
            parcel$$42 .writeString(productAvailabilityObject$$0 .endDate);
            parcel$$42 .writeInt(((productAvailabilityObject$$0 .now)?1 : 0));
            parcel$$42 .writeString(productAvailabilityObject$$0 .description);
            parcel$$42 .writeInt(((productAvailabilityObject$$0 .isDisabled)?1 : 0));
            parcel$$42 .writeString(productAvailabilityObject$$0 .startDate);
        }
    }

    @Override
    public ProductAvailability getParcel() {
        return productAvailability$$0;
    }

    public static ProductAvailability read(Parcel parcel$$43, IdentityCollection identityMap$$1) {
        ProductAvailability productAvailability$$1;
        int identity$$1 = parcel$$43 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved slot means this object's fields are still being read, so a reference back
            // to it cannot be resolved here.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException((("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")));
            }
            productAvailability$$1 = ((ProductAvailability) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is placed in a reserved slot before any field is read, so a
            // nested read sees the id as taken while this object is being built.
            int id$$1 = identityMap$$1 .reserve();
            productAvailability$$1 = new ProductAvailability();
            identityMap$$1 .put(id$$1, productAvailability$$1);
            // Fields are read in the same order write uses: always, endDate, now, description,
            // isDisabled, startDate. Reordering either side shifts every later value.
            productAvailability$$1 .always = ((parcel$$43 .readInt() == 1));
            productAvailability$$1 .endDate = parcel$$43 .readString();
            productAvailability$$1 .now = ((parcel$$43 .readInt() == 1));
            productAvailability$$1 .description = parcel$$43 .readString();
            productAvailability$$1 .isDisabled = ((parcel$$43 .readInt() == 1));
            productAvailability$$1 .startDate = parcel$$43 .readString();
            // The instance is also registered under the identity read from the stream, so later
            // references carrying that number return this object.
            identityMap$$1 .put(identity$$1, productAvailability$$1);
        }
        return productAvailability$$1;
    }

}
