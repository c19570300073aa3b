/*
 * Writes a ProductCategory, with its image map, metadata list and product list, into an Android
 * Parcel and rebuilds it. The static write and read share one IdentityCollection with the nested
 * ProductMetaData and Product wrappers. An object reached twice in the graph is therefore written
 * in full once and afterwards referenced by its int identity. Private fields are read and set by
 * name through InjectionUtil, and public ones directly. read must take values in the same order
 * write emits them: image map, metadata, id, imageBaseUrl, imageUrl, description, slug, products,
 * name.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

public class ProductCategory$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private ProductCategory productCategory$$0;
    public final static Parcelable.Creator<ProductCategory$$Parcelable> CREATOR = new Parcelable.Creator<ProductCategory$$Parcelable>() {


        public ProductCategory$$Parcelable createFromParcel(Parcel parcel$$40) {
            return new ProductCategory$$Parcelable(read(parcel$$40, new IdentityCollection()));
        }

        public ProductCategory$$Parcelable[] newArray(int size) {
            return new ProductCategory$$Parcelable[size] ;
        }

    }
    ;

    public ProductCategory$$Parcelable(ProductCategory productCategory$$2) {
        productCategory$$0 = productCategory$$2;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$41, int flags) {
        write(productCategory$$0, parcel$$41, flags, new IdentityCollection());
    }

    public static void write(ProductCategory productCategoryObject$$0, Parcel parcel$$42, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written in this pass. Any other value means only
        // that number is sent.
        int identity$$0 = identityMap$$0 .getKey(productCategoryObject$$0);
        if (identity$$0 != -1) {
            parcel$$42 .writeInt(identity$$0);
        } else {
            parcel$$42 .writeInt(identityMap$$0 .put(productCategoryObject$$0));
            if (productCategoryObject$$0 .imagesHash == null) {
                // -1 marks a null map so read can restore null rather than an empty map. An empty
                // map writes 0 and no entries.
                parcel$$42 .writeInt(-1);
            } else {
                parcel$$42 .writeInt(productCategoryObject$$0 .imagesHash.size());
                // Each entry is a key string followed by its value. Entry order follows this map's
                // keySet and is not kept, since read fills a HashMap.
                for (String key$$8 : productCategoryObject$$0 .imagesHash.keySet()) {
                    parcel$$42 .writeString(key$$8);
                    parcel$$42 .writeString(productCategoryObject$$0 .imagesHash.get(key$$8));
                }
            }
            if (productCategoryObject$$0 .metaDataList == null) {
                parcel$$42 .writeInt(-1);
            } else {
                parcel$$42 .writeInt(productCategoryObject$$0 .metaDataList.size());
                for (ProductMetaData productMetaData$$1 : productCategoryObject$$0 .metaDataList) {
                    // The same identity map is passed on, so a metadata object shared with another
                    // part of the graph is written only once.
                    ProductMetaData$$Parcelable.write(productMetaData$$1, parcel$$42, flags$$0, identityMap$$0);
                }
            }
            // The name strings here must match ProductCategory's private field names, since access
            // goes by name.
            parcel$$42 .writeLong(((Long) InjectionUtil.getField(long.class, ProductCategory.class, (productCategoryObject$$0), "productCategoryId")).longValue());
            parcel$$42 .writeString(((String) InjectionUtil.getField(java.lang.String.class, ProductCategory.class, (productCategoryObject$$0), "imageBaseUrl")));
            parcel$$42 .writeString(((String) InjectionUtil.getField(java.lang.String.class, ProductCategory.class, (productCategoryObject$$0), "imageUrl")));
            parcel$$42 .writeString(productCategoryObject$$0 .description);
            parcel$$42 .writeString(productCategoryObject$$0 .slug);
            if (productCategoryObject$$0 .products == null) {
                parcel$$42 .writeInt(-1);
            } else {
                parcel$$42 .writeInt(productCategoryObject$$0 .products.size());
                for (Product product$$1 : productCategoryObject$$0 .products) {
                    // Products go through Product$$Parcelable.write with the shared identity map.
                    // A product that points back to this category emits only the category's
                    // identity, because the category was registered before its fields.
                    Product$$Parcelable.write(product$$1, parcel$$42, flags$$0, identityMap$$0);
                }
            }
            // The raw name is written, not getName's display form, and read stores it back
            // through setName.
            parcel$$42 .writeString(((String) InjectionUtil.getField(java.lang.String.class, ProductCategory.class, (productCategoryObject$$0), "name")));
        }
    }

    @Override
    public ProductCategory getParcel() {
        return productCategory$$0;
    }

    public static ProductCategory read(Parcel parcel$$43, IdentityCollection identityMap$$1) {
        ProductCategory productCategory$$1;
        int identity$$1 = parcel$$43 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // The slot is still reserved while this category is being filled in, so a nested
            // object pointing back to it cannot be resolved and reading stops.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException((("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")));
            }
            productCategory$$1 = ((ProductCategory) identityMap$$1 .get(identity$$1));
        } else {
            // The new object sits in a reserved slot before any field is read, so nested reads see
            // the id as taken.
            int id$$1 = identityMap$$1 .reserve();
            productCategory$$1 = new ProductCategory();
            identityMap$$1 .put(id$$1, productCategory$$1);
            int nameSetCount$$0 = parcel$$43 .readInt();
            Map<String, String> map$$2;
            // A negative count is the null marker written by write.
            if (nameSetCount$$0 < 0) {
                map$$2 = null;
            } else {
                // The HashMap is sized for the entry count read from the stream. For example, a
                // count of 3 reads six strings, a key and a value per entry.
                map$$2 = new HashMap<String, String>((MapsUtil.initialHashMapCapacity(nameSetCount$$0)));
                for (int i$$4 = 0; (i$$4 <nameSetCount$$0); i$$4 ++) {
                    String key$$6 = parcel$$43 .readString();
                    String value$$1 = parcel$$43 .readString();
                    map$$2 .put(key$$6, value$$1);
                }
            }
            productCategory$$1 .imagesHash = map$$2;
            int listSize$$1 = parcel$$43 .readInt();
            List<ProductMetaData> list$$2;
            if (listSize$$1 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<ProductMetaData>(listSize$$1);
                for (int i$$2 = 0; i$$2 < listSize$$1; i$$2 ++) {
                    // Each element is read with the same identity map, so an element already read
                    // elsewhere comes back as the same instance.
                    list$$2 .add(ProductMetaData$$Parcelable.read(parcel$$43, identityMap$$1));
                }
            }
            productCategory$$1 .metaDataList = list$$2;
            // Private fields are set by name through InjectionUtil, mirroring the getField calls
            // in write.
            InjectionUtil.setField(ProductCategory.class, productCategory$$1, "productCategoryId", parcel$$43 .readLong());
            InjectionUtil.setField(ProductCategory.class, productCategory$$1, "imageBaseUrl", parcel$$43 .readString());
            InjectionUtil.setField(ProductCategory.class, productCategory$$1, "imageUrl", parcel$$43 .readString());
            productCategory$$1 .description = parcel$$43 .readString();
            productCategory$$1 .slug = parcel$$43 .readString();
            int listSize$$2 = parcel$$43 .readInt();
            List<Product> list$$3;
            if (listSize$$2 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new ArrayList<Product>(listSize$$2);
                for (int i$$3 = 0; i$$3 < listSize$$2; i$$3 ++) {
                    list$$3 .add(Product$$Parcelable.read(parcel$$43, identityMap$$1));
                }
            }
            productCategory$$1 .products = list$$3;
            String productCategory$$7 = parcel$$43 .readString();
            // Unlike the other private fields, name is restored through setName.
            productCategory$$1 .setName(productCategory$$7);
            // The finished object is registered under the identity from the stream, so later
            // references with that number resolve to it.
            identityMap$$1 .put(identity$$1, productCategory$$1);
        }
        return productCategory$$1;
    }

}
