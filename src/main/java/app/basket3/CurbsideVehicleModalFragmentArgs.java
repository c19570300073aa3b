/*
 * Reads the navigation argument isProceedToCheckout from a Bundle into an immutable holder that
 * has value equality. The constructor is private, so instances come only from fromBundle, which
 * either stores the flag or throws. Every instance therefore holds the key, and the getter's
 * unboxing never meets a missing value.
 */
package app.basket3;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CurbsideVehicleModalFragmentArgs implements NavArgs {
  private final HashMap values;

  private CurbsideVehicleModalFragmentArgs() {
    this.values = new HashMap();
  }

  @SuppressWarnings("unchecked")
  public static CurbsideVehicleModalFragmentArgs fromBundle(Bundle bundle) {
    CurbsideVehicleModalFragmentArgs __result = new CurbsideVehicleModalFragmentArgs();
    bundle.setClassLoader(CurbsideVehicleModalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isProceedToCheckout")) {
      boolean isProceedToCheckout;
      isProceedToCheckout = bundle.getBoolean("isProceedToCheckout");
      __result.values.put("isProceedToCheckout", isProceedToCheckout);
    } else {
      // The flag has no default, so a bundle without the key fails here instead of producing an
      // args object with no value.
      throw new IllegalArgumentException("Required argument \"isProceedToCheckout\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean isProceedToCheckout() {
    return (boolean) values.get("isProceedToCheckout");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CurbsideVehicleModalFragmentArgs that = (CurbsideVehicleModalFragmentArgs) object;
    if (values.containsKey("isProceedToCheckout") != that.values.containsKey("isProceedToCheckout")) {
      return false;
    }
    if (isProceedToCheckout() != that.isProceedToCheckout()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the result is 31 + 1 = 32 when the flag is true and 31 when it is false.
    result = 31 * result + (isProceedToCheckout() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CurbsideVehicleModalFragmentArgs{"
        + "isProceedToCheckout=" + isProceedToCheckout()
        + "}";
  }
}
