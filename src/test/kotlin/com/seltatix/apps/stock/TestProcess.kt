package com.seltatix.apps.stock

import android.provider.Settings
import app.ordering.BasketManager
import app.ordering.FavoritesManager
import app.ordering.MenuManager
import app.ordering.SessionManager
import app.ordering.StoreManager
import com.seltatix.DrabeLioCoreSDK.Utils.ActivityLifecycleTracker
import io.realm.Realm
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/**
 * A device starts the app's process once per run; one test JVM runs every test class, in an
 * order that differs between machines. Each class starts as a fresh install would: a device with
 * an ANDROID_ID, no ordering singletons or activity tracker left from an earlier class's Application
 * (its init() sets them up for this one), no local Realm data and a stub server that starts from its seed.
 */
object TestProcess {
    fun fresh() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        for (single in listOf(SessionManager::class.java, FavoritesManager::class.java, BasketManager::class.java,
                StoreManager::class.java, MenuManager::class.java, ActivityLifecycleTracker::class.java)) {
            ReflectionHelpers.setStaticField(single, "instance", null)
        }
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(Realm::class.java, "STORAGES").clear()
        StubServer.stop()
    }
}
