/*
 * Implements Buffer table access on Room. The constructor builds three adapters once: insert,
 * delete and update each bind a BufferDb's fields to their statement's placeholders. Each query
 * method binds its arguments into a pooled RoomSQLiteQuery, reads the cursor by column name and
 * maps each row back through the seven-argument BufferDb constructor. Each write first asserts
 * that no suspending transaction is open, then runs in its own transaction. That transaction is
 * marked successful only after the adapter or statement returns, so an exception leaves nothing
 * committed. countByDataTypes is the exception to run-once queries: it hands back LiveData whose
 * query re-runs after Buffer table changes.
 */
package com.jaldelin.applicationservice.database.dao.buffer;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

/**
 * Every method works through the single RoomDatabase passed to the constructor, and the three
 * adapters are reused for every write instead of being rebuilt per call.
 */
public final class BufferDaoImpl implements BufferDao {
    private final RoomDatabase __db;

    /**
     * Binds all seven columns, and its placeholder positions 1 to 7 must stay aligned with the
     * column list in its INSERT text.
     */
    private final EntityInsertionAdapter<BufferDb> __insertionAdapterOfBufferDb;

    private final EntityDeletionOrUpdateAdapter<BufferDb> __deletionAdapterOfBufferDb;

    private final EntityDeletionOrUpdateAdapter<BufferDb> __updateAdapterOfBufferDb;

