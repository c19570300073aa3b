package app.di2;

import client.ClientConfig;
import ii.c_2;
import ii.d_2;
import p97.P97Service;
import storage.UserStorage;

public abstract class ClientConfigModule implements d_2 {

    /**
     * ClientConfig comes from provideCheckoutManager and needs the service and UserStorage first.
     */
    public static ClientConfig provideClientConfig(AppModule module, P97Service p97Service, UserStorage userStorage) {
        return c_2.d(module.provideCheckoutManager(p97Service, userStorage));
    }
}
