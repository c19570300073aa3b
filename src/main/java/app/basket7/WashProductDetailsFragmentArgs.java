/*
 * Unpacks six navigation arguments from an Android Bundle into a typed object that keeps every
 * value in a private map. fromBundle is the only entry point; it walks the keys in a fixed order
 * and throws IllegalArgumentException at the first missing one, so no argument ever falls back to
 * a default. Getters cast values out of the map, and equals, hashCode and toString are built from
 * those getters.
 */
package app.basket7;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class WashProductDetailsFragmentArgs implements NavArgs {
    /**
     * Holds one entry per argument once fromBundle returns; basketProduct is the only value that
     * may be null.
     */
    private final HashMap values = new HashMap();

    /**
     * Private, leaving fromBundle as the only way to create an instance, so every instance has
     * passed all six checks.
     */
    private WashProductDetailsFragmentArgs() {
    }

    // Every argument is required here; none has a default value.
    @SuppressWarnings("unchecked")
    public static WashProductDetailsFragmentArgs fromBundle(Bundle bundle) {
        WashProductDetailsFragmentArgs __result = new WashProductDetailsFragmentArgs();
        // Must run before the reads below so parceled Parcelable values are unmarshalled with the
        // app's class loader.
        bundle.setClassLoader(WashProductDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("product")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                Parcelable product = (Parcelable) bundle.get("product");
                // A present but null product is rejected here; a missing one is rejected
                // separately below with a different message.
                if (product == null) {
                    throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("product", product);
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
        }
        // Check order decides the error: a bundle holding only product fails here, naming
        // isCrossSell, before later keys are examined.
        if (bundle.containsKey("isCrossSell")) {
            boolean isCrossSell = bundle.getBoolean("isCrossSell");
            __result.values.put("isCrossSell", isCrossSell);
        } else {
            throw new IllegalArgumentException("Required argument \"isCrossSell\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("source")) {
            String source = bundle.getString("source");
            // Both absence and an explicit null are errors for source, as for productCategory
            // below.
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("source", source);
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("productCategory")) {
            String productCategory = bundle.getString("productCategory");
            if (productCategory == null) {
                throw new IllegalArgumentException("Argument \"productCategory\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("productCategory", productCategory);
        } else {
            throw new IllegalArgumentException("Required argument \"productCategory\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("basketProduct")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                // The key is required but its value is not: a bundle mapping basketProduct to null
                // passes and stores null.
                Parcelable basketProduct = (Parcelable) bundle.get("basketProduct");
                __result.values.put("basketProduct", basketProduct);
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"basketProduct\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("modifier")) {
            // getLong returns 0 for a missing key, so the containsKey branch is what turns absence
            // into an error.
            long modifier = bundle.getLong("modifier");
            __result.values.put("modifier", modifier);
        } else {
            throw new IllegalArgumentException("Required argument \"modifier\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Parcelable getBasketProduct() {
        return (Parcelable) values.get("basketProduct");
    }

    @SuppressWarnings("unchecked")
    public boolean isCrossSell() {
        // Unboxes a Boolean that fromBundle always stores, so a built instance never throws here.
        return (boolean) values.get("isCrossSell");
    }

    @SuppressWarnings("unchecked")
    public long getModifier() {
        return (long) values.get("modifier");
    }

    @SuppressWarnings("unchecked")
    public Parcelable getProduct() {
        return (Parcelable) values.get("product");
    }

    @SuppressWarnings("unchecked")
    public String getProductCategory() {
        return (String) values.get("productCategory");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
        return (String) values.get("source");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class match: a ProductDetailsFragmentArgs with identical values is not equal to
        // this.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WashProductDetailsFragmentArgs that = (WashProductDetailsFragmentArgs) object;
        // Each key is compared for presence and then for value, in fromBundle's order; the first
        // difference returns false.
        if (values.containsKey("product") != that.values.containsKey("product")) {
            return false;
        }
        // Null-aware: both null counts as a match, otherwise Parcelable.equals decides.
        if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
            return false;
        }
        if (values.containsKey("isCrossSell") != that.values.containsKey("isCrossSell")) {
            return false;
        }
        if (isCrossSell() != that.isCrossSell()) {
            return false;
        }
        if (values.containsKey("source") != that.values.containsKey("source")) {
            return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
            return false;
        }
        if (values.containsKey("productCategory") != that.values.containsKey("productCategory")) {
            return false;
        }
        if (getProductCategory() != null ? !getProductCategory().equals(that.getProductCategory()) : that.getProductCategory() != null) {
            return false;
        }
        if (values.containsKey("basketProduct") != that.values.containsKey("basketProduct")) {
            return false;
        }
        // Two instances whose basketProduct is null compare equal on this field through the null
        // branch.
        if (getBasketProduct() != null ? !getBasketProduct().equals(that.getBasketProduct()) : that.getBasketProduct() != null) {
            return false;
        }
        if (values.containsKey("modifier") != that.values.containsKey("modifier")) {
            return false;
        }
        // Primitive comparison of the two longs ends the chain.
        return getModifier() == that.getModifier();
    }

    @Override
    public int hashCode() {
        // Same six fields as equals, combined with the 31 multiplier, so equal instances give
        // equal hashes.
        int result = 1;
        result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
        // A true isCrossSell adds 1 before the next multiply; false adds 0.
        result = 31 * result + (isCrossSell() ? 1 : 0);
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        result = 31 * result + (getProductCategory() != null ? getProductCategory().hashCode() : 0);
        result = 31 * result + (getBasketProduct() != null ? getBasketProduct().hashCode() : 0);
        // Mixes the high 32 bits into the low ones: for modifier 4294967296 (1 << 32) the shift
        // gives 1, the XOR gives 4294967297, and the int cast keeps 1.
        result = 31 * result + (int) (getModifier() ^ (getModifier() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Built from the getters, so it lists the same six values equals compares.
        return "WashProductDetailsFragmentArgs{"
                + "product=" + getProduct()
                + ", isCrossSell=" + isCrossSell()
                + ", source=" + getSource()
                + ", productCategory=" + getProductCategory()
                + ", basketProduct=" + getBasketProduct()
                + ", modifier=" + getModifier()
                + "}";
    }
}
