/*
 * Callback interface with three no-argument methods, one each for loaded data, error and retry
 * events.
 */
package app.fuel;

public interface FuelCallbacks {
    void onDataLoaded();

    void onError();

    void onRetry();
}
