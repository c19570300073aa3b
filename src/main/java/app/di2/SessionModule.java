package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.TokenManager;
import data.UserAccountRepository;
import app.device.PunchhConfig;
import net.quavotia.NetworkErrorMapper;
import ii.c_2;
import ii.d_2;
import storage.UserStorage;

public abstract class SessionModule implements d_2 {

    /**
     * Built by provideDrabeLioUserRepository; storage and TokenManager are arguments, so both exist
     * before this repository does.
     */
    public static UserAccountRepository provideSession(AppModule module, DrabeLioApi drabeLioApi, PunchhConfig config, UserStorage userStorage, NetworkErrorMapper networkErrorMapper, TokenManager tokenManager) {
        return c_2.d(module.provideDrabeLioUserRepository(drabeLioApi, config, userStorage, networkErrorMapper, tokenManager));
    }
}
