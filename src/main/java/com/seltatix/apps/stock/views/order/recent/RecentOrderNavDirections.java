/*
 * Builds the navigation directions from a recent order's detail screen to the add-favorite screen.
 * The factory takes the order as a Parcelable; ToAddFavoriteAction rejects null and stores it in a
 * keyed map, and getArguments copies it into the Bundle under "recentOrder" for the destination.
 * equals and hashCode compare the stored order and the fixed action id.
 */
package com.seltatix.apps.stock.views.order.recent;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class RecentOrderNavDirections {
  public static ToAddFavoriteAction toAddFavorite(Parcelable recentOrder) {
    return new ToAddFavoriteAction(recentOrder);
  }

  public static class ToAddFavoriteAction implements NavDirections {
    private final HashMap values;

    /**
     * A null order throws IllegalArgumentException here, so every instance carries a non-null
     * "recentOrder" entry.
     */
    private ToAddFavoriteAction(Parcelable recentOrder) {
      this.values = new HashMap();
      if (recentOrder == null) {
        throw new IllegalArgumentException("Argument \"recentOrder\" is marked as non-null but was passed a null value.");
      } else {
        this.values.put("recentOrder", recentOrder);
      }
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_nav_recent_order_detail_to_nav_add_favorite;
    }

    public Parcelable getRecentOrder() {
      return (Parcelable) this.values.get("recentOrder");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        ToAddFavoriteAction that = (ToAddFavoriteAction) object;
        if (this.values.containsKey("recentOrder") != that.values.containsKey("recentOrder")) {
          return false;
        } else {
          // Comparison goes through the order's own equals, so whether two actions match depends
          // on how that Parcelable type defines equality.
          if (this.getRecentOrder() != null) {
            if (!this.getRecentOrder().equals(that.getRecentOrder())) {
              return false;
            }
          } else if (that.getRecentOrder() != null) {
            return false;
          }

          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the order's hash and the action id with the multiplier 31; an order hash of h
      // gives 31 * (31 + h) + actionId.
      result = 31 * result + (this.getRecentOrder() != null ? this.getRecentOrder().hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavRecentOrderDetailToNavAddFavorite(actionId=" + this.getActionId() + "){recentOrder=" + this.getRecentOrder() + "}";
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.values.containsKey("recentOrder")) {
        Parcelable recentOrderValue = (Parcelable) this.values.get("recentOrder");
        // The declared type here is Parcelable itself, so the first test holds and the order is
        // stored with putParcelable.
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || recentOrderValue == null) {
          __outBundle.putParcelable("recentOrder", (Parcelable) Parcelable.class.cast(recentOrderValue));
        } else {
          if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
            throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }

          __outBundle.putSerializable("recentOrder", (Serializable) Serializable.class.cast(recentOrderValue));
        }
      }

      return __outBundle;
    }
  }
}
