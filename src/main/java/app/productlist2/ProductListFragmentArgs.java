/*
 * Holds the navigation arguments for the product list screen: one required, non-null Parcelable
 * under the key productCategoryParcel. Instances come only from fromSavedState or fromBundle, each
 * of which checks the key before storing the parcel in an internal map. Equality, hashing and
 * toString all go through the getter, so two instances compare by the stored parcel's own equals.
 */
package app.productlist2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ProductListFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; after a factory call succeeds it holds productCategoryParcel.
     */
    private final HashMap values = new HashMap();

    /**
     * Private, so every instance passes through the factories' checks.
     */
    private ProductListFragmentArgs() {
    }

    public static ProductListFragmentArgs fromSavedState(SavedStateHandle savedStateHandle) {
        ProductListFragmentArgs __result = new ProductListFragmentArgs();
        // A missing key and a key holding null are rejected with different messages; in either
        // case no instance is returned.
        if (savedStateHandle.contains("productCategoryParcel")) {
            Parcelable productCategoryParcel = (Parcelable) savedStateHandle.get("productCategoryParcel");
            if (productCategoryParcel == null) {
                throw new IllegalArgumentException("Argument \"productCategoryParcel\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("productCategoryParcel", productCategoryParcel);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"productCategoryParcel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static ProductListFragmentArgs fromBundle(Bundle bundle) {
        ProductListFragmentArgs __result = new ProductListFragmentArgs();
        // Sets the loader the bundle uses when it unparcels values, so app Parcelable classes can
        // be resolved when the argument is read.
        bundle.setClassLoader(ProductListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("productCategoryParcel")) {
            Parcelable productCategoryParcel;
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                productCategoryParcel = (Parcelable) bundle.get("productCategoryParcel");
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (productCategoryParcel == null) {
                throw new IllegalArgumentException("Argument \"productCategoryParcel\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("productCategoryParcel", productCategoryParcel);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"productCategoryParcel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Parcelable getProductCategoryParcel() {
        // Returns null only if the key is absent; both factories make sure it is present and
        // non-null.
        return (Parcelable) this.values.get("productCategoryParcel");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ProductListFragmentArgs that = (ProductListFragmentArgs) object;
        // Compares key presence first and then the parcels, treating two null parcels as equal.
        if (this.values.containsKey("productCategoryParcel") != that.values.containsKey("productCategoryParcel")) {
            return false;
        }
        return getProductCategoryParcel() != null ? getProductCategoryParcel().equals(that.getProductCategoryParcel()) : that.getProductCategoryParcel() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the parcel's hash with multiplier 31; e.g. a parcel hash of 5
        // gives 31*1+5 = 36, and a null parcel gives 31.
        result = 31 * result + (getProductCategoryParcel() != null ? getProductCategoryParcel().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        // Produces e.g. ProductListFragmentArgs{productCategoryParcel=X}, where X is the parcel's
        // own toString.
        return "ProductListFragmentArgs{"
                + "productCategoryParcel=" + getProductCategoryParcel()
                + "}";
    }
}
