package onboardinghost

/**
 * The activity hosting the onboarding pages; each page's buttons call it.
 */
interface OnBoardingHost {
    fun onPrimaryAction()

    fun onSecondaryAction()

    fun onNextAction()

    fun onSkip()

    fun onContinue()
}
