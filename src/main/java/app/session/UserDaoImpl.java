/*
 * Stores and loads UserSession rows in the SQLite table `user` through a RoomDatabase. The nested
 * UserProfileExtra is flattened into columns 8 to 18, and LocalDate values become epoch
 * milliseconds through a DateConverter. The constructor builds two statement adapters whose bind
 * methods fill their SQL placeholders in a fixed order; insert and update pass the caller's array
 * to those adapters, while deleteAll and get prepare their own statements. insert, update,
 * deleteAll and get each run on the calling thread through DBUtil.performBlocking, the writes
 * inside a transaction and the read outside one. What bind writes and what get reads must agree
 * column for column, including the rule that an absent profile extra is stored as eleven NULLs.
 */
package app.session;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;


public final class UserDaoImpl implements UserDao {
    /**
     * Database passed to every DBUtil.performBlocking call; the adapters receive a connection from
     * it per operation rather than holding one.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor, it holds the INSERT OR REPLACE text and its eighteen-slot
     * bind order, and is used only by insert.
     */
    private final EntityInsertAdapter<UserSession> __insertionAdapterOfUserSession;
    /**
     * Built once in the constructor, it holds the UPDATE text, whose bind adds a nineteenth slot
     * for the WHERE clause, and is used only by update.
     */
    private final EntityDeleteOrUpdateAdapter<UserSession> __updateAdapterOfUserSession;
    /**
     * One converter shared by both bind methods and by get, so dates are written and read with the
     * same midnight-in-default-zone rule.
     */
    private final DateConverter dateConverter = new DateConverter();

