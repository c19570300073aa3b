/*
 * Supplies the recent orders fetcher as a GuestRecentOrderCache built from the given Context, new
 * on each call.
 */
package app.di2

import android.content.Context
import com.seltatix.libs.feature.recent.orders.cache.GuestRecentOrderCache
import com.seltatix.libs.feature.recent.orders.cache.RecentOrdersFetcher

class RecentOrdersModule {
    fun provideRecentOrdersCache(context: Context): RecentOrdersFetcher {
        return GuestRecentOrderCache(context)
    }
}
