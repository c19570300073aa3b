/*
 * Builds the navigation requests that leave the product screen. There are three: a default action
 * that has no arguments, an action to the wash-product screen with six product values, and an
 * action that opens a nested modifier screen with its params and a source. Each argument-carrying
 * action checks its required values in the constructor, keeps them in a private map, and copies
 * them into a new Bundle when navigation asks for arguments. equals, hashCode and toString all
 * read that map through the getters, so equal values give equal actions.
 */
package com.seltatix.apps.stock.views.order.product;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedFragmentParams;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

/**
 * Abstract holder for the static factories; the action classes have private constructors, so these
 * methods are the only way to build them.
 */
public abstract class ProductDirections {
    /**
     * Carries only the action id, so the destination receives no arguments from it.
     */
    public static NavDirections defaultAction() {
        return (new ActionOnlyNavDirections(ResourceIds.productDefaultAction));
    }

    /**
     * Throws IllegalArgumentException when product, source or productCategory is null;
     * basketProduct may be null and is stored as given.
     */
    public static AddProductToWashProductAction toWashProduct(
            Parcelable product,
            boolean isCrossSell,
            String source,
            String productCategory,
            Parcelable basketProduct,
            long modifier
    ) {
        return new AddProductToWashProductAction(
                product,
                isCrossSell,
                source,
                productCategory,
                basketProduct,
                modifier
        );
    }

    /**
     * Throws IllegalArgumentException when params or source is null.
     */
    public static OpenNestedModifierAction toNestedModifier(NestedFragmentParams params, String source) {
        return new OpenNestedModifierAction(params, source);
    }

    /**
     * Immutable after construction; only the constructor writes to the map, storing params and
     * source.
     */
    public static class OpenNestedModifierAction implements NavDirections {
        /**
         * Keys are also the Bundle keys written by getArguments.
         */
        private final HashMap arguments = new HashMap();

