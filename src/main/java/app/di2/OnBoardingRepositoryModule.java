/*
 * Builds OnBoardingRepository via AppModule from OnboardingPrefs; ProvidersGraphModule takes the
 * result, and a null return throws a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.onboarding.OnBoardingRepository;
import app.onboarding.OnboardingPrefs;

public abstract class OnBoardingRepositoryModule implements Factory {

    public static OnBoardingRepository provideOnBoardingRepository(AppModule module, OnboardingPrefs onboardingPrefs) {
        return Preconditions.checkNotNullFromProvides(module.provideOnBoardingRepository(onboardingPrefs));
    }
}
