/*
 * Builds the ProvidersAccessor through AppRepositoryFactory.createAppRepositories from seven
 * parts: the resources2 account repository, cart store, onboarding, device, location, token
 * storage and profile repositories.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.onboarding.OnBoardingRepository;
import app.repository.CartStore;
import app.repository.BasketHandler;
import app.repository.LocationRepository;
import app.repository.ProfileRepository;
import app.repository.TokenStorage;
import app.resources2.UserAccountRepository;

public abstract class ProvidersGraphModule implements Factory {

    /**
     * Each argument comes from its own module, so every one is constructed before the accessor; a
     * null accessor throws a NullPointerException.
     */
    public static ProvidersAccessor provideProvidersAccessor(AppRepositoryFactory factory, UserAccountRepository appRepository, CartStore cartStore, OnBoardingRepository onBoardingRepository, BasketHandler deviceRepository, LocationRepository locationRepository, TokenStorage tokenStorage, ProfileRepository profileRepository) {
        return Preconditions.checkNotNullFromProvides(factory.createAppRepositories(appRepository, cartStore, onBoardingRepository, deviceRepository, locationRepository, tokenStorage, profileRepository));
    }
}
