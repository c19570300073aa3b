/*
 * Builds the navigation action from the offer detail screen to check-in. toCheckIn returns an
 * action whose one optional argument, expandSheet, lives in a map until getArguments copies it
 * into a Bundle, writing false when it was never set. getActionId supplies the destination id from
 * ResourceIds, and equals, hashCode and toString are built from the argument and that id.
 */
package com.seltatix.apps.stock.views.offers;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class OfferDetailDirections {
  public static OfferDetailToCheckInAction toCheckIn() {
    return new OfferDetailToCheckInAction();
  }

  public static class OfferDetailToCheckInAction implements NavDirections {
    /**
     * Keyed by argument name; holds "expandSheet" only after setExpandSheet is called.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from toCheckIn.
     */
    private OfferDetailToCheckInAction() {
    }

    @SuppressWarnings("unchecked")
    public OfferDetailToCheckInAction setExpandSheet(boolean expandSheet) {
      // Stored boxed; returning this lets calls chain after toCheckIn().
      this.arguments.put("expandSheet", expandSheet);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("expandSheet")) {
        boolean expandSheet = (boolean) arguments.get("expandSheet");
        __result.putBoolean("expandSheet", expandSheet);
      } else {
        // An unset flag still reaches the Bundle as false, so the receiver always finds a value.
        __result.putBoolean("expandSheet", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionOfferDetailToCheckIn;
    }

    @SuppressWarnings("unchecked")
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
      OfferDetailToCheckInAction that = (OfferDetailToCheckInAction) object;
      // Comparing key presence first keeps a set action unequal to an unset one.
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
      // For example, expandSheet true gives 31*(31+1)+getActionId() = 992 + getActionId(), and false
      // gives 961 + getActionId().
      result = 31 * result + (getExpandSheet() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavActionOfferDetailToCheckIn(actionId=" + getActionId() + "){"
          + "expandSheet=" + getExpandSheet()
          + "}";
    }
  }
}
