/*
 * Supplies the RecentOrdersFetcher from RecentOrdersModule.provideRecentOrdersCache using only a
 * Context; a null result throws a NullPointerException instead of being injected.
 */
package app.di2;

import android.content.Context;
import com.seltatix.libs.feature.recent.orders.cache.RecentOrdersFetcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RecentOrderCacheModule implements Factory {

    public static RecentOrdersFetcher provideRecentOrderCache(RecentOrdersModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideRecentOrdersCache(context));
    }
}
