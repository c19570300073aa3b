package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.DrabeLioConfig;
import app.dashin.OffersRepository;
import net.quavotia.NetworkErrorMapper;
import ii.c_2;
import ii.d_2;

public abstract class ServiceModule implements d_2 {

    /**
     * The OffersRepository comes from AppModule.provideMenuRepository, built over the API, config
     * and error mapper.
     */
    public static OffersRepository provideOffersRepository(AppModule module, DrabeLioApi drabeLioApi, DrabeLioConfig config, NetworkErrorMapper networkErrorMapper) {
        return c_2.d(module.provideMenuRepository(drabeLioApi, config, networkErrorMapper));
    }
}
