package app.di2;

import app.device.PunchhConfig;
import headers.DeviceIdHeaderProvider;
import ii.c_2;
import ii.d_2;

public abstract class DeviceIdHeaderProviderModule implements d_2 {

    /**
     * The device ID header is taken from the PunchhConfig argument.
     */
    public static DeviceIdHeaderProvider provideDeviceIdHeaderProvider(NetworkProvidersModule module, PunchhConfig config) {
        return c_2.d(module.provideDeviceIdHeaderProvider(config));
    }
}
