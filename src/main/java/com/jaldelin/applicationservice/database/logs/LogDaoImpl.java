/*
 * Implements LogDao over the metro_logs table through a RoomDatabase. Writes go through an
 * insertion adapter, an update adapter or a shared delete statement, and each one is wrapped in
 * begin, setTransactionSuccessful and end. Each read builds a pooled RoomSQLiteQuery with query(),
 * which binds every argument as a long in order. The query is then passed to count() or list(),
 * which run it through DBUtil and close the cursor. Only the LiveData count keeps its statement
 * past a single run.
 */
package com.jaldelin.applicationservice.database.logs;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * LogDao over the metro_logs table, in the shape Room generates: adapters for insert and update,
 * pooled queries, every write in its own transaction.
 */
public final class LogDaoImpl implements LogDao {
    /**
     * Adds one placeholder for the type. For example, with type 3 it matches rows whose Type is 1,
     * 2 or 3 and whose IsSend is 0 or NULL. Queries using it must bind the type before any later
     * placeholders such as LIMIT.
     */
    private static final String UNSENT = "(IsSend IS NULL OR IsSend = 0) AND Type <= ?";

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BufferedLog> __insertionAdapterOfBufferedLog;

    private final EntityDeletionOrUpdateAdapter<BufferedLog> __updateAdapterOfBufferedLog;

    private final SharedSQLiteStatement __preparedStmtOfDeleteLogsBetween;

