/*
 * Builds six navigation arguments from a Bundle and keeps them in a key-to-value map. fromBundle
 * is the only way to make an instance, and it always writes every key. Missing values get
 * defaults: empty strings for both store identifiers, null for the wrapper and address, false for
 * the selection flag and MENU for the origin. Typed getters cast the entries back, and equals,
 * hashCode and toString all compare or print the same six values in one fixed order.
 */
package app.nav.store;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.change.ChangeStoreFrom;
import com.seltatix.apps.stock.views.order.delivery.ParcelableDeliveryAddress;
import com.seltatix.apps.stock.views.store.StoreWrapper;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class StoreDetailArgs implements NavArgs {
    /**
     * Values are stored boxed under their argument names; isSelecting is held as a Boolean and
     * unboxed by its getter.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances exist only through fromBundle, which fills all six keys.
     */
    private StoreDetailArgs() {
    }

    @SuppressWarnings("unchecked")
    public static StoreDetailArgs fromBundle(Bundle bundle) {
        StoreDetailArgs __result = new StoreDetailArgs();
        // Must run before the reads below so that Parcelable values such as the wrapper and
        // address are unmarshalled with this app's class loader.
        bundle.setClassLoader(StoreDetailArgs.class.getClassLoader());
        // An absent store id becomes an empty string, while a present key whose getString result
        // is null, such as an explicit null, throws IllegalArgumentException; the store number
        // below follows the same rule.
        if (bundle.containsKey("storeId")) {
            String storeId;
            storeId = bundle.getString("storeId");
            if (storeId == null) {
                throw new IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("storeId", storeId);
        } else {
            __result.arguments.put("storeId", "");
        }
        if (bundle.containsKey("storeNumber")) {
            String storeNumber;
            storeNumber = bundle.getString("storeNumber");
            if (storeNumber == null) {
                throw new IllegalArgumentException("Argument \"storeNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("storeNumber", storeNumber);
        } else {
            __result.arguments.put("storeNumber", "");
        }

        if (bundle.containsKey("storeWrapper")) {
            // Checks the declared wrapper type, not the value, so the branch is the same on every
            // call; the value itself may be null and is stored as is.
            if (Parcelable.class.isAssignableFrom(StoreWrapper.class) || Serializable.class.isAssignableFrom(StoreWrapper.class)) {
                StoreWrapper storeWrapper;
                storeWrapper = (StoreWrapper) bundle.get("storeWrapper");
                __result.arguments.put("storeWrapper", storeWrapper);
            } else {
                throw new UnsupportedOperationException(StoreWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("storeWrapper", null);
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
            __result.arguments.put("deliveryAddress", null);
        }

        // getBoolean yields false when the stored value is missing or not a boolean, so a present
        // key never fails here.
        if (bundle.containsKey("isSelecting")) {
            boolean isSelecting;
            isSelecting = bundle.getBoolean("isSelecting");
            __result.arguments.put("isSelecting", isSelecting);
        } else {
            // The default is stored as Boolean.FALSE so isSelecting can unbox it; an absent entry
            // would make that getter throw on unboxing.
            __result.arguments.put("isSelecting", Boolean.FALSE);
        }

        // A missing origin becomes MENU and an explicit null throws, so getFrom never returns
        // null.
        if (bundle.containsKey("from")) {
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
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ParcelableDeliveryAddress getDeliveryAddress() {
        return (ParcelableDeliveryAddress) arguments.get("deliveryAddress");
    }

    @SuppressWarnings("unchecked")
    public ChangeStoreFrom getFrom() {
        return (ChangeStoreFrom) arguments.get("from");
    }

    /**
     * Casting the stored Boolean to boolean unboxes it; fromBundle always writes this key, so the
     * unboxing has a value to work on.
     */
    @SuppressWarnings("unchecked")
    public boolean isSelecting() {
        return (boolean) arguments.get("isSelecting");
    }

    /**
     * Returns an empty string, not null, when no store id was passed.
     */
    @SuppressWarnings("unchecked")
    public String getStoreId() {
        return (String) arguments.get("storeId");
    }

    /**
     * Like the id, this is empty rather than null when absent.
     */
    @SuppressWarnings("unchecked")
    public String getStoreNumber() {
        return (String) arguments.get("storeNumber");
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
        StoreDetailArgs that = (StoreDetailArgs) object;
        // Since fromBundle writes every key, each presence check here passes and each pair of
        // checks reduces to the value comparison after it.
        if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
            return false;
        }
        if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
            return false;
        }
        if (arguments.containsKey("storeNumber") != that.arguments.containsKey("storeNumber")) {
            return false;
        }
        if (getStoreNumber() != null ? !getStoreNumber().equals(that.getStoreNumber()) : that.getStoreNumber() != null) {
            return false;
        }
        if (arguments.containsKey("storeWrapper") != that.arguments.containsKey("storeWrapper")) {
            return false;
        }
        if (getStoreWrapper() != null ? !getStoreWrapper().equals(that.getStoreWrapper()) : that.getStoreWrapper() != null) {
            return false;
        }

        if (arguments.containsKey("deliveryAddress") != that.arguments.containsKey("deliveryAddress")) {
            return false;
        }
        if (getDeliveryAddress() != null ? !getDeliveryAddress().equals(that.getDeliveryAddress()) : that.getDeliveryAddress() != null) {
            return false;
        }

        if (arguments.containsKey("isSelecting") != that.arguments.containsKey("isSelecting")) {
            return false;
        }
        // Compared as primitives after unboxing, so no null handling is needed.
        if (isSelecting() != that.isSelecting()) {
            return false;
        }

        if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
            return false;
        }
        return true;
    }

    /**
     * May be null when no wrapper was passed or a null one was.
     */
    @SuppressWarnings("unchecked")
    public StoreWrapper getStoreWrapper() {
        return (StoreWrapper) arguments.get("storeWrapper");
    }

    @Override
    public int hashCode() {
        // Folds the six values with multiplier 31 in the same order as equals; for default
        // arguments every term but the origin's is zero, giving 31^6 + h = 887503681 + h for
        // origin hash h, with int overflow wrapping.
        int result = 1;
        result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
        result = 31 * result + (getStoreNumber() != null ? getStoreNumber().hashCode() : 0);
        result = 31 * result + (getStoreWrapper() != null ? getStoreWrapper().hashCode() : 0);
        result = 31 * result + (getDeliveryAddress() != null ? getDeliveryAddress().hashCode() : 0);
        // A true flag contributes 1 and false contributes 0 before the next multiply.
        result = 31 * result + (isSelecting() ? 1 : 0);
        result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads StoreDetailFragmentArgs rather than this class's name.
        return "StoreDetailFragmentArgs{" +
                "storeId=" + getStoreId() +
                ", storeNumber=" + getStoreNumber() +
                ", storeWrapper=" + getStoreWrapper() +
                ", deliveryAddress=" + getDeliveryAddress() +
                ", isSelecting=" + isSelecting() +

                ", from=" + getFrom() +
                "}";
    }
}
