/*
 * Parses a Bundle into two required navigation arguments, redeemable and flowSource, kept in a
 * private map. fromBundle is the only factory, because the constructor is private. It checks
 * redeemable first and then flowSource, throwing IllegalArgumentException on the first that is
 * missing or null. The getters cast the map values back, and equals, hashCode and toString are
 * built from them.
 */
package app.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem;
import com.seltatix.apps.stock.views.rewards.RewardFlowSource;

import java.io.Serializable;
import java.util.HashMap;

public class RewardRedeemFragmentArgs implements NavArgs {

    /**
     * Maps argument key to value; after fromBundle both keys are always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private RewardRedeemFragmentArgs() {

    }

    public static RewardRedeemFragmentArgs fromBundle(Bundle bundle) {
        RewardRedeemFragmentArgs __result = new RewardRedeemFragmentArgs();
        // Sets the app's class loader so app classes stored in the Bundle can be unmarshalled.
        bundle.setClassLoader(RewardRedeemFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("redeemable")) {
            // Throws UnsupportedOperationException if the argument type is neither Parcelable nor
            // Serializable; the same check is repeated for RewardFlowSource below.
            if (!Parcelable.class.isAssignableFrom(RedeemableRewardItem.class)
                && !Serializable.class.isAssignableFrom(RedeemableRewardItem.class)) {
                throw new UnsupportedOperationException(RedeemableRewardItem.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type under this key throws ClassCastException here.
            RedeemableRewardItem redeemable = (RedeemableRewardItem) bundle.get("redeemable");
            if (redeemable == null) {
                throw new IllegalArgumentException("Argument \"redeemable\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("redeemable", redeemable);
        } else {
            throw new IllegalArgumentException("Required argument \"redeemable\" is missing and does not have an android:defaultValue");
        }
        // The key is case-sensitive camelCase, unlike the snake_case keys used elsewhere, so
        // callers must put it exactly as "flowSource".
        if (bundle.containsKey("flowSource")) {
            if (!Parcelable.class.isAssignableFrom(RewardFlowSource.class)
                && !Serializable.class.isAssignableFrom(RewardFlowSource.class)) {
                throw new UnsupportedOperationException(RewardFlowSource.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
            }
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

    @SuppressWarnings("CheckResult")
    public RedeemableRewardItem getRedeemable() {
        return (RedeemableRewardItem) arguments.get("redeemable");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RewardRedeemFragmentArgs that = (RewardRedeemFragmentArgs) object;
        // Each argument is compared by key presence and then by value, with two nulls counted as
        // equal.
        if (arguments.containsKey("redeemable") != that.arguments.containsKey("redeemable")) {
            return false;
        }
        if (getRedeemable() != null ? !getRedeemable().equals(that.getRedeemable()) : that.getRedeemable() != null) {
            return false;
        }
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
        // Order matters: redeemable hash 5 and flowSource hash 2 give (31 * 1 + 5) * 31 + 2 =
        // 1118, while swapping them would give 1028.
        int result = 1;
        result = 31 * result + (getRedeemable() != null ? getRedeemable().hashCode() : 0);
        result = 31 * result + (getFlowSource() != null ? getFlowSource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Debug text that uses each argument's own toString.
        return "RewardRedeemFragmentArgs{"
            + "redeemable=" + getRedeemable()
            + ", flowSource=" + getFlowSource()
            + "}";
    }
}
