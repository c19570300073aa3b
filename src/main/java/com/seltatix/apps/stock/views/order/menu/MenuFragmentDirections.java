/*
 * Builds the two navigation actions leaving the menu screen: one to the add-product screen and one
 * to the product list. Each action keeps its arguments in a map keyed by argument name and rejects
 * null required arguments when built. getArguments turns the map into a Bundle and, for each
 * optional argument that is absent, writes a default. equals and hashCode use each key's presence
 * and value together with the action id, and toString prints them.
 */
package com.seltatix.apps.stock.views.order.menu;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class MenuFragmentDirections {
  /**
   * Both product and source are required, and a null for either throws IllegalArgumentException.
   * The optional arguments are not put by the constructor.
   */
  public static ActionNavMenuToNavAddProduct actionToAddProduct(
      Parcelable product, String source) {
    return new ActionNavMenuToNavAddProduct(product, source);
  }

  /**
   * The category parcel is required; null throws IllegalArgumentException.
   */
  public static ActionNavMenuToNavProductList actionToProductList(
      Parcelable productCategoryParcel) {
    return new ActionNavMenuToNavProductList(productCategoryParcel);
  }

  public static class ActionNavMenuToNavAddProduct implements NavDirections {
    /**
     * A raw map keyed by argument name; a key is present only once a value has been put, which
     * getArguments and equals both test.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavMenuToNavAddProduct(Parcelable product, String source) {
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      // Product is stored before source is checked, but a null source still throws, so no action
      // is returned.
      this.arguments.put("product", product);
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        Parcelable product = (Parcelable) arguments.get("product");
        // Parcelable is assignable from itself, so this branch is always taken and the product
        // goes into the bundle as a Parcelable.
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || product == null) {
          __result.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("product", Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      // When productCategory is absent, the bundle still gets the key with the literal default
      // from the else branch, so the receiver always finds it.
      if (arguments.containsKey("productCategory")) {
        String productCategory = (String) arguments.get("productCategory");
        __result.putString("productCategory", productCategory);
      } else {
        __result.putString("productCategory", "");
      }
      if (arguments.containsKey("isCrossSell")) {
        // The cast unboxes the Boolean stored under the key.
        boolean isCrossSell = (boolean) arguments.get("isCrossSell");
        __result.putBoolean("isCrossSell", isCrossSell);
      } else {
        // An absent isCrossSell is written as false.
        __result.putBoolean("isCrossSell", false);
      }
      if (arguments.containsKey("basketProduct")) {
        Parcelable basketProduct = (Parcelable) arguments.get("basketProduct");
        // The declared type is again Parcelable, so this first branch is the one taken.
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || basketProduct == null) {
          __result.putParcelable("basketProduct", Parcelable.class.cast(basketProduct));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("basketProduct", Serializable.class.cast(basketProduct));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When absent, basketProduct is written with a null value, so the bundle holds the key
        // mapped to null rather than lacking it.
        __result.putSerializable("basketProduct", null);
      }
      if (arguments.containsKey("modifier")) {
        long modifier = (long) arguments.get("modifier");
        __result.putLong("modifier", modifier);
      } else {
        // An absent modifier is written as -1.
        __result.putLong("modifier", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionNavMenuToNavAddProduct;
    }

    public Parcelable getProduct() {
      return (Parcelable) arguments.get("product");
    }

    public String getSource() {
      return (String) arguments.get("source");
    }

    /**
     * Reads the map, not the bundle, so when the key was never put this returns null rather than
     * the default that getArguments writes.
     */
    public String getProductCategory() {
      return (String) arguments.get("productCategory");
    }

    public boolean isCrossSell() {
      return (boolean) arguments.get("isCrossSell");
    }

    public Parcelable getBasketProduct() {
      return (Parcelable) arguments.get("basketProduct");
    }

    public long getModifier() {
      return (long) arguments.get("modifier");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavMenuToNavAddProduct that = (ActionNavMenuToNavAddProduct) object;
      // Key presence is compared before values, so an absent key and a key put with null are told
      // apart even though both getters return null.
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("productCategory") != that.arguments.containsKey("productCategory")) {
        return false;
      }
      if (getProductCategory() != null ? !getProductCategory().equals(that.getProductCategory()) : that.getProductCategory() != null) {
        return false;
      }
      if (arguments.containsKey("isCrossSell") != that.arguments.containsKey("isCrossSell")) {
        return false;
      }
      // Primitive values are compared only when the key is present, because unboxing a missing
      // value would throw.
      if (arguments.containsKey("isCrossSell") && isCrossSell() != that.isCrossSell()) {
        return false;
      }
      if (arguments.containsKey("basketProduct") != that.arguments.containsKey("basketProduct")) {
        return false;
      }
      if (getBasketProduct() != null ? !getBasketProduct().equals(that.getBasketProduct()) : that.getBasketProduct() != null) {
        return false;
      }
      if (arguments.containsKey("modifier") != that.arguments.containsKey("modifier")) {
        return false;
      }
      if (arguments.containsKey("modifier") && getModifier() != that.getModifier()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getProductCategory() != null ? getProductCategory().hashCode() : 0);
      // An absent isCrossSell and a false one both add 0; equals tells them apart by key presence,
      // and equal objects still get equal hashes.
      result = 31 * result + (arguments.containsKey("isCrossSell") && isCrossSell() ? 1 : 0);
      result = 31 * result + (getBasketProduct() != null ? getBasketProduct().hashCode() : 0);
      // Folds the 64-bit modifier into an int by XOR of its high and low halves: for -1 the halves
      // cancel to 0, and for 5 the result is 5.
      result = 31 * result + (arguments.containsKey("modifier") ? (int)(getModifier() ^ (getModifier() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavMenuToNavAddProduct(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", source=" + getSource()
          + ", productCategory=" + getProductCategory()
          + ", isCrossSell=" + arguments.get("isCrossSell")
          + ", basketProduct=" + getBasketProduct()
          + ", modifier=" + arguments.get("modifier")
          + "}";
    }
  }

  /**
   * Carries one required Parcelable, stored under productCategoryParcel.
   */
  public static class ActionNavMenuToNavProductList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavMenuToNavProductList(Parcelable productCategoryParcel) {
      if (productCategoryParcel == null) {
        throw new IllegalArgumentException("Argument \"productCategoryParcel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productCategoryParcel", productCategoryParcel);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("productCategoryParcel")) {
        Parcelable productCategoryParcel = (Parcelable) arguments.get("productCategoryParcel");
        // Parcelable is assignable from itself, so the parcel is always put as a Parcelable; the
        // null test cannot match because the constructor rejects null.
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || productCategoryParcel == null) {
          __result.putParcelable("productCategoryParcel", Parcelable.class.cast(productCategoryParcel));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("productCategoryParcel", Serializable.class.cast(productCategoryParcel));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionNavMenuToNavProductList;
    }

    public Parcelable getProductCategoryParcel() {
      return (Parcelable) arguments.get("productCategoryParcel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavMenuToNavProductList that = (ActionNavMenuToNavProductList) object;
      if (arguments.containsKey("productCategoryParcel") != that.arguments.containsKey("productCategoryParcel")) {
        return false;
      }
      // A null-safe comparison through the parcel's own equals.
      if (getProductCategoryParcel() != null ? !getProductCategoryParcel().equals(that.getProductCategoryParcel()) : that.getProductCategoryParcel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For parcel hash h and action id a, the result is 31 * (31 + h) + a, matching the fields
      // that equals compares.
      result = 31 * result + (getProductCategoryParcel() != null ? getProductCategoryParcel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavMenuToNavProductList(actionId=" + getActionId() + "){"
          + "productCategoryParcel=" + getProductCategoryParcel()
          + "}";
    }
  }
}
