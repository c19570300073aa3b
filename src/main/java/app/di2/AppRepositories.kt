package app.di2

import app.onboarding.OnBoardingRepository
import app.option.StoreSource
import app.option.UserRepository
import app.repository.AccountService
import app.repository.BasketRepository
import app.repository.CartStore
import app.repository.CreditCardRepository
import app.repository.ReferralRepository
import app.repository.SurveyRepository
import app.resources2.UserAccountRepository

class AppRepositories(

    private val _appUserStoreCompositeRepository: UserAccountRepository,
    private val _deliveryAddressRepository: CartStore,
    private val _onBoardingRepository: OnBoardingRepository,
    private val _creditCardRepository: CreditCardRepository,
    private val _basketRepository: BasketRepository,
    private val _surveyRepository: SurveyRepository,
    private val _referralRepository: ReferralRepository,

    ) : ProvidersAccessor {

    /**
     * StoreSource, UserRepository and AccountService all resolve to the same UserAccountRepository
     * instance, so state changed through one is visible through the others.
     */
    override fun getStoreSource(): StoreSource = _appUserStoreCompositeRepository
    override fun getUserRepository(): UserRepository = _appUserStoreCompositeRepository
    override val accountService: AccountService
        get() = _appUserStoreCompositeRepository
}
