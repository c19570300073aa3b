/*
 * Builds the AuthInterceptor through NetworkProvidersModule.provideHeaderInterceptor from five
 * header providers: user agent, device ID, authorization, client ID and the extra SDK headers.
 */
package app.di2;

import app.auth3.AuthInterceptor;
import app.auth3.AuthorizationHeaderProvider;
import app.auth3.ClientIdHeaderProvider;
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider;
import app.headers.DeviceIdHeaderProvider;
import app.headers.UserAgentHeaderProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AuthInterceptorModule implements Factory {

    public static AuthInterceptor provideAuthInterceptor(NetworkProvidersModule module, UserAgentHeaderProvider userAgentProvider, DeviceIdHeaderProvider deviceIdProvider, AuthorizationHeaderProvider authHeaderProvider, ClientIdHeaderProvider clientIdProvider, P97HeadersProvider headersProvider) {
        // Each provider is a direct argument, so all five are constructed first; a null
        // interceptor throws a NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideHeaderInterceptor(userAgentProvider, deviceIdProvider, authHeaderProvider, clientIdProvider, headersProvider));
    }
}
