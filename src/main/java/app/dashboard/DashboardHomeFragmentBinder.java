/*
 * Writes the given PermissionsRepository into the fragment's viewModelFactory field, replacing
 * whatever that field held before.
 */
package app.dashboard;

import com.seltatix.apps.stock.views.dashboard.DashboardHomeFragment;

import app.permissions.PermissionsRepository;

public abstract class DashboardHomeFragmentBinder {
   public static void setCallback(DashboardHomeFragment fragment, PermissionsRepository permissionsRepository) {
      fragment.viewModelFactory = permissionsRepository;
   }
}
