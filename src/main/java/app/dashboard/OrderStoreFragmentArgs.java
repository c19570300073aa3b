/*
 * Reads the optional rewardId argument from a Bundle. It stores an empty string when the key is
 * absent and throws IllegalArgumentException when the key is present but null. The equals,
 * hashCode and toString methods depend only on that one value.
 */
package app.dashboard;

import android.os.Bundle;

import java.util.HashMap;

public class OrderStoreFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap argumentValues = new HashMap();

    private OrderStoreFragmentArgs() {
    }

    public static OrderStoreFragmentArgs fromBundle(Bundle bundle) {
        OrderStoreFragmentArgs orderStoreFragmentArgs = new OrderStoreFragmentArgs();
        // Sets the class loader the Bundle uses to unparcel values, before the key is read.
        bundle.setClassLoader(OrderStoreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("rewardId")) {
            String string = bundle.getString("rewardId");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.");
            }
            orderStoreFragmentArgs.argumentValues.put("rewardId", string);
        } else {
            orderStoreFragmentArgs.argumentValues.put("rewardId", "");
        }
        return orderStoreFragmentArgs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderStoreFragmentArgs orderStoreFragmentArgs = (OrderStoreFragmentArgs) object;
        // Presence of rewardId is compared before its value, although fromBundle always stores the
        // key.
        if (this.argumentValues.containsKey("rewardId") != orderStoreFragmentArgs.argumentValues.containsKey("rewardId")) {
            return false;
        }
        return getRewardId() != null ? getRewardId().equals(orderStoreFragmentArgs.getRewardId()) : orderStoreFragmentArgs.getRewardId() == null;
    }

    public String getRewardId() {
        return (String) this.argumentValues.get("rewardId");
    }

    @Override
    public int hashCode() {
        // Same as 31 * 1 + h; a rewardId of "a" (hash 97) gives 31 + 97 = 128.
        return 31 + (getRewardId() != null ? getRewardId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OrderStoreFragmentArgs{rewardId=" + getRewardId() + "}";
    }
}
