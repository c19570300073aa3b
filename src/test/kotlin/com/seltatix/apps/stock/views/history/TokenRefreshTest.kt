package com.seltatix.apps.stock.views.history

import app.loyalty.MemberSignIn
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.history.AccountHistoryScreenTest.Companion.accountHistory
import com.seltatix.apps.stock.views.history.AccountHistoryScreenTest.Companion.signedIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Token refresh (job 12) as the member meets it: the access token has expired when the drawer's
// Account History item is tapped, the stub server answers 401, the app refreshes the token through
// its authenticator and the screen loads with the new one.
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty("stubserver.tokenTtlSeconds")
    }

    @Test
    fun anExpiredTokenIsRefreshedWhenTheHistoryLoads() {
        System.setProperty("stubserver.tokenTtlSeconds", "2")
        val (dashboard, nav) = signedIn()
        val tokens = DrabeLioApplication.instance.tokenManager
        val before = runBlocking { tokens.getAccessToken() }
        Thread.sleep(2500)
        accountHistory(dashboard, nav)
        val after = runBlocking { tokens.getAccessToken() }
        assertNotNull(after)
        assertNotEquals(before, after)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
