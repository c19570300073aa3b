/*
 * Callback interface whose single method is handed a FuelProgramFragment instance.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.FuelProgramFragment;

public interface FuelProgramListener {
    void onFuelProgramReady(FuelProgramFragment fuelProgramFragment);
}
