/*
 * Builds navigation directions out of the dashboard home screen. Two methods return argument-free
 * directions to home, one of them by delegating to NavGraphDirections. toOfferDetail wraps a
 * loyalty offer in an OfferDetailAction, which stores the offer in a map and turns it into a
 * Bundle only when the navigator asks for arguments. Equality and hashing use the offer and the
 * action id, so two actions carrying equal offers are interchangeable.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer;

import java.io.Serializable;
import java.util.HashMap;

import resources.NavGraphDirections;
import com.seltatix.apps.stock.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class DashboardHomeDirections {
  @NonNull
  public static DashboardHomeDirections.OfferDetailAction toOfferDetail(
      @NonNull AppLoyaltyOffer offer) {
    return new DashboardHomeDirections.OfferDetailAction(offer);
  }

  @NonNull
  public static NavDirections toHomeAction() {
    return new ActionOnlyNavDirections(R.id.ToDashboardHome);
  }

  @NonNull
  public static NavDirections toHomeNavigation() {
    return NavGraphDirections.toHomeAction();
  }

  /**
   * Holds the single required "offer" argument under the same key the Bundle uses, so getArguments
   * and getOffer read the one map entry.
   */
  public static class OfferDetailAction implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private OfferDetailAction(@NonNull AppLoyaltyOffer offer) {
      // Null is rejected at construction, so any action built through toOfferDetail always holds a
      // non-null offer for getOffer.
      if (offer == null) {
        throw new IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offer", offer);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("offer")) {
        AppLoyaltyOffer offer = (AppLoyaltyOffer) arguments.get("offer");
        // The encoding is chosen from the declared class AppLoyaltyOffer, not from the runtime
        // object. Parcelable is tried first, and a null offer also takes this branch. A class that
        // is neither Parcelable nor Serializable makes this method throw
        // UnsupportedOperationException when the navigator reads the arguments, not when the
        // action is built.
        if (Parcelable.class.isAssignableFrom(AppLoyaltyOffer.class) || offer == null) {
          __result.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(AppLoyaltyOffer.class)) {
          __result.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
        } else {
          throw new UnsupportedOperationException(AppLoyaltyOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_offer_detail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AppLoyaltyOffer getOffer() {
      return (AppLoyaltyOffer) arguments.get("offer");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OfferDetailAction that = (OfferDetailAction) object;
      // Key presence is compared first, so an action without the offer never equals one that has
      // it, even when both getters would return null.
      if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
        return false;
      }
      if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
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
      // Uses the usual fold by 31. With an offer hash of 5 and an action id of 7, the result is
      // (31*1+5)*31+7 = 36*31+7 = 1123, with int overflow wrapping silently for large values.
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavDashboardHomeToNavOfferDetail(actionId=" + getActionId() + "){"
          + "offer=" + getOffer()
          + "}";
    }
  }
}
