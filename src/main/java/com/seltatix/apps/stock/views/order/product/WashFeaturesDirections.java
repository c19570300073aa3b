/*
 * Builds the navigation request that moves from the wash-product screen to the wash-features
 * screen with a single AppWashProducts argument. toWashFeatures rejects null and stores the value
 * in the action's private map. getArguments copies it into a fresh Bundle, as a Parcelable or
 * Serializable depending on what AppWashProducts implements. equals, hashCode and toString read
 * the same value back through getProducts.
 */
package com.seltatix.apps.stock.views.order.product;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.AppWashProducts;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

/**
 * Abstract holder for the factory method; the action's constructor is private.
 */
public abstract class WashFeaturesDirections {
    /**
     * Throws IllegalArgumentException when products is null.
     */
    public static AddWashProductToWashFeaturesAction toWashFeatures(AppWashProducts products) {
        return new AddWashProductToWashFeaturesAction(products);
    }

    public static class AddWashProductToWashFeaturesAction implements NavDirections {
        /**
         * Filled only by the constructor, so it always holds exactly the products key.
         */
        private final HashMap arguments = new HashMap();

        private AddWashProductToWashFeaturesAction(AppWashProducts products) {
            if (products == null) {
                throw new IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("products", products);
            }
        }

        /**
         * Returns a new Bundle on each call, so changes to it do not reach the action.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("products")) {
                AppWashProducts products = (AppWashProducts) this.arguments.get("products");
                // Values are written as Parcelable when possible, otherwise as Serializable
                if (Parcelable.class.isAssignableFrom(AppWashProducts.class) || products == null) {
                    // A null value would also take this branch, though the constructor never
                    // stores null.
                    __result.putParcelable("products", (Parcelable) Parcelable.class.cast(products));
                } else {
                    // When AppWashProducts is neither Parcelable nor Serializable, this fails at
                    // navigation time rather than at construction.
                    if (!Serializable.class.isAssignableFrom(AppWashProducts.class)) {
                        throw new UnsupportedOperationException(AppWashProducts.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("products", (Serializable) Serializable.class.cast(products));
                }
            }

            return __result;
        }

        /**
         * Action id for the wash-features destination, read from ResourceIds.
         */
        @Override
        public int getActionId() {
            return ResourceIds.actionNavAddWashProductToNavWashFeatures;
        }

        public AppWashProducts getProducts() {
            return (AppWashProducts) this.arguments.get("products");
        }

        /**
         * Equal only to the same class with an equal products value and the same action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                AddWashProductToWashFeaturesAction that = (AddWashProductToWashFeaturesAction) object;
                if (this.arguments.containsKey("products") != that.arguments.containsKey("products")) {
                    return false;
                } else if (this.getProducts() != null ? !this.getProducts().equals(that.getProducts()) : that.getProducts() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Starting from 1, result is 31 times 1 plus the products hash, then 31 times that plus
         * the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getProducts() != null ? this.getProducts().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Shows the action id and the stored products value.
         */
        @Override
        public String toString() {
            return "ActionNavAddWashProductToNavWashFeatures(actionId=" + this.getActionId() + "){products=" + this.getProducts() + "}";
        }
    }
}
