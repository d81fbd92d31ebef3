/*
 * Implements DataProviderDao on Room for the DataProviders table, where rows are matched by Href.
 * The constructor builds the insert, update and delete statement adapters once. Each write method
 * runs its adapter inside a transaction on the shared RoomDatabase and commits only if no
 * exception is thrown. Each read method builds a query, binds its keys, turns the Href and Content
 * columns of every row into a new DataProvider, and releases the cursor and query in finally.
 */
package com.jaldelin.applicationservice.database.mapping.dataprovider;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataProviderDaoImpl implements DataProviderDao {
    public DataProviderDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // OR IGNORE skips a row that would break a table constraint instead of raising an error.
        // Insert therefore never overwrites a stored row; changes must go through update or
        // updateAll.
        this.__insertionAdapterOfDataProvider = new EntityInsertionAdapter<DataProvider>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DataProviders` (`Href`,`Content`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataProvider value) {
                // Parameters follow the column list, Href then Content. A null field is bound as
                // SQL NULL rather than passed to bindString.
                if (value.getHref() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHref());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContent());
                }
            }
        };

        // OR REPLACE resolves a constraint conflict by replacing the conflicting row instead of
        // failing the update.
        this.__updateAdapterOfDataProvider = new EntityDeletionOrUpdateAdapter<DataProvider>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `DataProviders` SET `Href` = ?,`Content` = ? WHERE `Href` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataProvider value) {
                if (value.getHref() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHref());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContent());
                }
                // Parameter 3 feeds the WHERE clause and repeats the href bound as parameter 1. An
                // update can change Content but never moves a row to another Href, and an entity
                // whose href has no row updates nothing.
                if (value.getHref() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getHref());
                }
            }
        };

        this.__deletionAdapterOfDataProvider = new EntityDeletionOrUpdateAdapter<DataProvider>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DataProviders` WHERE `Href` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataProvider value) {
                if (value.getHref() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHref());
                }
            }
        };
    }

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DataProvider> __insertionAdapterOfDataProvider;
    private final EntityDeletionOrUpdateAdapter<DataProvider> __updateAdapterOfDataProvider;
    private final EntityDeletionOrUpdateAdapter<DataProvider> __deletionAdapterOfDataProvider;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAndReturnIds(DataProvider... insertionList) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back. Either every row of the batch is written or none is.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one id per element in argument order, with -1 for an element that OR IGNORE
            // skipped.
            List<Long> __result = __insertionAdapterOfDataProvider.insertAndReturnIdsList(insertionList);
            __db.setTransactionSuccessful();
            return __result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(DataProvider... updateList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple sums the changed-row counts of all elements. Three entities of which
            // one has no stored Href return 2.
            int __result = __updateAdapterOfDataProvider.handleMultiple(updateList);
            __db.setTransactionSuccessful();
            return __result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DataProvider> findByHrefs(List<String> keys) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The placeholder count follows keys.size(): keys [a, b, c] give IN (?,?,?) with three
        // bound arguments. An empty list gives IN (), which SQLite accepts and which matches no
        // row.
        _stringBuilder.append("SELECT * FROM DataProviders WHERE Href IN (");
        final int _inputSize = keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound from index 1 in list order. A null key becomes NULL, which never equals a
        // stored Href, so it adds no row.
        for (String _item : keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Columns are found by name, so reading does not depend on the column order of SELECT
            // *. A missing column throws IllegalArgumentException.
            final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "Href");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
            // Rows come in the order SQLite returns them, not the order of keys. Keys without a
            // row are absent, and a repeated key does not repeat its row, because IN only tests
            // membership.
            final List<DataProvider> _result = new ArrayList<DataProvider>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DataProvider _item_1;
                final String _tmpHref;
                if (_cursor.isNull(_cursorIndexOfHref)) {
                    _tmpHref = null;
                } else {
                    _tmpHref = _cursor.getString(_cursorIndexOfHref);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item_1 = new DataProvider(_tmpHref, _tmpContent);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally happens even when
            // reading a row throws.
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public DataProvider findByHref(String key) {
        // Href=? with a null key binds NULL, which is never equal to anything, so a null key
        // always yields null.
        final String _sql = "SELECT * FROM DataProviders WHERE Href=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "Href");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
            final DataProvider _result;
            // Only the first row is read, and any others with the same Href are ignored. No row
            // gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                final String _tmpHref;
                if (_cursor.isNull(_cursorIndexOfHref)) {
                    _tmpHref = null;
                } else {
                    _tmpHref = _cursor.getString(_cursorIndexOfHref);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _result = new DataProvider(_tmpHref, _tmpContent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final DataProvider entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDataProvider.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final DataProvider... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole batch is deleted in one transaction, so a failure part way rolls back the
            // earlier deletions.
            __deletionAdapterOfDataProvider.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertAndReturnId(final DataProvider entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfDataProvider.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DataProvider entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike updateAll, the affected-row count is dropped, so a caller cannot tell whether
            // the Href existed.
            __updateAdapterOfDataProvider.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
