/*
 * Builds navigation directions out of the fuel home screen. Six methods return argument-free
 * directions to the pump, records, summary, store, program and guest screens.
 * toFuelWashInstructions returns a FuelWashInstructionsAction that holds a transaction id and a
 * wash flag in a map and copies them into a Bundle when the navigator asks. All resource ids come
 * from navigation.R.
 */
package com.seltatix.apps.stock.views.fuel;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.HashMap;

import navigation.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class FuelDirections {
  @NonNull
  public static NavDirections toFuelPump() {
    return new ActionOnlyNavDirections(R.id.to_fuel_pump);
  }

  @NonNull
  public static NavDirections toFuelRecords() {
    return new ActionOnlyNavDirections(R.id.to_fuel_records);
  }

  @NonNull
  public static NavDirections toFuelSummary() {
    return new ActionOnlyNavDirections(R.id.to_fuel_summary);
  }

  @NonNull
  public static NavDirections actionNavFuelHomeToNavFuelStore() {
    return new ActionOnlyNavDirections(R.id.action_nav_fuel_home_to_nav_fuel_store);
  }

  @NonNull
  public static NavDirections actionNavFuelHomeToNavFuelProgram() {
    return new ActionOnlyNavDirections(R.id.action_nav_fuel_home_to_nav_fuel_program);
  }

  @NonNull
  public static NavDirections actionNavFuelHomeToNavFuelGuest() {
    return new ActionOnlyNavDirections(R.id.action_nav_fuel_home_to_nav_fuel_guest);
  }

  @NonNull
  public static FuelDirections.FuelWashInstructionsAction toFuelWashInstructions(
      @NonNull String transactionId, boolean hasWash) {
    return new FuelDirections.FuelWashInstructionsAction(transactionId, hasWash);
  }

  /**
   * Both arguments are required and are set only in the constructor; the class has no setters, so
   * an instance never changes after construction.
   */
  public static class FuelWashInstructionsAction implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FuelWashInstructionsAction(@NonNull String transactionId, boolean hasWash) {
      // Only the id needs a null check, since the wash flag is a primitive.
      if (transactionId == null) {
        throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionId", transactionId);
      // The boolean is boxed into the untyped map, which is why getArguments and getHasWash cast
      // it back to boolean.
      this.arguments.put("hasWash", hasWash);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores both keys, so for any action built through
      // toFuelWashInstructions both presence checks pass and the Bundle gets both values.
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
      // Unboxes the Boolean stored by the constructor; the key is always present, so this reads a
      // real value.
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
      FuelWashInstructionsAction that = (FuelWashInstructionsAction) object;
      // Each argument is compared by key presence and then by value, and the first mismatch
      // returns false: transaction id first, then the wash flag, then the action id.
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
        return false;
      }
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
      // The flag adds 1 or 0. For a transaction-id hash h and hasWash true, the result is
      // ((31+h)*31+1)*31+actionId, so flipping only the flag moves the hash by 31.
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
