/*
 * Persists carrier rows in the `Carriers` table and reads them back, by implementing `ItemDao`
 * over a Room database. Three prepared-statement adapters are built once in the constructor, one
 * each for insert, delete and update, and they are reused by every write method. Each write wraps
 * its adapter call in a transaction on the shared database, so a failing statement rolls back the
 * whole batch. Reads map each cursor row back into an immutable `CarrierDb`. The `Fields` list
 * goes through a `CarrierFieldConverter` as a single string column in both directions.
 */
package com.jaldelin.applicationservice.database.entity;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaldelin.applicationservice.database.converters.CarrierFieldConverter;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarrierDao implements ItemDao {
    /**
     * Database shared by all three adapters and all methods; every write here opens and ends its
     * own transaction on it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CarrierDb> __insertionAdapterOfCarrierDb;

    private final EntityDeletionOrUpdateAdapter<CarrierDb> __deletionAdapterOfCarrierDb;

    private final EntityDeletionOrUpdateAdapter<CarrierDb> __updateAdapterOfCarrierDb;

    /**
     * One converter instance is shared by the insert and update binds and by `getAllItems`, so a
     * list written by one is read back by the same conversion.
     */
    private final CarrierFieldConverter converter = new CarrierFieldConverter();

    public CarrierDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCarrierDb = new EntityInsertionAdapter<CarrierDb>(__db) {
            @Override
            public String createQuery() {
                // `OR IGNORE` means a row whose `Id` already exists is left untouched rather than
                // overwritten; for that row SQLite reports -1 as the new row id.
                return "INSERT OR IGNORE INTO `Carriers` (`Id`,`Active`,`AvailableOnSite`,`AvailableLater`,`Position`,`Name`,`ValidFrom`,`Fields`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarrierDb value) {
                statement.bindLong(1, value.getId());
                // Booleans are stored as 1 or 0, and `getAllItems` reads any nonzero value back as
                // true.
                statement.bindLong(2, value.isActive() ? 1 : 0);
                statement.bindLong(3, value.isAvailableOnSite() ? 1 : 0);
                statement.bindLong(4, value.isAvailableLater() ? 1 : 0);
                statement.bindLong(5, value.getPosition());
                // A null name is bound as SQL NULL, because `bindString` does not accept null.
                if (value.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getName());
                }
                if (value.getValidFrom() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getValidFrom());
                }
                // The whole field list is stored as the converter's string; if the converter
                // returns null, the column gets NULL.
                final String _tmp = converter.serializeFields(value.getFields());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
            }
        };
        this.__deletionAdapterOfCarrierDb = new EntityDeletionOrUpdateAdapter<CarrierDb>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Carriers` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarrierDb value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfCarrierDb = new EntityDeletionOrUpdateAdapter<CarrierDb>(__db) {
            @Override
            public String createQuery() {
                // The SET clause writes all eight columns, including `Id`, and the row is found by
                // the `Id` bound at placeholder 9.
                return "UPDATE OR REPLACE `Carriers` SET `Id` = ?,`Active` = ?,`AvailableOnSite` = ?,`AvailableLater` = ?,`Position` = ?,`Name` = ?,`ValidFrom` = ?,`Fields` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarrierDb value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.isActive() ? 1 : 0);
                statement.bindLong(3, value.isAvailableOnSite() ? 1 : 0);
                statement.bindLong(4, value.isAvailableLater() ? 1 : 0);
                statement.bindLong(5, value.getPosition());
                if (value.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getName());
                }
                if (value.getValidFrom() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getValidFrom());
                }
                final String _tmp = converter.serializeFields(value.getFields());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                // Placeholder 9 is the WHERE key and gets the same id as placeholder 1, so an
                // update never moves a row to another id.
                statement.bindLong(9, value.getId());
            }
        };
    }

    @Override
    public void deleteAll(final CarrierDb... carriers) {
        // Checked before opening the transaction, so a call made from inside a suspending Room
        // transaction fails at once instead of blocking.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each carrier is deleted by its `Id` alone; all the other fields of the passed
            // objects play no part.
            __deletionAdapterOfCarrierDb.handleMultiple(carriers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAndReturnIds(final CarrierDb... carriers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The ids come back in the order of the arguments; for example, inserting ids 5 and 7
            // when 5 already exists gives `[-1, 7]`.
            List<Long> _result = __insertionAdapterOfCarrierDb.insertAndReturnIdsList(carriers);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(final CarrierDb... carriers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // The total is the number of rows actually changed; for example, updating three
            // carriers of which only two exist in the table returns 2.
            _total += __updateAdapterOfCarrierDb.handleMultiple(carriers);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CarrierDb> getAllItems() {
        final String _sql = "SELECT * FROM Carriers";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cancellation signal; the statement takes no
        // arguments, so the query acquires 0 bind slots.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are located by name, so `SELECT *` keeps working if the table's column order
            // changes; a missing column throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
            final int _cursorIndexOfAvailableOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "AvailableOnSite");
            final int _cursorIndexOfAvailableLater = CursorUtil.getColumnIndexOrThrow(_cursor, "AvailableLater");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidFrom");
            final int _cursorIndexOfFields = CursorUtil.getColumnIndexOrThrow(_cursor, "Fields");
            // Presized to the cursor's row count, so the list never needs to grow while rows are
            // added.
            final List<CarrierDb> _result = new ArrayList<CarrierDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp != 0;
                final boolean _tmpAvailableOnSite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAvailableOnSite);
                _tmpAvailableOnSite = _tmp_1 != 0;
                final boolean _tmpAvailableLater;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAvailableLater);
                _tmpAvailableLater = _tmp_2 != 0;
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpValidFrom;
                if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                    _tmpValidFrom = null;
                } else {
                    _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
                }
                final String _tmpFieldsRaw;
                if (_cursor.isNull(_cursorIndexOfFields)) {
                    _tmpFieldsRaw = null;
                } else {
                    _tmpFieldsRaw = _cursor.getString(_cursorIndexOfFields);
                }
                final List<CarrierFieldData> _tmpFields;
                // The raw column value, possibly null, is handed unchanged to the converter, which
                // decides what list a NULL or empty value becomes.
                _tmpFields = converter.deserializeFields(_tmpFieldsRaw);
                final CarrierDb _item;
                _item = new CarrierDb(_tmpId,_tmpActive,_tmpAvailableOnSite,_tmpAvailableLater,_tmpPosition,_tmpName,_tmpValidFrom,_tmpFields);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, closing the cursor and returning the pooled query
            // object for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertMissing(CarrierDb... group) {
        __db.beginTransaction();
        try {
            // The shared default logic runs inside one outer transaction, so everything it writes
            // through this database commits or rolls back together.
            ItemDao.DefaultImpls.insertMissing(this, group);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> emptyClassList() {
        // Returns an immutable empty list; adding to it throws.
        return Collections.emptyList();
    }

    @Override
    public void delete(final CarrierDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes the single row with this entity's `Id`; if no row matches, nothing changes
            // and no error is raised.
            __deletionAdapterOfCarrierDb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertAndReturnId(final CarrierDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when a carrier with the same `Id` already exists and
            // the insert was ignored.
            long _result = __insertionAdapterOfCarrierDb.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final CarrierDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches on `Id`; if no row has that id, the call changes nothing.
            __updateAdapterOfCarrierDb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
