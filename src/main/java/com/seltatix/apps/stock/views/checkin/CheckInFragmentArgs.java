/*
 * Carries the scan-in-store screen's one boolean argument between a Bundle and a typed object.
 * fromBundle, reached only through the private constructor, reads the value into a private map.
 * The getter casts it back out, and toBundle, equals, hashCode and toString all read it through
 * that getter.
 */
package com.seltatix.apps.stock.views.checkin;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the scan-in-store screen: the optional expandSheet flag (false when
 * absent), which opens the offer sheet expanded.
 */
public class CheckInFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name. fromBundle always stores a Boolean under "expandSheet", so
     * the unboxing cast in isSheetExpanded never meets null.
     */
    private final HashMap arguments = new HashMap();

    private CheckInFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CheckInFragmentArgs fromBundle(Bundle bundle) {
        CheckInFragmentArgs __result = new CheckInFragmentArgs();
        bundle.setClassLoader(CheckInFragmentArgs.class.getClassLoader());
        // A missing key gives false through the containsKey check; getBoolean would also return
        // false for it, so both paths agree.
        __result.arguments.put("expandSheet", bundle.containsKey("expandSheet") && bundle.getBoolean("expandSheet"));
        return __result;
    }

    public boolean isSheetExpanded() {
        return (boolean) arguments.get("expandSheet");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putBoolean("expandSheet", isSheetExpanded());
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return isSheetExpanded() == ((CheckInFragmentArgs) object).isSheetExpanded();
    }

    @Override
    public int hashCode() {
        // Matches equals: 31 for false and 32 for true.
        return 31 + (isSheetExpanded() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CheckInFragmentArgs{expandSheet=" + isSheetExpanded() + "}";
    }
}
