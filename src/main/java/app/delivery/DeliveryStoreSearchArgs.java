/*
 * Holds two navigation arguments, an origin value and an optional delivery address, in a
 * key-to-value map. Instances come only from the two static factories. One factory reads a
 * SavedStateHandle and the other reads a Bundle, and both fill every key, with MENU as the default
 * origin and null as the default address. The getters cast map entries back to their types, and
 * equals, hashCode and toString are all built on those getters.
 */
package app.delivery;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.seltatix.apps.stock.views.change.ChangeStoreFrom;
import com.seltatix.apps.stock.views.order.delivery.ParcelableDeliveryAddress;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class DeliveryStoreSearchArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; every factory writes both "from" and "deliveryAddress", so
     * lookups never miss for instances built here.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the factories are the only way to build an instance and fill the map.
     */
    private DeliveryStoreSearchArgs() {
    }

    /**
     * Reads values straight from the handle, without the Parcelable or Serializable check that
     * fromBundle makes; a value of another type fails the cast with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static DeliveryStoreSearchArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        DeliveryStoreSearchArgs __result = new DeliveryStoreSearchArgs();
        // A missing key falls back to MENU, but a key stored with null is rejected, so getFrom
        // never returns null.
        if (savedStateHandle.contains("from")) {
            ChangeStoreFrom from;
            from = (ChangeStoreFrom) savedStateHandle.get("from");
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("from", from);
        } else {
            __result.arguments.put("from", ChangeStoreFrom.MENU);
        }
        // The address is optional: an absent key and a stored null both end as a null entry.
        if (savedStateHandle.contains("deliveryAddress")) {
            ParcelableDeliveryAddress deliveryAddress;
            deliveryAddress = (ParcelableDeliveryAddress) savedStateHandle.get("deliveryAddress");
            __result.arguments.put("deliveryAddress", deliveryAddress);
        } else {
            __result.arguments.put("deliveryAddress", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static DeliveryStoreSearchArgs fromBundle(Bundle bundle) {
        DeliveryStoreSearchArgs __result = new DeliveryStoreSearchArgs();
        // Sets the class loader before any read so custom Parcelable values in the bundle are
        // unmarshalled with this app's classes.
        bundle.setClassLoader(DeliveryStoreSearchArgs.class.getClassLoader());
        if (bundle.containsKey("from")) {
            // This test depends only on the declared type, not on the bundle value, so it has the
            // same outcome on every call; if it failed, the method would throw even for a valid
            // value.
            if (Parcelable.class.isAssignableFrom(ChangeStoreFrom.class) || Serializable.class.isAssignableFrom(ChangeStoreFrom.class)) {
                ChangeStoreFrom from;
                from = (ChangeStoreFrom) bundle.get("from");
                if (from == null) {
                    throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("from", from);
            } else {
                throw new UnsupportedOperationException(ChangeStoreFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("from", ChangeStoreFrom.MENU);
        }
        if (bundle.containsKey("deliveryAddress")) {
            if (Parcelable.class.isAssignableFrom(ParcelableDeliveryAddress.class) || Serializable.class.isAssignableFrom(ParcelableDeliveryAddress.class)) {
                ParcelableDeliveryAddress deliveryAddress;
                deliveryAddress = (ParcelableDeliveryAddress) bundle.get("deliveryAddress");
                __result.arguments.put("deliveryAddress", deliveryAddress);
            } else {
                throw new UnsupportedOperationException(ParcelableDeliveryAddress.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // As in the handle path, an absent address key is stored as an explicit null entry.
            __result.arguments.put("deliveryAddress", null);
        }
        return __result;
    }

    /**
     * May return null, either because no address was passed or because null was passed explicitly.
     */
    @SuppressWarnings("unchecked")
    public ParcelableDeliveryAddress getDeliveryAddress() {
        return (ParcelableDeliveryAddress) arguments.get("deliveryAddress");
    }

    /**
     * Non-null for every instance the factories build, since both reject null and default to MENU.
     */
    @SuppressWarnings("unchecked")
    public ChangeStoreFrom getFrom() {
        return (ChangeStoreFrom) arguments.get("from");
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
        DeliveryStoreSearchArgs that = (DeliveryStoreSearchArgs) object;
        // Both factories put every key, so for instances they build this presence check passes and
        // the result rests on the value comparison that follows.
        if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
            return false;
        }
        if (arguments.containsKey("deliveryAddress") != that.arguments.containsKey("deliveryAddress")) {
            return false;
        }
        if (getDeliveryAddress() != null ? !getDeliveryAddress().equals(that.getDeliveryAddress()) : that.getDeliveryAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the two values in the order equals uses, with multiplier 31; with origin hash h
        // and no address the result is 31 * (31 + h) = 961 + 31h, wrapping on int overflow.
        int result = 1;
        result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
        result = 31 * result + (getDeliveryAddress() != null ? getDeliveryAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads DeliveryStoreSearchFragmentArgs, not this class's name, so logs show
        // that text.
        return "DeliveryStoreSearchFragmentArgs{" +
                "from=" + getFrom() +
                ", deliveryAddress=" + getDeliveryAddress() +
                "}";
    }
}
