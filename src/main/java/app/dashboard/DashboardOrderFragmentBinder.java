/*
 * Writes the given PermissionsRepository into the fragment's permissionsRepository field,
 * replacing any earlier value.
 */
package app.dashboard;

import com.seltatix.apps.stock.views.dashboard.DashboardOrderFragment;

import app.permissions.PermissionsRepository;

public abstract class DashboardOrderFragmentBinder {
   public static void setCallback(DashboardOrderFragment fragment, PermissionsRepository permissionsRepository) {
      fragment.permissionsRepository = permissionsRepository;
   }
}
