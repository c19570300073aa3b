package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.onboarding.OnBoardingRepository;
import app.repository.CartStore;
import repository.DeviceRepository;
import repository.LocationRepository;
import repository.ProfileRepository;
import repository.TokenStorage;
import resources.AppRepository;

public abstract class ProvidersGraphModule implements Factory {

    /**
     * All seven repositories are built before the accessor exists, even though ProvidersAccessor
     * exposes only three getters.
     */
    public static ProvidersAccessor provideProvidersAccessor(AppRepositoryFactory factory, AppRepository appRepository, CartStore cartStore, OnBoardingRepository onBoardingRepository, DeviceRepository deviceRepository, LocationRepository locationRepository, TokenStorage tokenStorage, ProfileRepository profileRepository) {
        return Preconditions.checkNotNullFromProvides(factory.createAppRepositories(appRepository, cartStore, onBoardingRepository, deviceRepository, locationRepository, tokenStorage, profileRepository));
    }
}
