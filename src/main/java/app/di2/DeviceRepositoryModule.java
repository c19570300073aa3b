package app.di2;

import ii.c_2;
import ii.d_2;
import repository.DeviceRepository;

public abstract class DeviceRepositoryModule implements d_2 {

    /**
     * Takes no inputs beyond the module; ProvidersGraphModule consumes it.
     */
    public static DeviceRepository provideDeviceRepository(AppModule module) {
        return c_2.d(module.provideDeviceRepository());
    }
}
