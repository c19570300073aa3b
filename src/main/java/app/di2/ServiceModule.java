/*
 * Builds OffersRepository via AppModule.provideMenuRepository from DrabeLioApi, DrabeLioConfig and
 * NetworkErrorMapper; LoyaltyOffersManagerModule consumes it.
 */
package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.DrabeLioConfig;
import app.dashin.OffersRepository;
import net.quavotia.NetworkErrorMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ServiceModule implements Factory {

    public static OffersRepository provideOffersRepository(AppModule module, DrabeLioApi drabeLioApi, DrabeLioConfig config, NetworkErrorMapper networkErrorMapper) {
        // A null repository from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideMenuRepository(drabeLioApi, config, networkErrorMapper));
    }
}
