/*
 * Swaps a fresh FavoritesManager into its private static instance field around each test, backed
 * by a fake FavoriteOrderService whose answers change as the test saves and deletes. The test
 * compares the direct getters with the latest value on the favoriteStore and recentStore streams,
 * before and after createFavorite and deleteFavorite.
 */
package app.ordering

import app.basket5.FavoriteOrderService
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import db.DataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import rx.Observable

// Favourite and recent orders each come from their own source and go out on their own stream: the
// repository's favourites (getFavoriteOrdersForStore) on favoriteStore, its recent orders
// (getFavoriteOrders / filterFavoriteOrders) on recentStore; saving or deleting a favourite
// refreshes the favourites, recording an order refreshes the recent orders.
class FavoritesManagerTest {
    private val favourite = FavoriteOrder()
    private val recent = RecentOrder()
    private val deleted = mutableListOf<FavoriteOrder>()
    private var saved: FavoriteOrder? = null
    /**
     * Reflection on the singleton's backing field lets setUp clear it, so that init builds a new
     * manager, and lets tearDown put back whatever was there.
     */
    private val field = FavoritesManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private var previous: Any? = null

    private val repository = object : FavoriteOrderService {
        override fun getFavoriteOrders(dataSource: DataSource) = listOf(recent)
        // listOfNotNull leaves saved out until saveFavoriteOrder has run. Once anything is
        // deleted, this source returns an empty list.
        override fun getFavoriteOrdersForStore(dataSource: DataSource) = if (deleted.isEmpty()) listOfNotNull(favourite, saved) else emptyList()
        override fun filterFavoriteOrders(dataSource: DataSource, forStore: Boolean) = listOf(recent)
        override fun saveFavoriteOrder(recentOrder: RecentOrder, name: String) = FavoriteOrder().also { saved = it }
        override fun deleteFavoriteOrder(favoriteOrder: FavoriteOrder) { deleted += favoriteOrder }
        override fun cancelOrder(recentOrder: RecentOrder) = recentOrder
        override fun reset() = Unit
    }

    @Before
    fun setUp() {
        previous = field.get(null)
        field.set(null, null)
        FavoritesManager.init(repository)
    }

    @After
    fun tearDown() = field.set(null, previous)

    @Suppress("UNCHECKED_CAST")
    private fun last(store: Observable<*>): List<Any> = (store as Observable<List<Any>>).first().toBlocking().single()

    @Test
    fun favouritesAndRecentOrdersComeFromTheirOwnSources() {
        val manager = FavoritesManager.getInstance()
        assertEquals(listOf(favourite), manager.getFavorites(DataSource.OriginalData))
        assertEquals(listOf(favourite), last(manager.favoriteStore))
        assertEquals(listOf(recent), manager.getRecentOrders(DataSource.OriginalData))
        assertEquals(listOf(recent), last(manager.recentStore))
        assertEquals(listOf(recent), manager.fetchRecentOrders().toBlocking().single())

        val created = manager.createFavorite(recent, "Usual")
        // createFavorite goes through saveFavoriteOrder, so the refreshed list is the fixed
        // favourite followed by the one just saved.
        assertEquals(listOf(favourite, created), last(manager.favoriteStore))
        manager.deleteFavorite(favourite)
        assertEquals(listOf(favourite), deleted)
        assertEquals(emptyList<Any>(), last(manager.favoriteStore))
        // Deleting a favourite leaves the recent-orders stream as it was.
        assertEquals(listOf(recent), last(manager.recentStore))
    }
}
