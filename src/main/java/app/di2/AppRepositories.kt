/*
 * Implements ProvidersAccessor over repositories handed in at construction. Each accessor returns
 * an injected instance directly and never builds a new one, so every caller of a given accessor
 * shares the same object.
 */
package app.di2

import app.onboarding.OnBoardingRepository
import app.option.StoreDataSource
import app.option.UserRepository
import app.repository.AccountService
import app.repository.LocationRepository
import app.repository.CartStore
import app.repository.BasketHandler
import app.repository.ProfileRepository
import app.repository.TokenStorage
import app.resources2.UserAccountRepository

/**
 * Takes its repositories by constructor injection and holds them in immutable private fields.
 * Nothing here reassigns, wraps or copies them.
 */
class AppRepositories(

    private val _appUserStoreCompositeRepository: UserAccountRepository,
    private val _deliveryAddressRepository: CartStore,
    private val _onBoardingRepository: OnBoardingRepository,
    private val _creditCardRepository: BasketHandler,
    private val _basketRepository: LocationRepository,
    private val _surveyRepository: TokenStorage,
    private val _referralRepository: ProfileRepository,

    ) : ProvidersAccessor {

    /**
     * StoreDataSource, UserRepository and AccountService all resolve to the same UserAccountRepository
     * instance, so state changed through one is visible through the others.
     */
    override fun getOptionsRepository(): StoreDataSource = _appUserStoreCompositeRepository
    override fun getUserRepository(): UserRepository = _appUserStoreCompositeRepository
    override fun getAccountService(): AccountService = _appUserStoreCompositeRepository
}
