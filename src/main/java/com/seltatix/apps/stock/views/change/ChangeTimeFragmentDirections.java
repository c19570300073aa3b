/*
 * Static factories for the navigation actions that leave the change-time screen. Each returns
 * NavDirections. toCurbsideVehicleModal is the only one that carries an argument, held in a nested
 * class that stores it in a map and copies it into the Bundle that getArguments returns.
 */
package com.seltatix.apps.stock.views.change;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.NavGraphDirections;
import app.resources2.ResourceIds;

public abstract class ChangeTimeFragmentDirections {
  public static NavDirections backToPrevious() {
    return new ActionOnlyNavDirections(ResourceIds.actionBackToPrevious);
  }

  public static ActionNavChangeTimeToNavCurbsideVehicleModal toCurbsideVehicleModal(
      boolean isProceedToCheckout) {
    return new ActionNavChangeTimeToNavCurbsideVehicleModal(isProceedToCheckout);
  }

  public static NavDirections actionNavChangeTimeToNavCheckout() {
    // Delegates to backToPrevious, so both factories navigate with the same action id and no
    // arguments.
    return backToPrevious();
  }

  public static NavDirections cancelAction() {
    return NavGraphDirections.toCartAction();
  }

  public static class ActionNavChangeTimeToNavCurbsideVehicleModal implements NavDirections {
    /**
     * Raw map keyed by argument name; the private constructor always fills its one key, so the
     * getter never unboxes a missing value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavChangeTimeToNavCurbsideVehicleModal(boolean isProceedToCheckout) {
      this.arguments.put("isProceedToCheckout", isProceedToCheckout);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return ResourceIds.actionToCurbsideVehicleModal;
    }

    public boolean isProceedToCheckout() {
      return (Boolean) arguments.get("isProceedToCheckout");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;

      ActionNavChangeTimeToNavCurbsideVehicleModal that = (ActionNavChangeTimeToNavCurbsideVehicleModal) object;
      // Key presence is compared first; because the constructor always puts the key, this check
      // passes for any two instances.
      if (arguments.containsKey("isProceedToCheckout") != that.arguments.containsKey("isProceedToCheckout")) {
        return false;
      }
      if (isProceedToCheckout() != that.isProceedToCheckout()) {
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
      // Example: true gives 31*1+1 = 32, then 31*32 + actionId = 992 + actionId; false gives 31,
      // then 961 + actionId.
      result = 31 * result + (isProceedToCheckout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, so the Bundle always carries the boolean under the same name as
      // the argument.
      if (arguments.containsKey("isProceedToCheckout")) {
        boolean isProceedToCheckout = (Boolean) arguments.get("isProceedToCheckout");
        __result.putBoolean("isProceedToCheckout", isProceedToCheckout);
      }
      return __result;
    }

    @Override
    public String toString() {
      return "ActionNavChangeTimeToNavCurbsideVehicleModal(actionId=" + getActionId() + "){"
          + "isProceedToCheckout=" + isProceedToCheckout()
          + "}";
    }
  }
}
