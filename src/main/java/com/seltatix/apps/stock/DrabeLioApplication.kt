/*
 * Boots the app process: onCreate wires up logging, login, analytics, ordering, push, marketing,
 * bot-protection and fraud SDKs in a fixed order, then listens for auth-failure broadcasts and
 * foreground events. The user stream from the user repository feeds several listeners. One resets
 * stored data and the ordering session token when the signed-in user changes, and another hands
 * loyalty users' contact keys to Marketing Cloud; separately, the push token listener registers
 * tokens while signed in. The companion keeps the single instance for static access and builds the
 * shared OkHttp client with headers, long timeouts and a client certificate for mutual TLS. Errors
 * logged with an exception reach Crashlytics through the Timber tree planted first.
 */
package com.seltatix.apps.stock

import android.app.Application
import android.app.PendingIntent
import app.session2.SessionIdProvider
import android.content.BroadcastReceiver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.perimeterx.msdk.PXManager
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.seltatix.DrabeLioCoreSDK.Utils.ActivityLifecycleTracker
import app.device.DeviceIdProvider
import com.seltatix.DrabeLioCoreSDK.Utils.LoggingInterceptor
import com.seltatix.apps.stock.utils.ObfuscatedConfig
import app.util2.FieldMapping
import com.seltatix.apps.stock.utils.HeaderInterceptor
import com.seltatix.apps.stock.utils.AppLinks
import com.seltatix.apps.stock.utils.SalesforcePushManager
import com.seltatix.apps.stock.utils.PerimeterXHeaderInterceptor
import com.seltatix.apps.stock.utils.RetryInterceptor
import com.seltatix.apps.stock.utils.ScreenNavigator
import com.seltatix.apps.stock.utils.getContactKey
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.olosdk.Services.ApiClient
import app.permissions.PermissionsRepository
import analytics.AnalyticsSdk
import app.auth3.TokenManager
import app.di.EmailVerifier
import core.BaseApplication
import core.R
import app.repository.CartStore
import app.repository.AccountService
import app.di2.ProvidersAccessor
import app.resources2.GuestSessionClearer
import app.dialog.ToolkitDialog
import db.DataEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import login.LoginModule
import loginconfig.LoginAnalytics
import loginconfig.LoginDependencies
import loginconfig.LoginNavigator
import loginconfig.ValidationRules
import app.model.AnalyticsScreen
import app.model.LoginMethod
import app.loyalty.LoyaltyOffersManager
import loyaltyuser.LoyaltyUser
import okhttp3.Cache
import okhttp3.OkHttpClient
import app.basket6.OrderRepository
import app.basket6.BasketService
import app.basket6.FavoriteStoreRepository
import app.basket6.MenuRepository
import app.ordering.BasketManager
import app.ordering.FavoritesManager
import app.ordering.MenuManager
import app.ordering.SessionManager
import app.ordering.StoreManager
import ordering.BrandConfig
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.push.CheckoutCallbacks
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.common.DatabaseManager
import storage.SessionStorage
import storage.UserStorage
import app.store2.StoreRepository
import timber.log.Timber
import analytics.EventTracker
import update.AppSettings
import app.support.DashInUpdateChecker
import app.option.UserRepository
import user.UserState
import app.device.AppInfo
import app.device.UserAgentInfo
import app.userproperties.TokenUserProperty
import usermodel.User
import app.userproperties.ImmutableUserProperties
import java.io.File
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import theme.R as ThemeR

class DrabeLioApplication : BaseApplication() {

    @Inject
    lateinit var _applicationComponent: ProvidersAccessor

    @Inject
    lateinit var _userRepository: UserRepository

    @Inject
    lateinit var _accountRepository: UserStorage

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var _cydaVexRepository: EmailVerifier

    @Inject
    lateinit var _orderRepository: PermissionsRepository

    @Inject
    lateinit var _deliveryAddressRepository: CartStore

    @Inject
    lateinit var _storeRepository: StoreRepository

    @Inject
    lateinit var _pushNotificationRepository: CheckoutCallbacks

    @Inject
    lateinit var _appLoyaltyRepository: LoyaltyOffersManager

    @Inject
    lateinit var logOutUseCase: GuestSessionClearer

    @Inject
    lateinit var apiConfiguration: ObfuscatedConfig

    @Inject
    lateinit var forcedUpdateManager: DashInUpdateChecker