        /**
         * params is checked first, so with both values null the error names params.
         */
        private OpenNestedModifierAction(NestedFragmentParams params, String source) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("params", params);
                if (source == null) {
                    throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("source", source);
                }
            }
        }

        /**
         * Rebuilds the Bundle on every call, so a caller that edits it leaves the action
         * unchanged.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // How params is written depends on NestedFragmentParams: putParcelable if it
            // implements Parcelable, otherwise putSerializable. If it is neither,
            // UnsupportedOperationException is thrown here, at navigation time, not at
            // construction.
            if (this.arguments.containsKey("params")) {
                NestedFragmentParams params = (NestedFragmentParams) this.arguments.get("params");
                // Values are written as Parcelable when possible, otherwise as Serializable
                if (Parcelable.class.isAssignableFrom(NestedFragmentParams.class) || params == null) {
                    __result.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
                } else {
                    if (!Serializable.class.isAssignableFrom(NestedFragmentParams.class)) {
                        throw new UnsupportedOperationException(NestedFragmentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("params", (Serializable) Serializable.class.cast(params));
                }
            }

            // isCrossSell is never stored by this action, so the Bundle always receives false.
            if (this.arguments.containsKey("isCrossSell")) {
                __result.putBoolean("isCrossSell", (Boolean) this.arguments.get("isCrossSell"));
            } else {
                __result.putBoolean("isCrossSell", false);
            }

            // Always present, since the constructor requires a non-null source.
            if (this.arguments.containsKey("source")) {
                __result.putString("source", (String) this.arguments.get("source"));
            }

            return __result;
        }

        /**
         * Action id comes from ResourceIds and takes part in equals and hashCode.
         */
        @Override
        public int getActionId() {
            return ResourceIds.actionOpenNavNestedModifier;
        }

        public NestedFragmentParams getParams() {
            return (NestedFragmentParams) this.arguments.get("params");
        }

        /**
         * Boolean.TRUE.equals on the missing key yields false, matching the false that
         * getArguments writes.
         */
        public boolean isCrossSell() {
            return Boolean.TRUE.equals(this.arguments.get("isCrossSell"));
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        /**
         * Requires the exact same class, so another NavDirections with the same values is not
         * equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ProductDirections.OpenNestedModifierAction that = (ProductDirections.OpenNestedModifierAction) object;
                // Each argument must match in key presence and then in value; two null values
                // count as equal.
                if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
                    return false;
                } else if (this.getParams() != null ? !this.getParams().equals(that.getParams()) : that.getParams() != null) {
                    return false;
                } else if (this.arguments.containsKey("isCrossSell") != that.arguments.containsKey("isCrossSell")) {
                    return false;
                } else if (this.isCrossSell() != that.isCrossSell()) {
                    return false;
                } else if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                    return false;
                } else if (this.getSource() != null ? !this.getSource().equals(that.getSource()) : that.getSource() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Uses the same getters as equals, so equal actions hash alike.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
            // Always adds 0 for actions from toNestedModifier, because isCrossSell is never
            // stored.
            result = 31 * result + (this.isCrossSell() ? 1 : 0);
            result = 31 * result + (this.getSource() != null ? this.getSource().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Prints getter values, so isCrossSell shows false even though no such key is stored.
         */
        @Override
        public String toString() {
            return "ActionOpenNavNestedModifier(actionId=" + this.getActionId() + "){params=" + this.getParams() + ", isCrossSell=" + this.isCrossSell() + ", source=" + this.getSource() + "}";
        }
    }

    /**
     * Immutable after construction; unlike the product-list action, it stores all six values, so
     * getArguments writes only what is in the map and needs no defaults.
     */
    public static class AddProductToWashProductAction implements NavDirections {
        /**
         * Holds product, isCrossSell, source, productCategory, basketProduct and modifier under
         * their Bundle key names.
         */
        private final HashMap arguments = new HashMap();

        private AddProductToWashProductAction(
                Parcelable product,
                boolean isCrossSell,
                String source,
                String productCategory,
                Parcelable basketProduct,
                long modifier
        ) {
            // Checks run in the order product, source, productCategory, so the first null among
            // them decides which message is thrown.
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("product", product);
                // Boxed to Boolean in the map; isCrossSell() unboxes it, which works because this
                // key is always stored.
                this.arguments.put("isCrossSell", isCrossSell);
                if (source == null) {
                    throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("source", source);
                    if (productCategory == null) {
                        throw new IllegalArgumentException("Argument \"productCategory\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("productCategory", productCategory);
                        // basketProduct is stored even when null, so the key is present and
                        // getArguments writes it as a null Parcelable.
                        this.arguments.put("basketProduct", basketProduct);
                        // Boxed to Long; getModifier() unboxes it, and a value such as -1 passes
                        // through unchanged.
                        this.arguments.put("modifier", modifier);
                    }
                }
            }
        }

        /**
         * Every key is present by construction, so each guarded block below writes its value.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("product")) {
                Parcelable product = (Parcelable) this.arguments.get("product");
                // The declared type checked here is Parcelable itself, so the first condition
                // holds and product is written with putParcelable.
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || product == null) {
                    __result.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
                } else {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("product", (Serializable) Serializable.class.cast(product));
                }
            }

            // Written from the stored value, with no fallback needed because the constructor
            // always puts it.
            if (this.arguments.containsKey("isCrossSell")) {
                __result.putBoolean("isCrossSell", (Boolean) this.arguments.get("isCrossSell"));
            }

            if (this.arguments.containsKey("source")) {
                __result.putString("source", (String) this.arguments.get("source"));
            }

            if (this.arguments.containsKey("productCategory")) {
                __result.putString("productCategory", (String) this.arguments.get("productCategory"));
            }

            if (this.arguments.containsKey("basketProduct")) {
                Parcelable basketProduct = (Parcelable) this.arguments.get("basketProduct");
                // A null basketProduct also takes this branch, so the Bundle gets the key with a
                // null value.
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || basketProduct == null) {
                    __result.putParcelable("basketProduct", (Parcelable) Parcelable.class.cast(basketProduct));
                } else {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("basketProduct", (Serializable) Serializable.class.cast(basketProduct));
                }
            }

            if (this.arguments.containsKey("modifier")) {
                __result.putLong("modifier", (Long) this.arguments.get("modifier"));
            }

            return __result;
        }

        /**
         * Action id for the wash-product destination, read from ResourceIds.
         */
        @Override
        public int getActionId() {
            return ResourceIds.actionNavAddProductToNavWashProduct;
        }

        public Parcelable getProduct() {
            return (Parcelable) this.arguments.get("product");
        }

        /**
         * Direct unboxing of the stored Boolean; the constructor always puts this key, so the
         * value is never missing.
         */
        public boolean isCrossSell() {
            return (Boolean) this.arguments.get("isCrossSell");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public String getProductCategory() {
            return (String) this.arguments.get("productCategory");
        }

        public Parcelable getBasketProduct() {
            return (Parcelable) this.arguments.get("basketProduct");
        }

        /**
         * Direct unboxing of the stored Long; the constructor always puts this key.
         */
        public long getModifier() {
            return (Long) this.arguments.get("modifier");
        }

        /**
         * Compares all six arguments by key presence and then by value, then compares the action
         * id last.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ProductDirections.AddProductToWashProductAction that = (ProductDirections.AddProductToWashProductAction) object;
                if (this.arguments.containsKey("product") != that.arguments.containsKey("product")) {
                    return false;
                } else if (this.getProduct() != null ? !this.getProduct().equals(that.getProduct()) : that.getProduct() != null) {
                    return false;
                } else if (this.arguments.containsKey("isCrossSell") != that.arguments.containsKey("isCrossSell")) {
                    return false;
                } else if (this.isCrossSell() != that.isCrossSell()) {
                    return false;
                } else if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                    return false;
                } else if (this.getSource() != null ? !this.getSource().equals(that.getSource()) : that.getSource() != null) {
                    return false;
                } else if (this.arguments.containsKey("productCategory") != that.arguments.containsKey("productCategory")) {
                    return false;
                } else if (this.getProductCategory() != null ? !this.getProductCategory().equals(that.getProductCategory()) : that.getProductCategory() != null) {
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
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Combines all six values and the action id in the same order as equals checks them, each
         * step multiplying by 31.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getProduct() != null ? this.getProduct().hashCode() : 0);
            result = 31 * result + (this.isCrossSell() ? 1 : 0);
            result = 31 * result + (this.getSource() != null ? this.getSource().hashCode() : 0);
            result = 31 * result + (this.getProductCategory() != null ? this.getProductCategory().hashCode() : 0);
            result = 31 * result + (this.getBasketProduct() != null ? this.getBasketProduct().hashCode() : 0);
            // XOR of the high and low halves of modifier: -1 folds to 0, and 7 folds to 7.
            result = 31 * result + ((int) (getModifier() ^ (getModifier() >>> 32)));
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Lists the getter values, including a null basketProduct when one was passed in.
         */
        @Override
        public String toString() {
            return "ActionNavAddProductToNavWashProduct(actionId=" + this.getActionId() + "){product=" + this.getProduct() + ", isCrossSell=" + this.isCrossSell() + ", source=" + this.getSource() + ", productCategory=" + this.getProductCategory() + ", basketProduct=" + this.getBasketProduct() + ", modifier=" + this.getModifier() + "}";
        }
    }
}
