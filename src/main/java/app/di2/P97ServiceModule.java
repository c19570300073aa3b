/*
 * Builds the FuelStore service via NetworkModule.createSessionService from the app.auth
 * UserStorage, the config and the headers provider; ClientConfigModule then builds
 * AppGuestRepository on this service.
 */
package app.di2;

import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.p97.P97Config;
import app.p97.FuelStore;
import app.auth.UserStorage;

public abstract class P97ServiceModule implements Factory {

    public static FuelStore provideP97Service(NetworkModule module, UserStorage sessionStorage, P97Config config, P97HeadersProvider headersProvider) {
        return Preconditions.checkNotNullFromProvides(module.createSessionService(sessionStorage, config, headersProvider));
    }
}
