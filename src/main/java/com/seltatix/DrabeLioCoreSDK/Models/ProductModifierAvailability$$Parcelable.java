/*
 * Writes a ProductModifierAvailability into a Parcel and rebuilds it. This works standalone
 * through writeToParcel and CREATOR, or inline within a modifier through the static write and read
 * using the modifier's identity map. An int key header comes first, and an instance already seen
 * under the map is sent as its key alone. The three flags travel as 1/0 ints and the three strings
 * as they are, interleaved in one fixed order that read must follow exactly.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class ProductModifierAvailability$$Parcelable implements Parcelable, ParcelWrapper {

    private com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability productModifierAvailability;

    public ProductModifierAvailability$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability productModifierAvailability) {
        this.productModifierAvailability = productModifierAvailability;
    }

    /**
     * Each parcel rebuilt through this creator gets a fresh identity map.
     */
    public final static android.os.Parcelable.Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability$$Parcelable> CREATOR = new Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability$$Parcelable>() {


        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability$$Parcelable[] newArray(int size) {
            return new ProductModifierAvailability$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(productModifierAvailability, parcel, flags, new IdentityCollection());
    }

    /**
     * Field order is always, endDate, now, description, isDisabled, startDate. Changing it here
     * without changing read shifts every later value.
     */
    public static void write(com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability availability, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(availability);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(availability));
            parcel.writeInt(availability.always ? 1 : 0);
            parcel.writeString(availability.endDate);
            parcel.writeInt(availability.now ? 1 : 0);
            parcel.writeString(availability.description);
            parcel.writeInt(availability.isDisabled ? 1 : 0);
            parcel.writeString(availability.startDate);
        }
    }

    /**
     * For a known, finished key, returns the earlier instance. For a reserved key it throws, since
     * that marks a reference cycle. Otherwise it registers the new object before reading its
     * fields and maps the header key to it at the end.
     */
    public static com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int index = parcel.readInt();
        if (identityMap.containsKey(index)) {
            if (identityMap.isReserved(index)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability) identityMap.get(index));
            }
        } else {
            int identity = identityMap.reserve();
            com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability availability = new com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability();
            identityMap.put(identity, availability);
            // Only 1 reads as true, matching the 1/0 encoding used in write.
            availability.always = parcel.readInt() == 1;
            availability.endDate = parcel.readString();
            availability.now = parcel.readInt() == 1;
            availability.description = parcel.readString();
            availability.isDisabled = parcel.readInt() == 1;
            availability.startDate = parcel.readString();
            identityMap.put(index, availability);
            return availability;
        }
    }

    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability getParcel() {
        return productModifierAvailability;
    }

}
