package app.di2;

import android.content.Context;
import com.seltatix.libs.feature.recent.orders.cache.RecentOrdersFetcher;
import ii.c_2;
import ii.d_2;

public abstract class RecentOrderCacheModule implements d_2 {

    /**
     * The fetcher is built by RecentOrdersModule from Context alone.
     */
    public static RecentOrdersFetcher provideRecentOrderCache(RecentOrdersModule module, Context context) {
        return c_2.d(module.provideRecentOrdersCache(context));
    }
}
