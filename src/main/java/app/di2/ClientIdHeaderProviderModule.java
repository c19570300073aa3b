package app.di2;

import app.auth3.ClientIdHeaderProvider;
import app.auth3.DrabeLioConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ClientIdHeaderProviderModule implements Factory {

    /**
     * The client ID header is derived from the DrabeLioConfig passed in here.
     */
    public static ClientIdHeaderProvider provideClientIdHeaderProvider(NetworkProvidersModule module, DrabeLioConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideClientIdHeaderProvider(config));
    }
}
