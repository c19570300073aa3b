/*
 * Supplies the BasketHandler from AppModule.provideDeviceRepository, which takes no inputs;
 * ProvidersGraphModule passes it on as deviceRepository.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.BasketHandler;

public abstract class DeviceRepositoryModule implements Factory {

    public static BasketHandler provideDeviceRepository(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceRepository());
    }
}
