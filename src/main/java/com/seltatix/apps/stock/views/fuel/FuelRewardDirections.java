/*
 * Builds navigation directions out of the fuel reward screen. toFuelRewards takes no arguments.
 * toRewardRedeem and toFuelInstructions return actions that keep their arguments in a map per
 * action, reject null values at construction, and encode them into a Bundle only when getArguments
 * is called. Both argument-carrying actions base equality and hashing on every stored argument
 * plus the action id. FuelInstructionsAction uses the same action id and argument keys as
 * FuelWashInstructionsAction in FuelDirections.
 */
package com.seltatix.apps.stock.views.fuel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem;
import com.seltatix.apps.stock.views.rewards.RewardFlowSource;

import java.io.Serializable;
import java.util.HashMap;

import navigation.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class FuelRewardDirections {
  @NonNull
  public static NavDirections toFuelRewards() {
    return new ActionOnlyNavDirections(R.id.to_fuel_rewards);
  }

  @NonNull
  public static FuelRewardDirections.RewardRedeemAction toRewardRedeem(
      @NonNull RedeemableRewardItem redeemable, @NonNull RewardFlowSource flowSource) {
    return new FuelRewardDirections.RewardRedeemAction(redeemable, flowSource);
  }

  @NonNull
  public static FuelRewardDirections.FuelInstructionsAction toFuelInstructions(
      @NonNull String transactionId, boolean hasWash) {
    return new FuelRewardDirections.FuelInstructionsAction(transactionId, hasWash);
  }

  /**
   * Carries two required arguments, redeemable and flowSource, each stored under the same key the
   * Bundle uses for it.
   */
  public static class RewardRedeemAction implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RewardRedeemAction(@NonNull RedeemableRewardItem redeemable,
        @NonNull RewardFlowSource flowSource) {
      // redeemable is stored before flowSource is checked, but a null flowSource still throws from
      // the constructor, so no action with only one argument ever reaches a caller.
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
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("redeemable")) {
        RedeemableRewardItem redeemable = (RedeemableRewardItem) arguments.get("redeemable");
        // The encoding is decided by the declared class RedeemableRewardItem rather than the
        // runtime object: Parcelable first, then Serializable. If it is neither, this method
        // throws UnsupportedOperationException when navigation reads the arguments, not when the
        // action is built. A null value would go down the Parcelable branch.
        if (Parcelable.class.isAssignableFrom(RedeemableRewardItem.class) || redeemable == null) {
          __result.putParcelable("redeemable", (Parcelable) Parcelable.class.cast(redeemable));
        } else if (Serializable.class.isAssignableFrom(RedeemableRewardItem.class)) {
          __result.putSerializable("redeemable", (Serializable) Serializable.class.cast(redeemable));
        } else {
          throw new UnsupportedOperationException(RedeemableRewardItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("flowSource")) {
        RewardFlowSource flowSource = (RewardFlowSource) arguments.get("flowSource");
        // flowSource is encoded the same way. If RewardFlowSource is an enum, it is Serializable
        // through java.lang.Enum, so it is written with putSerializable unless the type also
        // implements Parcelable.
        if (Parcelable.class.isAssignableFrom(RewardFlowSource.class) || flowSource == null) {
          __result.putParcelable("flowSource", (Parcelable) Parcelable.class.cast(flowSource));
        } else if (Serializable.class.isAssignableFrom(RewardFlowSource.class)) {
          __result.putSerializable("flowSource", (Serializable) Serializable.class.cast(flowSource));
        } else {
          throw new UnsupportedOperationException(RewardFlowSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_reward_redeem;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RedeemableRewardItem getRedeemable() {
      // Returns the object held in the map, not a copy decoded from the Bundle.
      return (RedeemableRewardItem) arguments.get("redeemable");
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      RewardRedeemAction that = (RewardRedeemAction) object;
      // Arguments are checked in the order redeemable, flowSource, action id, each by key presence
      // and then by value, and the first mismatch returns false; the value checks rely on the
      // argument types' own equals.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A three-term fold: with hashes 1 for redeemable and 2 for flowSource and an action id of
      // 3, the result is ((31+1)*31+2)*31+3 = 994*31+3 = 30817.
      result = 31 * result + (getRedeemable() != null ? getRedeemable().hashCode() : 0);
      result = 31 * result + (getFlowSource() != null ? getFlowSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavFuelToNavRewardRedeem(actionId=" + getActionId() + "){"
          + "redeemable=" + getRedeemable()
          + ", flowSource=" + getFlowSource()
          + "}";
    }
  }

  /**
   * Holds the same arguments and action id as FuelDirections.FuelWashInstructionsAction, but it is
   * a separate class, and equals compares getClass(), so an instance of each is never equal even
   * with identical values.
   */
  public static class FuelInstructionsAction implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FuelInstructionsAction(@NonNull String transactionId, boolean hasWash) {
      // Only transactionId can be null and is checked; hasWash is a primitive and is boxed into
      // the map.
      if (transactionId == null) {
        throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionId", transactionId);
      this.arguments.put("hasWash", hasWash);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are stored in the constructor, so both are always written into the Bundle, the
      // id with putString and the flag with putBoolean.
      if (arguments.containsKey("transactionId")) {
        __result.putString("transactionId", (String) arguments.get("transactionId"));
      }
      if (arguments.containsKey("hasWash")) {
        __result.putBoolean("hasWash", (boolean) arguments.get("hasWash"));
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_fuel_instructions;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransactionId() {
      return (String) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasWash() {
      // Unboxes the Boolean the constructor always stores, so this reads the value passed to
      // toFuelInstructions.
      return (boolean) arguments.get("hasWash");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FuelInstructionsAction that = (FuelInstructionsAction) object;
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
        return false;
      }
      // The wash flag is compared only after the transaction id matches, and then the action id is
      // compared.
      if (arguments.containsKey("hasWash") != that.arguments.containsKey("hasWash")) {
        return false;
      }
      if (getHasWash() != that.getHasWash()) {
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
      result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
      // true adds 1 and false adds 0 before the final multiply by 31, so two actions that differ
      // only in hasWash have hashes exactly 31 apart.
      result = 31 * result + (getHasWash() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavFuelToNavFuelInstructions(actionId=" + getActionId() + "){"
          + "transactionId=" + getTransactionId()
          + ", hasWash=" + getHasWash()
          + "}";
    }
  }
}
