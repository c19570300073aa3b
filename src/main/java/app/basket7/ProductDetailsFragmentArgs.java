/*
 * Reads six navigation arguments out of an Android Bundle into a typed object backed by a private
 * map. fromBundle is the only way to build one: it checks each key in a fixed order, rejects a
 * missing or null product and a null source or productCategory, and fills defaults for the rest.
 * The getters cast values back out of the map, and equals, hashCode and toString all read through
 * those getters.
 */
package app.basket7;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ProductDetailsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; after fromBundle it holds all six keys, and basketProduct is the
     * only one whose value can be null.
     */
    private final HashMap values = new HashMap();

    /**
     * Private, so instances come only from fromBundle and the map is fully populated before any
     * getter runs.
     */
    private ProductDetailsFragmentArgs() {
    }

    // Only "product" is required; the other arguments fall back to their defaults.
    @SuppressWarnings("unchecked")
    public static ProductDetailsFragmentArgs fromBundle(Bundle bundle) {
        ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
        // Set before any read so Parcelable values still in parceled form are rebuilt with this
        // app's class loader.
        bundle.setClassLoader(ProductDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("product")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                // Throws ClassCastException if the stored value is not a Parcelable.
                Parcelable product = (Parcelable) bundle.get("product");
                // For product a present key holding null is an error, unlike basketProduct below,
                // which accepts null.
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
        if (bundle.containsKey("isCrossSell")) {
            // The key was just checked, so getBoolean returns the stored flag rather than its own
            // fallback.
            boolean isCrossSell = bundle.getBoolean("isCrossSell");
            __result.values.put("isCrossSell", isCrossSell);
        } else {
            __result.values.put("isCrossSell", false);
        }
        if (bundle.containsKey("source")) {
            String source = bundle.getString("source");
            // A present but null source is rejected; only an absent key gets the default below.
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("source", source);
        } else {
            __result.values.put("source", "false");
        }
        if (bundle.containsKey("productCategory")) {
            String productCategory = bundle.getString("productCategory");
            if (productCategory == null) {
                throw new IllegalArgumentException("Argument \"productCategory\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("productCategory", productCategory);
        } else {
            // An absent productCategory becomes the empty string, so getProductCategory never
            // returns null.
            __result.values.put("productCategory", "");
        }
        if (bundle.containsKey("basketProduct")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                // No null check: a basketProduct key mapped to null is stored as null.
                Parcelable basketProduct = (Parcelable) bundle.get("basketProduct");
                __result.values.put("basketProduct", basketProduct);
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The key is written even with a null value, so every instance reports basketProduct
            // as present.
            __result.values.put("basketProduct", null);
        }
        if (bundle.containsKey("modifier")) {
            long modifier = bundle.getLong("modifier");
            __result.values.put("modifier", modifier);
        } else {
            // An absent modifier becomes -1, so getModifier has a value to unbox.
            __result.values.put("modifier", -1L);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Parcelable getBasketProduct() {
        return (Parcelable) values.get("basketProduct");
    }

    @SuppressWarnings("unchecked")
    public boolean isCrossSell() {
        // Unboxes the Boolean that fromBundle always stores for this key, so a built instance does
        // not throw NullPointerException here.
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
        // Exact class match: a WashProductDetailsFragmentArgs holding the same values is never
        // equal to this.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductDetailsFragmentArgs that = (ProductDetailsFragmentArgs) object;
        // Each argument is compared first by key presence, then by value, repeating for all six
        // keys in the order fromBundle reads them.
        if (values.containsKey("product") != that.values.containsKey("product")) {
            return false;
        }
        // Null-aware: two null products match, null against non-null does not, otherwise
        // Parcelable.equals decides.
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
        if (getBasketProduct() != null ? !getBasketProduct().equals(that.getBasketProduct()) : that.getBasketProduct() != null) {
            return false;
        }
        if (values.containsKey("modifier") != that.values.containsKey("modifier")) {
            return false;
        }
        // Modifier is a primitive long, so == compares values and this last check decides the
        // result.
        return getModifier() == that.getModifier();
    }

    @Override
    public int hashCode() {
        // Folds the same six fields equals compares with a 31 multiplier, so equal instances hash
        // alike.
        int result = 1;
        result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
        result = 31 * result + (isCrossSell() ? 1 : 0);
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        result = 31 * result + (getProductCategory() != null ? getProductCategory().hashCode() : 0);
        result = 31 * result + (getBasketProduct() != null ? getBasketProduct().hashCode() : 0);
        // Folds the 64-bit modifier into an int as Long.hashCode does; for the default -1 the
        // shift gives 0x00000000FFFFFFFF, the XOR gives 0xFFFFFFFF00000000, and the cast keeps the
        // low 32 bits, giving 0.
        result = 31 * result + (int) (getModifier() ^ (getModifier() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ProductDetailsFragmentArgs{"
                + "product=" + getProduct()
                + ", isCrossSell=" + isCrossSell()
                + ", source=" + getSource()
                + ", productCategory=" + getProductCategory()
                + ", basketProduct=" + getBasketProduct()
                + ", modifier=" + getModifier()
                + "}";
    }
}
