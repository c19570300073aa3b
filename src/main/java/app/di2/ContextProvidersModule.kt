/*
 * Supplies a PermissionsRepository by building a new PermissionDispatcher around the given Context
 * on each call.
 */
package app.di2

import android.content.Context
import app.permissions.PermissionDispatcher
import app.permissions.PermissionsRepository

class ContextProvidersModule {
    fun provideLocalCache(context: Context): PermissionsRepository {
        return PermissionDispatcher(context)
    }

}
