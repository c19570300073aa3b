/*
 * Static helper that writes the given PermissionsRepository straight into the fragment's public
 * permissionsRepository field; the fragment keeps whatever was injected last.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.DashboardFuelFragment;

import app.permissions.PermissionsRepository;

public abstract class DashboardFuelFragmentInjector {
    public static void injectCallbacks(DashboardFuelFragment fragment,
                                       PermissionsRepository permissionsRepository) {
        fragment.permissionsRepository = permissionsRepository;
    }
}
