/*
 * Wraps an AccountService, delegating store lookups and response callbacks to the injected
 * StoreDataSource and ResponseCallback. Properties sent through signIn and register are rebuilt
 * first, so each StoreNumberProperty travels as a GenderProperty with the same value, while logIn
 * passes credentials unchanged. After register, converted properties that carry a GenderProperty
 * trigger a store reload with FavoriteStoreRequest. Selecting a favourite store through
 * onResponseParsed goes through register, so it triggers that reload too.
 */
package app.resources2

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.common.ChainedException
import xf.FavoriteStoreRequest
import rx.Observable
import kotlinx.coroutines.runBlocking
import logging.Logger
import app.location2.StoreLocation
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.location2.UserProperty
import app.ordering.BasketManager
import delivery.FetchPolicy
import profile.GenderProperty
import app.repository.AccountService
import app.repository.ResponseCallback
import app.option.StoreDataSource
import app.option.UserRepository
import storage.UserStorage
import user.UserState
import app.userproperties.ImmutableUserProperties
import app.userproperties.getUserPropertyValueByKClass

@Suppress("RedundantSuspendModifier")
class UserAccountRepository(
    private val userRepository: AccountService,
    private val userStorage: UserStorage,
    private val storeRepository: StoreDataSource,
    private val favoriteStoreRepository: ResponseCallback
) : AccountService,
    StoreDataSource by storeRepository,
    ResponseCallback by favoriteStoreRepository,
    UserRepository {

    /**
     * Swap the property to update the record with
     */
    private fun convertStoreNumbers(userProperties: TypeRegistry): TypeRegistry {
        // Builds a new list in input order, so only the store-number entries differ from the
        // input.
        val mutableList = mutableListOf<UserProperty>()
        for (prop in userProperties.adapters) {
            // The value is cast to String, so a non-String value throws ClassCastException to the
            // signIn or register caller.
            if (prop is StoreNumberProperty) {
                // Store numbers are passed on as a GenderProperty
                val gender = GenderProperty(prop.value as String)
                mutableList.add(gender)
            } else {
                // Any adapter that is not a UserProperty throws ClassCastException here.
                mutableList.add(prop as UserProperty)
            }
        }
        return ImmutableUserProperties(mutableList)
    }

    /**
     * Any Throwable from the reload is wrapped and logged, so a failed reload never fails a
     * register call that has already succeeded.
     */
    private fun resetStoreIfSelected(userProperties: TypeRegistry) {
        try {
            // Looks for a GenderProperty in the properties it is given. register() passes the
            // converted ones.
            if (userProperties.getUserPropertyValueByKClass(GenderProperty::class) != null) {
                // The returned result is not used; only the call is made.
                storeRepository.getStoresForCriteria(FavoriteStoreRequest, FetchPolicy.ORIGINAL)
            }
        } catch (throwable: Throwable) {
            Logger.warning(ChainedException(throwable))
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun convertUserProperties(userProperties: TypeRegistry): TypeRegistry {
        // convertStoreNumbers does not suspend, so runBlocking just runs it on the calling thread
        // and returns its result.
        return runBlocking {
            convertStoreNumbers(userProperties)
        }
    }

    override fun observeUser(): Observable<UserState> {
        // Each state emitted by storage is mapped through UserState.of.
        return userStorage.observeUserState().map(UserState::of)
    }

    override fun getCurrentAccount(): UserProfile? {
        return userRepository.getCurrentAccount()
    }

    fun updateFavoriteStore(
        store: Store,
        selected: Boolean
    ) {
        Logger
            .d(
                "updateFavoriteStore([${store.id}, ${store.name}], $selected)"
            )

        // A deselected store (selected false) leads to no call at all, so the stored favourite is
        // left as it is.
        if (selected) {
            runBlocking {
                register(
                    ImmutableUserProperties(
                        GenderProperty(store.storeNumber)
                    )
                )
            }
        }
    }

    override fun onResponseParsed(
        store: StoreLocation,
        selected: Boolean
    ) {
        // A StoreLocation that is not a Store throws ClassCastException here.
        updateFavoriteStore(store as Store, selected)
    }

    override fun isSignedIn(): Boolean {
        return userRepository.isSignedIn()
    }

    override fun signIn(userProperties: TypeRegistry): UserProfile? {
        Logger
            .d(
                "signUp($userProperties)"
            )

        // Unlike register, signIn converts the properties but never triggers the store reload.
        return userRepository.signIn(
            convertUserProperties(userProperties)
        )
    }

    override fun logIn(credentials: TypeRegistry): UserProfile? = userRepository.logIn(credentials)

    /**
     * Reloads the stores afterwards when the update carries a [GenderProperty]
     */
    override fun register(userPropertiesToUpdate: TypeRegistry): UserProfile? {
        Logger
            .d(
                "update($userPropertiesToUpdate)"
            )

        val converted = convertUserProperties(userPropertiesToUpdate)
        val user = userRepository.register(
            converted
        )

        // Checks the converted properties, so a StoreNumberProperty in the input also causes the
        // reload; if register throws, this is never reached.
        resetStoreIfSelected(converted)
        return user
    }

    override fun resetPassword(email: String) {
        userRepository.resetPassword(email)
    }

    override fun getSession(): UserProfile? {
        return userRepository.getSession()
    }

    override fun signOut() {
        // Every failure here is swallowed. If deleteBasket() throws, the repository signOut() still
        // runs.
        runCatching {
            BasketManager.getInstance().deleteBasket()
        }
        runCatching {
            userRepository.signOut()
        }
    }
}
