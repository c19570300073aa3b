/*
 * Holds the navigation arguments for one destination, which takes a single required StoreWrapper
 * stored under the key storeWrapper. Only fromBundle can create instances because the constructor
 * is private. fromBundle either stores a non-null StoreWrapper or throws, so getStoreWrapper never
 * yields null on an instance. equals, hashCode and toString each read only that entry.
 */
package app.handoff2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.seltatix.apps.stock.views.store.StoreWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class StartOrderHandOffModeSelectionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private StartOrderHandOffModeSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static StartOrderHandOffModeSelectionFragmentArgs fromBundle(Bundle bundle) {
    StartOrderHandOffModeSelectionFragmentArgs __result = new StartOrderHandOffModeSelectionFragmentArgs();
    // Setting the class loader before bundle.get lets a Parcelable or Serializable StoreWrapper be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(StartOrderHandOffModeSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("storeWrapper")) {
      // This checks the StoreWrapper class, not the stored value. If the check fails,
      // UnsupportedOperationException is thrown before anything is read from the bundle.
      if (Parcelable.class.isAssignableFrom(StoreWrapper.class) || Serializable.class.isAssignableFrom(StoreWrapper.class)) {
        StoreWrapper storeWrapper = (StoreWrapper) bundle.get("storeWrapper");
        if (storeWrapper == null) {
          throw new IllegalArgumentException("Argument \"storeWrapper\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("storeWrapper", storeWrapper);
      } else {
        throw new UnsupportedOperationException(StoreWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"storeWrapper\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public StoreWrapper getStoreWrapper() {
    return (StoreWrapper) arguments.get("storeWrapper");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    StartOrderHandOffModeSelectionFragmentArgs that = (StartOrderHandOffModeSelectionFragmentArgs) object;
    // Key presence must match first. Values are then compared with equals, and null is treated as
    // equal only to null.
    if (arguments.containsKey("storeWrapper") != that.arguments.containsKey("storeWrapper")) {
      return false;
    }
    if (getStoreWrapper() != null ? !getStoreWrapper().equals(that.getStoreWrapper()) : that.getStoreWrapper() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the single value, giving 31 + hash, or 31 when it is null.
    result = 31 * result + (getStoreWrapper() != null ? getStoreWrapper().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StartOrderHandOffModeSelectionFragmentArgs{"
        + "storeWrapper=" + getStoreWrapper()
        + "}";
  }
}
