/*
 * Builds the navigation action from the reward redeem screen to reward detail, which needs one
 * RedeemableRewardItem. The factory method passes the item to a private constructor that rejects
 * null and stores it in a map. getArguments() later writes the item into a Bundle as a Parcelable
 * or a Serializable, depending on which interface the item class implements. equals, hashCode and
 * toString compare and print the stored item together with the action id.
 */
package com.seltatix.apps.stock.views.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import app.resources2.ResourceIds;

/**
 * Actions leaving the reward redeem screen; each pairs the destination id from getActionId() with its
 * argument bundle.
 */
public abstract class RewardRedeemFragmentDirections {
  /**
   * The only way to get an instance; a null item throws IllegalArgumentException from the
   * constructor.
   */
  public static ActionRewardRedeemToRewardDetail actionRewardRedeemToRewardDetail(
      RedeemableRewardItem redeemable) {
    return new ActionRewardRedeemToRewardDetail(redeemable);
  }

  public static class ActionRewardRedeemToRewardDetail implements NavDirections {
    /**
     * Written only by the constructor, under the same "redeemable" key that getArguments() and
     * getRedeemable() read.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRewardRedeemToRewardDetail(RedeemableRewardItem redeemable) {
      // Null is rejected when the action is built, not later when the Bundle is made or read.
      if (redeemable == null) {
        throw new IllegalArgumentException("Argument \"redeemable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redeemable", redeemable);
    }

    @Override
    public Bundle getArguments() {
      // Each call builds a new Bundle, so editing the returned Bundle does not change the stored
      // map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("redeemable")) {
        RedeemableRewardItem redeemable = (RedeemableRewardItem) arguments.get("redeemable");
        // The branch is chosen from the declared class, not from the object: a Parcelable class is
        // put as a Parcelable, otherwise a Serializable class is put as a Serializable, and
        // otherwise building the Bundle throws.
        if (Parcelable.class.isAssignableFrom(RedeemableRewardItem.class) || redeemable == null) {
          __result.putParcelable("redeemable", Parcelable.class.cast(redeemable));
        } else if (Serializable.class.isAssignableFrom(RedeemableRewardItem.class)) {
          __result.putSerializable("redeemable", Serializable.class.cast(redeemable));
        } else {
          throw new UnsupportedOperationException(RedeemableRewardItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_nav_reward_redeem_to_nav_reward_detail;
    }

    public RedeemableRewardItem getRedeemable() {
      // Returns the reference stored in the map, which is the item passed to the factory.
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
      ActionRewardRedeemToRewardDetail that = (ActionRewardRedeemToRewardDetail) object;
      // Key presence, then item equality through the item's own equals, then action id must all
      // match.
      if (arguments.containsKey("redeemable") != that.arguments.containsKey("redeemable")) {
        return false;
      }
      // Null-safe: two null items count as equal, and otherwise the item's equals decides.
      if (getRedeemable() != null ? !getRedeemable().equals(that.getRedeemable()) : that.getRedeemable() != null) {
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
      // Example: an item hashing to 7 gives 31 * (31 * 1 + 7) + getActionId() = 1178 + getActionId().
      result = 31 * result + (getRedeemable() != null ? getRedeemable().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The item prints through its own toString.
      return "ActionNavRewardRedeemToNavRewardDetail(actionId=" + getActionId() + "){"
          + "redeemable=" + getRedeemable()
          + "}";
    }
  }
}
