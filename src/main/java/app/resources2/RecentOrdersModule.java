/*
 * Provides a GuestSessionClearer by handing a recent orders fetcher, user storage and a
 * P97Component to the factory's create method. It rejects a null result from create, and callers
 * reach it through the static method without an instance.
 */
package app.resources2;

import com.seltatix.libs.feature.recent.orders.cache.RecentOrdersFetcher;

import app.p97.P97Component;

import storage.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecentOrdersModule implements Factory {

    /**
     * For providing a {@link GuestSessionClearer}.
     */
    public static GuestSessionClearer provideRecentOrders(
            GuestSessionClearerFactory delayType,
            RecentOrdersFetcher recentOrdersFetcher,
            UserStorage userStorage,
            P97Component p97Component) {
        // checkNotNullFromProvides returns create's result unchanged and throws
        // NullPointerException if create returns null. The three arguments reach create in the
        // order received.
        return Preconditions.checkNotNullFromProvides(
                delayType.create(
                        recentOrdersFetcher,
                        userStorage,
                        p97Component));
    }
}
