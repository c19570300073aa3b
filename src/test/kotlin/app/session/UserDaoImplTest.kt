/*
 * Round-trips a UserSession through the Room DAO in a fixed order. An empty table reads null, an
 * inserted user reads back equal, an update replaces it, and deleteAll empties the table again.
 * The database allows main-thread queries so the DAO can be called straight from the test thread,
 * and it is closed after each test.
 */
package app.session

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.seltatix.apps.stock.user.storage.ApplicationUserDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

// The signed-in user survives restarts as the one row of the Room `user` table.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserDaoImplTest {
    private val db = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(),
        ApplicationUserDatabase::class.java,
        "user-db"
    ).allowMainThreadQueries().build()
    private val dao = db.userDao()

    @After
    fun close() = db.close()

    private val extra = UserProfileExtra(
        pushOptIn = true, emailOptIn = false, smsOptIn = null, tobaccoOptIn = true, eaivVerified = null,
        favoriteStorePunchhId = 12L, favoriteStoreNumber = "12", userAsQrCode = "555", createdAt = LocalDate.of(2020, 5, 1),
        referralCode = null, externalSourceId = "ext-1"
    )
    /**
     * The null argument and the null fields in extra check that nulls come back unchanged after
     * the round trip.
     */
    private val user = UserSession("u1", "Ann", "Lee", "ann@x.io", null, LocalDate.of(1990, 2, 3), true, extra)

    @Test
    fun sessionIsStoredUpdatedAndCleared() {
        assertNull(dao.get())
        dao.insert(user)
        assertEquals(user, dao.get())

        // Setting profileExtra to null checks that update also clears the nested extra rather than
        // keeping the old one.
        val renamed = user.copy(lastName = "Kim", profileExtra = null)
        dao.update(renamed)
        assertEquals(renamed, dao.get())

        dao.deleteAll()
        assertNull(dao.get())
    }
}