    public BufferDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBufferDb = new EntityInsertionAdapter<BufferDb>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR IGNORE, a row that breaks a constraint such as an existing Id is
                // skipped without raising an error.
                return "INSERT OR IGNORE INTO `Buffer` (`Id`,`BadRequestCounter`,`Data`,`DataType`,`Date`,`TransmissionChannel`,`Transmitted`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BufferDb value) {
                // A null id is bound as SQL NULL, so the stored Id then depends on the table
                // definition rather than on this code.
                if (value.getBufferId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getBufferId());
                }
                // The int fields are primitives and cannot be null, so they are bound directly
                // with no null branch.
                stmt.bindLong(2, value.getBadRequestCounter());
                if (value.getData() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getData());
                }
                if (value.getDataType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDataType());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                stmt.bindLong(6, value.getTransmissionChannel());
                stmt.bindLong(7, value.getTransmitted());
            }
        };
        // Deletion matches on Id alone, so only the entity's id matters; its other fields are
        // never bound.
        this.__deletionAdapterOfBufferDb = new EntityDeletionOrUpdateAdapter<BufferDb>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Buffer` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BufferDb value) {
                // With a null id the WHERE clause becomes Id = NULL, which is never true in SQL,
                // so no row is deleted.
                if (value.getBufferId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getBufferId());
                }
            }
        };
        // Rewrites all seven columns of the row whose Id matches, Id included. Under OR REPLACE, a
        // uniqueness conflict caused by the new values removes the conflicting row instead of
        // failing.
        this.__updateAdapterOfBufferDb = new EntityDeletionOrUpdateAdapter<BufferDb>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Buffer` SET `Id` = ?,`BadRequestCounter` = ?,`Data` = ?,`DataType` = ?,`Date` = ?,`TransmissionChannel` = ?,`Transmitted` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BufferDb value) {
                if (value.getBufferId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getBufferId());
                }
                stmt.bindLong(2, value.getBadRequestCounter());
                if (value.getData() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getData());
                }
                if (value.getDataType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDataType());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                stmt.bindLong(6, value.getTransmissionChannel());
                stmt.bindLong(7, value.getTransmitted());
                // Position 8 is the WHERE key and reuses the id bound at position 1, so the row is
                // found by its own id and Id keeps its value.
                if (value.getBufferId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getBufferId());
                }
            }
        };
    }

    /**
     * Returns the shared immutable empty list, so callers must not add to it.
     */
    public static List<Class<?>> getEmptyClassList() {
        return Collections.emptyList();
    }

    // Deletes the given entry by its Id.
    @Override
    public void delete(final BufferDb data) {
        // The assertion rejects the call while a suspending transaction is in progress. The begin,
        // setTransactionSuccessful and end steps then commit only when handle returns without
        // throwing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle's affected-row count is discarded, so deleting an entity that has no row is
            // not an error.
            this.__deletionAdapterOfBufferDb.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally on every path; when setTransactionSuccessful was not
            // reached, it rolls the work back.
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the first row whose Data equals the argument, or null when none does. Because of
     * LIMIT 1 without ORDER BY, the row picked among duplicates depends on SQLite's scan order. A
     * null argument binds NULL, matches nothing and yields null.
     */
    @Override
    public BufferDb findByData(final String data) {
        final String _sql = "SELECT * FROM Buffer WHERE Data=? LIMIT 1";
        // acquire hands out a pooled statement sized for one argument, which the finally block
        // must release so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (data == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, data);
        }
        this.__db.assertNotSuspendingTransaction();
        // The false flag uses the cursor directly instead of a copied one, and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are located by name, so the column order of SELECT * does not matter; a
            // column missing from the result makes this call throw.
            final int _cursorIndexOfBufferId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfBadRequestCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "BadRequestCounter");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "DataType");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfTransmissionChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "TransmissionChannel");
            final int _cursorIndexOfTransmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "Transmitted");
            final BufferDb _result;
            // moveToFirst is false on an empty result, which is the path that returns null.
            if (_cursor.moveToFirst()) {
                final Long _tmpBufferId;
                // isNull is checked first so that a NULL Id stays a null Long in BufferDb instead
                // of becoming a number.
                if (_cursor.isNull(_cursorIndexOfBufferId)) {
                    _tmpBufferId = null;
                } else {
                    _tmpBufferId = _cursor.getLong(_cursorIndexOfBufferId);
                }
                final int _tmpBadRequestCounter;
                // The int columns are read without a null check because BufferDb stores them as
                // primitives.
                _tmpBadRequestCounter = _cursor.getInt(_cursorIndexOfBadRequestCounter);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                final String _tmpDataType;
                if (_cursor.isNull(_cursorIndexOfDataType)) {
                    _tmpDataType = null;
                } else {
                    _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final int _tmpTransmissionChannel;
                _tmpTransmissionChannel = _cursor.getInt(_cursorIndexOfTransmissionChannel);
                final int _tmpTransmitted;
                _tmpTransmitted = _cursor.getInt(_cursorIndexOfTransmitted);
                // Arguments follow the constructor's order: id, badRequestCounter, data, dataType,
                // date, transmissionChannel, transmitted.
                _result = new BufferDb(_tmpBufferId,_tmpBadRequestCounter,_tmpData,_tmpDataType,_tmpDate,_tmpTransmissionChannel,_tmpTransmitted);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool on every path, including
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one entity in its own transaction and returns the row id Room reports for it;
     * because of INSERT OR IGNORE, a conflicting row is skipped instead of throwing.
     */
    @Override
    public long insertAndReturnId(final BufferDb data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfBufferDb.insertAndReturnId(data);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the row that has the entity's id; if no row has that id, nothing changes and no
     * error is raised.
     */
    @Override
    public void update(final BufferDb entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfBufferDb.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns every row with the given DataType in unspecified order, since there is no ORDER BY.
     * An unmatched type gives an empty list, never null, and a null type also gives an empty list
     * because DataType = NULL is never true.
     */
    @Override
    public List<BufferDb> findAllByDataType(final String dataType) {
        final String _sql = "SELECT * FROM Buffer WHERE DataType=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (dataType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dataType);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfBufferId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfBadRequestCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "BadRequestCounter");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "DataType");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfTransmissionChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "TransmissionChannel");
            final int _cursorIndexOfTransmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "Transmitted");
            // The list is presized to the cursor's row count so it does not grow while the loop
            // adds rows.
            final List<BufferDb> _result = new ArrayList<BufferDb>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and stops after the last.
            while(_cursor.moveToNext()) {
                final BufferDb _item;
                final Long _tmpBufferId;
                if (_cursor.isNull(_cursorIndexOfBufferId)) {
                    _tmpBufferId = null;
                } else {
                    _tmpBufferId = _cursor.getLong(_cursorIndexOfBufferId);
                }
                final int _tmpBadRequestCounter;
                _tmpBadRequestCounter = _cursor.getInt(_cursorIndexOfBadRequestCounter);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                final String _tmpDataType;
                if (_cursor.isNull(_cursorIndexOfDataType)) {
                    _tmpDataType = null;
                } else {
                    _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final int _tmpTransmissionChannel;
                _tmpTransmissionChannel = _cursor.getInt(_cursorIndexOfTransmissionChannel);
                final int _tmpTransmitted;
                _tmpTransmitted = _cursor.getInt(_cursorIndexOfTransmitted);
                _item = new BufferDb(_tmpBufferId,_tmpBadRequestCounter,_tmpData,_tmpDataType,_tmpDate,_tmpTransmissionChannel,_tmpTransmitted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds an IN list with one placeholder per array element. For example, {"A","B"} gives In
     * (?,?) with A bound at 1 and B at 2. The statement is bound once here and reused for every
     * run of the LiveData query.
     */
    @Override
    public LiveData<Integer> countByDataTypes(final String[] dataTypes) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(*) FROM Buffer WHERE DataType In (");
        // A null array throws NullPointerException here, before any query exists.
        final int _inputSize = dataTypes.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the array length, so acquire sizes the statement for exactly
        // these bindings.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : dataTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The table name "Buffer" tells the invalidation tracker which writes re-run the query,
        // and false means each run happens outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Buffer"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // COUNT(*) without GROUP BY yields one row, but the null and empty-cursor
                        // branches still map to a null Integer for observers.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is finalized, because the same
            // bound statement must survive every re-run of call.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Uses the same row mapping as findByData, keyed on a primitive id, so the argument needs no
     * null branch; returns null when no row has that id.
     */
    @Override
    public BufferDb findById(final long id) {
        final String _sql = "SELECT * FROM Buffer WHERE Id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfBufferId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfBadRequestCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "BadRequestCounter");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "DataType");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfTransmissionChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "TransmissionChannel");
            final int _cursorIndexOfTransmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "Transmitted");
            final BufferDb _result;
            if (_cursor.moveToFirst()) {
                final Long _tmpBufferId;
                if (_cursor.isNull(_cursorIndexOfBufferId)) {
                    _tmpBufferId = null;
                } else {
                    _tmpBufferId = _cursor.getLong(_cursorIndexOfBufferId);
                }
                final int _tmpBadRequestCounter;
                _tmpBadRequestCounter = _cursor.getInt(_cursorIndexOfBadRequestCounter);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                final String _tmpDataType;
                if (_cursor.isNull(_cursorIndexOfDataType)) {
                    _tmpDataType = null;
                } else {
                    _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final int _tmpTransmissionChannel;
                _tmpTransmissionChannel = _cursor.getInt(_cursorIndexOfTransmissionChannel);
                final int _tmpTransmitted;
                _tmpTransmitted = _cursor.getInt(_cursorIndexOfTransmitted);
                _result = new BufferDb(_tmpBufferId,_tmpBadRequestCounter,_tmpData,_tmpDataType,_tmpDate,_tmpTransmissionChannel,_tmpTransmitted);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row whose Id is in the list; ids with no row are ignored. It compiles a fresh
     * statement rather than a pooled query, binds it outside the transaction and executes it
     * inside one. Example: [3, 7] builds DELETE FROM Buffer WHERE Id IN (?,?) with 3 at position 1
     * and 7 at position 2.
     */
    @Override
    public void deleteByIds(final List<Long> ids) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Buffer WHERE Id IN (");
        // A null list throws NullPointerException before any SQL is built.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null element binds NULL, which matches no Id.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            // The affected-row count is dropped, so callers cannot tell how many rows were
            // removed.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs the same IN-list count as countByDataTypes, but once on the calling thread, returning a
     * plain int and 0 when the cursor has no row.
     */
    @Override
    public int countSyncByDataTypes(final String[] dataTypes) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(*) FROM Buffer WHERE DataType In (");
        final int _inputSize = dataTypes.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : dataTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Column 0 holds the COUNT(*) value, which is never NULL, so it is read without a
                // null check.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Deletes each entity by id inside one transaction, so if any delete throws, none of them is
     * committed.
     */
    @Override
    public void deleteAll(final BufferDb... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfBufferDb.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts all entities in one transaction and returns their row ids in argument order; rows
     * that conflict are skipped by INSERT OR IGNORE rather than aborting the batch.
     */
    @Override
    public List<Long> insertAndReturnIds(final BufferDb... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfBufferDb.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed across all entities, so an entity whose id matches no row
     * adds 0. Because everything runs in one transaction, a throw partway through commits none of
     * the updates.
     */
    @Override
    public int updateAll(final BufferDb... entities) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfBufferDb.handleMultiple(entities);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
