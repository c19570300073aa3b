/*
 * Wires up the app's dependencies as plain factory methods. Most of them either build a new object
 * from their parameters or return a parameter unchanged under one of its interfaces. Token
 * handling runs from provideAead through provideSecureStore into provideTokenManager, and that
 * TokenManager then feeds the user storage, DrabeLio user repository and wash providers. One
 * UserAccountRepository is handed out as StoreDataSource, UserRepository, AccountService and
 * ResponseCallback. Nothing is cached here, so whether objects are shared depends on whoever calls
 * these methods.
 */
package app.di2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.auth3.DrabeLioConfig
import app.auth3.SecureTokenStore
import app.auth3.TokenEventManager
import app.auth3.TokenManager
import app.basket6.CartStoreImpl
import app.basket6.EmptyBasketHandler
import app.carwash.FuelRepository
import app.carwash.FuelRepositoryImpl
import app.guest.AppGuestRepository
import app.device.PunchhConfig
import app.dashin.CmsRepository
import app.gateway.DrabeLioCmsRepository
import app.dashin.DrabeLioGateway
import app.dashin.UserAccountRepository as DrabeLioUserRepository
import app.dashin.OffersRepository
import app.dashin.WashStoreGateway
import app.option.StoreDataSource
import app.option.UserRepository
import app.p97.FuelStore
import app.p97.P97Component
import app.payment.p97.CreditCardStore
import com.seltatix.drabelio.sdk.p97.model.payment.P97CreditCard
import app.drabelio.service.DrabeLioApi
import app.onboarding.OnBoardingRepository
import app.onboarding.OnboardingPrefs
import app.repository.AccountService
import app.repository.CartStore
import app.repository.BasketHandler
import app.repository.LocationRepository
import app.repository.ProfileRepository
import app.repository.ResponseCallback
import app.repository.TokenStorage
import app.resources2.DeliveryAddresses
import app.resources2.UserAccountRepository
import app.resources2.UserNameProvider
import app.resources2.WashManager
import app.util.StoreScheduleRepository
import app.session.UserSessionManager
import app.state.KeyValueStore
import app.state.NoOpLocationRepository
import app.state.NoOpStore
import app.store2.FavoriteStoreNumberRepository
import app.support.ScheduleService
import app.ui.ErrorMessageProvider
import storage.UserStorage
import app.useraction.AppReviewActions
import app.useraction.UserActionListener
import age.verification.EaivService
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.gson.Gson
import com.seltatix.apps.stock.utils.ErrorMessageResolver
import com.seltatix.apps.stock.utils.UrlLauncher
import com.seltatix.apps.stock.views.auth.ageVerification.AgeVerificationRepository
import net.quavotia.NetworkErrorMapper
import settings.PreferencesProvider
import settings.PreferencesRepository
import settings.SettingsImpl
import settings.StateResettable

/**
 * The class has no fields, so every method that constructs something returns a fresh object on
 * each call.
 */
class AppModule {
    /**
     * Returns the argument itself, exactly as provideAccountRepository does, so both give the
     * identical object for the same repository.
     */
    fun provideUserAccountSource(repository: UserAccountRepository): StoreDataSource = repository

    fun provideAccountRepository(repository: UserAccountRepository): StoreDataSource = repository

    fun provideSessionHandler(): StoreScheduleRepository = ScheduleService()

    fun provideTokenStorage(): TokenStorage = KeyValueStore()

    /**
     * The Aead comes from provideAead, so this store encrypts with whatever keyset that method
     * loaded or recreated.
     */
    fun provideSecureStore(context: Context, aead: Aead): SecureTokenStore {
        return SecureTokenStore(context, aead)
    }

    /**
     * Builds a new instance per call, and both provideTokenManager and provideUserStorage take
     * one. Whether they hold the same object depends on the caller passing one instance to both.
     */
    fun provideTokenEventManager(): TokenEventManager = TokenEventManager()

    /**
     * The resulting TokenManager is needed by provideUserStorage, provideDrabeLioUserRepository
     * and provideWashRepository.
     */
    fun provideTokenManager(
        secureStore: SecureTokenStore,
        tokenEventManager: TokenEventManager,
    ): TokenManager = TokenManager(secureStore, tokenEventManager)

