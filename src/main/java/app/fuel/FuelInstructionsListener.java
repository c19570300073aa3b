/*
 * Callback interface whose single method is handed a FuelInstructionsFragment instance.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.FuelInstructionsFragment;

public interface FuelInstructionsListener {
    void onFuelInstructionsReady(FuelInstructionsFragment fuelInstructionsFragment);
}
