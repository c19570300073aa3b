package app.di2

import app.onboarding.OnBoardingRepository
import app.repository.BasketRepository
import app.repository.CartStore
import app.repository.CreditCardRepository
import app.repository.ReferralRepository
import app.repository.SurveyRepository
import app.resources2.UserAccountRepository

class AppRepositoryFactory {
    /**
     * The arguments are passed by position, so their order must match the AppRepositories
     * constructor. deliveryAddressRepository fills the CartStore slot.
     */
    fun createAppRepositories(
        appUserStoreCompositeRepository: UserAccountRepository,
        deliveryAddressRepository: CartStore,
        onBoardingRepository: OnBoardingRepository,
        creditCardRepository: CreditCardRepository,
        basketRepository: BasketRepository,
        surveyRepository: SurveyRepository,
        referralRepository: ReferralRepository,

        ): ProvidersAccessor {
        return AppRepositories(
            appUserStoreCompositeRepository,
            deliveryAddressRepository,
            onBoardingRepository,
            creditCardRepository,
            basketRepository,
            surveyRepository,
            referralRepository,
        )
    }

}
