package app.di2;

import client.ClientConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import p97.P97Service;
import storage.UserStorage;

public abstract class ClientConfigModule implements Factory {

    /**
     * ClientConfig comes from provideCheckoutManager and needs the service and UserStorage first.
     */
    public static ClientConfig provideClientConfig(AppModule module, P97Service p97Service, UserStorage userStorage) {
        return Preconditions.checkNotNullFromProvides(module.provideCheckoutManager(p97Service, userStorage));
    }
}
