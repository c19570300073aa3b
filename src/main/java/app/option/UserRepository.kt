package app.option

import app.location2.TypeRegistry
import app.location2.UserProfile
import app.repository.AccountService
import rx.Observable
import user.UserState

/**
 * The signed-in user as the screens see it, over the account calls of [AccountService]. The
 * callers reach the same few operations under several names; each name below leads to one of
 * them.
 */
interface UserRepository : AccountService {

    /** Emits the current user state on subscribe and again on every change. */
    fun observeUser(): Observable<UserState>

    fun observeUserState(): Observable<UserState> = observeUser()

    fun userChanges(): Observable<UserState> = observeUser()

    fun getUserStatus(): Observable<UserState> = observeUser()

    val onUserChangedObservable: Observable<UserState>
        get() = observeUser()

    val userObservable: Observable<UserState>
        get() = observeUser()

    fun isLoggedIn(): Boolean = isSignedIn()

    /** The stored user, null when signed out. */
    fun getUser(): UserProfile? = currentAccount

    fun getProfile(): UserProfile? = currentAccount

    fun currentUser(): UserProfile? = currentAccount

    fun user(): UserProfile? = currentAccount

    fun getCurrentUser(): UserProfile? = currentAccount

    fun currentSession(): UserProfile? = currentAccount

    /** Reloads the user from the server. */
    fun refreshUser(): UserProfile? = session

    /** Sends the given properties to the server and returns the updated user. */
    fun updateUser(userProperties: TypeRegistry): UserProfile? = register(userProperties)

    fun updateUserProperties(userProperties: TypeRegistry): UserProfile? = register(userProperties)
}
