/*
 * Builds navigation directions out of the order home screen. Most methods return argument-free
 * directions, and toStoreSearchNavigation delegates to NavGraphDirections. toStoreSearch returns a
 * StoreSearchAction that starts empty, takes an optional reward id through a fluent setter, and
 * turns it into a Bundle only when the navigator asks for arguments.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.HashMap;

import resources.NavGraphDirections;
import com.seltatix.apps.stock.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class OrderHomeDirections {
  @NonNull
  public static NavDirections toStoreSearchAction() {
    return new ActionOnlyNavDirections(R.id.ToStoreSearch);
  }

  @NonNull
  public static OrderHomeDirections.StoreSearchAction toStoreSearch() {
    return new OrderHomeDirections.StoreSearchAction();
  }

  @NonNull
  public static NavDirections actionNavOrderHomeToNavMenu() {
    return new ActionOnlyNavDirections(R.id.action_nav_order_home_to_nav_menu);
  }

  @NonNull
  public static NavGraphDirections.StoreDetailsAction toStoreSearchNavigation() {
    return NavGraphDirections.toStoreDetails();
  }

  /**
   * rewardId is optional: the constructor stores nothing, and only setRewardId adds the entry.
   */
  public static class StoreSearchAction implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private StoreSearchAction() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderHomeDirections.StoreSearchAction setRewardId(@NonNull String rewardId) {
      // Null is refused, so once the entry is set it always holds a non-null String; setting it
      // again replaces the earlier value.
      if (rewardId == null) {
        throw new IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardId", rewardId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // If no reward id was set, the Bundle still carries the key, with an empty-string default,
      // so the destination always receives a value under it.
      if (arguments.containsKey("rewardId")) {
        __result.putString("rewardId", (String) arguments.get("rewardId"));
      } else {
        __result.putString("rewardId", "");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_store_search;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRewardId() {
      // Reads the map directly, so before setRewardId is called it returns null rather than the
      // default that getArguments writes.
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
      StoreSearchAction that = (StoreSearchAction) object;
      // An action with no reward id and one with an id set are unequal here, even though both
      // would put a string into the Bundle.
      if (arguments.containsKey("rewardId") != that.arguments.containsKey("rewardId")) {
        return false;
      }
      if (getRewardId() != null ? !getRewardId().equals(that.getRewardId()) : that.getRewardId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For an unset reward id the first term is 0, so the hash is (31*1+0)*31 + actionId = 961 +
      // actionId.
      result = 31 * result + (getRewardId() != null ? getRewardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavOrderHomeToNavStoreSearch(actionId=" + getActionId() + "){"
          + "rewardId=" + getRewardId()
          + "}";
    }
  }
}
