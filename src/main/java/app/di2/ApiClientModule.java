package app.di2;

import app.auth3.TokenManager;
import app.guest.AppGuestRepository;
import app.dashin.UserAccountRepository;
import app.device.UserAgentInfo;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import io.ktor.client.HttpClient;
import storage.UserStorage;

public abstract class ApiClientModule implements Factory {

    /**
     * HttpClient is built after the account repository, AppGuestRepository, storage, TokenManager and
     * user agent, since all five are arguments.
     */
    public static HttpClient provideApiClient(NetworkModule module, UserAccountRepository userAccountRepository, AppGuestRepository clientConfig, UserStorage userStorage, TokenManager tokenManager, UserAgentInfo userAgentInfo) {
        return Preconditions.checkNotNullFromProvides(module.createHttpClient(userAccountRepository, clientConfig, userStorage, tokenManager, userAgentInfo));
    }
}