    /**
     * Last step of an upcast chain: UserAccountRepository becomes UserRepository in
     * provideUserRepository and then AccountService here, all the same object.
     */
    fun provideAuthRepository(userRepository: UserRepository): AccountService = userRepository

    fun provideUserRepository(repository: UserAccountRepository): UserRepository {
        return repository
    }

    /**
     * Returns an AES256-GCM Aead whose keyset lives in shared preferences, wrapped by the Android
     * Keystore key master_key_alias. If loading fails, the stored key material is wiped and a new
     * keyset is generated. Anything encrypted under the previous keyset can then no longer be
     * decrypted by the returned Aead.
     */
    fun provideAead(context: Context): Aead {
        // Registers Tink's AEAD key types, which must happen before getPrimitive can produce an
        // Aead.
        AeadConfig.register()

        try {
            // Keyset kept in shared preferences, wrapped by the Android Keystore master key.
            return AndroidKeysetManager.Builder()
                .withSharedPref(context, "tink_keyset", "crypto_prefs")
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withMasterKeyUri("android-keystore://master_key_alias")
                .build()
                .keysetHandle
                .getPrimitive(Aead::class.java)
        } catch (e: Exception) {
            // Any Exception from building or reading the keyset lands here. An exception from the
            // second build below is not caught and leaves this method.
            timber.log.Timber.e(e, "Keystore failed, using software-only encryption for Token storage")

            // Clear the stored keyset so it can be created again.
            context.getSharedPreferences("crypto_prefs", Context.MODE_PRIVATE).edit().clear()
                .commit()
            // commit writes synchronously, unlike apply, so the cleared preferences are in place
            // before the rebuild.
            context.getSharedPreferences("tink_keyset", Context.MODE_PRIVATE).edit().clear()
                .commit()

            // Remove the master key from the Android Keystore; failures here are ignored.
            try {
                val keyStore = java.security.KeyStore.getInstance("AndroidKeyStore")
                // An AndroidKeyStore instance must be loaded, with a null parameter, before
                // entries can be deleted.
                keyStore.load(null)
                // This alias is the one named in the master key URI used by both builds.
                keyStore.deleteEntry("master_key_alias")
            } catch (ignore: Exception) {
            }

            // Create the keyset again with the same settings.
            return AndroidKeysetManager.Builder()
                .withSharedPref(context, "tink_keyset", "crypto_prefs")
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withMasterKeyUri("android-keystore://master_key_alias")
                .build()
                .keysetHandle
                .getPrimitive(Aead::class.java)
        }
    }

    fun provideAgeVerificationRepository(drabelioApi: DrabeLioApi, gson: Gson): EaivService {
        return AgeVerificationRepository(drabelioApi, gson)
    }

    fun provideDeliveryAddressRepository(deliveryAddressRepository: CartStore): DeliveryAddresses {
        return DeliveryAddresses(deliveryAddressRepository)
    }

    /**
     * Both parts of FuelRepositoryImpl come from the P97Component, which provideSessionManager
     * also uses for credit cards.
     */
    fun provideCartManager(component: P97Component): FuelRepository {
        return FuelRepositoryImpl(component.fuelStore(), component.fuelClient())
    }

    /**
     * createClient runs on every call, so each AppGuestRepository gets a client from that call,
     * paired with the given user storage.
     */
    fun provideCheckoutManager(
        component: FuelStore, drabelioUser: UserStorage
    ): AppGuestRepository {
        return AppGuestRepository(component.createClient(), drabelioUser)
    }

    fun provideActivityInitializerFactory(): AppReviewActions = ActivityInitializer()

    fun provideAppConfig(): UserActionListener = UserActionListener.NoOpUserActionListener

    fun provideStoreSelector(
        restaurantRepository: DrabeLioGateway,
        favoriteStoreNumberRepository: FavoriteStoreNumberRepository,
        drabeLioUserRepository: DrabeLioUserRepository,
    ): app.store2.StoreRepository {
        // The final argument is always true for store repositories built here.
        return app.store2.StoreRepository(
            restaurantRepository,
            favoriteStoreNumberRepository,
            drabeLioUserRepository,
            true
        )
    }

