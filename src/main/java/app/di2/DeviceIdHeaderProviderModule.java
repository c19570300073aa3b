/*
 * Creates the device ID header provider from the device config that NetworkModule2 builds; the
 * provider is one of five inputs to AuthInterceptorModule.
 */
package app.di2;

import app.device.PunchhConfig;
import app.headers.DeviceIdHeaderProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DeviceIdHeaderProviderModule implements Factory {

    public static DeviceIdHeaderProvider provideDeviceIdHeaderProvider(NetworkProvidersModule module, PunchhConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceIdHeaderProvider(config));
    }
}
