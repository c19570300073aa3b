/*
 * Keeps the current user session in memory, persists it to a Room database and publishes each
 * change to subscribers. Construction blocks while the stored user loads on a private
 * single-thread scope, and a token-event listener resets the session when tokens become empty.
 * Each update runs setCurrentUser under updateUserMutex, which stores and emits the value and then
 * queues a database write on that same scope.
 */
package app.session

import android.content.Context
import androidx.room.Room
import app.auth3.TokenEventManager
import app.auth3.TokenManager
import app.auth3.TokenState
import app.location2.UserProfile
import app.option.Option
import storage.UserStorage
import com.seltatix.apps.stock.user.storage.ApplicationUserDatabase
import com.seltatix.libs.drabelio.api.models.UserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

class UserSessionManager(
    applicationContext: Context,
    private val tokenManager: TokenManager,
    private val tokenEventManager: TokenEventManager
) : UserStorage {

    /**
     * One thread runs the token listener, the initial load and every database write, so writes
     * apply in launch order.
     */
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private val updateUserMutex = Mutex()

    /**
     * With destructive fallback, a schema change that has no migration wipes the stored user.
     */
    private val userDatabase =
        Room.databaseBuilder(
            applicationContext,
            ApplicationUserDatabase::class.java,
            "user-db"
        ).fallbackToDestructiveMigration().build()
    private val userDao = userDatabase.userDao()

    private val currentUser = AtomicReference<UserSession>()
    /**
     * BehaviorSubject replays the latest session to each new subscriber, so observeUserState
     * reports the current state at once.
     */
    private val userSubject = BehaviorSubject.create<UserSession>()

    override fun observeUserState(): Observable<Option> {
        return userSubject.map(::toUserState)
    }

    override fun getCurrentUser(): UserProfile? {
        val currentUserValue = currentUser.get()

        // After construction the reference always holds a session, possibly the empty one, which
        // is reported as null.
        return if (currentUserValue.isEmpty()) {
            null
        } else {
            currentUserValue
        }
    }

    /**
     * Blocks the caller until the mutex is free; memory is cleared at once, and the database is
     * cleared later on the scope thread.
     */
    override fun logout() =
        runBlocking {
            updateUserMutex.withLock {
                setCurrentUser(UserSession.empty())
                tokenManager.clearTokens()
            }
        }

    override fun clearJwtToken() {
        currentJwtToken = ""
    }

    override fun setJwtToken(jwtToken: String) {
        this.currentJwtToken = jwtToken
    }

    override fun saveUserResponse(userResponse: UserResponse): UserProfile =
        runBlocking {
            updateUserMutex.withLock {
                setCurrentUser(userResponse.toUserModel())

                currentUser.get()
            }
        }

    private var currentJwtToken: String = ""

    override val jwtToken: String
        get() = currentJwtToken

    private fun setCurrentUser(userSession: UserSession) {
        // Mutex.isLocked only tells whether some coroutine holds the lock, so callers must take
        // updateUserMutex themselves first.
        check(updateUserMutex.isLocked) {
            "Unsafe update user operation, updateUserMutex should be locked."
        }

        currentUser.set(userSession)
        userSubject.onNext(currentUser.get())

        propagateUserChanges()
    }

    private fun propagateUserChanges() {
        scope.launch {
            // Reads the reference when the task runs, so tasks queued by several quick updates all
            // write the latest session.
            val newUser = currentUser.get()
            val oldUser = userDao.get() ?: UserSession.empty()

            if (newUser != oldUser) {
                // Same user is updated in place, a different user replaces the stored one
                if (newUser.userId == oldUser.userId) {
                    userDao.update(newUser)
                } else {
                    // Delete and insert share one transaction, so a failure between them rolls
                    // back to the old row.
                    userDatabase.runInTransaction {
                        userDao.deleteAll()
                        userDao.insert(newUser)
                    }
                }
            }
        }
    }

    private fun toUserState(userSession: UserSession): Option {
        return if (userSession.isEmpty()) {
            Option.None
        } else {
            Option.Some(userSession)
        }
    }

    init {
        scope.launch {
            // Only TokenState.Empty is handled; other states leave the session unchanged.
            tokenEventManager.events.collect { state ->
                when (state) {
                    is TokenState.Empty -> {
                        updateUserMutex.withLock {
                            setCurrentUser(UserSession.empty())
                        }
                    }
                }
            }
        }

        runBlocking {
            // Runs the database read on the scope thread, while runBlocking still makes the
            // constructor wait for it.
            withContext(scope.coroutineContext) {
                currentUser.set(userDao.get() ?: UserSession.empty())
                userSubject.onNext(currentUser.get())
            }
        }
    }
}
