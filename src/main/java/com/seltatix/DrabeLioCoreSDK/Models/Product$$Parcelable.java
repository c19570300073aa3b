package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

import ul.a_2;
import ul.b_2;
import ul.c_2;
import ul.f_2;

/**
 * write and read must stay in lockstep. Every field, count and nested object is read back in
 * exactly the order it was written, so a change on one side must be mirrored on the other.
 */
public class Product$$Parcelable implements Parcelable, f_2 {

  private Product product;

  public static final Product$$Parcelable.Creator<Product$$Parcelable> CREATOR = new Product$$Parcelable.Creator<Product$$Parcelable>() {
    @Override
    public Product$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets a fresh identityMap. The nested ProductMetaData,
      // ProductAvailability and ProductModifierCategory reads share that map.
      return new Product$$Parcelable(read(parcel, new a_2()));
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
    write(product, parcel, flags, new a_2());
  }

  public static void write(Product product, Parcel parcel, int flags, a_2 identityMap) {
    int identity = identityMap.c(product);
    // A result other than -1 writes only that int and none of the fields. read uses the same int
    // to return the earlier instance.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.e(product));
      List<ProductMetaData> metaDataList = product.metaDataList;
      if (metaDataList == null) {
        // Each nullable collection writes -1 for null and its size otherwise, so null and empty
        // come back as different values.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(metaDataList.size());
        for (ProductMetaData productMetaData : product.metaDataList) {
          ProductMetaData$$Parcelable.write(productMetaData, parcel, flags, identityMap);
        }
      }
      // These strings name private Product fields. Renaming a field means changing its string both
      // here and in read.
      parcel.writeLong((Long) b_2.a(long.class, Product.class, product, "chainProductId"));
      parcel.writeInt(product.featured ? 1 : 0);
      parcel.writeString((String) b_2.a(String.class, Product.class, product, "description"));
      parcel.writeString(product.customData);
      ProductAvailability$$Parcelable.write(product.availability, parcel, flags, identityMap);
      parcel.writeString((String) b_2.a(String.class, Product.class, product, "imageUrl"));
      parcel.writeString((String) b_2.a(String.class, Product.class, product, "baseCalories"));
      parcel.writeString((String) b_2.a(String.class, Product.class, product, "maxCalories"));
      parcel.writeString(product.featuredMessage);
      // Quantity limits are written raw, so UNDEFINED (-1) crosses the parcel unchanged.
      parcel.writeInt((Integer) b_2.a(int.class, Product.class, product, "minimumQuantity"));
      parcel.writeString((String) b_2.a(String.class, Product.class, product, "slug"));
      parcel.writeInt((Integer) b_2.a(int.class, Product.class, product, "maximumQuantity"));
      Map<String, String> imagesHash = product.imagesHash;
      if (imagesHash == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(imagesHash.size());
        for (Map.Entry<String, String> entry : product.imagesHash.entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      parcel.writeDouble((Double) b_2.a(double.class, Product.class, product, "cost"));
      parcel.writeLong((Long) b_2.a(long.class, Product.class, product, "productId"));
      parcel.writeString(product.caloriesSeparator);
      parcel.writeInt((Integer) b_2.a(int.class, Product.class, product, "quantityIncrement"));
      List<String> unavailableHandoffModes = product.unavailableHandoffModes;
      if (unavailableHandoffModes == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(unavailableHandoffModes.size());
        for (String string : product.unavailableHandoffModes) {
          parcel.writeString(string);
        }
      }
      parcel.writeString((String) b_2.a(String.class, Product.class, product, "shortDescription"));
      Map<String, Map<String, String>> menuLabelsHash = product.menuLabelsHash;
      if (menuLabelsHash == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(menuLabelsHash.size());
        for (Map.Entry<String, Map<String, String>> entry : product.menuLabelsHash.entrySet()) {
          parcel.writeString(entry.getKey());
          // Each inner label map carries its own -1/size marker, so a null inner map is restored
          // as null.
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
      parcel.writeInt((Integer) b_2.a(int.class, Product.class, product, "minimumBasketQuantity"));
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
      parcel.writeInt((Integer) b_2.a(int.class, Product.class, product, "maximumBasketQuantity"));
      // name is written last through getName and read back with setFullName.
      parcel.writeString(product.getName());
    }
  }

  public static Product read(Parcel parcel, a_2 identityMap) {
    int identity = parcel.readInt();
    if (identityMap.a(identity)) {
      if (identityMap.d(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Product) identityMap.b(identity);
    }
    int reservedId = identityMap.g();
    Product product = new Product();
    // The bare product is registered under reservedId before any field is read. It is registered
    // again under identity at the end, once it is complete.
    identityMap.f(reservedId, product);
    int metaDataCount = parcel.readInt();
    ArrayList<ProductMetaData> metaDataList;
    // Any negative count restores null, not only -1.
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
    b_2.b(Product.class, product, "chainProductId", parcel.readLong());
    // Only 1 reads as true, which matches the 1/0 that write produces.
    product.featured = parcel.readInt() == 1;
    b_2.b(Product.class, product, "description", parcel.readString());
    product.customData = parcel.readString();
    product.availability = ProductAvailability$$Parcelable.read(parcel, identityMap);
    b_2.b(Product.class, product, "imageUrl", parcel.readString());
    b_2.b(Product.class, product, "baseCalories", parcel.readString());
    b_2.b(Product.class, product, "maxCalories", parcel.readString());
    product.featuredMessage = parcel.readString();
    b_2.b(Product.class, product, "minimumQuantity", parcel.readInt());
    b_2.b(Product.class, product, "slug", parcel.readString());
    b_2.b(Product.class, product, "maximumQuantity", parcel.readInt());
    int imagesCount = parcel.readInt();
    HashMap<String, String> imagesHash;
    if (imagesCount < 0) {
      imagesHash = null;
    } else {
      // Keys and values are read in pairs, in the same order they were written.
      imagesHash = new HashMap<String, String>(c_2.a(imagesCount));
      for (int i = 0; i < imagesCount; i++) {
        String key = parcel.readString();
        String value = parcel.readString();
        imagesHash.put(key, value);
      }
    }
    product.imagesHash = imagesHash;
    b_2.b(Product.class, product, "cost", parcel.readDouble());
    b_2.b(Product.class, product, "productId", parcel.readLong());
    product.caloriesSeparator = parcel.readString();
    b_2.b(Product.class, product, "quantityIncrement", parcel.readInt());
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
    b_2.b(Product.class, product, "shortDescription", parcel.readString());
    int labelGroupCount = parcel.readInt();
    HashMap<String, Map<String, String>> menuLabelsHash;
    if (labelGroupCount < 0) {
      menuLabelsHash = null;
    } else {
      menuLabelsHash = new HashMap<String, Map<String, String>>(c_2.a(labelGroupCount));
      for (int i = 0; i < labelGroupCount; i++) {
        String groupKey = parcel.readString();
        Map<String, String> labels;
        int labelCount = parcel.readInt();
        if (labelCount < 0) {
          labels = null;
        } else {
          labels = new HashMap<String, String>(c_2.a(labelCount));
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
    b_2.b(Product.class, product, "minimumBasketQuantity", parcel.readInt());
    int categoryCount = parcel.readInt();
    ProductModifierCategory[] categories;
    // Same rule as the other collections, with the branches in the opposite order: a negative
    // count gives null, and 0 gives an empty array.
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
    b_2.b(Product.class, product, "maximumBasketQuantity", parcel.readInt());
    product.setFullName(parcel.readString());
    identityMap.f(identity, product);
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
