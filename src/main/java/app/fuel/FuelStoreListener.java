/*
 * Callback interface whose single method is handed a FuelStoreFragment instance.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.FuelStoreFragment;

public interface FuelStoreListener {
    void onFuelStoreReady(FuelStoreFragment fuelStoreFragment);
}
