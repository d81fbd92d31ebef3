/*
 * Implements FlagDao with Room on the Notifications table. The constructor builds one insert, one
 * delete and one update adapter, plus two single-column update statements, and each method binds
 * values into these and runs them. Entities go in through the adapters' bind methods, which write
 * ten columns in a fixed order. They come out through a cursor loop that rebuilds
 * NotificationEntity objects column by column, with booleans stored as 1 or 0. getAllFlags reads
 * once on the calling thread, while observeFlags returns LiveData that Room re-queries whenever
 * the table changes. Every write method wraps its work in begin, mark successful and end, so a
 * thrown exception rolls the work back.
 */
package com.jaldelin.applicationservice.database.flags;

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

public final class NotificationDao_Impl implements FlagDao {
    /**
     * Shared by every method: each write opens its own transaction on it, and the reads query it
     * directly.
     */
    private final RoomDatabase db;
    /**
     * Built once per DAO; each adapter pairs a SQL string with a bind method that fills every
     * placeholder from one entity.
     */
    private final EntityInsertionAdapter<NotificationEntity> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<NotificationEntity> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<NotificationEntity> updateAdapter;
    /**
     * Reusable single-statement updates: a caller must acquire one, bind both placeholders and
     * release it in a finally block so the next call can reuse it.
     */
    private final SharedSQLiteStatement setReadStatement;
    private final SharedSQLiteStatement setRemovedStatement;

