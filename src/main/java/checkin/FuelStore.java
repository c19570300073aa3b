package checkin;

import com.seltatix.apps.stock.views.checkin.CheckInFragment;

/**
 * The fragment component's injector for the scan-in-store screen (HiltCheckInFragment).
 */
public interface FuelStore {
    void inject(CheckInFragment fragment);
}
