/*
 * Static helpers that write dependencies into a FuelStoreFragment's public fields.
 * injectStoreViewModel stores a MapControllerProvider in mapViewFactory, and injectStoreCallbacks
 * stores a PermissionsRepository in permissionsRepository. Each call sets only its own field, so
 * neither depends on the other.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.FuelStoreFragment;

import app.map.MapControllerProvider;

import app.permissions.PermissionsRepository;

public abstract class FuelStoreFragmentInjector {
    public static void injectStoreViewModel(FuelStoreFragment fragment,
                                            MapControllerProvider mapViewFactory) {
        fragment.mapViewFactory = mapViewFactory;
    }

    public static void injectStoreCallbacks(FuelStoreFragment fragment,
                                            PermissionsRepository permissionsRepository) {
        fragment.permissionsRepository = permissionsRepository;
    }
}
