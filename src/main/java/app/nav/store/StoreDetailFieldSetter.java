/*
 * Assigns the map controller provider straight into the public map view factory field of a store
 * detail fragment.
 */
package app.nav.store;

import com.seltatix.apps.stock.views.store.detail.StoreDetailFragment;

import app.map.MapControllerProvider;

public abstract class StoreDetailFieldSetter {
    public StoreDetailFieldSetter() {
    }

    public static void setFragmentLocator(StoreDetailFragment instance, MapControllerProvider value) {
        instance.mapViewFactory = value;
    }
}