    public NotificationDao_Impl(RoomDatabase db) {
        this.db = db;
        insertAdapter = new EntityInsertionAdapter<NotificationEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotificationEntity entity) {
                // Placeholder order must match the column list in createQuery: Id, then the six
                // text columns, then Active, isRead and isRemoved.
                statement.bindLong(1, entity.getId());
                // Nullable text is bound as SQL NULL, because bindString does not accept a null
                // argument.
                if (entity.getDisplayFrom() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDisplayFrom());
                }
                if (entity.getDisplayTo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDisplayTo());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getDisplayText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDisplayText());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCategory());
                }
                if (entity.getAuthor() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAuthor());
                }
                statement.bindLong(8, entity.getActive());
                // Booleans are stored as 1 for true and 0 for false, and the readers below turn
                // any nonzero value back into true.
                statement.bindLong(9, (long) (entity.isRead() ? 1 : 0));
                statement.bindLong(10, (long) (entity.isRemoved() ? 1 : 0));
            }

            // With OR IGNORE, a row whose Id already exists is left unchanged and the insert
            // reports no new row instead of failing.
            @Override
            public String createQuery() {
                // An id of 0 is stored as NULL so that SQLite assigns a new one.
                return "INSERT OR IGNORE INTO `Notifications` (`Id`,`DisplayFrom`,`DisplayTo`,`Name`,`DisplayText`,`Category`,`Author`,`Active`,`isRead`,`isRemoved`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<NotificationEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotificationEntity entity) {
                // Only the Id is bound, so a delete matches by primary key and ignores every other
                // field of the entity.
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Notifications` WHERE `Id` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotificationEntity entity) {
                // The first ten placeholders are the new column values and placeholder 11 is the
                // WHERE key. Both take the same id, so a row keeps its Id. Example: an entity with
                // id 5 rewrites row 5, and if no row 5 exists nothing changes.
                statement.bindLong(1, entity.getId());
                if (entity.getDisplayFrom() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDisplayFrom());
                }
                if (entity.getDisplayTo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDisplayTo());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getDisplayText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDisplayText());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCategory());
                }
                if (entity.getAuthor() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAuthor());
                }
                statement.bindLong(8, entity.getActive());
                statement.bindLong(9, (long) (entity.isRead() ? 1 : 0));
                statement.bindLong(10, (long) (entity.isRemoved() ? 1 : 0));
                statement.bindLong(11, entity.getId());
            }

            // OR REPLACE settles a uniqueness conflict raised by the new values by deleting the
            // conflicting row instead of aborting the update.
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Notifications` SET `Id` = ?,`DisplayFrom` = ?,`DisplayTo` = ?,`Name` = ?,`DisplayText` = ?,`Category` = ?,`Author` = ?,`Active` = ?,`isRead` = ?,`isRemoved` = ? WHERE `Id` = ?";
            }
        };
        setReadStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE Notifications SET isRead=? WHERE Id=? ";
            }
        };
        setRemovedStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE Notifications SET isRemoved=? WHERE Id=? ";
            }
        };
    }

    /**
     * Returns an immutable shared empty list, so a caller cannot add classes to it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public void updateFlag(long id, boolean isRemoved) {
        // A Room check that throws while a coroutine transaction is active, since this blocking
        // call would otherwise run outside it.
        db.assertNotSuspendingTransaction();
        // Acquired from the shared statement so its compiled form is reused, and released in the
        // finally block even if the update throws.
        SupportSQLiteStatement statement = setRemovedStatement.acquire();
        // Placeholder 1 is the new isRemoved value as 1 or 0, and placeholder 2 is the row Id. An
        // Id with no row changes nothing.
        statement.bindLong(1, (long) (isRemoved ? 1 : 0));
        statement.bindLong(2, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setRemovedStatement.release(statement);
        }
    }

    /**
     * Deletes every row whose Id is in ids with a single DELETE ... IN statement. The statement is
     * compiled on each call because its number of placeholders follows the list size.
     */
    @Override
    public void setFlagsForIds(List<Long> ids) {
        db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM Notifications WHERE Id IN (");
        // Example: ids [3, null, 7] gives "IN (?,?,?)" with 3, NULL and 7 bound. NULL matches no
        // row, so only rows 3 and 7 are removed. An empty list gives "IN ()", which SQLite treats
        // as matching nothing.
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = db.compileStatement(sql);
        // SQLite placeholders are numbered from 1, so the index starts there and advances once per
        // element, null or not.
        int index = 1;
        for (Long id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<NotificationEntity> getAllFlags() {
        // The query takes no arguments, hence 0; it is released in the finally block together with
        // the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notifications", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<NotificationEntity> list;
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException rather than letting the loop read the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int displayFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DisplayFrom");
            int displayToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DisplayTo");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            int displayTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DisplayText");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Category");
            int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Author");
            int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Active");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            int isRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
            // Presized to the row count; an empty table yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String displayFrom = cursor.isNull(displayFromIndex) ? null : cursor.getString(displayFromIndex);
                String displayTo = cursor.isNull(displayToIndex) ? null : cursor.getString(displayToIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String displayText = cursor.isNull(displayTextIndex) ? null : cursor.getString(displayTextIndex);
                String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                int active = cursor.getInt(activeIndex);
                // Any nonzero value counts as true, which matches the 1 and 0 the writers bind.
                boolean isRead = cursor.getInt(isReadIndex) != 0;
                boolean isRemoved = cursor.getInt(isRemovedIndex) != 0;
                list.add(new NotificationEntity(id, displayFrom, displayTo, name, displayText, category, author,
                        active, isRead, isRemoved));
            }
        } finally {
            // Closing the cursor and releasing the query here frees both even when a column lookup
            // throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Follows the same acquire, bind, transaction and release sequence as updateFlag, but writes
     * isRead. Example: setFlag(4, true) runs the UPDATE with isRead=1 for Id 4.
     */
    @Override
    public void setFlag(long id, boolean isRead) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = setReadStatement.acquire();
        statement.bindLong(1, (long) (isRead ? 1 : 0));
        statement.bindLong(2, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setReadStatement.release(statement);
        }
    }

    @Override
    public List<Long> insertAndReturnIds(NotificationEntity... notifications) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        List<Long> list;
        try {
            // Returns one row id per entity, in argument order; an entity skipped by OR IGNORE
            // gets -1, which Android's insert reports when no row was added.
            list = insertAdapter.insertAndReturnIdsList(notifications);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return list;
    }

    @Override
    public int updateAll(NotificationEntity... notifications) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        int count;
        try {
            // handleMultiple runs the UPDATE once per entity and sums the changed-row counts, so
            // an entity with no matching Id adds 0.
            count = updateAdapter.handleMultiple(notifications) + 0;
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    @Override
    public void addOrUpdateAll(NotificationEntity... notifications) {
        // Opens an outer transaction, so the DAO calls made by the default implementation, each
        // with its own nested transaction, commit together or not at all.
        db.beginTransaction();
        try {
            FlagDao.DefaultImpls.addOrUpdateAll(this, notifications);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<NotificationEntity>> observeFlags() {
        // Acquired once and reused on every re-run of the callable, so it is released only in
        // finalize and not after each query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notifications", 0);
        // Room runs the callable on its query executor when the LiveData becomes active, and again
        // each time the Notifications table is invalidated. The false argument means the query is
        // not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"Notifications"}, false, new Callable<List<NotificationEntity>>() {
            @Override
            public List<NotificationEntity> call() throws Exception {
                // Uses the same row mapping as getAllFlags, but only the cursor is closed
                // afterwards, because the query must outlive this call.
                Cursor cursor = DBUtil.query(NotificationDao_Impl.this.db, query, false, null);
                List<NotificationEntity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
                    int displayFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DisplayFrom");
                    int displayToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DisplayTo");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                    int displayTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DisplayText");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Category");
                    int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Author");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Active");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    int isRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String displayFrom = cursor.isNull(displayFromIndex) ? null : cursor.getString(displayFromIndex);
                        String displayTo = cursor.isNull(displayToIndex) ? null : cursor.getString(displayToIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String displayText = cursor.isNull(displayTextIndex) ? null : cursor.getString(displayTextIndex);
                        String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                        int active = cursor.getInt(activeIndex);
                        boolean isRead = cursor.getInt(isReadIndex) != 0;
                        boolean isRemoved = cursor.getInt(isRemovedIndex) != 0;
                        list.add(new NotificationEntity(id, displayFrom, displayTo, name, displayText, category,
                                author, active, isRead, isRemoved));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void delete(final NotificationEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle binds only the Id, so the passed entity's other fields need not match the
            // stored row.
            deleteAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final NotificationEntity... entities) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs one DELETE per entity inside a single transaction, so a failure part way
            // through undoes the earlier deletes.
            deleteAdapter.handleMultiple(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insertAndReturnId(final NotificationEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returning inside the try still runs the finally block, so the transaction ends
            // before the id reaches the caller.
            long _result = insertAdapter.insertAndReturnId(entity);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final NotificationEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Matches the stored row by the entity's id; no row changes if that id is absent.
            updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
