package app.di2;

import app.auth3.AuthInterceptor;
import app.auth3.AuthorizationHeaderProvider;
import app.auth3.ClientIdHeaderProvider;
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider;
import headers.DeviceIdHeaderProvider;
import headers.UserAgentHeaderProvider;
import ii.c_2;
import ii.d_2;

public abstract class AuthInterceptorModule implements d_2 {

    /**
     * The interceptor combines five header providers, and each must be built before it.
     * OkHttpClientModule needs this interceptor in turn.
     */
    public static AuthInterceptor provideAuthInterceptor(NetworkProvidersModule module, UserAgentHeaderProvider userAgentProvider, DeviceIdHeaderProvider deviceIdProvider, AuthorizationHeaderProvider authHeaderProvider, ClientIdHeaderProvider clientIdProvider, P97HeadersProvider headersProvider) {
        return c_2.d(module.provideHeaderInterceptor(userAgentProvider, deviceIdProvider, authHeaderProvider, clientIdProvider, headersProvider));
    }
}
