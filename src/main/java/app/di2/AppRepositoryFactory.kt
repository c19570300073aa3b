/*
 * Wraps the AppRepositories constructor behind a factory method, so callers get a
 * ProvidersAccessor without depending on the concrete class. Each call builds a new instance from
 * the seven repositories it is given.
 */
package app.di2

import app.onboarding.OnBoardingRepository
import app.repository.LocationRepository
import app.repository.CartStore
import app.repository.BasketHandler
import app.repository.ProfileRepository
import app.repository.TokenStorage
import app.resources2.UserAccountRepository

class AppRepositoryFactory {
    fun createAppRepositories(
        appUserStoreCompositeRepository: UserAccountRepository,
        deliveryAddressRepository: CartStore,
        onBoardingRepository: OnBoardingRepository,
        creditCardRepository: BasketHandler,
        basketRepository: LocationRepository,
        surveyRepository: TokenStorage,
        referralRepository: ProfileRepository,

        ): ProvidersAccessor {
        // Arguments are passed by position in the constructor's order. The seven parameter types
        // all differ, so passing them out of order fails to compile rather than wiring the wrong
        // repository.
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
