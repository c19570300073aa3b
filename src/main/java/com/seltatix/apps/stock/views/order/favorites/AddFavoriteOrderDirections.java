/*
 * Builds the navigation action from the add-favorite screen to the order screen, carrying one
 * required OrderPage. The factory method passes the page to a private constructor, which rejects
 * null and stores the page in an argument map. getArguments copies the page into a Bundle as a
 * Parcelable or Serializable, depending on what OrderPage implements. equals, hashCode and
 * toString use the page together with the action id.
 */
package com.seltatix.apps.stock.views.order.favorites;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.order.OrderPage;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class AddFavoriteOrderDirections {
  /**
   * The constructor throws IllegalArgumentException when page is null, so callers cannot build the
   * action without one.
   */
  public static ActionNavAddFavoriteToNavOrder actionNavAddFavorite(OrderPage page) {
    return new ActionNavAddFavoriteToNavOrder(page);
  }

  public static class ActionNavAddFavoriteToNavOrder implements NavDirections {
    /**
     * Keyed by argument name; a key is present only once its value has been put.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavAddFavoriteToNavOrder(OrderPage page) {
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("page")) {
        OrderPage page = (OrderPage) arguments.get("page");
        // The check is made on the declared class OrderPage, not on the runtime class of the
        // value; the null test cannot match here because the constructor rejects null.
        if (Parcelable.class.isAssignableFrom(OrderPage.class) || page == null) {
          __result.putParcelable("page", Parcelable.class.cast(page));
        } else if (Serializable.class.isAssignableFrom(OrderPage.class)) {
          __result.putSerializable("page", Serializable.class.cast(page));
        } else {
          // Reached only if OrderPage implements neither interface, and then it fails on every
          // call to getArguments rather than when the action is built.
          throw new UnsupportedOperationException(OrderPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionNavAddFavoriteToNavOrder;
    }

    public OrderPage getPage() {
      return (OrderPage) arguments.get("page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavAddFavoriteToNavOrder that = (ActionNavAddFavoriteToNavOrder) object;
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      // A null-safe comparison using OrderPage.equals; a null page is equal only to another null
      // page.
      if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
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
      // Uses the same fields as equals, so equal actions hash alike: with page hash h and action
      // id a, the result is 31 * (31 + h) + a.
      result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavAddFavoriteToNavOrder(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + "}";
    }
  }
}
