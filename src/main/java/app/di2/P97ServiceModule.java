package app.di2;

import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider;
import ii.c_2;
import ii.d_2;
import app.p97.P97Config;
import p97.P97Service;
import session.SessionStorage;

public abstract class P97ServiceModule implements d_2 {

    /**
     * Built from session storage, config and headers provider; ClientConfigModule depends on this
     * service.
     */
    public static P97Service provideP97Service(NetworkModule module, SessionStorage sessionStorage, P97Config config, P97HeadersProvider headersProvider) {
        return c_2.d(module.createSessionService(sessionStorage, config, headersProvider));
    }
}
