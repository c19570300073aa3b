package app.onboarding

/**
 * Whether the user has been through onboarding; the start screen opens onboarding until this is
 * true and the dashboard after.
 */
interface OnBoardingRepository {
    var isOnboardingComplete: Boolean
}
