/*
 * Builds the two navigation actions out of the rewards store. One goes to reward detail with a
 * required RedeemableRewardItem; the other goes to reward redeem with that item plus a required
 * RewardFlowSource. Each static factory hands its arguments to a private constructor that rejects
 * null and stores them in a map under fixed keys. getArguments() later copies them into a Bundle,
 * choosing Parcelable or Serializable storage from each declared class. equals, hashCode and
 * toString compare and print the stored values together with the action id.
 */
package com.seltatix.apps.stock.views.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import app.resources2.ResourceIds;

/**
 * Actions leaving the rewards store screen, one to reward detail and one to reward redeem, each
 * pairing the destination id from getActionId() with its arguments.
 */
public abstract class RewardsStoreFragmentDirections {
  /**
   * Entry point for the detail action; a null item throws IllegalArgumentException from the
   * constructor.
   */
  public static ActionRewardStoreToRewardDetail actionRewardStoreToRewardDetail(
      RedeemableRewardItem redeemable) {
    return new ActionRewardStoreToRewardDetail(redeemable);
  }

  /**
   * Both arguments are required; the item is checked first, so passing two nulls reports the item.
   */
  public static ActionRewardStoreToRewardRedeem actionRewardStoreToRewardRedeem(
      RedeemableRewardItem redeemable, RewardFlowSource flowSource) {
    return new ActionRewardStoreToRewardRedeem(redeemable, flowSource);
  }

  public static class ActionRewardStoreToRewardDetail implements NavDirections {
    /**
     * Written only by the constructor, under the "redeemable" key that getArguments() and
     * getRedeemable() also use.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRewardStoreToRewardDetail(RedeemableRewardItem redeemable) {
      if (redeemable == null) {
        throw new IllegalArgumentException("Argument \"redeemable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redeemable", redeemable);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("redeemable")) {
        RedeemableRewardItem redeemable = (RedeemableRewardItem) arguments.get("redeemable");
        // The branch depends on the declared class RedeemableRewardItem, not the runtime object:
        // Parcelable is tried first, then Serializable, and a class that implements neither makes
        // this method throw.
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
      return ResourceIds.action_nav_reward_store_to_nav_reward_detail;
    }

    public RedeemableRewardItem getRedeemable() {
      // Hands back the same reference the factory received, read straight from the map.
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
      ActionRewardStoreToRewardDetail that = (ActionRewardStoreToRewardDetail) object;
      // Both sides hold the key whenever they come from the factory, so equality rests on the item
      // and the action id.
      if (arguments.containsKey("redeemable") != that.arguments.containsKey("redeemable")) {
        return false;
      }
      // Null-safe comparison: two null items count as equal, and otherwise the item's own equals
      // decides.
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
      // Prints the item through its own toString, or "null" if it is absent.
      return "ActionNavRewardStoreToNavRewardDetail(actionId=" + getActionId() + "){"
          + "redeemable=" + getRedeemable()
          + "}";
    }
  }

  public static class ActionRewardStoreToRewardRedeem implements NavDirections {
    /**
     * Holds the two required arguments under "redeemable" and "flowSource", the same keys the
     * Bundle uses.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRewardStoreToRewardRedeem(RedeemableRewardItem redeemable,
        RewardFlowSource flowSource) {
      // The item is stored before flowSource is checked, so a null flowSource throws after the map
      // already holds the item; the constructor never returns in that case.
      if (redeemable == null) {
        throw new IllegalArgumentException("Argument \"redeemable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redeemable", redeemable);
      if (flowSource == null) {
        throw new IllegalArgumentException("Argument \"flowSource\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flowSource", flowSource);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("redeemable")) {
        RedeemableRewardItem redeemable = (RedeemableRewardItem) arguments.get("redeemable");
        // Same class-based choice as the detail action: Parcelable first, then Serializable, else
        // throw.
        if (Parcelable.class.isAssignableFrom(RedeemableRewardItem.class) || redeemable == null) {
          __result.putParcelable("redeemable", Parcelable.class.cast(redeemable));
        } else if (Serializable.class.isAssignableFrom(RedeemableRewardItem.class)) {
          __result.putSerializable("redeemable", Serializable.class.cast(redeemable));
        } else {
          throw new UnsupportedOperationException(RedeemableRewardItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // flowSource goes through the same choice based on RewardFlowSource's declared class. An
      // enum RewardFlowSource would take the Serializable branch, because every Java enum is
      // Serializable. If the class implements neither, this throws after the item has already been
      // written to the Bundle.
      if (arguments.containsKey("flowSource")) {
        RewardFlowSource flowSource = (RewardFlowSource) arguments.get("flowSource");
        if (Parcelable.class.isAssignableFrom(RewardFlowSource.class) || flowSource == null) {
          __result.putParcelable("flowSource", Parcelable.class.cast(flowSource));
        } else if (Serializable.class.isAssignableFrom(RewardFlowSource.class)) {
          __result.putSerializable("flowSource", Serializable.class.cast(flowSource));
        } else {
          throw new UnsupportedOperationException(RewardFlowSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id differs from the detail action's id, so the two actions navigate to different
      // destinations.
      return ResourceIds.action_nav_reward_store_to_nav_reward_redeem;
    }

    public RedeemableRewardItem getRedeemable() {
      return (RedeemableRewardItem) arguments.get("redeemable");
    }

    public RewardFlowSource getFlowSource() {
      // Returns the stored reference that was passed to the factory.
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
      ActionRewardStoreToRewardRedeem that = (ActionRewardStoreToRewardRedeem) object;
      // Fields are compared in a fixed order: item presence and value, then flowSource presence
      // and value, then action id; the first mismatch returns false.
      if (arguments.containsKey("redeemable") != that.arguments.containsKey("redeemable")) {
        return false;
      }
      if (getRedeemable() != null ? !getRedeemable().equals(that.getRedeemable()) : that.getRedeemable() != null) {
        return false;
      }
      if (arguments.containsKey("flowSource") != that.arguments.containsKey("flowSource")) {
        return false;
      }
      // A null flowSource on both sides counts as equal; otherwise the source's own equals
      // decides.
      if (getFlowSource() != null ? !getFlowSource().equals(that.getFlowSource()) : that.getFlowSource() != null) {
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
      // Order matters: swapping the two hashes gives a different result. With item hash 7 and
      // source hash 2: 31 * (31 * (31 * 1 + 7) + 2) + getActionId() = 36580 + getActionId().
      result = 31 * result + (getRedeemable() != null ? getRedeemable().hashCode() : 0);
      result = 31 * result + (getFlowSource() != null ? getFlowSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both arguments print through their own toString, and a null prints as "null".
      return "ActionNavRewardStoreToNavRewardRedeem(actionId=" + getActionId() + "){"
          + "redeemable=" + getRedeemable()
          + ", flowSource=" + getFlowSource()
          + "}";
    }
  }
}
