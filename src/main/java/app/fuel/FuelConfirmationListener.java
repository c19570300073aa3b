/*
 * Callback interface whose single method is handed a FuelConfirmationFragment instance.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.FuelConfirmationFragment;

public interface FuelConfirmationListener {
    void onFuelConfirmationReady(FuelConfirmationFragment fuelConfirmationFragment);
}
