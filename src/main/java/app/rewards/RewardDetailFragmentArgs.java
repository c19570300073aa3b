/*
 * Holds one required navigation argument, redeemable, as a RedeemableRewardItem. It can be built
 * from a SavedStateHandle or from a Bundle; both factories throw IllegalArgumentException when the
 * key is missing or its value is null. The private constructor means these two factories are the
 * only ways to create an instance. equals, hashCode and toString all go through getRedeemable.
 */
package app.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem;

import java.io.Serializable;
import java.util.HashMap;

public class RewardDetailFragmentArgs implements NavArgs {

    /**
     * Holds the single redeemable entry; both factories put it before returning.
     */
    private final HashMap arguments = new HashMap();

    private RewardDetailFragmentArgs() {

    }

    /**
     * Reads from a SavedStateHandle, which holds live objects, so no class loader or
     * Parcelable/Serializable check is needed here, unlike in fromBundle.
     */
    public static RewardDetailFragmentArgs fromSavedStateHandle(
            SavedStateHandle __savedStateHandle) {
        RewardDetailFragmentArgs __result = new RewardDetailFragmentArgs();
        if (__savedStateHandle.contains("redeemable")) {
            // The generic get is unchecked; a value of another type fails with ClassCastException
            // at this assignment.
            RedeemableRewardItem redeemable = __savedStateHandle.get("redeemable");
            if (redeemable == null) {
                throw new IllegalArgumentException("Argument \"redeemable\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("redeemable", redeemable);
        } else {
            throw new IllegalArgumentException("Required argument \"redeemable\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static RewardDetailFragmentArgs fromBundle(Bundle bundle) {
        RewardDetailFragmentArgs __result = new RewardDetailFragmentArgs();
        // Lets the Bundle unmarshal RedeemableRewardItem with the app's class loader before the
        // value is read.
        bundle.setClassLoader(RewardDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("redeemable")) {
            // Throws UnsupportedOperationException before reading if RedeemableRewardItem is
            // neither Parcelable nor Serializable; enums pass the Serializable test.
            if (!Parcelable.class.isAssignableFrom(RedeemableRewardItem.class)
                && !Serializable.class.isAssignableFrom(RedeemableRewardItem.class)) {
                throw new UnsupportedOperationException(RedeemableRewardItem.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A stored value of another type throws ClassCastException at this cast.
            RedeemableRewardItem redeemable = (RedeemableRewardItem) bundle.get("redeemable");
            if (redeemable == null) {
                throw new IllegalArgumentException("Argument \"redeemable\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("redeemable", redeemable);
        } else {
            throw new IllegalArgumentException("Required argument \"redeemable\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
        RewardDetailFragmentArgs that = (RewardDetailFragmentArgs) object;
        // Compares key presence first, then values, with two nulls counted as equal.
        if (arguments.containsKey("redeemable") != that.arguments.containsKey("redeemable")) {
            return false;
        }
        if (getRedeemable() != null ? !getRedeemable().equals(that.getRedeemable()) : that.getRedeemable() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a redeemable with hash 7 the result is 31 * 1 + 7 = 38; a null redeemable would give
        // 31.
        result = 31 * result + (getRedeemable() != null ? getRedeemable().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RewardDetailFragmentArgs{"
            + "redeemable=" + getRedeemable()
            + "}";
    }
}
