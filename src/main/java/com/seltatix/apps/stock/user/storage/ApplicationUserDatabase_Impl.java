package com.seltatix.apps.stock.user.storage;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import app.session.UserDao;

import app.session.UserDaoImpl;

import e2.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z1.z_2;

/**
 * Defines, checks and tracks the single `user` table and hands out its one UserDao.
 */
public final class ApplicationUserDatabase_Impl extends ApplicationUserDatabase {
  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected z_2 createOpenDelegate() {
    // The second string literal is also written into room_master_table below. The two literals
    // must stay identical.
    return new z_2(7, "b05f5c6ac5a823dc2123ec79ee6c2cbf", "f3be4c504b53f8ac6b0f17a4ad3f0dbb") {
      // Creates the user table and the master table holding the identity hash
      @Override
      public void a(@NonNull final h2.b_2 db) {
        // This column list must match the expected columns built in j. Any change here needs the
        // same change there, or the check reports a mismatch.
        h2.a_2.a(db, "CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `contact_number` TEXT, `birthday` INTEGER, `facebook_signup` INTEGER NOT NULL, `push_opt_in` INTEGER, `email_opt_in` INTEGER, `sms_opt_in` INTEGER, `tobacco_optin` INTEGER, `eaiv_verified` INTEGER, `favorite_punchh_store_id` INTEGER, `favorite_store_number` TEXT, `user_as_qrcode` TEXT, `created_at` INTEGER, `referral_code` TEXT, `external_source_id` TEXT, PRIMARY KEY(`userId`))");
        h2.a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        h2.a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b05f5c6ac5a823dc2123ec79ee6c2cbf')");
      }

      // Drops the user table
      @Override
      public void b(@NonNull final h2.b_2 db) {
        h2.a_2.a(db, "DROP TABLE IF EXISTS `user`");
      }

      @Override
      public void f(@NonNull final h2.b_2 db) {
      }

      @Override
      public void g(@NonNull final h2.b_2 db) {
        ApplicationUserDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      @SuppressWarnings("WeakerAccess")
      public void h(@NonNull final h2.b_2 db) {
      }

      @Override
      public void i(@NonNull final h2.b_2 db) {
        e2.a_2.a(db);
      }

      // Compares the existing user table with the expected schema
      @Override
      @NonNull
      public z_2.a_2 j(
          @NonNull final h2.b_2 db) {
        // The capacity of 18 matches the eighteen columns put below.
        final HashMap<String, m_2.a_2> _columnsUser = new HashMap<String, m_2.a_2>(18);
        // The third argument is true exactly for the NOT NULL columns. Only userId, the single
        // PRIMARY KEY column, has 1 as the fourth argument.
        _columnsUser.put("userId", new m_2.a_2("userId", "TEXT", true, 1, null, 1));
        _columnsUser.put("first_name", new m_2.a_2("first_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("last_name", new m_2.a_2("last_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new m_2.a_2("email", "TEXT", true, 0, null, 1));
        _columnsUser.put("contact_number", new m_2.a_2("contact_number", "TEXT", false, 0, null, 1));
        _columnsUser.put("birthday", new m_2.a_2("birthday", "INTEGER", false, 0, null, 1));
        _columnsUser.put("facebook_signup", new m_2.a_2("facebook_signup", "INTEGER", true, 0, null, 1));
        _columnsUser.put("push_opt_in", new m_2.a_2("push_opt_in", "INTEGER", false, 0, null, 1));
        _columnsUser.put("email_opt_in", new m_2.a_2("email_opt_in", "INTEGER", false, 0, null, 1));
        _columnsUser.put("sms_opt_in", new m_2.a_2("sms_opt_in", "INTEGER", false, 0, null, 1));
        _columnsUser.put("tobacco_optin", new m_2.a_2("tobacco_optin", "INTEGER", false, 0, null, 1));
        _columnsUser.put("eaiv_verified", new m_2.a_2("eaiv_verified", "INTEGER", false, 0, null, 1));
        _columnsUser.put("favorite_punchh_store_id", new m_2.a_2("favorite_punchh_store_id", "INTEGER", false, 0, null, 1));
        _columnsUser.put("favorite_store_number", new m_2.a_2("favorite_store_number", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_as_qrcode", new m_2.a_2("user_as_qrcode", "TEXT", false, 0, null, 1));
        _columnsUser.put("created_at", new m_2.a_2("created_at", "INTEGER", false, 0, null, 1));
        _columnsUser.put("referral_code", new m_2.a_2("referral_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("external_source_id", new m_2.a_2("external_source_id", "TEXT", false, 0, null, 1));
        // The table declares no foreign keys or indices, so both expected sets are empty and any
        // existing ones count as a mismatch.
        final HashSet _foreignKeysUser = new HashSet<>(0);
        final HashSet _indicesUser = new HashSet<>(0);
        final m_2 _infoUser = new m_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final m_2 _existingUser = m_2.a(db, "user");
        // Any difference gives false, with the expected and found descriptions both in the
        // message.
        if (!_infoUser.equals(_existingUser)) {
          return new z_2.a_2(false, "user(com.seltatix.apps.stock.user.storage.ApplicationUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        return new z_2.a_2(true, null);
      }
    };
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // `user` is the only tracked table, and there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs; a new empty set is returned on each call.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List getAutoMigrations(
      @NonNull final Map autoMigrationSpecs) {
    // There are no auto-migrations; a new empty list is returned on each call.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  /**
   * Lazily creates the DAO with double-checked locking on this database instance. At most one
   * UserDaoImpl is created per instance. _userDao must stay volatile so the unlocked first read
   * sees a fully built object.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
