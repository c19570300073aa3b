/*
 * Creates the component via NetworkModule.createUserService from the Ktor HttpClient, the app.auth
 * UserStorage, the config and the headers provider; CreditCardStoreModule and FuelRepositoryModule
 * both build on the result.
 */
package app.di2;

import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import io.ktor.client.HttpClient;
import app.p97.P97Component;
import app.p97.P97Config;
import app.auth.UserStorage;

public abstract class HeaderInterceptorModule implements Factory {

    public static P97Component provideHeaderInterceptor(NetworkModule module, HttpClient apiClient, UserStorage sessionStorage, P97Config config, P97HeadersProvider headersProvider) {
        return Preconditions.checkNotNullFromProvides(module.createUserService(apiClient, sessionStorage, config, headersProvider));
    }
}
