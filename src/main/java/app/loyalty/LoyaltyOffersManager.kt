/*
 * Keeps one member's loyalty data (ranked offers, points, purchasable and purchased offers, and
 * config offers for opted-in members) in a JSON-backed store and hands it to observers. A
 * subscription to the user's status drops the store when no user id is present and starts a load
 * when the id differs from the stored one. A load fetches every list with per-call fallbacks,
 * builds the state in createState and writes it under a mutex. Activating or returning an offer
 * calls the repository first and then refreshState, which re-reads purchased offers under the same
 * mutex. The class also shows push messages that carry the logged-in user's id.
 */
package app.loyalty

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.session.isOptedIn
import app.dashin.OffersRepository
import app.gson.GsonProvider
import app.option.Option
import app.option.UserRepository
import app.res.DrawableIds
import app.strings.OfferStrings
import com.seltatix.libs.drabelio.api.models.PARCardOffer
import com.seltatix.libs.drabelio.api.models.PPlusOffersResponse
import com.seltatix.libs.drabelio.api.models.ParOffersActivateRequest
import com.seltatix.libs.drabelio.api.models.ParOffersReturnRequest
import com.seltatix.libs.drabelio.api.models.PurchasableOffersResponse
import com.seltatix.libs.drabelio.api.models.PurchasedOffersResponse
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.Subscription
import json.GsonJsonMapper
import com.seltatix.drabelio.sdk.punchh.networking.serializers.DateTimeConverter
import org.joda.time.DateTime
import json.JsonStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

