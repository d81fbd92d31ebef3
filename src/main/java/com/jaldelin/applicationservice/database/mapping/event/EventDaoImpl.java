/*
 * Implements EventDao on Room for the Events table, where rows are matched by Id. The constructor
 * builds insert, update and delete adapters and one reusable delete-by-ticket statement. Write
 * methods run these inside transactions that commit only if nothing throws.
 * findByTicketIdAndEntryTypes binds its query at once but returns a LiveData. Its callable
 * re-reads Events while observed and whenever the table changes, turning each row into an EventDb.
 */
package com.jaldelin.applicationservice.database.mapping.event;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventDaoImpl implements EventDao {
    public EventDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfEventDb = new EntityInsertionAdapter<EventDb>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would break a table constraint instead of failing,
                // and leaves the stored row unchanged.
                return "INSERT OR IGNORE INTO `Events` (`Id`,`Date`,`EntryType`,`Latitude`,`Longitude`,`RawJson`,`TicketId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDb value) {
                // Binding follows the column list. Id, Date and RawJson may be null and then
                // become SQL NULL; EntryType, Latitude, Longitude and TicketId are primitives and
                // are always bound as values.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
                stmt.bindLong(3, value.getEntryType());
                stmt.bindDouble(4, value.getLatitude());
                stmt.bindDouble(5, value.getLongitude());
                if (value.getRawJson() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRawJson());
                }
                stmt.bindLong(7, value.getTicketId());
            }
        };
        this.__updateAdapterOfEventDb = new EntityDeletionOrUpdateAdapter<EventDb>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE resolves a constraint conflict by replacing the conflicting row
                // instead of failing the update.
                return "UPDATE OR REPLACE `Events` SET `Id` = ?,`Date` = ?,`EntryType` = ?,`Latitude` = ?,`Longitude` = ?,`RawJson` = ?,`TicketId` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDb value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
                stmt.bindLong(3, value.getEntryType());
                stmt.bindDouble(4, value.getLatitude());
                stmt.bindDouble(5, value.getLongitude());
                if (value.getRawJson() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRawJson());
                }
                stmt.bindLong(7, value.getTicketId());
                // Parameter 8 is the WHERE key and repeats the entity's Id, so an update rewrites
                // the row with that Id and cannot change the Id. A null Id binds NULL and matches
                // nothing.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getId());
                }
            }
        };
        this.__deletionAdapterOfEventDb = new EntityDeletionOrUpdateAdapter<EventDb>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Events` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDb value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // Compiled once and shared by all deleteByTicketId calls; acquire hands out the statement
        // and release returns it.
        this.__preparedStmtOfDeleteByTicketId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Events WHERE TicketId=?";
                return _query;
            }
        };
    }

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EventDb> __insertionAdapterOfEventDb;
    private final EntityDeletionOrUpdateAdapter<EventDb> __updateAdapterOfEventDb;
    private final EntityDeletionOrUpdateAdapter<EventDb> __deletionAdapterOfEventDb;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTicketId;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertAndReturnId(EventDb model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row. An exception rolls
            // back because setTransactionSuccessful is never reached.
            long __result = __insertionAdapterOfEventDb.insertAndReturnId(model);
            __db.setTransactionSuccessful();
            return __result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<EventDb>> findByTicketIdAndEntryTypes(long ticketId,
                                                                List<Integer> entryTypes) {
        // For entryTypes [1, 4, 7] this builds SELECT * FROM Events WHERE TicketId=? AND EntryType
        // IN (?,?,?) with argCount 4. ticketId goes at index 1 and the types at indexes 2 to 4. An
        // empty list gives IN () and no rows.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM Events WHERE TicketId=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND EntryType IN (");
        final int _inputSize = entryTypes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ticketId);
        _argIndex = 2;
        // A null element binds NULL, which never matches EntryType, so it only adds an unused
        // placeholder.
        for (Integer _item : entryTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Room watches the Events table. The callable runs while the LiveData has active observers
        // and again after each write that invalidates Events, emitting a fresh list. The false
        // flag keeps the query outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Events"}, false, new Callable<List<EventDb>>() {
            @Override
            public List<EventDb> call() throws Exception {
                // Every run reuses the statement bound above, so ticket and types are fixed at
                // call time; a different filter needs a new call.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
                    final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryType");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
                    final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketId");
                    // Each row becomes a new EventDb. The nullable columns are checked with isNull
                    // before reading, while the primitive columns are read directly.
                    final List<EventDb> _result = new ArrayList<EventDb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventDb _item_1;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final int _tmpEntryType;
                        _tmpEntryType = _cursor.getInt(_cursorIndexOfEntryType);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final String _tmpRawJson;
                        if (_cursor.isNull(_cursorIndexOfRawJson)) {
                            _tmpRawJson = null;
                        } else {
                            _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
                        }
                        final long _tmpTicketId;
                        _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
                        _item_1 = new EventDb(_tmpId, _tmpDate, _tmpEntryType, _tmpLatitude, _tmpLongitude, _tmpRawJson, _tmpTicketId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement must survive for later runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when the callable itself is finalized, because every
                // recomputation of the LiveData needs it.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteByTicketId(long ticketId) {
        // Release sits in finally after endTransaction, so the shared statement is returned even
        // if the delete throws.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTicketId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, ticketId);
        __db.beginTransaction();
        try {
            // Removes every event of the ticket in one statement. The deleted-row count from
            // executeUpdateDelete is dropped.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByTicketId.release(_stmt);
        }
    }

    @Override
    public void delete(final EventDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches on Id only; the other fields of the entity play no part.
            __deletionAdapterOfEventDb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final EventDb... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole batch runs in one transaction, so an exception rolls back deletions
            // already made.
            __deletionAdapterOfEventDb.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAndReturnIds(final EventDb... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids come back one per entity in argument order, with -1 for rows that OR IGNORE
            // skipped.
            List<Long> _result = __insertionAdapterOfEventDb.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final EventDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The changed-row count is dropped; updateAll reports it instead.
            __updateAdapterOfEventDb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(final EventDb... entities) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple sums changed rows over all entities. Three entities with one
            // unmatched Id give 2.
            _total += __updateAdapterOfEventDb.handleMultiple(entities);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
