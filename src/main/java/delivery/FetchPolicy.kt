package delivery

import app.location2.LoadPolicy
import app.location2.OrderingContext

/**
 * Where data may come from: only the cache, the cache when it holds the item, or the origin.
 */
enum class FetchPolicy : OrderingContext, LoadPolicy {
    CACHE,
    CACHE_PREFERRED,
    ORIGINAL
}