    public UserDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapters read dateConverter from the enclosing instance; Java runs field
        // initializers before the constructor body, so it is already set when these are created
        // and when bind first runs.
        this.__insertionAdapterOfUserSession = new EntityInsertAdapter<UserSession>() {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes SQLite delete any existing row that clashes with the new
                // one on a unique or primary-key constraint and then insert, so writing a session
                // again overwrites it instead of failing. The eighteen placeholders map by
                // position to the listed columns, so bind must use the same order.
                return "INSERT OR REPLACE INTO `user` (`userId`,`first_name`,`last_name`,`email`,`contact_number`,`birthday`,`facebook_signup`,`push_opt_in`,`email_opt_in`,`sms_opt_in`,`tobacco_optin`,`eaiv_verified`,`favorite_punchh_store_id`,`favorite_store_number`,`user_as_qrcode`,`created_at`,`referral_code`,`external_source_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 18 for one entity; the adapter's insert calls this once per
            // element of the array it is given. Each nullable value is bound as SQL NULL rather
            // than a default, so get can tell "missing" apart from an empty string or zero.
            @Override
            protected void bind(final SQLiteStatement stmt, final UserSession value) {
                // userId takes slot 1 here; the update adapter binds it to slot 1 and again to
                // slot 19 for its WHERE clause.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindText(1, value.getUserId());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindText(3, value.getLastName());
                }
                if (value.getEmailAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindText(4, value.getEmailAddress());
                }
                if (value.getContactNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindText(5, value.getContactNumber());
                }
                // Birthday is stored as the epoch millis of local midnight in the system default
                // zone; with a UTC default the epoch day binds 0 and the next day binds 86400000,
                // and a null date binds NULL.
                final Long _tmp = dateConverter.toTimestamp(value.getBirthday());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                // facebookSignup is a primitive boolean, so column 7 always receives 1 or 0 and
                // never NULL; get relies on this when it reads the column without a null check.
                final int _tmp_1 = value.isFacebookSignup() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // The embedded profile object may be absent; in that case the else branch binds
                // NULL to all eleven of its columns, so every placeholder still gets a value for
                // this entity.
                final UserProfileExtra _tmpProfileExtra = value.getProfileExtra();
                if (_tmpProfileExtra != null) {
                    // Nullable Boolean flags use a three-way mapping: null stays NULL, true
                    // becomes 1, false becomes 0. get reverses it, turning any nonzero integer
                    // back into true.
                    final Integer _tmp_2;
                    if (_tmpProfileExtra.getPushOptIn() == null) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _tmpProfileExtra.getPushOptIn() ? 1 : 0;
                    }
                    if (_tmp_2 == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, _tmp_2);
                    }
                    final Integer _tmp_3;
                    if (_tmpProfileExtra.getEmailOptIn() == null) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _tmpProfileExtra.getEmailOptIn() ? 1 : 0;
                    }
                    if (_tmp_3 == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindLong(9, _tmp_3);
                    }
                    final Integer _tmp_4;
                    if (_tmpProfileExtra.getSmsOptIn() == null) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _tmpProfileExtra.getSmsOptIn() ? 1 : 0;
                    }
                    if (_tmp_4 == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, _tmp_4);
                    }
                    final Integer _tmp_5;
                    if (_tmpProfileExtra.getTobaccoOptIn() == null) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _tmpProfileExtra.getTobaccoOptIn() ? 1 : 0;
                    }
                    if (_tmp_5 == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindLong(11, _tmp_5);
                    }
                    final Integer _tmp_6;
                    if (_tmpProfileExtra.getEaivVerified() == null) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _tmpProfileExtra.getEaivVerified() ? 1 : 0;
                    }
                    if (_tmp_6 == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindLong(12, _tmp_6);
                    }
                    // The store id is bound as an integer and read back with getLong in get; null
                    // binds NULL so it is not confused with 0.
                    if (_tmpProfileExtra.getFavoriteStorePunchhId() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindLong(13, _tmpProfileExtra.getFavoriteStorePunchhId());
                    }
                    if (_tmpProfileExtra.getFavoriteStoreNumber() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindText(14, _tmpProfileExtra.getFavoriteStoreNumber());
                    }
                    if (_tmpProfileExtra.getUserAsQrCode() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindText(15, _tmpProfileExtra.getUserAsQrCode());
                    }
                    // createdAt is converted the same way as birthday, so a change of the system
                    // zone between write and read can shift the date get returns.
                    final Long _tmp_7 = dateConverter.toTimestamp(_tmpProfileExtra.getCreatedAt());
                    if (_tmp_7 == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindLong(16, _tmp_7);
                    }
                    if (_tmpProfileExtra.getReferralCode() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindText(17, _tmpProfileExtra.getReferralCode());
                    }
                    if (_tmpProfileExtra.getExternalSourceId() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindText(18, _tmpProfileExtra.getExternalSourceId());
                    }
                } else {
                    // Eleven NULLs is exactly the pattern get checks to rebuild a null profile
                    // extra; a present profile whose fields are all null writes the same pattern
                    // and so also reads back as null.
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                }
            }
        };
        this.__updateAdapterOfUserSession = new EntityDeleteOrUpdateAdapter<UserSession>() {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT stops this statement with an error and undoes its own changes if
                // a constraint is violated. Slots 1 to 18 set every column, including userId
                // itself, and slot 19 selects the row by userId, so a userId with no matching row
                // changes nothing and raises no error.
                return "UPDATE OR ABORT `user` SET `userId` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`contact_number` = ?,`birthday` = ?,`facebook_signup` = ?,`push_opt_in` = ?,`email_opt_in` = ?,`sms_opt_in` = ?,`tobacco_optin` = ?,`eaiv_verified` = ?,`favorite_punchh_store_id` = ?,`favorite_store_number` = ?,`user_as_qrcode` = ?,`created_at` = ?,`referral_code` = ?,`external_source_id` = ? WHERE `userId` = ?";
            }

            // Slots 1 to 18 must mirror the insert bind exactly; any column change has to be made
            // in both adapters, in both SQL strings and in get.
            @Override
            protected void bind(final SQLiteStatement stmt, final UserSession value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindText(1, value.getUserId());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindText(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindText(3, value.getLastName());
                }
                if (value.getEmailAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindText(4, value.getEmailAddress());
                }
                if (value.getContactNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindText(5, value.getContactNumber());
                }
                final Long _tmp = dateConverter.toTimestamp(value.getBirthday());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                final int _tmp_1 = value.isFacebookSignup() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final UserProfileExtra _tmpProfileExtra = value.getProfileExtra();
                if (_tmpProfileExtra != null) {
                    final Integer _tmp_2;
                    if (_tmpProfileExtra.getPushOptIn() == null) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _tmpProfileExtra.getPushOptIn() ? 1 : 0;
                    }
                    if (_tmp_2 == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, _tmp_2);
                    }
                    final Integer _tmp_3;
                    if (_tmpProfileExtra.getEmailOptIn() == null) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _tmpProfileExtra.getEmailOptIn() ? 1 : 0;
                    }
                    if (_tmp_3 == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindLong(9, _tmp_3);
                    }
                    final Integer _tmp_4;
                    if (_tmpProfileExtra.getSmsOptIn() == null) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _tmpProfileExtra.getSmsOptIn() ? 1 : 0;
                    }
                    if (_tmp_4 == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, _tmp_4);
                    }
                    final Integer _tmp_5;
                    if (_tmpProfileExtra.getTobaccoOptIn() == null) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _tmpProfileExtra.getTobaccoOptIn() ? 1 : 0;
                    }
                    if (_tmp_5 == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindLong(11, _tmp_5);
                    }
                    final Integer _tmp_6;
                    if (_tmpProfileExtra.getEaivVerified() == null) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _tmpProfileExtra.getEaivVerified() ? 1 : 0;
                    }
                    if (_tmp_6 == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindLong(12, _tmp_6);
                    }
                    if (_tmpProfileExtra.getFavoriteStorePunchhId() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindLong(13, _tmpProfileExtra.getFavoriteStorePunchhId());
                    }
                    if (_tmpProfileExtra.getFavoriteStoreNumber() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindText(14, _tmpProfileExtra.getFavoriteStoreNumber());
                    }
                    if (_tmpProfileExtra.getUserAsQrCode() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindText(15, _tmpProfileExtra.getUserAsQrCode());
                    }
                    final Long _tmp_7 = dateConverter.toTimestamp(_tmpProfileExtra.getCreatedAt());
                    if (_tmp_7 == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindLong(16, _tmp_7);
                    }
                    if (_tmpProfileExtra.getReferralCode() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindText(17, _tmpProfileExtra.getReferralCode());
                    }
                    if (_tmpProfileExtra.getExternalSourceId() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindText(18, _tmpProfileExtra.getExternalSourceId());
                    }
                } else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                }
                // Slot 19 feeds the WHERE clause with the same userId as slot 1. When userId is
                // null the clause becomes `userId = NULL`, which SQL never evaluates as true, so
                // no row is updated.
                if (value.getUserId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindText(19, value.getUserId());
                }
            }
        };
    }

    /**
     * Writes every given session in one blocking call; with zero arguments the adapter has nothing
     * to bind and no row is written.
     */
    @Override
    public void insert(final UserSession... listUserData) {
        // The flags mean not read-only and inside a transaction, so if any row fails, the rows
        // already written in this call are rolled back too. The call blocks the current thread
        // until the block finishes.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // The adapter binds and steps once per element in array order, so when two sessions
            // clash on a unique column, the later one is the row kept.
            __insertionAdapterOfUserSession.insert(_connection, listUserData);
            return null;
        });
    }

    /**
     * Updates each given session by its userId in one blocking, transactional call; sessions with
     * no matching row are passed over without an error.
     */
    @Override
    public void update(final UserSession... userSessionArr) {
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // handleMultiple binds and steps the UPDATE once per array element, all inside the
            // transaction opened by performBlocking.
            __updateAdapterOfUserSession.handleMultiple(_connection, userSessionArr);
            return null;
        });
    }

    @Override
    public void deleteAll() {
        // A DELETE with no WHERE removes every row of `user` but leaves the table in place.
        final String _sql = "DELETE FROM user";
        // Runs as a write inside a transaction, like insert and update, and blocks until the
        // delete is done.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // The statement is prepared fresh on each call and belongs to this block alone.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A single step runs the whole DELETE; it returns no rows, so the result of step
                // is not needed.
                _stmt.step();
            } finally {
                // Closing in finally releases the prepared statement even when step throws, before
                // performBlocking ends the transaction.
                _stmt.close();
            }
            return null;
        });
    }

    /**
     * Returns the first row of `user` as a UserSession, or null when the table is empty.
     */
    @Override
    public UserSession get() {
        // LIMIT 1 reads at most one row; with no ORDER BY, SQLite decides which row comes first
        // when more than one exists.
        final String _sql = "SELECT * FROM user LIMIT 1";
        // The flags mean read-only and no transaction, since one SELECT is a single read; the
        // result of the block becomes the return value of get.
        return DBUtil.performBlocking(__db, true, false, _connection -> {
            final SQLiteStatement _cursor = _connection.prepare(_sql);
            try {
                // Columns are looked up by name, so the order in which SELECT * returns them does
                // not matter; a missing column throws before any row is read.
                final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "first_name");
                final int _cursorIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "last_name");
                final int _cursorIndexOfEmailAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "email");
                final int _cursorIndexOfContactNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "contact_number");
                final int _cursorIndexOfBirthday = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "birthday");
                final int _cursorIndexOfFacebookSignup = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "facebook_signup");
                final int _cursorIndexOfPushOptIn = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "push_opt_in");
                final int _cursorIndexOfEmailOptIn = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "email_opt_in");
                final int _cursorIndexOfSmsOptIn = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "sms_opt_in");
                final int _cursorIndexOfTobaccoOptIn = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "tobacco_optin");
                final int _cursorIndexOfEaivVerified = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "eaiv_verified");
                final int _cursorIndexOfFavoriteStorePunchhId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "favorite_punchh_store_id");
                final int _cursorIndexOfFavoriteStoreNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "favorite_store_number");
                final int _cursorIndexOfUserAsQrCode = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "user_as_qrcode");
                final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfReferralCode = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "referral_code");
                final int _cursorIndexOfExternalSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "external_source_id");
                final UserSession _result;
                // step moves to the first row and returns false when there is none, which leads to
                // the null result below.
                if (_cursor.step()) {
                    final String _tmpUserId;
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getText(_cursorIndexOfUserId);
                    }
                    final String _tmpFirstName;
                    if (_cursor.isNull(_cursorIndexOfFirstName)) {
                        _tmpFirstName = null;
                    } else {
                        _tmpFirstName = _cursor.getText(_cursorIndexOfFirstName);
                    }
                    final String _tmpLastName;
                    if (_cursor.isNull(_cursorIndexOfLastName)) {
                        _tmpLastName = null;
                    } else {
                        _tmpLastName = _cursor.getText(_cursorIndexOfLastName);
                    }
                    final String _tmpEmailAddress;
                    if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
                        _tmpEmailAddress = null;
                    } else {
                        _tmpEmailAddress = _cursor.getText(_cursorIndexOfEmailAddress);
                    }
                    final String _tmpContactNumber;
                    if (_cursor.isNull(_cursorIndexOfContactNumber)) {
                        _tmpContactNumber = null;
                    } else {
                        _tmpContactNumber = _cursor.getText(_cursorIndexOfContactNumber);
                    }
                    // The raw millis are read only after the NULL check, because getLong returns 0
                    // for NULL and 0 is a valid epoch value; fromTimestamp then maps null to null.
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfBirthday)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfBirthday);
                    }
                    // Converting back uses the current system default zone: a midnight written
                    // under UTC+2 is stored 7200000 ms before UTC midnight, so under a UTC default
                    // it reads as the previous day.
                    final LocalDate _tmpBirthday = dateConverter.fromTimestamp(_tmp);
                    final boolean _tmpFacebookSignup;
                    final int _tmp_1;
                    // No NULL check here because bind always writes 1 or 0; a NULL would read as 0
                    // and give false.
                    _tmp_1 = (int) (_cursor.getLong(_cursorIndexOfFacebookSignup));
                    // Any nonzero stored value counts as true, so both 1 and 2 give true.
                    _tmpFacebookSignup = _tmp_1 != 0;
                    final UserProfileExtra _tmpProfileExtra;
                    // The profile extra is rebuilt only when at least one of its eleven columns is
                    // non-NULL, matching the eleven NULLs that bind writes for a missing profile.
                    // A profile whose fields were all null therefore comes back as null, not as an
                    // empty object.
                    if (_cursor.isNull(_cursorIndexOfPushOptIn) && _cursor.isNull(_cursorIndexOfEmailOptIn) && _cursor.isNull(_cursorIndexOfSmsOptIn) && _cursor.isNull(_cursorIndexOfTobaccoOptIn) && _cursor.isNull(_cursorIndexOfEaivVerified) && _cursor.isNull(_cursorIndexOfFavoriteStorePunchhId) && _cursor.isNull(_cursorIndexOfFavoriteStoreNumber) && _cursor.isNull(_cursorIndexOfUserAsQrCode) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfReferralCode) && _cursor.isNull(_cursorIndexOfExternalSourceId)) {
                        _tmpProfileExtra = null;
                    } else {
                        // Each nullable flag maps NULL to null, 0 to false and any other integer
                        // to true, keeping the three states bind writes.
                        final Boolean _tmpPushOptIn;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPushOptIn)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = (int) (_cursor.getLong(_cursorIndexOfPushOptIn));
                        }
                        if (_tmp_2 == null) {
                            _tmpPushOptIn = null;
                        } else {
                            _tmpPushOptIn = _tmp_2 != 0;
                        }
                        final Boolean _tmpEmailOptIn;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEmailOptIn)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = (int) (_cursor.getLong(_cursorIndexOfEmailOptIn));
                        }
                        if (_tmp_3 == null) {
                            _tmpEmailOptIn = null;
                        } else {
                            _tmpEmailOptIn = _tmp_3 != 0;
                        }
                        final Boolean _tmpSmsOptIn;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSmsOptIn)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = (int) (_cursor.getLong(_cursorIndexOfSmsOptIn));
                        }
                        if (_tmp_4 == null) {
                            _tmpSmsOptIn = null;
                        } else {
                            _tmpSmsOptIn = _tmp_4 != 0;
                        }
                        final Boolean _tmpTobaccoOptIn;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTobaccoOptIn)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = (int) (_cursor.getLong(_cursorIndexOfTobaccoOptIn));
                        }
                        if (_tmp_5 == null) {
                            _tmpTobaccoOptIn = null;
                        } else {
                            _tmpTobaccoOptIn = _tmp_5 != 0;
                        }
                        final Boolean _tmpEaivVerified;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEaivVerified)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = (int) (_cursor.getLong(_cursorIndexOfEaivVerified));
                        }
                        if (_tmp_6 == null) {
                            _tmpEaivVerified = null;
                        } else {
                            _tmpEaivVerified = _tmp_6 != 0;
                        }
                        // Kept as a Long so a NULL column stays null rather than becoming 0.
                        final Long _tmpFavoriteStorePunchhId;
                        if (_cursor.isNull(_cursorIndexOfFavoriteStorePunchhId)) {
                            _tmpFavoriteStorePunchhId = null;
                        } else {
                            _tmpFavoriteStorePunchhId = _cursor.getLong(_cursorIndexOfFavoriteStorePunchhId);
                        }
                        final String _tmpFavoriteStoreNumber;
                        if (_cursor.isNull(_cursorIndexOfFavoriteStoreNumber)) {
                            _tmpFavoriteStoreNumber = null;
                        } else {
                            _tmpFavoriteStoreNumber = _cursor.getText(_cursorIndexOfFavoriteStoreNumber);
                        }
                        final String _tmpUserAsQrCode;
                        if (_cursor.isNull(_cursorIndexOfUserAsQrCode)) {
                            _tmpUserAsQrCode = null;
                        } else {
                            _tmpUserAsQrCode = _cursor.getText(_cursorIndexOfUserAsQrCode);
                        }
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        // Same default-zone conversion as birthday; a NULL column gives a null
                        // date.
                        final LocalDate _tmpCreatedAt = dateConverter.fromTimestamp(_tmp_7);
                        final String _tmpReferralCode;
                        if (_cursor.isNull(_cursorIndexOfReferralCode)) {
                            _tmpReferralCode = null;
                        } else {
                            _tmpReferralCode = _cursor.getText(_cursorIndexOfReferralCode);
                        }
                        final String _tmpExternalSourceId;
                        if (_cursor.isNull(_cursorIndexOfExternalSourceId)) {
                            _tmpExternalSourceId = null;
                        } else {
                            _tmpExternalSourceId = _cursor.getText(_cursorIndexOfExternalSourceId);
                        }
                        // Arguments are matched by position to UserProfileExtra's constructor; the
                        // five Boolean flags share a type, so reordering its parameters without
                        // changing this call would swap their values without any compile error.
                        _tmpProfileExtra = new UserProfileExtra(_tmpPushOptIn, _tmpEmailOptIn, _tmpSmsOptIn, _tmpTobaccoOptIn, _tmpEaivVerified, _tmpFavoriteStorePunchhId, _tmpFavoriteStoreNumber, _tmpUserAsQrCode, _tmpCreatedAt, _tmpReferralCode, _tmpExternalSourceId);
                    }
                    // Arguments are matched by position to UserSession's constructor; profileExtra
                    // is null when all eleven of its columns were NULL.
                    _result = new UserSession(_tmpUserId, _tmpFirstName, _tmpLastName, _tmpEmailAddress, _tmpContactNumber, _tmpBirthday, _tmpFacebookSignup, _tmpProfileExtra);
                } else {
                    // An empty table gives null rather than an exception, so callers must handle a
                    // missing session.
                    _result = null;
                }
                return _result;
            } finally {
                // Closing in finally releases the statement on a normal return and also when a
                // column lookup or read throws.
                _cursor.close();
            }
        });
    }

    /**
     * Returns an empty list, so this DAO declares no converter classes it needs supplied from
     * outside; its DateConverter is created in its own field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
