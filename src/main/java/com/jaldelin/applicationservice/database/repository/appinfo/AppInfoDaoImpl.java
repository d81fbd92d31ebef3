package com.jaldelin.applicationservice.database.repository.appinfo;

import android.database.Cursor;

import androidx.room.a0;
import androidx.room.n0;
import androidx.room.q0;
import androidx.room.z;

import b.p.a.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each adapter binds parameters by index, and indexes 1 to 13 follow the column list in its SQL. A
 * new column must be added at the same index here in both adapters and read in getAppInfo.
 */
public final class AppInfoDaoImpl implements AppInfoDao {
    private final n0 __db;
    private final a0<AppInfo> __insertionAdapterOfAppInfo;
    private final z<AppInfo> __deletionAdapterOfAppInfo;
    private final z<AppInfo> __updateAdapterOfAppInfo;

    public AppInfoDaoImpl(n0 database) {
        this.__db = database;
        this.__insertionAdapterOfAppInfo = new a0<AppInfo>(database) {
            @Override
            public void i(k statement, AppInfo entity) {
                // Index 1 feeds nullif(?, 0) in the insert, so an id of 0, which the no-argument
                // AppInfo constructor and AppInfoMapper.toEntity both set, is inserted as NULL
                // rather than 0.
                statement.Q(1, entity.getId());
                if (entity.getInstalledVersion() == null) {
                    statement.z(2);
                } else {
                    statement.p(2, entity.getInstalledVersion());
                }

                if (entity.getInstalledVersionExpiresOn() == null) {
                    statement.z(3);
                } else {
                    statement.p(3, entity.getInstalledVersionExpiresOn());
                }

                if (entity.getMostRecentVersion() == null) {
                    statement.z(4);
                } else {
                    statement.p(4, entity.getMostRecentVersion());
                }

                if (entity.getMostRecentExpiresOn() == null) {
                    statement.z(5);
                } else {
                    statement.p(5, entity.getMostRecentExpiresOn());
                }

                if (entity.getChangeLog() == null) {
                    statement.z(6);
                } else {
                    statement.p(6, entity.getChangeLog());
                }

                if (entity.getDownloadUrl() == null) {
                    statement.z(7);
                } else {
                    statement.p(7, entity.getDownloadUrl());
                }

                statement.Q(8, entity.getDownloadSize());
                statement.Q(9, entity.getBeta());
                statement.Q(10, entity.getLogLevel());
                statement.Q(11, entity.getUserHasSeenChangelog());
                statement.Q(12, entity.getUserAcceptedAgreement());
                if (entity.getLastKnownVersion() == null) {
                    statement.z(13);
                } else {
                    statement.p(13, entity.getLastKnownVersion());
                }

            }

            @Override
            public String e() {
                // OR IGNORE skips a row that breaks a table constraint instead of raising an
                // error, so a duplicate Id does not make the insert methods throw.
                return "INSERT OR IGNORE INTO `AppInfos` (`Id`,`InstalledVersion`,`InstalledVersionExpiresOn`,`MostRecentVersion`,`MostRecentExpiresOn`,`ChangeLog`,`DownloadUrl`,`DownloadSize`,`IsBeta`,`LogLevel`,`UserHasSeenChangelog`,`UserAcceptedAgreement`,`LastKnownVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletes match on Id only, and no other field of the passed entity is read.
        this.__deletionAdapterOfAppInfo = new z<AppInfo>(database) {
            @Override
            public void i(k statement, AppInfo entity) {
                statement.Q(1, entity.getId());
            }

            @Override
            public String e() {
                return "DELETE FROM `AppInfos` WHERE `Id` = ?";
            }
        };
        // Binds the same 13 values as the insert, then the entity's id again at index 14 for the
        // WHERE clause, so SET Id writes the row's own key back.
        this.__updateAdapterOfAppInfo = new z<AppInfo>(database) {
            @Override
            public void i(k statement, AppInfo entity) {
                statement.Q(1, entity.getId());
                if (entity.getInstalledVersion() == null) {
                    statement.z(2);
                } else {
                    statement.p(2, entity.getInstalledVersion());
                }

                if (entity.getInstalledVersionExpiresOn() == null) {
                    statement.z(3);
                } else {
                    statement.p(3, entity.getInstalledVersionExpiresOn());
                }

                if (entity.getMostRecentVersion() == null) {
                    statement.z(4);
                } else {
                    statement.p(4, entity.getMostRecentVersion());
                }

                if (entity.getMostRecentExpiresOn() == null) {
                    statement.z(5);
                } else {
                    statement.p(5, entity.getMostRecentExpiresOn());
                }

                if (entity.getChangeLog() == null) {
                    statement.z(6);
                } else {
                    statement.p(6, entity.getChangeLog());
                }

                if (entity.getDownloadUrl() == null) {
                    statement.z(7);
                } else {
                    statement.p(7, entity.getDownloadUrl());
                }

                statement.Q(8, entity.getDownloadSize());
                statement.Q(9, entity.getBeta());
                statement.Q(10, entity.getLogLevel());
                statement.Q(11, entity.getUserHasSeenChangelog());
                statement.Q(12, entity.getUserAcceptedAgreement());
                if (entity.getLastKnownVersion() == null) {
                    statement.z(13);
                } else {
                    statement.p(13, entity.getLastKnownVersion());
                }

                statement.Q(14, entity.getId());
            }

            @Override
            public String e() {
                // OR REPLACE: if the new values clash with a unique key held by another row, that
                // row is deleted and this update goes ahead.
                return "UPDATE OR REPLACE `AppInfos` SET `Id` = ?,`InstalledVersion` = ?,`InstalledVersionExpiresOn` = ?,`MostRecentVersion` = ?,`MostRecentExpiresOn` = ?,`ChangeLog` = ?,`DownloadUrl` = ?,`DownloadSize` = ?,`IsBeta` = ?,`LogLevel` = ?,`UserHasSeenChangelog` = ?,`UserAcceptedAgreement` = ?,`LastKnownVersion` = ? WHERE `Id` = ?";
            }
        };
    }

    /**
     * Empty because every column maps directly to a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertAndReturnId(final AppInfo appInfo) {
        this.__db.d();
        this.__db.e();

        long _result;
        // B() is reached only if the adapter call returns normally. j() in finally runs on success
        // and on exception alike, and the exception then propagates. The other write methods
        // follow the same pattern.
        try {
            long _id = this.__insertionAdapterOfAppInfo.k(appInfo);
            this.__db.B();
            _result = _id;
        } finally {
            this.__db.j();
        }

        return _result;
    }

    @Override
    public List<Long> insertAndReturnIds(final AppInfo... appInfos) {
        this.__db.d();
        this.__db.e();

        // Ids are added in argument order, and an empty array returns an empty list. If any insert
        // throws, no list is returned at all.
        List<Long> _result = new ArrayList<>(appInfos.length);
        try {
            for (AppInfo appInfo : appInfos) {
                _result.add(this.__insertionAdapterOfAppInfo.k(appInfo));
            }
            this.__db.B();
        } finally {
            this.__db.j();
        }

        return _result;
    }

    @Override
    public void update(final AppInfo appInfo) {
        this.__db.d();
        this.__db.e();

        try {
            this.__updateAdapterOfAppInfo.j(appInfo);
            this.__db.B();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public int updateAll(final AppInfo... appInfos) {
        this.__db.d();
        this.__db.e();

        int _total = 0;
        try {
            for (AppInfo appInfo : appInfos) {
                // Adds up the per-entity counts, so an empty array returns 0.
                _total += this.__updateAdapterOfAppInfo.j(appInfo);
            }
            this.__db.B();
        } finally {
            this.__db.j();
        }

        return _total;
    }

    @Override
    public void delete(final AppInfo appInfo) {
        this.__db.d();
        this.__db.e();

        try {
            this.__deletionAdapterOfAppInfo.j(appInfo);
            this.__db.B();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public void deleteAll(final AppInfo... appInfos) {
        this.__db.d();
        this.__db.e();

        try {
            for (AppInfo appInfo : appInfos) {
                this.__deletionAdapterOfAppInfo.j(appInfo);
            }
            this.__db.B();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public AppInfo getAppInfo() {
        // LIMIT 1 has no ORDER BY, so when several rows exist, which one comes back is up to the
        // database.
        final String _sql = "SELECT * FROM AppInfos Limit 1";
        final q0 _statement = q0.Z(_sql, 0);
        this.__db.d();

        AppInfo _result;
        final Cursor _cursor = androidx.room.x0.b_2.b(this.__db, _statement, false, null);

        try {
            // Columns are looked up by name, so their position in the table does not matter.
            final int _cursorIndexOfId = androidx.room.x0.a.e(_cursor, "Id");
            final int _cursorIndexOfInstalledVersion = androidx.room.x0.a.e(_cursor, "InstalledVersion");
            final int _cursorIndexOfInstalledVersionExpiresOn = androidx.room.x0.a.e(_cursor, "InstalledVersionExpiresOn");
            final int _cursorIndexOfMostRecentVersion = androidx.room.x0.a.e(_cursor, "MostRecentVersion");
            final int _cursorIndexOfMostRecentExpiresOn = androidx.room.x0.a.e(_cursor, "MostRecentExpiresOn");
            final int _cursorIndexOfChangeLog = androidx.room.x0.a.e(_cursor, "ChangeLog");
            final int _cursorIndexOfDownloadUrl = androidx.room.x0.a.e(_cursor, "DownloadUrl");
            final int _cursorIndexOfDownloadSize = androidx.room.x0.a.e(_cursor, "DownloadSize");
            final int _cursorIndexOfBeta = androidx.room.x0.a.e(_cursor, "IsBeta");
            final int _cursorIndexOfLogLevel = androidx.room.x0.a.e(_cursor, "LogLevel");
            final int _cursorIndexOfUserHasSeenChangelog = androidx.room.x0.a.e(_cursor, "UserHasSeenChangelog");
            final int _cursorIndexOfUserAcceptedAgreement = androidx.room.x0.a.e(_cursor, "UserAcceptedAgreement");
            final int _cursorIndexOfLastKnownVersion = androidx.room.x0.a.e(_cursor, "LastKnownVersion");
            // With no row the method returns null, not a default AppInfo.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpInstalledVersion;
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

                final AppInfo _result_1 = new AppInfo(_tmpId, _tmpInstalledVersion, _tmpInstalledVersionExpiresOn, _tmpMostRecentVersion, _tmpMostRecentExpiresOn, _tmpChangeLog, _tmpDownloadUrl, _tmpDownloadSize, _tmpBeta, _tmpLogLevel, _tmpUserHasSeenChangelog, _tmpUserAcceptedAgreement, _tmpLastKnownVersion);
                _result = _result_1;
            } else {
                _result = null;
            }
        } finally {
            // Both release steps run even when reading a column throws.
            _cursor.close();
            _statement.m0();
        }

        return _result;
    }
}
