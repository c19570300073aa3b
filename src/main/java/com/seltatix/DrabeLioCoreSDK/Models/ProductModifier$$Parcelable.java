/*
 * Flattens a ProductModifier graph into an Android Parcel and rebuilds it from one. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and hand off to the static write and read.
 * Other wrappers also call write and read directly and pass in a shared map, so an instance
 * reached twice is written once and afterwards referred to by its key. Nested metadata,
 * availability and category objects go to their own wrappers with the same map. read consumes
 * values in exactly the order write emits them, so adding, removing or reordering a field in one
 * must be mirrored in the other.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;

public class ProductModifier$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped model. getParcel returns it and writeToParcel serializes it. When the wrapper
     * came from CREATOR, it is the rebuilt instance.
     */
    private com.seltatix.DrabeLioCoreSDK.Models.ProductModifier productModifier;

    public ProductModifier$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.ProductModifier productModifier) {
        this.productModifier = productModifier;
    }

    /**
     * Android uses this to rebuild the wrapper on the receiving side. Each call gets its own
     * identity map, so shared references are preserved only within one parcel.
     */
    public final static android.os.Parcelable.Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifier$$Parcelable> CREATOR = new Creator<com.seltatix.DrabeLioCoreSDK.Models.ProductModifier$$Parcelable>() {


        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.ProductModifier$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.seltatix.DrabeLioCoreSDK.Models.ProductModifier$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.DrabeLioCoreSDK.Models.ProductModifier$$Parcelable[] newArray(int size) {
            return new ProductModifier$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(productModifier, parcel, flags, new IdentityCollection());
    }

    /**
     * Always writes an int header first. If the instance was already written through this
     * identityMap, the header is its existing key and nothing else follows. Otherwise the header
     * is a newly assigned key, followed by every field in a fixed order.
     */
    public static void write(com.seltatix.DrabeLioCoreSDK.Models.ProductModifier modifier, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not been written under this map yet. Any other
        // value is its key, which the reader resolves to the object it has already built.
        int identity = identityMap.getKey(modifier);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(modifier));
            java.util.List<com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData> metaDataList = modifier.metaDataList;
            // Nullable collections are prefixed with a length, and -1 marks null. This lets the
            // reader tell a null list apart from an empty one, which writes 0 and no elements.
            if (metaDataList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modifier.metaDataList.size());
                for (com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData metaData : modifier.metaDataList) {
                    com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData$$Parcelable.write(metaData, parcel, flags, identityMap);
                }
            }
            parcel.writeDouble(modifier.cost);
            parcel.writeString(modifier.caloriesSeparator);
            java.util.Map<java.lang.String, java.lang.String> imageFiles = modifier.imageFiles;
            if (imageFiles == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modifier.imageFiles.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> imageEntry : modifier.imageFiles.entrySet()) {
                    parcel.writeString(imageEntry.getKey());
                    parcel.writeString(imageEntry.getValue());
                }
            }
            parcel.writeLong(modifier.modifierId);
            parcel.writeLong(modifier.modifierChainId);
            java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> menuLabels = modifier.menuLabelsHash;
            if (menuLabels == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modifier.menuLabelsHash.size());
                // Nested maps use the same scheme at two levels. First comes the outer size, then
                // for each entry its key followed by either -1 or the inner size and that many
                // key/value string pairs. For example, {"en": {"a":"b"}} writes 1, "en", 1, "a",
                // "b".
                for (java.util.Map.Entry<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> labelEntry : modifier.menuLabelsHash.entrySet()) {
                    parcel.writeString(labelEntry.getKey());
                    if (labelEntry.getValue() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(labelEntry.getValue().size());
                        for (java.util.Map.Entry<java.lang.String, java.lang.String> valueEntry : labelEntry.getValue().entrySet()) {
                            parcel.writeString(valueEntry.getKey());
                            parcel.writeString(valueEntry.getValue());
                        }
                    }
                }
            }
            // Booleans are written as the ints 1 or 0.
            parcel.writeInt(modifier.adjustsParentPrice ? 1 : 0);
            // Availability is written inline through its own wrapper using the shared map. An
            // availability object shared by several modifiers in one parcel is therefore written
            // once and then referenced by key.
            com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability$$Parcelable.write(modifier.modifierAvailability, parcel, flags, identityMap);
            parcel.writeInt(modifier.isDefault ? 1 : 0);
            java.util.List<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory> categories = modifier.modifierCategories;
            if (categories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modifier.modifierCategories.size());
                for (com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory category : modifier.modifierCategories) {
                    com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory$$Parcelable.write(category, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(modifier.adjustsParentCalories ? 1 : 0);
            parcel.writeString(modifier.name);
            parcel.writeString(modifier.baseCalories);
            parcel.writeString(modifier.maxCalories);
            parcel.writeInt(modifier.hideChoiceCost ? 1 : 0);
        }
    }

    /**
     * Mirrors write by first reading the int header. If that key is already mapped, it returns the
     * earlier instance. Otherwise it builds a new modifier, reading fields in write's exact order.
     * Nested reads share identityMap, so references that were written as keys resolve to the same
     * objects.
     */
    public static com.seltatix.DrabeLioCoreSDK.Models.ProductModifier read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int index = parcel.readInt();
        if (identityMap.containsKey(index)) {
            // A reserved key belongs to an object whose build has not finished. Reaching it again
            // means a cycle that cannot be resolved, so an exception is thrown instead of
            // returning a half-built object.
            if (identityMap.isReserved(index)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.seltatix.DrabeLioCoreSDK.Models.ProductModifier) identityMap.get(index));
            }
        } else {
            // The empty modifier is registered before its fields are read, so the map already
            // knows about it while nested objects are being read.
            int identity = identityMap.reserve();
            com.seltatix.DrabeLioCoreSDK.Models.ProductModifier modifier = new com.seltatix.DrabeLioCoreSDK.Models.ProductModifier();
            identityMap.put(identity, modifier);
            int metaDataCount = parcel.readInt();
            java.util.List<com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData> metaDataList;
            // A negative count is the null marker from write, while a count of 0 produces an empty
            // list.
            if (metaDataCount < 0) {
                metaDataList = null;
            } else {
                metaDataList = new java.util.ArrayList<com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData>(metaDataCount);
                for (int i = 0; i < metaDataCount; i++) {
                    metaDataList.add(com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData$$Parcelable.read(parcel, identityMap));
                }
            }
            modifier.metaDataList = metaDataList;
            modifier.cost = parcel.readDouble();
            modifier.caloriesSeparator = parcel.readString();
            int imageCount = parcel.readInt();
            java.util.Map<java.lang.String, java.lang.String> imageFiles;
            if (imageCount < 0) {
                imageFiles = null;
            } else {
                // The map's capacity is presized from the known entry count.
                imageFiles = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(imageCount));
                for (int i = 0; i < imageCount; i++) {
                    String key = parcel.readString();
                    String value = parcel.readString();
                    imageFiles.put(key, value);
                }
            }
            modifier.imageFiles = imageFiles;
            modifier.modifierId = parcel.readLong();
            modifier.modifierChainId = parcel.readLong();
            int labelCount = parcel.readInt();
            java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> menuLabels;
            if (labelCount < 0) {
                menuLabels = null;
            } else {
                menuLabels = new java.util.HashMap<java.lang.String, java.util.Map<java.lang.String, java.lang.String>>(MapsUtil.initialHashMapCapacity(labelCount));
                for (int i = 0; i < labelCount; i++) {
                    String labelKey = parcel.readString();
                    int valueCount = parcel.readInt();
                    java.util.Map<java.lang.String, java.lang.String> values;
                    if (valueCount < 0) {
                        values = null;
                    } else {
                        values = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(valueCount));
                        for (int j = 0; j < valueCount; j++) {
                            String valueKey = parcel.readString();
                            String value = parcel.readString();
                            values.put(valueKey, value);
                        }
                    }
                    menuLabels.put(labelKey, values);
                }
            }
            modifier.menuLabelsHash = menuLabels;
            // Only 1 reads as true, matching the 1/0 encoding used in write.
            modifier.adjustsParentPrice = parcel.readInt() == 1;
            modifier.modifierAvailability = com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability$$Parcelable.read(parcel, identityMap);
            modifier.isDefault = parcel.readInt() == 1;
            int categoryCount = parcel.readInt();
            java.util.List<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory> categories;
            if (categoryCount < 0) {
                categories = null;
            } else {
                categories = new java.util.ArrayList<com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory>(categoryCount);
                for (int i = 0; i < categoryCount; i++) {
                    categories.add(com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory$$Parcelable.read(parcel, identityMap));
                }
            }
            modifier.modifierCategories = categories;
            modifier.adjustsParentCalories = parcel.readInt() == 1;
            modifier.name = parcel.readString();
            modifier.baseCalories = parcel.readString();
            modifier.maxCalories = parcel.readString();
            modifier.hideChoiceCost = parcel.readInt() == 1;
            // Also maps the header key to the finished modifier, so a later header carrying that
            // key returns this same instance.
            identityMap.put(index, modifier);
            return modifier;
        }
    }

    @Override
    public com.seltatix.DrabeLioCoreSDK.Models.ProductModifier getParcel() {
        // Returns the wrapped model. When the wrapper was built by CREATOR, this is the rebuilt
        // one.
        return productModifier;
    }

}
