/*
 * Creates the navigation directions from the check-in screen to the rewards store, carrying a
 * RewardFlowSource argument. The nested class keeps the argument in a map and rejects null when it
 * is built. It converts the argument to a Bundle entry through Parcelable or Serializable,
 * choosing by the argument's declared class.
 */
package com.seltatix.apps.stock.views.checkin;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.rewards.RewardFlowSource;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class CheckInFragmentDirections {
  public static ActionNavCheckInToNavRewardsStore toRewardsStore(RewardFlowSource flowSource) {
    return new ActionNavCheckInToNavRewardsStore(flowSource);
  }

  public static class ActionNavCheckInToNavRewardsStore implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavCheckInToNavRewardsStore(RewardFlowSource flowSource) {
      // Null is rejected here, so flowSource() never returns null for an instance built through
      // toRewardsStore.
      if (flowSource == null) {
        throw new IllegalArgumentException("Argument \"flowSource\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flowSource", flowSource);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return ResourceIds.actionToRewardsStore;
    }

    public RewardFlowSource flowSource() {
      return (RewardFlowSource) arguments.get("flowSource");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ActionNavCheckInToNavRewardsStore that = (ActionNavCheckInToNavRewardsStore) object;
      if (arguments.containsKey("flowSource") != that.arguments.containsKey("flowSource")) {
        return false;
      }
      // Null-aware comparison through equals, so two instances with equal but distinct flow
      // sources compare equal.
      if (flowSource() != null ? !flowSource().equals(that.flowSource()) : that.flowSource() != null) {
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
      // Combines the flow source hash h with the action id a as 31*(31+h)+a; for h = 0 that is 961
      // + a.
      result = 31 * result + (flowSource() != null ? flowSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flowSource")) {
        RewardFlowSource flowSource = (RewardFlowSource) arguments.get("flowSource");
        // Chosen by RewardFlowSource's declared class, not the value's runtime class; the null
        // branch cannot be reached through the constructor, which rejects null.
        if (Parcelable.class.isAssignableFrom(RewardFlowSource.class) || flowSource == null) {
          __result.putParcelable("flowSource", (Parcelable) Parcelable.class.cast(flowSource));
        } else if (Serializable.class.isAssignableFrom(RewardFlowSource.class)) {
          __result.putSerializable("flowSource", (Serializable) Serializable.class.cast(flowSource));
        } else {
          // Reached only when RewardFlowSource implements neither interface, so the failure shows
          // up when the arguments are read, not when the directions are built.
          throw new UnsupportedOperationException(RewardFlowSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public String toString() {
      return "ActionNavCheckInToNavRewardsStore(actionId=" + getActionId() + "){"
          + "flowSource=" + flowSource()
          + "}";
    }
  }
}