    /**
     * The last user seen by onUserStateChanged; it starts null, so the first state carrying a user
     * counts as a user change.
     */
    private var currentUser: User? = null

    /**
     * Holds the user-stream subscriptions from observeMarketingCloudContact and
     * initializeOrdering; nothing here unsubscribes them, so they last for the life of the
     * process.
     */
    private val subscriptions = CompositeSubscription()

    // Signs the user out and shows a dialog that leads back to the dashboard
    private var authFailureReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Session storage is cleared at once, even when no activity is in front to show the
            // dialog.
            SessionStorage.clear(this@DrabeLioApplication)
            // getInstance is nullable; with no tracker or no current activity, only the storage
            // clear above takes effect.
            val tracker = ActivityLifecycleTracker.getInstance()
            if (tracker != null) {
                val activity = tracker.currentActivity
                if (activity != null) {
                    // Sign-out is a suspend call, so it runs in the activity's lifecycle scope and
                    // is cancelled if that activity is destroyed first; the dialog is shown
                    // without waiting for it.
                    activity.lifecycleScope.launch {
                        _userRepository.signOut()
                    }
                    val title = getString(R.string.session_expired_title)
                    val message = getString(R.string.session_expired_message)
                    val buttonText = getString(R.string.session_expired_button)
                    // The dialog cannot be cancelled, so its single button is the only way to
                    // leave it.
                    ToolkitDialog.show(
                        activity.supportFragmentManager,
                        ToolkitDialog.Arguments(title, "", message, buttonText, isCancelable = false),
                        ToolkitDialog.Actions({ dialog ->
                            dialog.dismiss()
                            // The dialog is dismissed first, then the dashboard starts from the
                            // same activity with its flag set to true.
                            activity.startActivity(DashboardActivity.newIntent(activity, true))
                        })
                    )
                }
            }
        }
    }

    /**
     * Read-only views of injected fields, used by the companion's static accessors and by the
     * setup methods below.
     */
    val applicationComponent: ProvidersAccessor
        get() = _applicationComponent

    val userRepository: UserRepository
        get() = _userRepository

    private val deliveryAddressRepository: CartStore
        get() = _deliveryAddressRepository

    override fun onCreate() {
        super.onCreate()
        // Set before any setup so that companion accessors such as instance and getContext work
        // during the calls below.
        _appContext = this
        // Logging is planted first so that errors logged by later setup steps reach Crashlytics.
        setupLogging()
        // The tracker is initialized before the auth-failure receiver is registered, because that
        // receiver asks it for the current activity.
        ActivityLifecycleTracker.init(this)
        setupLogin()
        EventTracker.init()
        // initializeOrdering catches its own exceptions, so a failure there does not stop the
        // remaining setup.
        initializeOrdering(this)
        setupPushNotifications()
        // Its push registration waits for a contact key, which observeMarketingCloudContact
        // supplies from the user stream.
        setupMarketingCloud()
        setupPerimeterX()
        // Fraud sessions for checkout and pay at pump need the collector set up (production, as ConfigModule).
        SessionIdProvider.configureKount(this, 10, true)
        setupAnalytics()
        FieldMapping.init(this)
        registerAuthFailureReceiver()
        // The process lifecycle reports onStart each time the app as a whole comes to the
        // foreground, so the update check repeats on every return, not only at launch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                owner.lifecycleScope.launch {
                    // runCatching drops any exception and the result; any prompting is left to
                    // shouldPromptUpdate itself.
                    runCatching {
                        forcedUpdateManager.shouldPromptUpdate()
                    }
                }
            }
        })
    }

    private fun setupLogin() {
        // The login module gets its dependencies, navigation and analytics as anonymous objects;
        // the user repository serves as the AccountService provider.
        LoginModule.init(object : LoginDependencies {
            override val userProvider: AccountService = _userRepository
            override val cydaVexRepository: EmailVerifier = _cydaVexRepository

            // These getters build a new object on each read; the rules set only a minimum password
            // length of 10 characters.
            override val validationRules: ValidationRules
                get() = object : ValidationRules {
                    override val minimumPasswordLength: Int
                        get() = 10
                }

            // The pattern puts a two-digit month first, then a two-digit day, then a four-digit
            // year.
            override val dateFormatter: DateTimeFormatter
                get() = DateTimeFormat.forPattern("MM/dd/yyyy")
        }, object : LoginNavigator {
            override fun onLoginCompleted(activity: android.app.Activity) {
                ScreenNavigator.openHome(activity)
            }

            override fun openSupport(activity: Context) {
                // The cast assumes the Context passed in is an Activity; any other Context throws
                // ClassCastException.
                AppLinks.openHelpLink(activity as android.app.Activity)
            }

            override fun onSignUpCompleted(activity: android.app.Activity) {
                ScreenNavigator.openWelcome(activity)
            }
        }, object : LoginAnalytics {
            override fun onAuthStarted(authFrom: AnalyticsScreen) {
                EventTracker.getInstance().logInitiateLogin(authFrom)
            }

            override fun onAuthMethodSelected(authMethod: LoginMethod) {
                EventTracker.getInstance().logSignUp(authMethod)
            }

            override fun onAuthCompleted(authFrom: AnalyticsScreen) {
                EventTracker.getInstance().logInitiateSignup(authFrom)
            }
        })
    }

    private fun setupAnalytics() {
        AnalyticsSdk.init(this, apiConfiguration.analyticsKey, true)
    }

    private fun setupMarketingCloud() {
        configureMarketingCloudSdk()
        observeMarketingCloudContact()
    }

    private fun configureMarketingCloudSdk() {
        // Keys and ids come from apiConfiguration and the server URL from a string resource; the
        // trailing lambda receives the init status.
        SFMCSdk.configure(applicationContext as Application, SFMCSdkModuleConfig.build {
            pushModuleConfig = MarketingCloudConfig.builder().apply {
                setApplicationId(apiConfiguration.marketingCloudApplicationId)
                setAccessToken(apiConfiguration.marketingCloudAccessToken)
                setSenderId(apiConfiguration.marketingCloudSenderId)
                setMarketingCloudServerUrl(getString(R.string.marketing_cloud_server_url))
                setMid(apiConfiguration.marketingCloudMid)
                setNotificationCustomizationOptions(NotificationCustomizationOptions.create(ThemeR.drawable.ic_notification))
                setInboxEnabled(true)
                // Push registration is held back until a contact key is set, which ties it to a
                // signed-in loyalty user through observeMarketingCloudContact.
                setDelayRegistrationUntilContactKeyIsSet(true)
                // Each URL from a message opens through ACTION_VIEW; the random request code keeps
                // PendingIntents for different URLs apart, and FLAG_IMMUTABLE is given because
                // newer Android versions require a mutability flag.
                setUrlHandler { context, url, _ ->
                    Timber.i("SFMC url handler: $url")
                    PendingIntent.getActivity(
                        context,
                        Random().nextInt(),
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            }.build(applicationContext)
        }) { initStatus ->
            when (initStatus.status) {
                // Status 1 is logged as success and then styles in-app messages with the app font
                // and status-bar color; -1 is only logged, and any other status is ignored.
                1 -> {
                    Timber.i("SFMC init was successful")
                    SFMCSdk.requestSdk { sdk ->
                        sdk.mp { push ->
                            push.inAppMessageManager.setTypeface(ResourcesCompat.getFont(this, ThemeR.font.primary_font))
                            push.inAppMessageManager.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar))
                        }
                    }
                }
                -1 -> Timber.i("SFMC failed to initialize")
            }
        }
    }

    private fun setupPushNotifications() {
        // Tokens that arrive while signed out are not registered by this listener, and a later
        // sign-in does not replay them here.
        _pushNotificationRepository.addPushTokenListener { token ->
            if (userRepository.isLoggedIn()) {
                val provider: AccountService = userRepository
                // The token is sent as the only user property.
                provider.register(ImmutableUserProperties(TokenUserProperty(token)))
            }
        }
        // Each push message's data map goes to the loyalty repository, whatever its content.
        _pushNotificationRepository.addPushNotificationListener { message ->
            _appLoyaltyRepository.handlePushNotification(message.data)
        }
    }

    private fun setupLogging() {
        Timber.plant(CrashReportingTree())
    }

    private fun setupPerimeterX() {
        // Both callbacks only log at debug level; start runs the manager with the app id from
        // apiConfiguration.
        PXManager.getInstance()
            .setNewHeadersCallback { Timber.d("PerimeterX: New headers called back") }
            .setManagerReadyCallback { Timber.d("PerimeterX: Manager ready called back") }
            .start(this, apiConfiguration.perimeterXAppId)
    }

    private fun registerAuthFailureReceiver() {
        // LocalBroadcastManager delivers only in-process broadcasts with the AuthFailure action;
        // the receiver stays registered for the life of the application.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(authFailureReceiver, IntentFilter(DataEvent.AuthFailure.`val`))
    }

    // Passes the signed-in user's contact key to Marketing Cloud
    private fun observeMarketingCloudContact() {
        // The safe cast skips null and non-loyalty users, so sign-out or a non-loyalty account
        // leaves the last contact key in place.
        val onUserChanged: (UserState) -> Unit = { state ->
            val user = state.user as User?
            if ((user as? LoyaltyUser) != null) {
                val loyaltyUser = user as LoyaltyUser
                // A loyalty user without a contact key is skipped as well; when a key exists, the
                // email address is sent with it.
                val contactKey = getContactKey(loyaltyUser)
                if (contactKey != null) {
                    SalesforcePushManager.setContactKey(contactKey, loyaltyUser.emailAddress)
                }
            }
        }
        // The subscription starts during onCreate, and the callback runs on whatever thread the
        // stream emits on.
        subscriptions.add(userRepository.observeUser().subscribe(onUserChanged))
    }

    /**
     * Every step runs inside one try, so an exception at any step is logged and all later steps
     * are skipped, leaving the managers after it uninitialized.
     */
    fun initializeOrdering(context: Context) {
        try {
            // One retry interceptor instance is shared by both ordering clients.
            val retryInterceptor = RetryInterceptor(2)
            val apiKey = context.resources.getString(R.string.olo_api_key)
            // The same client and retry interceptor are given to both OloApiClientNoHeaders and
            // the ordering ApiClient.
            val client = createHttpClientBuilder(context, apiConfiguration).build()
            OloApiClientNoHeaders.getInstance.initialize(context, apiKey, false)
            ApiClient.setHandler(OloApiClientNoHeaders.getInstance)
            OloApiClientNoHeaders.getInstance.configure(client, retryInterceptor)
            DatabaseManager.init(context, "")
            StoreManager.init(FavoriteStoreRepository())
            MenuManager.init(MenuRepository())
            FavoritesManager.init(OrderRepository())
            // The basket flag stays switched off.
            BasketManager.enabled = false
            BasketManager.init(BasketService())
            // Its token is supplied later, on each user state, by onUserStateChanged.
            SessionManager.init(userRepository, deliveryAddressRepository, "olo")
            // Reads the same olo_api_key resource as above, through the application's getString.
            app.ordering.ApiClient.init(context, getString(R.string.olo_api_key), false)
            app.ordering.ApiClient.configure(client, retryInterceptor)
            BrandConfig.init(apiConfiguration.brandKey, BrandConfig.Brand.DrabeLio)
            // observeOn moves each user state to an RxJava IO thread, so the runBlocking calls in
            // both actions block an IO worker rather than the main thread; SafeCompositeAction
            // receives a session clear and onUserStateChanged.
            subscriptions.add(
                userRepository.observeUser().observeOn(Schedulers.io()).subscribe(
                    SafeCompositeAction(
                        Action1<Any?> {
                            runBlocking { logOutUseCase.clearSession() }
                        },
                        Action1<Any?> { state -> onUserStateChanged(state as UserState) }
                    )
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Clears user data when a different user signs in and refreshes the ordering session token
    private fun onUserStateChanged(state: UserState) {
        // Example: with user "a" stored and a state for "b" arriving, the ids differ, so all data
        // is reset and "b" becomes current, while a repeated state for "b" resets nothing. A
        // signed-out state after "a" also resets, since null differs from "a"; a signed-out state
        // with nothing stored does not.
        val user = state.user as User?
        if (user?.userId != currentUser?.userId) {
            runBlocking { logOutUseCase.resetAll() }
            currentUser = state.user as User?
        }
        // The ordering session takes the user's ordering (Olo) token; with none, an empty string
        // rather than the previous user's token.
        SessionManager.getInstance().setToken(runBlocking { tokenManager.getOloToken() ?: "" })
        // Settings from each state are applied on every emission, whether or not the user changed.
        AppSettings.update(state.settings)
    }

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException,
         * and every accessor below shares that precondition.
         */
        private lateinit var _appContext: DrabeLioApplication

        @JvmStatic
        val instance: DrabeLioApplication
            get() = _appContext

        @JvmStatic
        val component: ProvidersAccessor
            get() = _appContext.applicationComponent

        /**
         * Delegates to the injected user repository, so it also needs injection to have happened.
         */
        @JvmStatic
        fun isUserLoggedIn(): Boolean = _appContext.userRepository.isLoggedIn()

        @JvmStatic
        fun getContext(): Context = _appContext

        /** The activity in front, as the lifecycle tracker saw it last; null before any starts. */
        @JvmStatic
        fun getCurrentActivity(): Activity? = ActivityLifecycleTracker.getInstance()?.currentActivity

        // Adds the client certificate used for mutual TLS
        private fun addClientCertificate(
            builder: OkHttpClient.Builder,
            context: Context,
            apiConfiguration: ObfuscatedConfig
        ): OkHttpClient.Builder {
            // Any of the listed checked exceptions is logged and the builder is returned
            // unchanged, so the client then connects without a client certificate.
            try {
                // The same password opens the PKCS12 store and recovers its private key.
                val password = apiConfiguration.certificatePassword.toCharArray()
                val keyStore = KeyStore.getInstance("PKCS12")
                val stream = context.resources.openRawResource(R.raw.client_certificate)
                // use closes the raw resource stream even when loading fails.
                stream.use { keyStore.load(it, password) }
                val keyManagerFactory = KeyManagerFactory.getInstance("X509")
                keyManagerFactory.init(keyStore, password)
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                val sslContext = SSLContext.getInstance("TLS")
                // The key managers carry the client certificate; passing null trust managers makes
                // SSLContext use its default ones.
                sslContext.init(keyManagerFactory.keyManagers, null, SecureRandom())
                val socketFactory = sslContext.socketFactory
                // Only the first trust manager is used, cast to X509TrustManager, which OkHttp
                // takes alongside the socket factory.
                return builder.sslSocketFactory(socketFactory, trustManagers[0] as X509TrustManager)
            } catch (e: CertificateException) {
                Timber.e(e)
            } catch (e: IOException) {
                Timber.e(e)
            } catch (e: NoSuchAlgorithmException) {
                Timber.e(e)
            } catch (e: KeyStoreException) {
                Timber.e(e)
            } catch (e: UnrecoverableKeyException) {
                Timber.e(e)
            } catch (e: KeyManagementException) {
                Timber.e(e)
            }
            return builder
        }

        fun createHttpClientBuilder(context: Context, apiConfiguration: ObfuscatedConfig): OkHttpClient.Builder {
            // The response cache lives under the app cache directory and is capped at 10485760
            // bytes, that is 10 MiB.
            val cache = Cache(File(context.cacheDir, "okhttpCache"), 10485760L)
            val loggingInterceptor = LoggingInterceptor()
            loggingInterceptor.setLevel(LoggingInterceptor.Level.NONE)
            // OkHttp runs application interceptors in the order added: logging, device id,
            // platform, PerimeterX headers, then User-Agent.
            val builder = OkHttpClient.Builder().cache(cache).addInterceptor(loggingInterceptor)
            val deviceId = DeviceIdProvider.getDeviceId(context)
            val withHeaders = builder.addInterceptor(HeaderInterceptor("X-Device-Id", deviceId))
                .addInterceptor(HeaderInterceptor("drabelio-platform", "android"))
                .addInterceptor(PerimeterXHeaderInterceptor())
            // The User-Agent comes from fixed app info in getUserAgentProvider.
            val userAgent = getUserAgentProvider(context).userAgent
            val withUserAgent = withHeaders.addInterceptor(HeaderInterceptor("User-Agent", userAgent))
            val unit = TimeUnit.SECONDS
            // Connect, write and read timeouts are each 300 seconds; the certificate step runs
            // last and may return the builder without TLS changes.
            return addClientCertificate(
                withUserAgent.connectTimeout(300L, unit).writeTimeout(300L, unit).readTimeout(300L, unit),
                context,
                apiConfiguration
            )
        }

        fun getUserAgentProvider(context: Context): UserAgentInfo {
            // A new UserAgentInfo is created on every call from a fixed package name, version name
            // and version code.
            return UserAgentInfo.create(context, AppInfo("com.example.ordering", "3.1.0", "1090"))
        }
    }

    // Sends logged errors with an exception to Crashlytics
    private class CrashReportingTree : Timber.Tree() {
        /**
         * Only ERROR-priority logs that carry a Throwable are recorded; the tag and message are
         * dropped, and since this is the only tree planted here, every other log is discarded.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.ERROR && t != null) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }
}
