package app.di2;

import app.auth3.TokenManager;
import client.ClientConfig;
import data.UserAccountRepository;
import app.device.UserAgentInfo;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import network.ApiClient;
import storage.UserStorage;

public abstract class ApiClientModule implements Factory {

    /**
     * ApiClient is built after the account repository, ClientConfig, storage, TokenManager and
     * user agent, since all five are arguments.
     */
    public static ApiClient provideApiClient(NetworkModule module, UserAccountRepository userAccountRepository, ClientConfig clientConfig, UserStorage userStorage, TokenManager tokenManager, UserAgentInfo userAgentInfo) {
        return Preconditions.checkNotNullFromProvides(module.createHttpClient(userAccountRepository, clientConfig, userStorage, tokenManager, userAgentInfo));
    }
}
