package com.seltatix.apps.stock.user.storage

import app.session.UserDao
import z1.v_2

abstract class ApplicationUserDatabase : v_2() {
    /**
     * The only accessor this database type declares; no other tables are exposed here.
     */
    abstract fun userDao(): UserDao
}
