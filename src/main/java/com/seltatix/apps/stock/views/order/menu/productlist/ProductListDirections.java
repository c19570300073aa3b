/*
 * Builds the navigation request that moves from the product list to the add-product screen,
 * carrying a product, its category and a source string. toAddProduct rejects nulls and stores the
 * three values in the action's private map. getArguments later copies that map into a Bundle under
 * fixed keys. It also fills isCrossSell, basketProduct and modifier with defaults, because nothing
 * in this class ever puts those keys in the map. equals, hashCode and toString read the same map
 * through the getters, so two actions built from equal values compare equal and hash alike.
 */
package com.seltatix.apps.stock.views.order.menu.productlist;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

/**
 * Abstract holder for the static factory; callers use toAddProduct instead of creating the action
 * directly.
 */
public abstract class ProductListDirections {
    /**
     * Only way to obtain a ToAddProductAction, since its constructor is private; throws
     * IllegalArgumentException when any of the three values is null.
     */
    public static ToAddProductAction toAddProduct(
            Parcelable product,
            String productCategory,
            String source
    ) {
        return new ToAddProductAction(product, productCategory, source);
    }

    /**
     * Immutable after construction: the map is filled only in the constructor, and every other
     * member only reads it.
     */
    public static class ToAddProductAction implements NavDirections {
        /**
         * Keys double as the Bundle keys. After construction the map holds exactly product,
         * productCategory and source.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Values are checked in parameter order, so a null product fails before productCategory is
         * looked at; the half-filled map never escapes because the exception leaves the
         * constructor.
         */
        private ToAddProductAction(
                Parcelable product,
                String productCategory,
                String source
        ) {
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("product", product);
                if (productCategory == null) {
                    throw new IllegalArgumentException("Argument \"productCategory\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("productCategory", productCategory);
                    if (source == null) {
                        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("source", source);
                    }
                }
            }
        }

        /**
         * Rebuilds a fresh Bundle on each call, so changes a caller makes to a returned Bundle do
         * not affect the action or later calls.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("product")) {
                Parcelable product = (Parcelable) this.arguments.get("product");
                // Values are written as Parcelable when possible, otherwise as Serializable
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || product == null) {
                    // The declared type checked here is Parcelable itself, so the first condition
                    // holds and the product is stored with putParcelable.
                    __result.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
                } else {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("product", (Serializable) Serializable.class.cast(product));
                }
            }

            // Strings are copied as-is; presence is guaranteed by the constructor, so both keys
            // always reach the Bundle.
            if (this.arguments.containsKey("productCategory")) {
                __result.putString("productCategory", (String) this.arguments.get("productCategory"));
            }

            if (this.arguments.containsKey("source")) {
                __result.putString("source", (String) this.arguments.get("source"));
            }

            // isCrossSell is never stored by this action, so this writes false, the same value
            // isCrossSell() falls back to.
            if (this.arguments.containsKey("isCrossSell")) {
                __result.putBoolean("isCrossSell", (Boolean) this.arguments.get("isCrossSell"));
            } else {
                __result.putBoolean("isCrossSell", false);
            }

            if (this.arguments.containsKey("basketProduct")) {
                Parcelable basketProduct = (Parcelable) this.arguments.get("basketProduct");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || basketProduct == null) {
                    __result.putParcelable("basketProduct", (Parcelable) Parcelable.class.cast(basketProduct));
                } else {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("basketProduct", (Serializable) Serializable.class.cast(basketProduct));
                }
            } else {
                // With no stored basketProduct the key is still written, holding null, so a reader
                // finds the key present with a null value rather than missing.
                __result.putSerializable("basketProduct", null);
            }

            // modifier is never stored here, so the Bundle receives -1, matching the -1L fallback
            // in getModifier().
            if (this.arguments.containsKey("modifier")) {
                __result.putLong("modifier", (Long) this.arguments.get("modifier"));
            } else {
                __result.putLong("modifier", -1);
            }

            return __result;
        }

        /**
         * Destination action id is read from ResourceIds; equals and hashCode include it alongside
         * the arguments.
         */
        @Override
        public int getActionId() {
            return ResourceIds.actionNavProductListToNavAddProduct;
        }

