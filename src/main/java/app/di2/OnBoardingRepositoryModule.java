package app.di2;

import ii.c_2;
import ii.d_2;
import app.onboarding.OnBoardingRepository;
import app.onboarding.OnboardingPrefs;

public abstract class OnBoardingRepositoryModule implements d_2 {

    /**
     * The repository is built over OnboardingPrefs, which must be provided before this.
     */
    public static OnBoardingRepository provideOnBoardingRepository(AppModule module, OnboardingPrefs onboardingPrefs) {
        return c_2.d(module.provideOnBoardingRepository(onboardingPrefs));
    }
}
