package onboarding;

import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity;

/**
 * Injects the members of the onboarding screen; the activity component implements it.
 */
public interface OnboardingComponent {
    void inject(OnBoardingActivity activity);
}
