/*
 * Converts a ProductModifierCategory to and from an Android Parcel, and wraps an instance so it
 * can be passed as a Parcelable. write first emits an identity int. An object already recorded in
 * the shared IdentityCollection is written as that int alone; otherwise every field follows in a
 * fixed order. read consumes exactly that order and resolves back-references from the same map.
 * Nested metadata, modifiers, availability and selections are delegated to their own Parcelable
 * classes with the same map, so any change to the field order must be made identically in write
 * and read.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductModifierCategory$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierCategory> {
  private ProductModifierCategory productModifierCategory;
  /**
   * Each top-level unparcel starts a fresh IdentityCollection, so identity keys only have meaning
   * within one parcel.
   */
  public static final Parcelable.Creator<ProductModifierCategory$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierCategory$$Parcelable>() {
    @Override
    public ProductModifierCategory$$Parcelable createFromParcel(Parcel parcel) {
      return new ProductModifierCategory$$Parcelable(ProductModifierCategory$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ProductModifierCategory$$Parcelable[] newArray(int size) {
      return new ProductModifierCategory$$Parcelable[size];
    }
  };

  public ProductModifierCategory$$Parcelable(ProductModifierCategory productModifierCategory) {
    this.productModifierCategory = productModifierCategory;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(productModifierCategory, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductModifierCategory category, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet seen; a repeat reference writes only its key, so
    // shared objects and cycles are not written twice.
    int identity = identityMap.getKey(category);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key is written before the fields so that read can register the instance before it
      // reads any nested objects.
      parcel.writeInt(identityMap.put(category));
      parcel.writeString(category.explanationText);
      // -1 marks a null list, which keeps it distinct from an empty list written as size 0.
      if (category.metaDataList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(category.metaDataList.size());
        for (ProductMetaData productMetaData : category.metaDataList) {
          ProductMetaData$$Parcelable.write(productMetaData, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(category.maxChoiceQuantity);
      parcel.writeInt(category.minAggregateQuantity);
      if (category.modifiers == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(category.modifiers.size());
        for (ProductModifier productModifier : category.modifiers) {
          ProductModifier$$Parcelable.write(productModifier, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(category.minChoiceQuantity);
      parcel.writeInt(category.choiceQuantityIncrement);
      parcel.writeLong(category.modifierCategoryId);
      ProductModifierAvailability$$Parcelable.write(category.modifierAvailability, parcel, flags, identityMap);
      parcel.writeInt(category.minSelects);
      parcel.writeInt(category.maxSelects);
      parcel.writeInt(category.maxAggregateQuantity);
      // Booleans travel as 1 or 0 ints.
      parcel.writeInt(category.supportsChoiceQuantities ? 1 : 0);
      parcel.writeString(category.name);
      parcel.writeInt(category.hideChoiceCost ? 1 : 0);
      parcel.writeInt(category.isMandatory ? 1 : 0);
      // The selection list is private, so it is reached through its getter here and restored
      // through the setter in read.
      if (category.getSelectedModifiers() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(category.getSelectedModifiers().size());
        for (ProductModifierSelected productModifierSelected : category.getSelectedModifiers()) {
          ProductModifierSelected$$Parcelable.write(productModifierSelected, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public ProductModifierCategory getParcel() {
    return productModifierCategory;
  }

  public static ProductModifierCategory read(Parcel parcel, IdentityCollection identityMap) {
    ProductModifierCategory category;
    int identity = parcel.readInt();
    // A key already in the map is a back-reference to an instance built earlier in this parcel.
    if (identityMap.containsKey(identity)) {
      // A key that is reserved but not yet filled belongs to an object still under construction,
      // so returning it would hand back an incomplete instance.
      if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ProductModifierCategory) identityMap.get(identity);
    }
    // The instance is registered under a reserved key before its fields are read, so nested
    // objects that point back at this category can resolve to it.
    int key = identityMap.reserve();
    category = new ProductModifierCategory();
    identityMap.put(key,category);
    category.explanationText = parcel.readString();
    ArrayList<ProductMetaData> metaDataList;
    int metaDataCount = parcel.readInt();
    // Any negative count restores a null list, mirroring the -1 written for null.
    if (metaDataCount < 0) {
      metaDataList = null;
    } else {
      metaDataList = new ArrayList<ProductMetaData>(metaDataCount);
      for (int i = 0; i < metaDataCount; i++) {
        metaDataList.add(ProductMetaData$$Parcelable.read(parcel, identityMap));
      }
    }
    category.metaDataList = metaDataList;
    category.maxChoiceQuantity = parcel.readInt();
    category.minAggregateQuantity = parcel.readInt();
    ArrayList<ProductModifier> modifiers;
    int modifierCount = parcel.readInt();
    if (modifierCount < 0) {
      modifiers = null;
    } else {
      modifiers = new ArrayList<ProductModifier>(modifierCount);
      for (int i = 0; i < modifierCount; i++) {
        modifiers.add(ProductModifier$$Parcelable.read(parcel, identityMap));
      }
    }
    category.modifiers = modifiers;
    category.minChoiceQuantity = parcel.readInt();
    category.choiceQuantityIncrement = parcel.readInt();
    category.modifierCategoryId = parcel.readLong();
    category.modifierAvailability = ProductModifierAvailability$$Parcelable.read(parcel, identityMap);
    category.minSelects = parcel.readInt();
    category.maxSelects = parcel.readInt();
    category.maxAggregateQuantity = parcel.readInt();
    // Only exactly 1 reads as true; any other int reads as false.
    category.supportsChoiceQuantities = parcel.readInt() == 1;
    category.name = parcel.readString();
    category.hideChoiceCost = parcel.readInt() == 1;
    category.isMandatory = parcel.readInt() == 1;
    ArrayList<ProductModifierSelected> selectedModifiers;
    int selectedCount = parcel.readInt();
    if (selectedCount < 0) {
      selectedModifiers = null;
    } else {
      selectedModifiers = new ArrayList<ProductModifierSelected>(selectedCount);
      for (int i = 0; i < selectedCount; i++) {
        selectedModifiers.add(ProductModifierSelected$$Parcelable.read(parcel, identityMap));
      }
    }
    // This replaces the empty list the no-arg constructor created, and it stores null when the
    // parcel held null.
    category.setSelectedModifiers(selectedModifiers);
    // The instance is also stored under the identity read from the parcel, so later references to
    // that key in the same parcel return this object.
    identityMap.put(identity, category);
    return category;
  }
}
