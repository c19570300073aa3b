/*
 * Holds the navigation arguments for one destination, which takes a single required StoreWrapper
 * under the key storeWrapper. The constructor is private, so instances come only from fromBundle.
 * fromBundle either stores a non-null StoreWrapper or throws, so getStoreWrapper never returns
 * null on an instance. equals, hashCode and toString each read only that entry.
 */
package app.handoff2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.seltatix.apps.stock.views.store.StoreWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeHandOffModeSelectionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChangeHandOffModeSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ChangeHandOffModeSelectionFragmentArgs fromBundle(Bundle bundle) {
    ChangeHandOffModeSelectionFragmentArgs __result = new ChangeHandOffModeSelectionFragmentArgs();
    // The class loader has to be set before bundle.get so that a Parcelable or Serializable
    // StoreWrapper can be unmarshalled with this app's classes.
    bundle.setClassLoader(ChangeHandOffModeSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("storeWrapper")) {
      // This tests the StoreWrapper class itself, not the value. If the test fails,
      // UnsupportedOperationException is thrown before the bundle is read.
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
    ChangeHandOffModeSelectionFragmentArgs that = (ChangeHandOffModeSelectionFragmentArgs) object;
    // Key presence is compared first. Values are then compared with equals, and null counts as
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
    // Starts from 1 and adds the single value, giving 31 + hash, or 31 for null.
    result = 31 * result + (getStoreWrapper() != null ? getStoreWrapper().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeHandOffModeSelectionFragmentArgs{"
        + "storeWrapper=" + getStoreWrapper()
        + "}";
  }
}
