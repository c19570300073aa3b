package app.di2;

import android.content.Context;
import net.quavotia.NetworkErrorMapper;
import ii.c_2;
import ii.d_2;

public abstract class NetworkErrorMapperModule implements d_2 {

    /**
     * The mapper is built from Context through provideLocalStorage.
     */
    public static NetworkErrorMapper provideNetworkErrorMapper(NetworkProvidersModule module, Context context) {
        return c_2.d(module.provideLocalStorage(context));
    }
}
