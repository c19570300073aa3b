/*
 * Tracks sign-in through the AccountService and clears cached ordering data when a signed-in user
 * signs out. The constructor subscribes to the user stream, and each UserState is wrapped in an
 * Option and compared with the previous one on a single-thread executor. A change from defined to
 * undefined emits true, which runs clearAllCaches on the computation scheduler. Reading the token
 * requires a signed-in account.
 */
package app.ordering;

import com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated;

import java.util.concurrent.Executors;

import app.location2.UserProfile;
import app.option.Option;
import app.option.UserRepository;
import app.repository.AccountService;
import app.repository.CartStore;

import rx.Observable;
import user.UserState;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class SessionManager {
    /**
     * Holds the subscription made in subscribeAuth.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private String storeId = "";

    private AccountService authService;
    private String token;
    private static SessionManager instance;
    private CartStore configStore;
    private AccountService userCache = null;

    /**
     * The subscription starts inside the constructor. authService must therefore also be a
     * UserRepository, or the cast in subscribeAuth throws ClassCastException.
     */
    private SessionManager(AccountService authService, CartStore store) {
        this.authService = authService;
        configStore = store;
        subscribeAuth();
    }

    private void onAuthChanged(Boolean section) {
        if (section) {
            clearAllCaches();
        }
    }

    private void subscribeAuth() {

        Observable oldAuth = ((UserRepository) authService).observeUser();

        // The single-thread executor keeps the comparisons in order, because previous is shared
        // across calls. For example, defined then undefined emits one true, while undefined then
        // undefined emits nothing.
        subscriptions.add(oldAuth
                .observeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
                .flatMap(new Func1() {
                    private Option previous;

                    // Emits true only when a defined state turns undefined (sign-out).
                    public Observable transition(Option result) {
                        Option old = previous;
                        previous = result;

                        if (old != null &&
                                old.isDefined() &&
                                !previous.isDefined()
                        )
                            return Observable.just(Boolean.TRUE);
                        return Observable.empty();

                    }

                    @Override
                    public Object call(Object value) {
                        return this.transition(new Option.Some(((UserState) value).getUser()));
                    }
                })
                .observeOn(Schedulers.computation())
                .subscribe(value -> onAuthChanged((Boolean) value)));
    }

    public UserProfile getCurrentUser() {
        return authService.isSignedIn() ? authService.getCurrentAccount() : null;
    }

    public boolean isAuthenticated() {
        return authService.isSignedIn();
    }

    /**
     * Throws UserNotAuthenticated, unchecked, when no one is signed in. Otherwise it returns the
     * token last passed to setToken, which may be null.
     */
    public String getToken(String force) {

        requireAuth();

        return token;
    }

    private void requireAuth() {

        if (!isAuthenticated()) {
            throw sneakyThrow(new UserNotAuthenticated());
        }
    }

    /**
     * Each clear sits in its own try block, so a failure is logged and the remaining clears still
     * run. That includes a manager whose getInstance is null because it was never initialized.
     */
    private void clearAllCaches() {
        try {
            DeprecatedStubB.create();
            throw null;
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            DeprecatedStubC.create();
            throw null;
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            DeprecatedStubD.create();
            throw null;
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            StoreManager.getInstance().clearStores();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            BasketManager.getInstance().reset();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            FavoritesManager.getInstance().clearOrders();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            MenuManager.getInstance().clearCache();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            DeprecatedStubA.create();
            throw null;
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void setToken(String tok) {
        token = tok;
    }

    /**
     * A second call only logs an error. storeId is set after construction, so it is still empty
     * while the constructor subscribes.
     */
    public static void init(AccountService authService, CartStore store, String storeId) {

        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }
        instance = new SessionManager(authService, store);
        instance.storeId = storeId;
    }

    public static SessionManager getInstance() {
        return instance;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
