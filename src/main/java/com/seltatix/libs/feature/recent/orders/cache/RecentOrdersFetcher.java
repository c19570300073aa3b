package com.seltatix.libs.feature.recent.orders.cache;

import kotlin.coroutines.Continuation;

/**
 * Interface for fetching recent orders
 */
public interface RecentOrdersFetcher {
    /**
     * Kotlin suspend shape: the result is delivered through the continuation or returned directly.
     */
    Object fetch(Continuation continuation);
}
