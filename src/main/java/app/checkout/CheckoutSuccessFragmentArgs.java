/*
 * Parses a Bundle into five typed navigation arguments: store, recent_order, guest_user,
 * wash_codes and wash_store_success. They are kept in one private map. Because the constructor is
 * private, fromBundle is the only way to build an instance. It throws IllegalArgumentException
 * when a required key is missing, or when store, recent_order or wash_codes is null; guest_user is
 * the one optional argument and defaults to null. The getters cast stored values back to their
 * types, and equals, hashCode and toString are built from those getters.
 */
package app.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.seltatix.apps.stock.AppWashCode;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class CheckoutSuccessFragmentArgs implements NavArgs {

    /**
     * Raw map from argument key to value. fromBundle puts all five keys, including guest_user when
     * it is absent, so containsKey is true for every key on every instance.
     */
    private final HashMap arguments = new HashMap();

    private CheckoutSuccessFragmentArgs() {

    }

    /**
     * Reads the keys in a fixed order and throws on the first one that fails, so a bundle that
     * lacks both store and wash_codes reports only store.
     */
    public static CheckoutSuccessFragmentArgs fromBundle(Bundle bundle) {
        CheckoutSuccessFragmentArgs __result = new CheckoutSuccessFragmentArgs();
        // Parcelables of app classes can only be unmarshalled with the app's class loader, so this
        // is set before any value is read.
        bundle.setClassLoader(CheckoutSuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("store")) {
            if (!Parcelable.class.isAssignableFrom(Parcelable.class)
                && !Serializable.class.isAssignableFrom(Parcelable.class)) {
                throw new UnsupportedOperationException(Parcelable.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The value is cast straight to Parcelable, so a non-Parcelable value stored under
            // this key throws ClassCastException.
            Parcelable store = (Parcelable) bundle.get("store");
            if (store == null) {
                throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("store", store);
        } else {
            throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("recent_order")) {
            if (!Parcelable.class.isAssignableFrom(Parcelable.class)
                && !Serializable.class.isAssignableFrom(Parcelable.class)) {
                throw new UnsupportedOperationException(Parcelable.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Parcelable recentOrder = (Parcelable) bundle.get("recent_order");
            if (recentOrder == null) {
                throw new IllegalArgumentException("Argument \"recent_order\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("recent_order", recentOrder);
        } else {
            throw new IllegalArgumentException("Required argument \"recent_order\" is missing and does not have an android:defaultValue");
        }
        // guest_user is optional and may be null, so unlike the other keys it has no null check
        // and no exception when it is missing.
        if (bundle.containsKey("guest_user")) {
            if (!Parcelable.class.isAssignableFrom(Parcelable.class)
                && !Serializable.class.isAssignableFrom(Parcelable.class)) {
                throw new UnsupportedOperationException(Parcelable.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Parcelable guestUser = (Parcelable) bundle.get("guest_user");
            __result.arguments.put("guest_user", guestUser);
        } else {
            // An explicit null entry keeps the key present, so containsKey checks in equals still
            // match instances built without a guest user.
            __result.arguments.put("guest_user", null);
        }
        if (bundle.containsKey("wash_codes")) {
            AppWashCode[] washCodes;
            // Bundle returns the array as Parcelable[], so its elements are copied into a new
            // AppWashCode[]; System.arraycopy throws ArrayStoreException if an element is not an
            // AppWashCode. An empty array is accepted and gives a zero-length result.
            Parcelable[] __array = bundle.getParcelableArray("wash_codes");
            if (__array != null) {
                washCodes = new AppWashCode[__array.length];
                System.arraycopy(__array, 0, washCodes, 0, __array.length);
            } else {
                washCodes = null;
            }
            if (washCodes == null) {
                throw new IllegalArgumentException("Argument \"wash_codes\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("wash_codes", washCodes);
        } else {
            throw new IllegalArgumentException("Required argument \"wash_codes\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("wash_store_success")) {
            // Bundle.getBoolean returns false when the stored value is not a boolean.
            boolean washStoreSuccess = bundle.getBoolean("wash_store_success");
            __result.arguments.put("wash_store_success", washStoreSuccess);
        } else {
            throw new IllegalArgumentException("Required argument \"wash_store_success\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("CheckResult")
    public Parcelable getGuestUser() {
        return (Parcelable) arguments.get("guest_user");
    }

    @SuppressWarnings("CheckResult")
    public Parcelable getRecentOrder() {
        return (Parcelable) arguments.get("recent_order");
    }

    @SuppressWarnings("CheckResult")
    public Parcelable getStore() {
        return (Parcelable) arguments.get("store");
    }

    @SuppressWarnings("CheckResult")
    public AppWashCode[] getWashCodes() {
        return (AppWashCode[]) arguments.get("wash_codes");
    }

    @SuppressWarnings("CheckResult")
    public boolean isWashStoreSuccess() {
        // Unboxing is safe only because fromBundle always stores a Boolean under this key.
        return (boolean) arguments.get("wash_store_success");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CheckoutSuccessFragmentArgs that = (CheckoutSuccessFragmentArgs) object;
        // Each argument is compared in two steps: first whether both maps hold the key, then the
        // values, with two nulls counted as equal.
        if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
            return false;
        }
        if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
            return false;
        }
        if (arguments.containsKey("recent_order") != that.arguments.containsKey("recent_order")) {
            return false;
        }
        if (getRecentOrder() != null ? !getRecentOrder().equals(that.getRecentOrder()) : that.getRecentOrder() != null) {
            return false;
        }
        if (arguments.containsKey("guest_user") != that.arguments.containsKey("guest_user")) {
            return false;
        }
        if (getGuestUser() != null ? !getGuestUser().equals(that.getGuestUser()) : that.getGuestUser() != null) {
            return false;
        }
        if (arguments.containsKey("wash_codes") != that.arguments.containsKey("wash_codes")) {
            return false;
        }
        if (getWashCodes() != null ? !getWashCodes().equals(that.getWashCodes()) : that.getWashCodes() != null) {
            return false;
        }
        if (arguments.containsKey("wash_store_success") != that.arguments.containsKey("wash_store_success")) {
            return false;
        }
        if (isWashStoreSuccess() != that.isWashStoreSuccess()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the five getters. With every object hash 0 and the flag
        // false, the result is 31^5 = 28629151. Arrays.hashCode gives 0 for a null array.
        int result = 1;
        result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
        result = 31 * result + (getRecentOrder() != null ? getRecentOrder().hashCode() : 0);
        result = 31 * result + (getGuestUser() != null ? getGuestUser().hashCode() : 0);
        result = 31 * result + (Arrays.hashCode(getWashCodes()));
        result = 31 * result + (isWashStoreSuccess() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Debug text built from the getters; the array prints with Java's default array form, not
        // its elements.
        return "CheckoutSuccessFragmentArgs{"
            + "store=" + getStore()
            + ", recentOrder=" + getRecentOrder()
            + ", guestUser=" + getGuestUser()
            + ", washCodes=" + getWashCodes()
            + ", washStoreSuccess=" + isWashStoreSuccess()
            + "}";
    }
}
