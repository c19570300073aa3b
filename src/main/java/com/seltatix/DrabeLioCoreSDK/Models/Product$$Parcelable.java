/*
 * Writes a Product, with its nested metadata, availability and modifier categories, into an
 * Android Parcel and reads it back. Public fields are accessed directly. Private fields go through
 * Parceler's InjectionUtil by field name, so renaming a private Product field breaks both
 * directions at runtime rather than at compile time. One IdentityCollection is passed down into
 * the ProductMetaData, ProductAvailability and ProductModifierCategory wrappers, so an object
 * reached twice is written once and afterwards referenced by key. write and read form a single
 * positional format: every value must be read in the same order and with the same type it was
 * written.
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

public class Product$$Parcelable implements Parcelable, ParcelWrapper {

  private Product product;

  public static final Product$$Parcelable.Creator<Product$$Parcelable> CREATOR = new Product$$Parcelable.Creator<Product$$Parcelable>() {
    @Override
    public Product$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level parcel gets its own IdentityCollection, so back-reference keys never cross
      // between separate parcels.
      return new Product$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Product$$Parcelable[] newArray(int size) {
      return new Product$$Parcelable[size];
    }
  };

  public Product$$Parcelable(Product product) {
    this.product = product;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(product, parcel, flags, new IdentityCollection());
  }

  public static void write(Product product, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this product has not been written yet in this parcel; otherwise only the existing
    // key is written and read hands back the instance it already built.
    int identity = identityMap.getKey(product);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(product));
      List<ProductMetaData> metaDataList = product.metaDataList;
      // Lists, maps and arrays are encoded as a count followed by the elements, with -1 standing
      // for null; an empty list writes 0 and comes back as an empty list, not null.
      if (metaDataList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(metaDataList.size());
        for (ProductMetaData productMetaData : product.metaDataList) {
          ProductMetaData$$Parcelable.write(productMetaData, parcel, flags, identityMap);
        }
      }
      // Private fields are read reflectively by name and the cast unboxes the result, so the class
      // passed here must match the field's declared type.
      parcel.writeLong((Long) InjectionUtil.getField(long.class, Product.class, product, "chainProductId"));
      // Booleans travel as ints, 1 for true and 0 for false; read treats anything other than 1 as
      // false.
      parcel.writeInt(product.featured ? 1 : 0);
      parcel.writeString((String) InjectionUtil.getField(String.class, Product.class, product, "description"));
      parcel.writeString(product.customData);
      // Goes through the shared identityMap, so an availability object already written in this
      // parcel is emitted only as its key.
      ProductAvailability$$Parcelable.write(product.availability, parcel, flags, identityMap);
      parcel.writeString((String) InjectionUtil.getField(String.class, Product.class, product, "imageUrl"));
      parcel.writeString((String) InjectionUtil.getField(String.class, Product.class, product, "baseCalories"));
      parcel.writeString((String) InjectionUtil.getField(String.class, Product.class, product, "maxCalories"));
      parcel.writeString(product.featuredMessage);
      parcel.writeInt((Integer) InjectionUtil.getField(int.class, Product.class, product, "minimumQuantity"));
      parcel.writeString((String) InjectionUtil.getField(String.class, Product.class, product, "slug"));
      parcel.writeInt((Integer) InjectionUtil.getField(int.class, Product.class, product, "maximumQuantity"));
      Map<String, String> imagesHash = product.imagesHash;
      if (imagesHash == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(imagesHash.size());
        // Entry order depends on the map, but each key is followed directly by its value, so read
        // rebuilds the same pairs whatever the order.
        for (Map.Entry<String, String> entry : product.imagesHash.entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      parcel.writeDouble((Double) InjectionUtil.getField(double.class, Product.class, product, "cost"));
      parcel.writeLong((Long) InjectionUtil.getField(long.class, Product.class, product, "productId"));
      parcel.writeString(product.caloriesSeparator);
      parcel.writeInt((Integer) InjectionUtil.getField(int.class, Product.class, product, "quantityIncrement"));
      List<String> unavailableHandoffModes = product.unavailableHandoffModes;
      if (unavailableHandoffModes == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(unavailableHandoffModes.size());
        for (String string : product.unavailableHandoffModes) {
          parcel.writeString(string);
        }
      }
      parcel.writeString((String) InjectionUtil.getField(String.class, Product.class, product, "shortDescription"));
      Map<String, Map<String, String>> menuLabelsHash = product.menuLabelsHash;
      if (menuLabelsHash == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(menuLabelsHash.size());
        for (Map.Entry<String, Map<String, String>> entry : product.menuLabelsHash.entrySet()) {
          parcel.writeString(entry.getKey());
          // Each inner label map carries its own count, so a null inner map (-1) and an empty one
          // (0) stay distinct; for example {"a": {"x": "1"}, "b": null} writes 2, "a", 1, "x",
          // "1", "b", -1.
          if (entry.getValue() == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(entry.getValue().size());
            for (Map.Entry<String, String> labelEntry : entry.getValue().entrySet()) {
              parcel.writeString(labelEntry.getKey());
              parcel.writeString(labelEntry.getValue());
            }
          }
        }
      }
      parcel.writeInt(product.endHour);
      parcel.writeInt((Integer) InjectionUtil.getField(int.class, Product.class, product, "minimumBasketQuantity"));
      ProductModifierCategory[] modifierCategories = product.modifierCategories;
      if (modifierCategories == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(modifierCategories.length);
        for (ProductModifierCategory productModifierCategory : product.modifierCategories) {
          ProductModifierCategory$$Parcelable.write(productModifierCategory, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(product.startHour);
      parcel.writeInt((Integer) InjectionUtil.getField(int.class, Product.class, product, "maximumBasketQuantity"));
      // The name is the last value in the stream; it goes out through getName and comes back
      // through setFullName.
      parcel.writeString(product.getName());
    }
  }

  public static Product read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key is either a finished product, returned as-is so shared references stay shared,
    // or one still reserved because it is being built higher up this read, which is a loop that
    // cannot be resolved and raises ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Product) identityMap.get(identity);
    }
    // The empty Product goes into the identity map before any nested object is read; the final put
    // at the end files it under the key read from the parcel.
    int reservedId = identityMap.reserve();
    Product product = new Product();
    identityMap.put(reservedId, product);
    int metaDataCount = parcel.readInt();
    ArrayList<ProductMetaData> metaDataList;
    // A negative count means null was written; otherwise the list is created with the count as its
    // initial capacity and filled in order.
    if (metaDataCount < 0) {
      metaDataList = null;
    } else {
      metaDataList = new ArrayList<ProductMetaData>(metaDataCount);
      for (int i = 0; i < metaDataCount; i++) {
        ProductMetaData productMetaData = ProductMetaData$$Parcelable.read(parcel, identityMap);
        metaDataList.add(productMetaData);
      }
    }
    product.metaDataList = metaDataList;
    InjectionUtil.setField(Product.class, product, "chainProductId", parcel.readLong());
    product.featured = parcel.readInt() == 1;
    InjectionUtil.setField(Product.class, product, "description", parcel.readString());
    product.customData = parcel.readString();
    // Nested reads share identityMap, so an availability written earlier as a key resolves to the
    // same instance.
    product.availability = ProductAvailability$$Parcelable.read(parcel, identityMap);
    InjectionUtil.setField(Product.class, product, "imageUrl", parcel.readString());
    InjectionUtil.setField(Product.class, product, "baseCalories", parcel.readString());
    InjectionUtil.setField(Product.class, product, "maxCalories", parcel.readString());
    product.featuredMessage = parcel.readString();
    InjectionUtil.setField(Product.class, product, "minimumQuantity", parcel.readInt());
    InjectionUtil.setField(Product.class, product, "slug", parcel.readString());
    InjectionUtil.setField(Product.class, product, "maximumQuantity", parcel.readInt());
    int imagesCount = parcel.readInt();
    HashMap<String, String> imagesHash;
    if (imagesCount < 0) {
      imagesHash = null;
    } else {
      // The map is sized from the entry count before filling; keys and values are read in pairs
      // exactly as write emitted them.
      imagesHash = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(imagesCount));
      for (int i = 0; i < imagesCount; i++) {
        String key = parcel.readString();
        String value = parcel.readString();
        imagesHash.put(key, value);
      }
    }
    product.imagesHash = imagesHash;
    InjectionUtil.setField(Product.class, product, "cost", parcel.readDouble());
    InjectionUtil.setField(Product.class, product, "productId", parcel.readLong());
    product.caloriesSeparator = parcel.readString();
    InjectionUtil.setField(Product.class, product, "quantityIncrement", parcel.readInt());
    int modesCount = parcel.readInt();
    ArrayList<String> handoffModes;
    if (modesCount < 0) {
      handoffModes = null;
    } else {
      handoffModes = new ArrayList<String>(modesCount);
      for (int i = 0; i < modesCount; i++) {
        String string = parcel.readString();
        handoffModes.add(string);
      }
    }
    product.unavailableHandoffModes = handoffModes;
    InjectionUtil.setField(Product.class, product, "shortDescription", parcel.readString());
    int labelGroupCount = parcel.readInt();
    HashMap<String, Map<String, String>> menuLabelsHash;
    if (labelGroupCount < 0) {
      menuLabelsHash = null;
    } else {
      menuLabelsHash = new HashMap<String, Map<String, String>>(MapsUtil.initialHashMapCapacity(labelGroupCount));
      for (int i = 0; i < labelGroupCount; i++) {
        String groupKey = parcel.readString();
        Map<String, String> labels;
        int labelCount = parcel.readInt();
        // A -1 inner count stores null under its group key rather than dropping the key, mirroring
        // how write handled a null inner map.
        if (labelCount < 0) {
          labels = null;
        } else {
          labels = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(labelCount));
          for (int j = 0; j < labelCount; j++) {
            String key = parcel.readString();
            String value = parcel.readString();
            labels.put(key, value);
          }
        }
        menuLabelsHash.put(groupKey, labels);
      }
    }
    product.menuLabelsHash = menuLabelsHash;
    product.endHour = parcel.readInt();
    InjectionUtil.setField(Product.class, product, "minimumBasketQuantity", parcel.readInt());
    int categoryCount = parcel.readInt();
    ProductModifierCategory[] categories;
    // A count of 0 gives an empty array and -1 gives null, the same encoding as the list fields.
    if (categoryCount >= 0) {
      categories = new ProductModifierCategory[categoryCount];
      for (int i = 0; i < categoryCount; i++) {
        ProductModifierCategory productModifierCategory = ProductModifierCategory$$Parcelable.read(parcel, identityMap);
        categories[i] = productModifierCategory;
      }
    } else {
      categories = null;
    }
    product.modifierCategories = categories;
    product.startHour = parcel.readInt();
    InjectionUtil.setField(Product.class, product, "maximumBasketQuantity", parcel.readInt());
    // setFullName restores the private name field, the final value write emitted.
    product.setFullName(parcel.readString());
    // Stores the finished product under its parcel key; any later back-reference to that key in
    // this parcel receives this same instance.
    identityMap.put(identity, product);
    return product;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Product getParcel() {
    return product;
  }
}
