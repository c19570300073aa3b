/*
 * Abstract Room database whose only member hands out a UserDao.
 */
package com.seltatix.apps.stock.user.storage

import app.session.UserDao
import androidx.room.RoomDatabase

abstract class ApplicationUserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
}
