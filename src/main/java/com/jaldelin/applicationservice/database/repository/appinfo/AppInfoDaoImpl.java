/*
 * Reads and writes the AppInfos table through Room for AppInfo objects. The constructor builds
 * three reusable statement adapters on one RoomDatabase: an insert that ignores conflicts, a
 * delete by Id, and an update keyed by Id. Each write method first checks that it is not inside a
 * suspending transaction. It then opens a transaction, runs its adapter once per argument, marks
 * success and always ends the transaction, so a throw partway through rolls back every row of that
 * call. getAppInfo runs a pooled single-row query and builds an AppInfo from named columns, or
 * returns null when the table is empty.
 */
package com.jaldelin.applicationservice.database.repository.appinfo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppInfoDaoImpl implements AppInfoDao {
    /**
     * Database handle shared by the three adapters; every method starts, marks and ends its
     * transaction on it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;
    private final EntityDeletionOrUpdateAdapter<AppInfo> __deletionAdapterOfAppInfo;
    private final EntityDeletionOrUpdateAdapter<AppInfo> __updateAdapterOfAppInfo;

    public AppInfoDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppInfo entity) {
                // Parameter indexes are 1-based and follow the column list in createQuery. Moving
                // a column there means renumbering every bind here and in the update adapter.
                statement.bindLong(1, entity.getId());
                // Each text field binds SQL NULL when its getter returns null and the string
                // otherwise.
                if (entity.getInstalledVersion() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInstalledVersion());
                }

                if (entity.getInstalledVersionExpiresOn() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getInstalledVersionExpiresOn());
                }

                if (entity.getMostRecentVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMostRecentVersion());
                }

                if (entity.getMostRecentExpiresOn() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMostRecentExpiresOn());
                }

                if (entity.getChangeLog() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getChangeLog());
                }

                if (entity.getDownloadUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDownloadUrl());
                }

                // The five int fields are widened to long for bindLong and stored as SQLite
                // integers.
                statement.bindLong(8, entity.getDownloadSize());
                statement.bindLong(9, entity.getBeta());
                statement.bindLong(10, entity.getLogLevel());
                statement.bindLong(11, entity.getUserHasSeenChangelog());
                statement.bindLong(12, entity.getUserAcceptedAgreement());
                if (entity.getLastKnownVersion() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getLastKnownVersion());
                }

            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `AppInfos` (`Id`,`InstalledVersion`,`InstalledVersionExpiresOn`,`MostRecentVersion`,`MostRecentExpiresOn`,`ChangeLog`,`DownloadUrl`,`DownloadSize`,`IsBeta`,`LogLevel`,`UserHasSeenChangelog`,`UserAcceptedAgreement`,`LastKnownVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfAppInfo = new EntityDeletionOrUpdateAdapter<AppInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppInfo entity) {
                // Only the key is bound, so a stored row is deleted even if its other fields
                // differ from the entity. An Id with no matching row deletes nothing.
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `AppInfos` WHERE `Id` = ?";
            }
        };
        this.__updateAdapterOfAppInfo = new EntityDeletionOrUpdateAdapter<AppInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppInfo entity) {
                // Indexes 1 to 13 bind exactly as in the insert adapter, here filling the SET
                // list.
                statement.bindLong(1, entity.getId());
                if (entity.getInstalledVersion() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInstalledVersion());
                }

                if (entity.getInstalledVersionExpiresOn() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getInstalledVersionExpiresOn());
                }

                if (entity.getMostRecentVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMostRecentVersion());
                }

                if (entity.getMostRecentExpiresOn() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMostRecentExpiresOn());
                }

                if (entity.getChangeLog() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getChangeLog());
                }

                if (entity.getDownloadUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDownloadUrl());
                }

                statement.bindLong(8, entity.getDownloadSize());
                statement.bindLong(9, entity.getBeta());
                statement.bindLong(10, entity.getLogLevel());
                statement.bindLong(11, entity.getUserHasSeenChangelog());
                statement.bindLong(12, entity.getUserAcceptedAgreement());
                if (entity.getLastKnownVersion() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getLastKnownVersion());
                }

                // Index 14 fills the WHERE clause. Because the SET also writes this same Id, the
                // row keeps its key: for Id 5, both index 1 and index 14 bind 5.
                statement.bindLong(14, entity.getId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE resolves a uniqueness conflict raised by the update by removing the
                // conflicting rows rather than failing. An Id with no stored row updates nothing.
                return "UPDATE OR REPLACE `AppInfos` SET `Id` = ?,`InstalledVersion` = ?,`InstalledVersionExpiresOn` = ?,`MostRecentVersion` = ?,`MostRecentExpiresOn` = ?,`ChangeLog` = ?,`DownloadUrl` = ?,`DownloadSize` = ?,`IsBeta` = ?,`LogLevel` = ?,`UserHasSeenChangelog` = ?,`UserAcceptedAgreement` = ?,`LastKnownVersion` = ? WHERE `Id` = ?";
            }
        };
    }

    /**
     * No column needs a type converter, because every field is a long, int or String that binds
     * directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertAndReturnId(final AppInfo appInfo) {
        // Room's check that this blocking call is not running inside a suspending (coroutine)
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        long _result;
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row.
            long _id = this.__insertionAdapterOfAppInfo.insertAndReturnId(appInfo);
            // Marks the transaction for commit; without this call endTransaction rolls the insert
            // back.
            this.__db.setTransactionSuccessful();
            _result = _id;
        } finally {
            // Runs even when the insert throws, so the transaction is never left open; the
            // exception then propagates instead of a result.
            this.__db.endTransaction();
        }

        return _result;
    }

    @Override
    public List<Long> insertAndReturnIds(final AppInfo... appInfos) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        // Sized to the argument count. Ids keep argument order, with -1 for each row the insert
        // ignored: three entities where the second conflicts give [n, -1, m].
        List<Long> _result = new ArrayList<>(appInfos.length);
        try {
            // All inserts share one transaction, so if any of them throws, none is committed.
            for (AppInfo appInfo : appInfos) {
                _result.add(this.__insertionAdapterOfAppInfo.insertAndReturnId(appInfo));
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _result;
    }

    @Override
    public void update(final AppInfo appInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // handle returns the number of rows changed, and this single-entity form discards it.
            this.__updateAdapterOfAppInfo.handle(appInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int updateAll(final AppInfo... appInfos) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        int _total = 0;
        try {
            for (AppInfo appInfo : appInfos) {
                // Sums the per-entity row counts: three entities where one Id is not stored give
                // 2.
                _total += this.__updateAdapterOfAppInfo.handle(appInfo);
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _total;
    }

    @Override
    public void delete(final AppInfo appInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // Deleting an Id that is not stored is not an error; it affects zero rows.
            this.__deletionAdapterOfAppInfo.handle(appInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final AppInfo... appInfos) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            for (AppInfo appInfo : appInfos) {
                // Row counts are discarded, and every delete in the batch commits or rolls back
                // together.
                this.__deletionAdapterOfAppInfo.handle(appInfo);
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public AppInfo getAppInfo() {
        // With LIMIT 1 and no ORDER BY, SQLite decides which row is returned when the table holds
        // several.
        final String _sql = "SELECT * FROM AppInfos Limit 1";
        // Borrows a pooled query object with zero bind arguments; it must be released in the
        // finally block to return it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();

        AppInfo _result;
        // false and null request no cursor copy and no cancellation signal. The cursor must be
        // closed in the finally block.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);

        try {
            // Columns are looked up by name, so table column order does not matter. A missing
            // column throws before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfInstalledVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "InstalledVersion");
            final int _cursorIndexOfInstalledVersionExpiresOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "InstalledVersionExpiresOn");
            final int _cursorIndexOfMostRecentVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MostRecentVersion");
            final int _cursorIndexOfMostRecentExpiresOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "MostRecentExpiresOn");
            final int _cursorIndexOfChangeLog = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ChangeLog");
            final int _cursorIndexOfDownloadUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadUrl");
            final int _cursorIndexOfDownloadSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadSize");
            // The IsBeta column feeds the beta field.
            final int _cursorIndexOfBeta = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "IsBeta");
            final int _cursorIndexOfLogLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "LogLevel");
            final int _cursorIndexOfUserHasSeenChangelog = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "UserHasSeenChangelog");
            final int _cursorIndexOfUserAcceptedAgreement = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "UserAcceptedAgreement");
            final int _cursorIndexOfLastKnownVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "LastKnownVersion");
            // An empty table takes the else branch and returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpInstalledVersion;
                // NULL text columns are read as null here, but the AppInfo constructor rejects
                // null strings. A NULL in any text column therefore makes the load throw instead
                // of returning a row.
                if (_cursor.isNull(_cursorIndexOfInstalledVersion)) {
                    _tmpInstalledVersion = null;
                } else {
                    _tmpInstalledVersion = _cursor.getString(_cursorIndexOfInstalledVersion);
                }

                final String _tmpInstalledVersionExpiresOn;
                if (_cursor.isNull(_cursorIndexOfInstalledVersionExpiresOn)) {
                    _tmpInstalledVersionExpiresOn = null;
                } else {
                    _tmpInstalledVersionExpiresOn = _cursor.getString(_cursorIndexOfInstalledVersionExpiresOn);
                }

                final String _tmpMostRecentVersion;
                if (_cursor.isNull(_cursorIndexOfMostRecentVersion)) {
                    _tmpMostRecentVersion = null;
                } else {
                    _tmpMostRecentVersion = _cursor.getString(_cursorIndexOfMostRecentVersion);
                }

                final String _tmpMostRecentExpiresOn;
                if (_cursor.isNull(_cursorIndexOfMostRecentExpiresOn)) {
                    _tmpMostRecentExpiresOn = null;
                } else {
                    _tmpMostRecentExpiresOn = _cursor.getString(_cursorIndexOfMostRecentExpiresOn);
                }

                final String _tmpChangeLog;
                if (_cursor.isNull(_cursorIndexOfChangeLog)) {
                    _tmpChangeLog = null;
                } else {
                    _tmpChangeLog = _cursor.getString(_cursorIndexOfChangeLog);
                }

                final String _tmpDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }

                final int _tmpDownloadSize;
                // getInt reads each integer column into its matching int field.
                _tmpDownloadSize = _cursor.getInt(_cursorIndexOfDownloadSize);
                final int _tmpBeta;
                _tmpBeta = _cursor.getInt(_cursorIndexOfBeta);
                final int _tmpLogLevel;
                _tmpLogLevel = _cursor.getInt(_cursorIndexOfLogLevel);
                final int _tmpUserHasSeenChangelog;
                _tmpUserHasSeenChangelog = _cursor.getInt(_cursorIndexOfUserHasSeenChangelog);
                final int _tmpUserAcceptedAgreement;
                _tmpUserAcceptedAgreement = _cursor.getInt(_cursorIndexOfUserAcceptedAgreement);
                final String _tmpLastKnownVersion;
                if (_cursor.isNull(_cursorIndexOfLastKnownVersion)) {
                    _tmpLastKnownVersion = null;
                } else {
                    _tmpLastKnownVersion = _cursor.getString(_cursorIndexOfLastKnownVersion);
                }

                // Arguments follow the constructor's parameter order; Id is the only column read
                // as a long.
                final AppInfo _result_1 = new AppInfo(_tmpId, _tmpInstalledVersion, _tmpInstalledVersionExpiresOn, _tmpMostRecentVersion, _tmpMostRecentExpiresOn, _tmpChangeLog, _tmpDownloadUrl, _tmpDownloadSize, _tmpBeta, _tmpLogLevel, _tmpUserHasSeenChangelog, _tmpUserAcceptedAgreement, _tmpLastKnownVersion);
                _result = _result_1;
            } else {
                _result = null;
            }
        } finally {
            // Closing the cursor and then releasing the query runs whether mapping succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
}