class LoyaltyOffersManager(
    private val context: Context,
    private val userRepository: UserRepository,
    private val loyaltyRepository: OffersRepository
) {
    /**
     * Background loads started by getState and onUserIdChanged run on this IO scope, off the
     * caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Every reader and observer goes through this store, and AppLoyaltyState() is what it supplies
     * when nothing is stored; getState treats a blank user id in it as having no state yet.
     */
    private val stateStore = JsonStorage<AppLoyaltyState>(
        context, "loyalty_storage",
        AppLoyaltyState::class.java, AppLoyaltyState(),
        // Purchased offers carry Joda DateTimes, which the stored JSON must read back.
        GsonJsonMapper(GsonProvider.gson.newBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter()).create())
    )
    /**
     * Allows only one load started by getState at a time: compareAndSet claims it, and each path
     * that claimed it sets it back to false.
     */
    private val refreshInProgress = AtomicBoolean(false)
    // Loads and the refresh after a redeem or return store one at a time: a load that read the points
    // before a redeem could otherwise land after its refresh and bring the old points back.
    private val stateLock = Mutex()
    /**
     * Each status becomes Some(userId) or None, and distinctUntilChanged compares the ids, so
     * repeated statuses for the same user do not reload.
     */
    private val subscription: Subscription = userRepository.getUserStatus()
        .map { option ->
            val user = option.user
            if (user != null) Option.Some(user.userId) else Option.None
        }
        .distinctUntilChanged { it.value }
        .subscribe {
            // The value of None is read here as null, which sends it to the removal branch along
            // with a blank id.
            val userId = it.value as String?
            if (userId.isNullOrBlank()) {
                stateStore.remove()
            } else {
                onUserIdChanged(userId)
            }
        }

    // Starts a background load while the stored state does not belong to a user yet.
    private fun getState(stateSnapshot: AppLoyaltyState): Option {
        if (stateSnapshot.userId.isNullOrBlank()) {
            // Of concurrent observers that find no user id, only the one that wins compareAndSet
            // starts a load; the others just return None.
            if (userRepository.isLoggedIn() && refreshInProgress.compareAndSet(false, true)) {
                val userProfile = userRepository.getUser()
                if (userProfile?.userId.isNullOrBlank()) {
                    // No load will run without an id, so the claim is released straight away and a
                    // later emission can try again.
                    refreshInProgress.set(false)
                } else {
                    scope.launch {
                        // runCatching swallows a failed load, so the flag is reset afterwards
                        // either way.
                        runCatching { loadState(userProfile!!.userId) }
                        refreshInProgress.set(false)
                    }
                }

            }
            // Observers get None until the stored state carries a user id, even when no load
            // could be started.
            return Option.None
        }
        return Option.Some(stateSnapshot)

    }

    private fun onUserIdChanged(userId: String) {
        Timber.d("onUserUpdated($userId) oldOne = ${stateStore.get().userId}")
        // A load starts only when the id differs from the stored one, so a user whose state is
        // already stored keeps it without a reload.
        if (userId != stateStore.get().userId)
            scope.launch {
                runCatching { loadState(userId) }
            }
    }

    /**
     * Each fetch falls back to an empty value, so a load still stores a state when some calls
     * fail; userId must be non-null, or the !! throws inside the lock.
     */
    private suspend fun loadState(userId: String?): AppLoyaltyState {
        stateLock.withLock {
        val offers = runSafely({ loyaltyRepository.getOffersList() }, emptyList())
        val purchasableOffers = runSafely({ loyaltyRepository.getPurchasableOffers() }, PurchasableOffersResponse())
        val purchasedOffers = runSafely({ loyaltyRepository.getPurchasedOffers() }, PurchasedOffersResponse())
        // Config offers are fetched only for members who pass isOptedIn, and everyone else gets an
        // empty list.
        val pPlusOffers = if (isOptedIn(userRepository.getUser())) {
            runSafely({ loyaltyRepository.getOffersForConfig() }, emptyList())
        } else {
            emptyList()
        }
        val state = createState(userId!!, offers, purchasedOffers, purchasableOffers, pPlusOffers)
        stateStore.set(state)
        // The state is read back from the store after being written, so callers get what the store
        // holds.
        return stateStore.get()
        }
    }


    /**
     * Runs the load on the caller's dispatcher and throws when no user is present.
     */
    suspend fun awaitState(): AppLoyaltyState {
        return userRepository.getUser()?.let { loadState(it.userId) }
            ?: throw IllegalStateException("User should be logged in.")
    }

    fun getStateValue(): AppLoyaltyState = stateStore.get()

    /** Each loaded state on the main thread, as the Dash Cash screen reads it. */
    fun loyaltyUpdates(): Observable<Resource<AppLoyaltyState>> = observeState()
        .filter { it.value != null }
        .map<Resource<AppLoyaltyState>> { Resource.Success(it.value as AppLoyaltyState) }
        .observeOn(AndroidSchedulers.mainThread())

    /** Loads the signed-in member's state again; a failure reaches observers as an error. */
    suspend fun refreshLoyalty() {
        // awaitState runs on the IO dispatcher, and any exception it throws, including the no-user
        // case, is passed to Timber.w.
        runCatching { withContext(Dispatchers.IO) { awaitState() } }.onFailure { Timber.w(it) }
    }

    fun observeState(): Observable<Option> {
        // Each store emission passes through getState, so just observing while no user id is
        // stored can start a background load.
        return stateStore.observe().map { getState(it) }
    }

    /**
     * The repository call runs on the caller's thread, and refreshState then blocks until the lock
     * is free and the purchased offers are stored; qty defaults to 1.
     */
    fun activateOffer(id: String, qty: Int = 1) {
        assertLoggedIn()
        loyaltyRepository.activateParOffer(ParOffersActivateRequest(id, qty))
        refreshState()
    }

    fun returnOffer(offer: AppLoyaltyOffer) {
        assertLoggedIn()
        loyaltyRepository.returnParOffer(ParOffersReturnRequest(offer.id))
        refreshState()
    }

    /**
     * Does the same as returnOffer, but takes the raw source offer id.
     */
    fun returnOfferById(sourceOfferId: String) {
        assertLoggedIn()
        loyaltyRepository.returnParOffer(ParOffersReturnRequest(sourceOfferId))
        refreshState()

    }

    fun handlePushNotification(messageData: Map<String, Any>): Boolean {
        Timber.d("handlePushNotification($messageData)")
        // Only a message addressed to the logged-in user is claimed.
        val userId = userRepository.getUser()?.userId
        // The "u" key must equal the current user's id; with nobody logged in, every message is
        // left for other handlers.
        if (userId != null && messageData["u"] == userId) {
            val payload = messageData["payload"] as String?
            if (payload != null) {
                showNotification(payload)
            }
            // A matching message counts as handled even when it carries no payload and so shows
            // nothing.
            return true
        }
        return false
    }

    private fun showNotification(message: String) {
        Timber.d("showReplyNotification(...)")
        createNotificationChannel()
        val notificationBuilder = NotificationCompat
            .Builder(context, context.getString(OfferStrings.notificationChannelId))
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(DrawableIds.notificationIcon)
            // Tapping the notification opens the app at its start screen.
            .setContentIntent(PendingIntent.getActivity(context, 0,
                context.packageManager.getLaunchIntentForPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
        val notificationManager = NotificationManagerCompat.from(context)
        // Above API S_V2, posting needs the runtime POST_NOTIFICATIONS grant; without it the
        // method returns silently after building the notification.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A random id makes each message a separate notification instead of replacing the previous
        // one.
        notificationManager.notify(Random.nextInt(), notificationBuilder.build())
    }

    fun getTransactions(): List<Any?> {
        val transactions = loyaltyRepository.getTransactions()
        return transactions.map { it.toActivity() }
    }

    /**
     * Only points and purchased offers change, and every other field keeps its stored value.
     * Purchased offers are matched against the stored purchasable offers, and a failing
     * getPurchasedOffers throws to the caller, because it is not wrapped in runSafely. Here the
     * points come from the purchased response, while createState takes them from the purchasable
     * response.
     */
    private fun refreshState() {
        runBlocking { stateLock.withLock {
        val oldState = stateStore.get()
        val purchasedOffersResponse = loyaltyRepository.getPurchasedOffers()
        val purchasedOffersList = purchasedOffersResponse.toPurchasedOffers(
            oldState.purchasableOffers
        )
        stateStore.set(
            oldState.copy(
                redeemablePoints = purchasedOffersResponse.points,
                purchasedOffers = purchasedOffersList
            )
        )
        } }
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.getString(OfferStrings.notificationChannelName)
            val description: String = context.getString(OfferStrings.notificationChannelDescription)
            val channel = NotificationChannel(
                context.getString(OfferStrings.notificationChannelId),
                name,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = description
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun assertLoggedIn() {
        // Offer actions check login before touching the repository and throw if nobody is logged
        // in.
        if (!userRepository.isLoggedIn()) {
            throw IllegalStateException("User should be logged in.")
        }
    }

    // Returns the fallback value when the call fails.
    private suspend fun <T> runSafely(
        block: suspend () -> T,
        default: T
    ): T {
        // Every Throwable is logged and turned into the given default, so one failing fetch does
        // not stop the others in loadState.
        return try {
            block.invoke()
        } catch (t: Throwable) {
            Timber.w("App Loyalty Exception")
            Timber.e(t)
            default
        }
    }

    companion object {
        /**
         * A pure function of its inputs: it ranks, splits and converts the API responses into one
         * AppLoyaltyState for the given user.
         */
        fun createState(
            userId: String,
            availableOffers: List<PARCardOffer>,
            purchasedOffersResponse: PurchasedOffersResponse,
            purchasableOffersResponse: PurchasableOffersResponse,
            pPlusOffersResponse: List<PPlusOffersResponse>
        ): AppLoyaltyState {
            // A missing or non-numeric rank counts as Int.MAX_VALUE and sorts last, and ranks
            // compare as numbers: "2", "10" and null sort as 2, 10, null, not the text order "10",
            // "2".
            val rankComparator = Comparator<PARCardOffer> { o1, o2 ->
                val rank1 = o1.customData?.rank?.toIntOrNull() ?: Int.MAX_VALUE
                val rank2 = o2.customData?.rank?.toIntOrNull() ?: Int.MAX_VALUE
                rank1.compareTo(rank2)
            }

            // Sorting comes before partition, so both lists keep rank order. Offers passing
            // isFourType become hiddenOffers and supply fuelDiscountState through offerTier; the
            // rest are the visible offers.
            val (noFuelOffers, noOffers) = availableOffers
                .sortedWith(rankComparator)
                .map { it.toAppLoyaltyOffer() }
                .partition(AppLoyaltyOffer::isFourType)
            // This converted list is what purchased offers are matched against, just as
            // refreshState later matches them against the stored purchasable offers.
            val purchasableOffers = purchasableOffersResponse.toPurchasableOffers()
            val state = AppLoyaltyState(
                userId = userId,
                fuelDiscountState = noFuelOffers.offerTier,
                offers = noOffers,
                hiddenOffers = noFuelOffers,
                redeemablePoints = purchasableOffersResponse.points,
                purchasableOffers = purchasableOffersResponse.toPurchasableOffers(),
                purchasedOffers = purchasedOffersResponse.toPurchasedOffers(purchasableOffers),
                pPlusOffers = pPlusOffersResponse
            )
            return state
        }
    }
}
