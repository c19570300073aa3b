/*
 * Implements the Room database that stores a single user table, at schema version 7. The open
 * delegate created here creates or drops the table, validates an existing table column by column
 * against the expected layout, and starts change tracking when the database opens. The tracker
 * watches only the user table. userDao hands out one shared UserDaoImpl, created lazily on first
 * use under a lock.
 */
package com.seltatix.apps.stock.user.storage;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.session.UserDao;

import app.session.UserDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ApplicationUserDatabase_Impl extends ApplicationUserDatabase {
  /**
   * Volatile so that a thread reading a non-null value in userDao without the lock sees a fully
   * constructed UserDaoImpl.
   */
  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash string is the same value written into room_master_table in createAllTables,
    // and the 7 is the schema version.
    return new RoomOpenDelegate(7, "b05f5c6ac5a823dc2123ec79ee6c2cbf", "f387c86069908730466c14eb6e5d111c") {
      // Creates the user table and the master table holding the identity hash
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // userId is the primary key. first_name, last_name, email and facebook_signup are NOT NULL
        // and every other column may be null. These definitions must stay in step with the column
        // map in onValidateSchema, or validation fails.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `contact_number` TEXT, `birthday` INTEGER, `facebook_signup` INTEGER NOT NULL, `push_opt_in` INTEGER, `email_opt_in` INTEGER, `sms_opt_in` INTEGER, `tobacco_optin` INTEGER, `eaiv_verified` INTEGER, `favorite_punchh_store_id` INTEGER, `favorite_store_number` TEXT, `user_as_qrcode` TEXT, `created_at` INTEGER, `referral_code` TEXT, `external_source_id` TEXT, PRIMARY KEY(`userId`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 holding the identity hash, even if table
        // creation runs again.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b05f5c6ac5a823dc2123ec79ee6c2cbf')");
      }

      // Drops the user table
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `user`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // Change tracking is initialised from the open connection, so table observation starts
        // only once the database is open.
        ApplicationUserDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      @SuppressWarnings("WeakerAccess")
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Drops full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the existing user table with the expected schema
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(18);
        // The fourth argument is the column's position in the primary key: 1 for userId and 0 for
        // every other column. The third argument records NOT NULL.
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUser.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0, null, 1));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, 1));
        _columnsUser.put("facebook_signup", new TableInfo.Column("facebook_signup", "INTEGER", true, 0, null, 1));
        _columnsUser.put("push_opt_in", new TableInfo.Column("push_opt_in", "INTEGER", false, 0, null, 1));
        _columnsUser.put("email_opt_in", new TableInfo.Column("email_opt_in", "INTEGER", false, 0, null, 1));
        _columnsUser.put("sms_opt_in", new TableInfo.Column("sms_opt_in", "INTEGER", false, 0, null, 1));
        _columnsUser.put("tobacco_optin", new TableInfo.Column("tobacco_optin", "INTEGER", false, 0, null, 1));
        _columnsUser.put("eaiv_verified", new TableInfo.Column("eaiv_verified", "INTEGER", false, 0, null, 1));
        _columnsUser.put("favorite_punchh_store_id", new TableInfo.Column("favorite_punchh_store_id", "INTEGER", false, 0, null, 1));
        _columnsUser.put("favorite_store_number", new TableInfo.Column("favorite_store_number", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_as_qrcode", new TableInfo.Column("user_as_qrcode", "TEXT", false, 0, null, 1));
        _columnsUser.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
        _columnsUser.put("referral_code", new TableInfo.Column("referral_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("external_source_id", new TableInfo.Column("external_source_id", "TEXT", false, 0, null, 1));
        // The expected schema has no foreign keys and no indices.
        final HashSet _foreignKeysUser = new HashSet<>(0);
        final HashSet _indicesUser = new HashSet<>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        // On a mismatch, the invalid result carries both the expected and the found table
        // descriptions, so the differing columns can be seen in the message.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenDelegate.ValidationResult(false, "user(com.seltatix.apps.stock.user.storage.ApplicationUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  public void clearAllTables() {
    // Delegates to the base class to clear the user table, the only table listed.
    super.performClear(false, "user");
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared, so invalidation is reported for the user table
    // alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes that UserDaoImpl reports as required, keyed by the DAO
    // interface.
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List getAutoMigrations(
      @NonNull final Map autoMigrationSpecs) {
    // No auto-migrations are declared, so schema changes must be handled in some other way.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // The check before the lock skips synchronisation once the DAO exists. The second check inside
    // the lock keeps two threads that race past the first check from each creating a UserDaoImpl.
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
