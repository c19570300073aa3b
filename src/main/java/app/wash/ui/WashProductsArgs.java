/*
 * Carries the navigation arguments of the wash features screen: one required, non-null
 * AppWashProducts stored under "products". fromBundle and fromSavedStateHandle each read that key
 * into a private map and throw IllegalArgumentException when it is absent or null. getProducts
 * reads it back, and toBundle writes it out as a Parcelable. equals and hashCode compare only that
 * value.
 */
package app.wash.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.seltatix.apps.stock.AppWashProducts;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the wash features screen (nav_wash_features): the wash products to compare, under
 * the graph's argument name "products".
 */
public class WashProductsArgs implements NavArgs {
    /**
     * Holds at most the "products" entry; instances are built only through the two factory
     * methods.
     */
    private final HashMap arguments = new HashMap();

    private WashProductsArgs() {
    }

    @SuppressWarnings("unchecked")
    public static WashProductsArgs fromBundle(Bundle bundle) {
        WashProductsArgs __result = new WashProductsArgs();
        // Bundle values are unparcelled with this class loader, so that app classes such as
        // AppWashProducts can be resolved.
        bundle.setClassLoader(WashProductsArgs.class.getClassLoader());
        // A missing key and a key present with a null value are told apart and reported with
        // different messages.
        if (!bundle.containsKey("products")) {
            throw new IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue");
        }
        // Checks that AppWashProducts can be stored in a Bundle at all, as either Parcelable or
        // Serializable.
        if (!Parcelable.class.isAssignableFrom(AppWashProducts.class) && !Serializable.class.isAssignableFrom(AppWashProducts.class)) {
            throw new UnsupportedOperationException(AppWashProducts.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        AppWashProducts products = (AppWashProducts) bundle.get("products");
        if (products == null) {
            throw new IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("products", products);
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static WashProductsArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        WashProductsArgs __result = new WashProductsArgs();
        // Unlike the Bundle path, no class loader is set here, since the handle returns objects it
        // already holds.
        if (!savedStateHandle.contains("products")) {
            throw new IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue");
        }
        AppWashProducts products = savedStateHandle.get("products");
        if (products == null) {
            throw new IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("products", products);
        return __result;
    }

    public AppWashProducts getProducts() {
        return (AppWashProducts) arguments.get("products");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putParcelable("products", getProducts());
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WashProductsArgs that = (WashProductsArgs) object;
        // Two instances are equal when their products are equal, or when both are null.
        return getProducts() != null ? getProducts().equals(that.getProducts()) : that.getProducts() == null;
    }

    @Override
    public int hashCode() {
        // For example, products whose hashCode is 5 give 36, and null products give 31.
        return 31 + (getProducts() != null ? getProducts().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WashProductsArgs{products=" + getProducts() + "}";
    }
}
