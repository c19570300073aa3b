/*
 * Static helpers assign dependencies straight into public fields of a store search fragment;
 * setFragmentPresenter writes the permissions repository and setFragmentHelper writes the map view
 * factory.
 */
package app.delivery;

import com.seltatix.apps.stock.views.order.delivery.DeliveryStoreSearchFragment;

import app.map.MapControllerProvider;
import app.permissions.PermissionsRepository;

public abstract class DeliveryStoreSearchFieldSetter {
    public DeliveryStoreSearchFieldSetter() {
    }

    public static void setFragmentPresenter(DeliveryStoreSearchFragment instance, PermissionsRepository value) {
        instance.permissionsRepository = value;
    }

    public static void setFragmentHelper(DeliveryStoreSearchFragment instance, MapControllerProvider value) {
        instance.mapViewFactory = value;
    }
}
