/*
 * Supplies NetworkErrorMapper through NetworkProvidersModule.provideLocalStorage with a Context;
 * ServiceModule and SessionModule take the mapper as an argument.
 */
package app.di2;

import android.content.Context;
import net.quavotia.NetworkErrorMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class NetworkErrorMapperModule implements Factory {

    public static NetworkErrorMapper provideNetworkErrorMapper(NetworkProvidersModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalStorage(context));
    }
}