        public Parcelable getProduct() {
            return (Parcelable) this.arguments.get("product");
        }

        public String getProductCategory() {
            return (String) this.arguments.get("productCategory");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        /**
         * Falls back to false when the key is absent, which is always the case for actions made by
         * toAddProduct.
         */
        public boolean isCrossSell() {
            return this.arguments.containsKey("isCrossSell") ? (Boolean) this.arguments.get("isCrossSell") : false;
        }

        /**
         * Returns null for actions made by toAddProduct, because basketProduct is never put in the
         * map.
         */
        public Parcelable getBasketProduct() {
            return (Parcelable) this.arguments.get("basketProduct");
        }

        /**
         * Falls back to -1L when the key is absent, so the getter and the Bundle written by
         * getArguments agree.
         */
        public long getModifier() {
            return this.arguments.containsKey("modifier") ? (Long) this.arguments.get("modifier") : -1L;
        }

        /**
         * Same class is required, so another NavDirections carrying identical values is never
         * equal to this one.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ProductListDirections.ToAddProductAction that = (ProductListDirections.ToAddProductAction) object;
                // Each argument is compared first by key presence and then by value; the null-safe
                // ternaries treat two nulls as equal.
                if (this.arguments.containsKey("product") != that.arguments.containsKey("product")) {
                    return false;
                } else if (this.getProduct() != null ? !this.getProduct().equals(that.getProduct()) : that.getProduct() != null) {
                    return false;
                } else if (this.arguments.containsKey("productCategory") != that.arguments.containsKey("productCategory")) {
                    return false;
                } else if (this.getProductCategory() != null ? !this.getProductCategory().equals(that.getProductCategory()) : that.getProductCategory() != null) {
                    return false;
                } else if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                    return false;
                } else if (this.getSource() != null ? !this.getSource().equals(that.getSource()) : that.getSource() != null) {
                    return false;
                } else if (this.arguments.containsKey("isCrossSell") != that.arguments.containsKey("isCrossSell")) {
                    return false;
                } else if (this.isCrossSell() != that.isCrossSell()) {
                    return false;
                } else if (this.arguments.containsKey("basketProduct") != that.arguments.containsKey("basketProduct")) {
                    return false;
                } else if (this.getBasketProduct() != null ? !this.getBasketProduct().equals(that.getBasketProduct()) : that.getBasketProduct() != null) {
                    return false;
                } else if (this.arguments.containsKey("modifier") != that.arguments.containsKey("modifier")) {
                    return false;
                } else if (this.getModifier() != that.getModifier()) {
                    return false;
                } else {
                    // Reached only when every argument matches, so the action id is the final
                    // tie-breaker.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Uses the same getters as equals, so equal actions produce equal hashes; each field is
         * folded in with the usual multiply-by-31 step.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getProduct() != null ? this.getProduct().hashCode() : 0);
            result = 31 * result + (this.getProductCategory() != null ? this.getProductCategory().hashCode() : 0);
            result = 31 * result + (this.getSource() != null ? this.getSource().hashCode() : 0);
            // true adds 1 and false adds 0 at this step.
            result = 31 * result + (this.isCrossSell() ? 1 : 0);
            result = 31 * result + (this.getBasketProduct() != null ? this.getBasketProduct().hashCode() : 0);
            // Folds the 64-bit modifier into an int by XORing its high and low halves; the default
            // -1 gives 0xFFFFFFFF00000000, whose low int is 0, while a modifier of 5 adds 5.
            result = 31 * result + ((int) (getModifier() ^ (getModifier() >>> 32)));
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Shows the values the getters report, including the defaults, not only the keys actually
         * stored in the map.
         */
        @Override
        public String toString() {
            return "ActionNavProductListToNavAddProduct(actionId=" + this.getActionId() + "){product=" + this.getProduct() + ", productCategory=" + this.getProductCategory() + ", source=" + this.getSource() + ", isCrossSell=" + this.isCrossSell() + ", basketProduct=" + this.getBasketProduct() + ", modifier=" + this.getModifier() + "}";
        }
    }
}
