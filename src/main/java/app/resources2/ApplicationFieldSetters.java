package app.resources2;

import app.auth3.TokenManager;

import app.repository.CartStore;

import app.di2.ProvidersAccessor;

import app.di.EmailVerifier;

import app.loyalty.LoyaltyOffersManager;

import app.push.CheckoutCallbacks;

import app.permissions.PermissionsRepository;

import storage.UserStorage;

import app.store2.StoreRepository;

import app.support.DashInUpdateChecker;

import app.option.UserRepository;

import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.utils.ObfuscatedConfig;

/**
 * Sets the injected fields of the application.
 */
public abstract class ApplicationFieldSetters {

    /**
     * Sets the application's {@code apiConfiguration} field.
     */
    public static void setStockUtils(DrabeLioApplication application, ObfuscatedConfig apiConfiguration) {
        // Method names in this class do not match the field each one writes; go by the assignment.
        // This compiles from this package only because the field on DrabeLioApplication is public.
        // There is no null check: a null value is stored as given, and a null application throws
        // NullPointerException.
        application.apiConfiguration = apiConfiguration;
    }

    /**
     * Sets the application's {@code forcedUpdateManager} field.
     */
    public static void setSessionStore(DrabeLioApplication application, DashInUpdateChecker forcedUpdateManager) {
        // A later call replaces any value set earlier; nothing here records whether the field was
        // already set.
        application.forcedUpdateManager = forcedUpdateManager;
    }

    /**
     * Sets the application's {@code logOutUseCase} field.
     */
    public static void setPreferences(DrabeLioApplication application, GuestSessionClearer logOutUseCase) {
        // GuestSessionClearer resolves from this package without an import;
        // RecentOrdersModule.provideRecentOrders returns the same type.
        application.logOutUseCase = logOutUseCase;
    }

    /**
     * Sets the application's {@code tokenManager} field.
     */
    public static void setImageLoader(DrabeLioApplication application, TokenManager tokenManager) {
        application.tokenManager = tokenManager;
    }

    /**
     * Sets the application's {@code _appLoyaltyRepository} field.
     */
    public static void setOrderService(DrabeLioApplication application, LoyaltyOffersManager appLoyaltyRepository) {
        application._appLoyaltyRepository = appLoyaltyRepository;
    }

    /**
     * Sets the application's {@code _applicationComponent} field.
     */
    public static void setAnalytics(DrabeLioApplication application, ProvidersAccessor applicationComponent) {
        // The field _applicationComponent receives a ProvidersAccessor, so its declared type
        // must accept one.
        application._applicationComponent = applicationComponent;
    }

    /**
     * Sets the application's {@code _cydaVexRepository} field.
     */
    public static void setCartRepository(DrabeLioApplication application, EmailVerifier cydaVexRepository) {
        application._cydaVexRepository = cydaVexRepository;
    }

    /**
     * Sets the application's {@code _deliveryAddressRepository} field.
     */
    public static void setLocationProvider(DrabeLioApplication application, CartStore deliveryAddressRepository) {
        // A CartStore goes into _deliveryAddressRepository; changing either type breaks this
        // assignment at compile time.
        application._deliveryAddressRepository = deliveryAddressRepository;
    }

    /**
     * Sets the application's {@code _accountRepository} field.
     */
    public static void setMenuRepository(DrabeLioApplication application, UserStorage startupHelper) {
        application._accountRepository = startupHelper;
    }

    /**
     * Sets the application's {@code _orderRepository} field.
     */
    public static void setPaymentManager(DrabeLioApplication application, PermissionsRepository dataStore) {
        application._orderRepository = dataStore;
    }

    /**
     * Sets the application's {@code _pushNotificationRepository} field.
     */
    public static void setNotifier(DrabeLioApplication application, CheckoutCallbacks pushNotificationRepository) {
        application._pushNotificationRepository = pushNotificationRepository;
    }

    /**
     * Sets the application's {@code _storeRepository} field.
     */
    public static void setLoyaltyManager(DrabeLioApplication application, StoreRepository sessionManager) {
        // A StoreRepository is stored under _storeRepository, so the field's declared type must
        // accept StoreRepository.
        application._storeRepository = sessionManager;
    }

    /**
     * Sets the application's {@code _userRepository} field.
     */
    public static void setNetworkClient(DrabeLioApplication application, UserRepository userRepository) {
        application._userRepository = userRepository;
    }
}
