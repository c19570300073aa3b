package app.di2;

import app.guest.AppGuestRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.p97.FuelStore;
import storage.UserStorage;

public abstract class ClientConfigModule implements Factory {

    /**
     * AppGuestRepository comes from provideCheckoutManager and needs the service and UserStorage first.
     */
    public static AppGuestRepository provideClientConfig(AppModule module, FuelStore p97Service, UserStorage userStorage) {
        return Preconditions.checkNotNullFromProvides(module.provideCheckoutManager(p97Service, userStorage));
    }
}
