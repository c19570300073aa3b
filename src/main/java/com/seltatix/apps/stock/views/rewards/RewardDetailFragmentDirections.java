/*
 * Builds the single navigation action from the reward detail screen to check-in. It carries one
 * optional boolean, expandSheet, held in a map until getArguments() turns it into a Bundle.
 * Callers start from actionRewardDetailToCheckIn() and may chain setExpandSheet(). equals,
 * hashCode and toString read the value through getExpandSheet().
 */
package com.seltatix.apps.stock.views.rewards;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import app.resources2.ResourceIds;

/**
 * Actions leaving the reward detail screen; each pairs the destination id from getActionId() with its
 * argument bundle.
 */
public abstract class RewardDetailFragmentDirections {
  public static ActionRewardDetailToCheckIn actionRewardDetailToCheckIn() {
    return new ActionRewardDetailToCheckIn();
  }

  public static class ActionRewardDetailToCheckIn implements NavDirections {
    /**
     * Holds only values set explicitly; a missing key means getArguments() writes the default.
     */
    private final HashMap arguments = new HashMap();

    private ActionRewardDetailToCheckIn() {
    }

    /**
     * Returns this so the call chains onto actionRewardDetailToCheckIn().
     */
    @SuppressWarnings("unchecked")
    public ActionRewardDetailToCheckIn setExpandSheet(boolean expandSheet) {
      this.arguments.put("expandSheet", expandSheet);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset expandSheet is written as false, so the Bundle always carries the key.
      if (arguments.containsKey("expandSheet")) {
        boolean expandSheet = (boolean) arguments.get("expandSheet");
        __result.putBoolean("expandSheet", expandSheet);
      } else {
        __result.putBoolean("expandSheet", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.nav_action_reward_detail_to_check_in;
    }

    public boolean getExpandSheet() {
      return (boolean) arguments.get("expandSheet");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRewardDetailToCheckIn that = (ActionRewardDetailToCheckIn) object;
      // Presence is compared first, so an instance with expandSheet set to false differs from one
      // where it was never set, even though both build the same Bundle.
      if (arguments.containsKey("expandSheet") != that.arguments.containsKey("expandSheet")) {
        return false;
      }
      if (getExpandSheet() != that.getExpandSheet()) {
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
      // Example: expandSheet true gives 31 * (31 * 1 + 1) + getActionId() = 992 + getActionId().
      result = 31 * result + (getExpandSheet() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the action; the braces list its single argument.
      return "NavActionRewardDetailToCheckIn(actionId=" + getActionId() + "){"
          + "expandSheet=" + getExpandSheet()
          + "}";
    }
  }
}
