/*
 * A final RecentOrder subtype for cached orders that adds no members.
 */
package com.seltatix.libs.feature.recent.orders.cache;

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

public final class CachedRecentOrder extends RecentOrder {
}
