/*
 * Saves one RecentOrder to Realm twice, changing its status between saves. It then reads the
 * cached rows back to check that there is still a single order and a single product row, both
 * holding the latest state.
 */
package app.order.cache

import app.common.DatabaseManager
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Recent orders are kept in the Realm cache keyed by order id: saving an order again updates it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentOrderCacheTest {
    /**
     * Each save runs in its own transaction. insertOrUpdate replaces a row whose primary key
     * already exists, which keeps the second save from adding a duplicate.
     */
    private fun save(realm: Realm, order: RecentOrder) {
        realm.beginTransaction()
        realm.insertOrUpdate(CachedRecentOrder(order))
        realm.commitTransaction()
    }

    @Test
    fun orderSavedTwiceIsKeptOnceWithItsLatestState() {
        // Sets up the Realm that getDefaultInstance uses below, so it must run first.
        DatabaseManager.init(RuntimeEnvironment.getApplication(), "orders")
        val order = RecentOrder().apply {
            orderId = "o-1"
            status = "Placed"
            store = Store().apply { setStoreId(7) }
            orderProducts = listOf(OrderProduct(3, "Taco", 2, 5.5, "no onions", listOf(OrderChoice("Salsa", 1)), false))
        }
        val realm = Realm.getDefaultInstance()
        save(realm, order)
        order.status = "Completed"
        save(realm, order)

        val cached = realm.where(CachedRecentOrder::class.java).equalTo("orderId", "o-1").findAll()
        assertEquals(1, cached.size)
        val back = cached[0].toRecentOrder()
        assertEquals("Completed", back.status)
        assertEquals(7L, cached[0].getDtoStoreId())
        assertEquals(listOf("Taco"), back.orderProducts.map { it.name })
        assertEquals("Salsa", back.orderProducts[0].choices[0].name)
        // The nested product is also stored once, not once per save.
        assertEquals(1, realm.where(CachedOrderProduct::class.java).findAll().size)
        realm.close()
    }
}
