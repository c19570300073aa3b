package app.di2;

import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider;
import ii.c_2;
import ii.d_2;
import network.ApiClient;
import app.p97.P97Component;
import app.p97.P97Config;
import session.SessionStorage;

public abstract class HeaderInterceptorModule implements d_2 {

    /**
     * Returns the P97Component from NetworkModule.createUserService; CreditCardStoreModule and
     * FuelRepositoryModule both consume that type.
     */
    public static P97Component provideHeaderInterceptor(NetworkModule module, ApiClient apiClient, SessionStorage sessionStorage, P97Config config, P97HeadersProvider headersProvider) {
        return c_2.d(module.createUserService(apiClient, sessionStorage, config, headersProvider));
    }
}
