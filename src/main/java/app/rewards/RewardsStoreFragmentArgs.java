/*
 * Parses a Bundle into one required navigation argument, flowSource, of type RewardFlowSource.
 * fromBundle is the only factory, because the constructor is private. It throws
 * UnsupportedOperationException if the type cannot be carried in a Bundle, and
 * IllegalArgumentException if the key is missing or its value is null. equals, hashCode and
 * toString all go through getFlowSource.
 */
package app.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.seltatix.apps.stock.views.rewards.RewardFlowSource;

import java.io.Serializable;
import java.util.HashMap;

public class RewardsStoreFragmentArgs implements NavArgs {

    /**
     * Holds the single flowSource entry; after fromBundle it is always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private RewardsStoreFragmentArgs() {

    }

    public static RewardsStoreFragmentArgs fromBundle(Bundle bundle) {
        RewardsStoreFragmentArgs __result = new RewardsStoreFragmentArgs();
        // Sets the app's class loader before reading, so app types in the Bundle can be
        // unmarshalled.
        bundle.setClassLoader(RewardsStoreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flowSource")) {
            // Enums pass this check because every Java enum is Serializable.
            if (!Parcelable.class.isAssignableFrom(RewardFlowSource.class)
                && !Serializable.class.isAssignableFrom(RewardFlowSource.class)) {
                throw new UnsupportedOperationException(RewardFlowSource.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type under this key throws ClassCastException at this cast.
            RewardFlowSource flowSource = (RewardFlowSource) bundle.get("flowSource");
            if (flowSource == null) {
                throw new IllegalArgumentException("Argument \"flowSource\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("flowSource", flowSource);
        } else {
            throw new IllegalArgumentException("Required argument \"flowSource\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("CheckResult")
    public RewardFlowSource getFlowSource() {
        return (RewardFlowSource) arguments.get("flowSource");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RewardsStoreFragmentArgs that = (RewardsStoreFragmentArgs) object;
        // Compares key presence first, then values, with two nulls counted as equal.
        if (arguments.containsKey("flowSource") != that.arguments.containsKey("flowSource")) {
            return false;
        }
        if (getFlowSource() != null ? !getFlowSource().equals(that.getFlowSource()) : that.getFlowSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a flowSource with hash 4 the result is 31 * 1 + 4 = 35.
        result = 31 * result + (getFlowSource() != null ? getFlowSource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RewardsStoreFragmentArgs{"
            + "flowSource=" + getFlowSource()
            + "}";
    }
}