    public LogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // OR ABORT makes a constraint conflict fail the statement with an exception. The
        // surrounding transaction in insertAndReturnId is then never marked successful.
        this.__insertionAdapterOfBufferedLog = new EntityInsertionAdapter<BufferedLog>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `metro_logs` (`Id`,`Date`,`Type`,`Tag`,`Message`,`Timestamp`,`IsSend`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BufferedLog value) {
                bindLog(stmt, value);
            }
        };
        this.__updateAdapterOfBufferedLog = new EntityDeletionOrUpdateAdapter<BufferedLog>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `metro_logs` SET `Id` = ?,`Date` = ?,`Type` = ?,`Tag` = ?,`Message` = ?,`Timestamp` = ?,`IsSend` = ? WHERE `Id` = ?";
            }

            // Positions 1 to 7 are shared with the insert, and position 8 is the WHERE Id. A null
            // Id binds NULL, and `Id` = NULL is never true in SQL, so such a log updates no row.
            @Override
            public void bind(SupportSQLiteStatement stmt, BufferedLog value) {
                bindLog(stmt, value);
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteLogsBetween = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is startTimeMillis, 2 is type and 3 is endTimeMillis. For example,
                // with start 1000, end 500 and type 2, an unsent Type 1 row at 800 is kept. The
                // same row with IsSend 1 is deleted, and any row at 400 is deleted. Rows with a
                // NULL Timestamp match neither clause.
                return "DELETE FROM metro_logs WHERE (Timestamp < ? AND (IsSend = 1 OR Type > ?)) OR Timestamp < ?";
            }
        };
    }

    /**
     * Binds the seven columns in the order both adapter queries list them. Only Id, Timestamp and
     * IsSend can take NULL here.
     */
    private static void bindLog(SupportSQLiteStatement stmt, BufferedLog value) {
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId());
        }
        stmt.bindString(2, value.getDate());
        stmt.bindLong(3, value.getLogType());
        stmt.bindString(4, value.getTag());
        stmt.bindString(5, value.getMessage());
        if (value.getTimestamp() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, value.getTimestamp());
        }
        if (value.isSend() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, value.isSend());
        }
    }

    @Override
    public long insertAndReturnId(BufferedLog log) {
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfBufferedLog.insertAndReturnId(log);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(BufferedLog... logs) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // Sums the rows changed over all logs in one transaction, so a log whose Id matches no
            // row adds 0.
            _total += __updateAdapterOfBufferedLog.handleMultiple(logs);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteLogsBetween(long startTimeMillis, long endTimeMillis, int type) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction starts. It is released in the
        // finally block so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogsBetween.acquire();
        _stmt.bindLong(1, startTimeMillis);
        _stmt.bindLong(2, type);
        _stmt.bindLong(3, endTimeMillis);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteLogsBetween.release(_stmt);
        }
    }

    @Override
    public LiveData<Integer> observeUnsentCountUpToType(int type) {
        // This statement is not released after each run because the callable re-runs whenever
        // metro_logs is invalidated. It is released only in finalize, once the callable is
        // collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM metro_logs WHERE " + UNSENT, 1);
        _statement.bindLong(1, type);
        return __db.getInvalidationTracker().createLiveData(new String[]{"metro_logs"}, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Passing false keeps the statement bound and reusable for the next invalidation.
                return count(_statement, false);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int countUnsentUpToType(int type) {
        return count(query("SELECT COUNT(*) FROM metro_logs WHERE " + UNSENT, type), true);
    }

    @Override
    public List<BufferedLog> getUnsentUpToType(int count, int type) {
        // Arguments follow placeholder order: the type for UNSENT, then the count for LIMIT.
        // Oldest first, with Id breaking ties between equal timestamps.
        return list(query("SELECT * FROM metro_logs WHERE " + UNSENT + " ORDER BY Timestamp ASC, Id ASC LIMIT ?", type, count));
    }

    @Override
    public List<BufferedLog> getRecent(int count, int offset) {
        // Id DESC orders rows with equal timestamps, which keeps pages consistent. For example,
        // count 20 with offset 40 returns rows 41 to 60.
        return list(query("SELECT * FROM metro_logs ORDER BY Timestamp DESC, Id DESC LIMIT ? OFFSET ?", count, offset));
    }

    @Override
    public List<BufferedLog> getByTimeRange(int count, int offset, long start, long end) {
        // The method takes count and offset first, but they are bound after start and end to match
        // the placeholders. BETWEEN includes both bounds, and start greater than end yields an
        // empty list.
        return list(query("SELECT * FROM metro_logs WHERE Timestamp BETWEEN ? AND ? ORDER BY Timestamp DESC, Id DESC LIMIT ? OFFSET ?", start, end, count, offset));
    }

    @Override
    public List<BufferedLog> getByType(int type, int count, int offset) {
        return list(query("SELECT * FROM metro_logs WHERE Type = ? ORDER BY Timestamp DESC, Id DESC LIMIT ? OFFSET ?", type, count, offset));
    }

    @Override
    public List<BufferedLog> getByTypeInRange(int type, int count, int offset, long start, long end) {
        // Arguments are reordered into placeholder order: type, start, end, count, offset.
        return list(query("SELECT * FROM metro_logs WHERE Type = ? AND Timestamp BETWEEN ? AND ? ORDER BY Timestamp DESC, Id DESC LIMIT ? OFFSET ?", type, start, end, count, offset));
    }

    @Override
    public int getCount() {
        return count(query("SELECT COUNT(*) FROM metro_logs"), true);
    }

    @Override
    public int countBetween(long start, long end) {
        return count(query("SELECT COUNT(*) FROM metro_logs WHERE Timestamp BETWEEN ? AND ?", start, end), true);
    }

    @Override
    public int countByType(int type) {
        return count(query("SELECT COUNT(*) FROM metro_logs WHERE Type = ?", type), true);
    }

    @Override
    public int countByTypeInRange(int type, long start, long end) {
        return count(query("SELECT COUNT(*) FROM metro_logs WHERE Type = ? AND Timestamp BETWEEN ? AND ?", type, start, end), true);
    }

    /**
     * Each argument goes to position i + 1, and int arguments widen to long. With no arguments, as
     * in getCount, nothing is bound.
     */
    private static RoomSQLiteQuery query(String sql, long... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            _statement.bindLong(i + 1, args[i]);
        }
        return _statement;
    }

    /**
     * Returns 0 when there is no row or the value is NULL. The release flag is false only for the
     * LiveData query, which reuses its statement.
     */
    private int count(RoomSQLiteQuery _statement, boolean release) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            if (release) {
                _statement.release();
            }
        }
    }

    /**
     * Column indexes are looked up once by name, and a missing column throws before any row is
     * read. The isNull checks keep NULL in Id, Timestamp and IsSend apart from 0.
     */
    private List<BufferedLog> list(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "Tag");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "Message");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
            final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSend");
            final List<BufferedLog> _result = new ArrayList<BufferedLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new BufferedLog(
                        _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfDate),
                        _cursor.getInt(_cursorIndexOfType),
                        _cursor.getString(_cursorIndexOfTag),
                        _cursor.getString(_cursorIndexOfMessage),
                        _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp),
                        _cursor.isNull(_cursorIndexOfIsSend) ? null : _cursor.getInt(_cursorIndexOfIsSend)));
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the statement to the pool, so it must not be used after list returns.
            _statement.release();
        }
    }

    public static List<Class<?>> emptyClassList() {
        // Collections.emptyList gives a shared immutable list, so callers cannot add to it.
        return Collections.emptyList();
    }
}
