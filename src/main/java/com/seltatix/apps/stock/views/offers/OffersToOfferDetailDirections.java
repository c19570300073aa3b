/*
 * Builds the navigation action from the offers list to offer detail, carrying one required
 * AppLoyaltyOffer. toOfferDetail rejects a null offer and stores it in a map. getArguments decides
 * at runtime whether to put it in the Bundle as Parcelable or Serializable. equals, hashCode and
 * toString combine the offer with the action id from ResourceIds.
 */
package com.seltatix.apps.stock.views.offers;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class OffersToOfferDetailDirections {
  public static OffersToOfferDetailAction toOfferDetail(
      AppLoyaltyOffer offer) {
    return new OffersToOfferDetailAction(offer);
  }

  public static class OffersToOfferDetailAction implements NavDirections {
    /**
     * Keyed by argument name; the constructor always puts "offer" here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private OffersToOfferDetailAction(AppLoyaltyOffer offer) {
      // Rejected up front, so every action holds a non-null offer.
      if (offer == null) {
        throw new IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offer", offer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("offer")) {
        AppLoyaltyOffer offer = (AppLoyaltyOffer) arguments.get("offer");
        // Parcelable is tried first, so a class implementing both interfaces goes in as
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(AppLoyaltyOffer.class) || offer == null) {
          __result.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
        } else if (Serializable.class.isAssignableFrom(AppLoyaltyOffer.class)) {
          // Reached only when AppLoyaltyOffer is Serializable but not Parcelable.
          __result.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
        } else {
          // Fails when getArguments is called, not when the action is built.
          throw new UnsupportedOperationException(AppLoyaltyOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionOffers21PlusToOfferDetail;
    }

    @SuppressWarnings("unchecked")
    public AppLoyaltyOffer getOffer() {
      // Never null, since the constructor refuses null.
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
      OffersToOfferDetailAction that = (OffersToOfferDetailAction) object;
      if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
        return false;
      }
      // Null-safe comparison through AppLoyaltyOffer.equals rather than identity.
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
      // For example, an offer with hashCode 5 gives 31*(31+5)+getActionId() = 1116 + getActionId().
      result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavOffers21PlusToNavOfferDetail(actionId=" + getActionId() + "){"
          + "offer=" + getOffer()
          + "}";
    }
  }
}
