/*
 * Builds the single direction out of the fuel instructions screen. toFuelConfirmation wraps a
 * required transaction id in a FuelConfirmationAction, which keeps the id in a map and copies it
 * into a Bundle for the navigator. Two such actions compare and hash by the id and the action id.
 */
package com.seltatix.apps.stock.views.fuel;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.HashMap;

import navigation.R;

import androidx.navigation.NavDirections;

public abstract class FuelInstructionsDirections {
  @NonNull
  public static FuelInstructionsDirections.FuelConfirmationAction toFuelConfirmation(
      @NonNull String transactionId) {
    return new FuelInstructionsDirections.FuelConfirmationAction(transactionId);
  }

  /**
   * Holds one required argument, transactionId, which is set only in the constructor and never
   * changed afterwards.
   */
  public static class FuelConfirmationAction implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FuelConfirmationAction(@NonNull String transactionId) {
      // Null is rejected here, so getTransactionId and the Bundle always carry a non-null id.
      if (transactionId == null) {
        throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionId", transactionId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The presence check always passes for actions built through toFuelConfirmation, because the
      // constructor stores the id.
      if (arguments.containsKey("transactionId")) {
        __result.putString("transactionId", (String) arguments.get("transactionId"));
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_fuel_confirmation;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransactionId() {
      return (String) arguments.get("transactionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FuelConfirmationAction that = (FuelConfirmationAction) object;
      // Key presence is compared before the values, so the two map states stay distinct even where
      // the getters would both return null.
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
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
      // With an id hash of 2 and an action id of 10, the result is (31*1+2)*31+10 = 33*31+10 =
      // 1033.
      result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavFuelInstructionsToNavFuelConfirmation(actionId=" + getActionId() + "){"
          + "transactionId=" + getTransactionId()
          + "}";
    }
  }
}
