/*
 * Holds the navigation arguments for an order detail screen, read from a Bundle by fromBundle and
 * exposed through getRecentOrder. The single argument, recentOrder, is required and non-null:
 * fromBundle throws IllegalArgumentException when the key is absent or maps to null. Values live
 * in a private map keyed by argument name, and equals, hashCode and toString all read through
 * getRecentOrder.
 */
package app.order2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OrderDetailFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so fromBundle is the only way to build an instance, and it either stores
     * recentOrder or throws.
     */
    private OrderDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static OrderDetailFragmentArgs fromBundle(Bundle bundle) {
        OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
        // Sets the class loader so a Parcelable of an app class can be unmarshalled from the
        // bundle.
        bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("recentOrder")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                Parcelable recentOrder = (Parcelable) bundle.get("recentOrder");

                if (recentOrder != null) {
                    __result.arguments.put("recentOrder", recentOrder);
                } else {
                    throw new IllegalArgumentException("Argument \"recentOrder\" is marked as non-null but was passed a null value.");

                }
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");

            }
        } else {
            throw new IllegalArgumentException("Required argument \"recentOrder\" is missing and does not have an android:defaultValue");

        }
        return __result;
    }

    public Parcelable getRecentOrder() {
        return (Parcelable) arguments.get("recentOrder");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderDetailFragmentArgs that = (OrderDetailFragmentArgs) object;
        // Key presence is compared before value, so two args that differ only in whether the key
        // exists are unequal.
        if (arguments.containsKey("recentOrder") != that.arguments.containsKey("recentOrder")) {
            return false;
        }
        if (getRecentOrder() != null ? !getRecentOrder().equals(that.getRecentOrder()) : that.getRecentOrder() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Seeds with 1 and adds the order's hash after multiplying by 31; an order hashing to 5
        // gives 31 + 5 = 36.
        result = 31 * result + (getRecentOrder() != null ? getRecentOrder().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderDetailFragmentArgs{"
                + "recentOrder=" + getRecentOrder()
                + "}";
    }
}
