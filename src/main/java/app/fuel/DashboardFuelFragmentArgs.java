/*
 * Holds the single rewardId navigation argument, read once from a Bundle by fromBundle and then
 * exposed through getRewardId. The value sits in a private map, so equals can compare whether the
 * key is present as well as its value. hashCode and toString read through the same getter, so all
 * three stay consistent with what fromBundle stored.
 */
package app.fuel;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class DashboardFuelFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private DashboardFuelFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static DashboardFuelFragmentArgs fromBundle(Bundle bundle) {
        DashboardFuelFragmentArgs __args = new DashboardFuelFragmentArgs();
        bundle.setClassLoader(DashboardFuelFragmentArgs.class.getClassLoader());
        // A missing key falls back to the empty string, so getRewardId never returns null after
        // fromBundle. A key that is present but holds null throws instead.
        if (bundle.containsKey("rewardId")) {
            String rewardId;
            rewardId = bundle.getString("rewardId");
            if (rewardId != null) {
                __args.arguments.put("rewardId", rewardId);
                return __args;
            } else {
                throw new IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.");
            }
        } else {
            __args.arguments.put("rewardId", "");
        }
        return __args;
    }

    public String getRewardId() {
        return (String) arguments.get("rewardId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DashboardFuelFragmentArgs that = (DashboardFuelFragmentArgs) object;
        // Key presence is compared before the values. Both checks must pass for two instances to
        // be equal.
        if (arguments.containsKey("rewardId") != that.arguments.containsKey("rewardId")) {
            return false;
        }
        if (getRewardId() != null ? !getRewardId().equals(that.getRewardId()) : that.getRewardId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: rewardId "abc" has string hash 96354, so the result is 31*1 + 96354 = 96385.
        result = 31 * result + (getRewardId() != null ? getRewardId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DashboardFuelFragmentArgs{"
                + "rewardId=" + getRewardId()
                + "}";
    }
}
