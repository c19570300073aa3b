/*
 * Static helpers that assign dependencies directly into a FuelFragment's public fields.
 * injectViewModel sets errorMessageMapper, and injectCallbacks sets permissionsRepository. The two
 * calls touch separate fields, so they can run in either order.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.FuelFragment;

import app.permissions.PermissionsRepository;
import app.ui.ErrorMessageProvider;

public abstract class FuelFragmentInjector {
    public static void injectViewModel(FuelFragment fragment, ErrorMessageProvider errorMessageMapper) {
        fragment.errorMessageMapper = errorMessageMapper;
    }

    public static void injectCallbacks(FuelFragment fragment,
                                       PermissionsRepository permissionsRepository) {
        fragment.permissionsRepository = permissionsRepository;
    }
}
