/*
 * Callback interface whose single method is handed a FuelFragment instance.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.FuelFragment;

public interface FuelFragmentListener {
    void onFuelFragmentReady(FuelFragment fuelFragment);
}