    fun provideAppRepository(
        drabeLioUserRepository: DrabeLioUserRepository,
        appStoreRepository: app.store2.StoreRepository,
        userStorage: UserStorage
    ): UserAccountRepository {
        // The same store repository fills both the third and fourth parameters. It must be built
        // after the DrabeLio user repository, via provideStoreSelector.
        return UserAccountRepository(
            drabeLioUserRepository,
            userStorage,
            appStoreRepository,
            appStoreRepository
        )
    }

    fun provideWashRepository(
        drabeLioWashRepository: WashStoreGateway,
        userRepository: DrabeLioUserRepository,
        tokenManager: TokenManager
    ): WashManager {
        return WashManager(
            drabeLioWashRepository,
            userRepository,
            tokenManager
        )
    }

    fun provideLocationRepository(): LocationRepository = NoOpLocationRepository()

    fun provideRestaurantRepository(drabelioApi: DrabeLioApi): CmsRepository =
        DrabeLioCmsRepository(drabelioApi)


    fun provideDeviceRepository(): BasketHandler = EmptyBasketHandler()

    fun provideUserService(): CartStore = CartStoreImpl()

    fun provideRewardsRepository(instance: SettingsImpl): StateResettable = instance

    fun provideAnalyticsTracker(): ErrorMessageProvider = ErrorMessageResolver()

    /**
     * Answers a launch by opening the terms link with the given activity, and it keeps no state.
     */
    class ActivityInitializer : AppReviewActions {
        override fun launch(activity: FragmentActivity) {
            UrlLauncher.openTermsLink(activity)
        }
    }

    /**
     * UserNameProvider wraps the DrabeLio user repository as the FavoriteStoreNumberRepository
     * that provideStoreSelector needs.
     */
    fun provideFavoriteStoreNumberRepository(
        drabeLioUserRepository: DrabeLioUserRepository
    ): FavoriteStoreNumberRepository = UserNameProvider(drabeLioUserRepository)

    fun provideDeliveryRepository(repository: UserAccountRepository): ResponseCallback =
        repository

    fun provideGson(): Gson = Gson()

    fun provideMenuRepository(
        drabeLioApi: DrabeLioApi,
        drabeLioConfig: DrabeLioConfig,
        drabeLioErrorHandler: NetworkErrorMapper
    ): OffersRepository {
        return OffersRepository(
            drabeLioApi,
            drabeLioConfig,
            drabeLioErrorHandler
        )
    }

    fun provideDrabeLioUserRepository(
        drabelioApi: DrabeLioApi,
        punchhConfig: PunchhConfig,
        drabelioUser: UserStorage,
        errorHandler: NetworkErrorMapper,
        tokenManager: TokenManager
    ): DrabeLioUserRepository {
        // The constructor takes PunchhConfig first and the API second, the reverse of this
        // method's parameter order, so take care when editing arguments.
        return DrabeLioUserRepository(
            punchhConfig,
            drabelioApi,
            drabelioUser,
            errorHandler,
            tokenManager
        )
    }

    fun provideUserStorage(
        context: Context,
        tokenManager: TokenManager,
        tokenEventManager: TokenEventManager
    ): UserStorage {
        // UserSessionManager receives the TokenManager and TokenEventManager given here. Its
        // result is what provideCheckoutManager and provideAppRepository take as UserStorage.
        return UserSessionManager(context, tokenManager, tokenEventManager)
    }

    fun provideOnBoardingRepository(preferencesOnBoardingRepository: OnboardingPrefs): OnBoardingRepository =
        preferencesOnBoardingRepository

    /**
     * The credit card store is taken straight from the component rather than built here.
     */
    fun provideSessionManager(component: P97Component): CreditCardStore<P97CreditCard> =
        component.creditCardStore()

    fun provideSettingsRepository(preferencesRepository: PreferencesRepository): PreferencesProvider =
        preferencesRepository

    fun provideProfileRepository(): ProfileRepository = NoOpStore()
}
