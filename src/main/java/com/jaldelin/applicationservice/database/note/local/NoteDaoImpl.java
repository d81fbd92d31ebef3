/*
 * Implements NoteDao on a Room database by running SQL against the Notes table and copying rows
 * into NoteDb by hand. The constructor builds three adapters, one each for insert, delete and
 * update. Each write method wraps its adapter call in a transaction of its own, so a failure rolls
 * back the whole call. The one-shot reads acquire a pooled RoomSQLiteQuery, bind the arguments and
 * open a cursor. They then look up the column positions by name, build one NoteDb per row, and
 * close the cursor and release the query in a finally block. observeByTicketId instead keeps its
 * query bound while the returned LiveData lives and re-runs it whenever the Notes table is
 * invalidated.
 */
package com.jaldelin.applicationservice.database.note.local;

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

public final class NoteDaoImpl implements NoteDao {
    /**
     * Runs every statement and query, and also supplies the transactions and the invalidation
     * tracker used by observeByTicketId.
     */
    private final RoomDatabase database;
    /**
     * Used by insertAndReturnId and insertAndReturnIds.
     */
    private final EntityInsertionAdapter<NoteDb> insertionAdapter;
    /**
     * Matches rows by Id only, so every other field of the NoteDb passed in is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<NoteDb> deletionAdapter;
    /**
     * Overwrites every column of the row whose Id equals the note's Id.
     */
    private final EntityDeletionOrUpdateAdapter<NoteDb> updateAdapter;
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement deleteByFilePathStatement;

    public NoteDaoImpl(RoomDatabase database) {
        this.database = database;
        // Placeholders 1 to 9 follow the column order of the INSERT list, so bind must use the
        // same indices. Because of OR IGNORE, a row that would break a table constraint is skipped
        // without an error.
        this.insertionAdapter = new EntityInsertionAdapter<NoteDb>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Notes` (`Id`,`FilePath`,`Content`,`Timestamp`,`UploadStatus`,`MediaType`,`TicketId`,`Author`,`AttachmentId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoteDb value) {
                // Each nullable field is checked first, so a Java null is written as SQL NULL
                // instead of being passed to a binder that takes a value.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getFilePath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFilePath());
                }
                if (value.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getContent());
                }
                // Timestamp, UploadStatus and TicketId are primitives in NoteDb, so they are
                // always bound as values. The upload status is stored as its int code.
                statement.bindLong(4, value.getTimestamp());
                statement.bindLong(5, value.getUploadStatus());
                if (value.getMediaType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMediaType());
                }
                statement.bindLong(7, value.getTicketId());
                if (value.getAuthor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAuthor());
                }
                if (value.getAttachmentId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getAttachmentId());
                }
            }
        };
        // Only the Id is bound. With a null Id the WHERE clause compares against NULL, which
        // matches no row, so nothing is deleted.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NoteDb>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Notes` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoteDb value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
            }
        };
        // There are ten placeholders. Numbers 1 to 9 set the columns in the insert's order, and
        // number 10 is the WHERE key, so a note rewrites its own row. With OR REPLACE, if the new
        // values clash with a uniqueness constraint held by another row, that other row is removed
        // instead of the update failing.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NoteDb>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Notes` SET `Id` = ?,`FilePath` = ?,`Content` = ?,`Timestamp` = ?,`UploadStatus` = ?,`MediaType` = ?,`TicketId` = ?,`Author` = ?,`AttachmentId` = ? WHERE `Id` = ?";
            }

            // All ten placeholders must be bound. Indices 1 to 9 repeat the insert binding and
            // must stay in step with the column list above.
            @Override
            public void bind(SupportSQLiteStatement statement, NoteDb value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getFilePath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFilePath());
                }
                if (value.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getContent());
                }
                statement.bindLong(4, value.getTimestamp());
                statement.bindLong(5, value.getUploadStatus());
                if (value.getMediaType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMediaType());
                }
                statement.bindLong(7, value.getTicketId());
                if (value.getAuthor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAuthor());
                }
                if (value.getAttachmentId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getAttachmentId());
                }
                // The same Id fills the WHERE key. A null Id matches no row, so that note updates
                // nothing.
                if (value.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getId());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notes WHERE Id=?";
            }
        };
        this.deleteByFilePathStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notes WHERE FilePath=?";
            }
        };
    }

    /**
     * Returns the note with the given Id, or null when no row matches.
     */
    @Override
    public NoteDb getById(long id) {
        final String _sql = "SELECT * FROM Notes WHERE Id=?";
        // Takes a pooled query object sized for one argument. It has to be released in the finally
        // block so that it goes back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Fails fast if called inside a suspending (coroutine) transaction, which a blocking query
        // like this one cannot join.
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal is attached.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved by name on each call, so the column order of SELECT *
            // does not matter. A missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadStatus");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "MediaType");
            final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketId");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "Author");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttachmentId");
            final NoteDb _result;
            // Only the first row is read, even if several match. An empty cursor leads to a null
            // result.
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                // Nullable columns are tested with isNull before reading, so a SQL NULL comes back
                // as a Java null rather than as a number or a string.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpFilePath;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                // Timestamp, UploadStatus and TicketId are read without a null check because
                // NoteDb holds them as primitives.
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                final String _tmpMediaType;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                }
                final long _tmpTicketId;
                _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final Long _tmpAttachmentId;
                if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
                    _tmpAttachmentId = null;
                } else {
                    _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
                }
                _result = new NoteDb(
                        _tmpId, _tmpFilePath, _tmpContent, _tmpTimestamp,
                        _tmpUploadStatus, _tmpMediaType, _tmpTicketId, _tmpAuthor, _tmpAttachmentId
                );
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on a found row, on a null result and on any exception, so the cursor is closed
            // and the query returned to the pool in every case. The release comes after the close
            // because the cursor was opened from that query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every note. There is no ORDER BY, so the list follows whatever order SQLite returns.
     */
    @Override
    public List<NoteDb> getAll() {
        final String _sql = "SELECT * FROM Notes";
        // Zero arguments, because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadStatus");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "MediaType");
            final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketId");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "Author");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttachmentId");
            // Presized to the row count. An empty table yields an empty list, not null.
            final List<NoteDb> _result = new ArrayList<NoteDb>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both reaches the first row and
            // ends the loop after the last one.
            while (_cursor.moveToNext()) {
                final NoteDb _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpFilePath;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                final String _tmpMediaType;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                }
                final long _tmpTicketId;
                _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final Long _tmpAttachmentId;
                if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
                    _tmpAttachmentId = null;
                } else {
                    _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
                }
                _item = new NoteDb(
                        _tmpId, _tmpFilePath, _tmpContent, _tmpTimestamp,
                        _tmpUploadStatus, _tmpMediaType, _tmpTicketId, _tmpAuthor, _tmpAttachmentId
                );
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData holding one ticket's notes, recomputed whenever the Notes table changes
     * while the LiveData is observed.
     */
    @Override
    public LiveData<List<NoteDb>> observeByTicketId(long ticketId) {
        final String _sql = "SELECT * FROM Notes WHERE TicketId=?";
        // Bound once here and reused by every re-run of the callable below, which is why it is not
        // released after each read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ticketId);
        // Names the table whose invalidation triggers a re-run. false means the callable is not
        // run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{
                "Notes"
        }, false, new Callable<List<NoteDb>>() {
            @Override
            public List<NoteDb> call() throws Exception {
                // No assertNotSuspendingTransaction here, because Room runs this callable on its
                // query executor rather than on the caller's thread.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
                    final int _cursorIndexOfFilePath =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
                    final int _cursorIndexOfContent =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
                    final int _cursorIndexOfTimestamp =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
                    final int _cursorIndexOfUploadStatus =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "UploadStatus");
                    final int _cursorIndexOfMediaType =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "MediaType");
                    final int _cursorIndexOfTicketId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "TicketId");
                    final int _cursorIndexOfAuthor =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "Author");
                    final int _cursorIndexOfAttachmentId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "AttachmentId");
                    // A ticket with no notes gives an empty list as the LiveData value.
                    final List<NoteDb> _result =
                            new ArrayList<NoteDb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NoteDb _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpUploadStatus;
                        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                        final String _tmpMediaType;
                        if (_cursor.isNull(_cursorIndexOfMediaType)) {
                            _tmpMediaType = null;
                        } else {
                            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                        }
                        final long _tmpTicketId;
                        _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final Long _tmpAttachmentId;
                        if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
                            _tmpAttachmentId = null;
                        } else {
                            _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
                        }
                        _item = new NoteDb(
                                _tmpId,
                                _tmpFilePath,
                                _tmpContent,
                                _tmpTimestamp,
                                _tmpUploadStatus,
                                _tmpMediaType,
                                _tmpTicketId,
                                _tmpAuthor,
                                _tmpAttachmentId
                        );
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run, so the next invalidation can run the
                    // same bound query again.
                    _cursor.close();
                }
            }

            // The query stays bound while the LiveData lives; it is released once the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deletes the row with the note's Id in a transaction of its own. A note that matches no row
     * is not an error, and the count returned by handle is discarded.
     */
    @Override
    public void delete(NoteDb note) {
        database.assertNotSuspendingTransaction();
        // Keep this order. endTransaction commits only if setTransactionSuccessful was reached
        // first, so an exception from the adapter skips that call and the work is rolled back.
        database.beginTransaction();
        try {
            deletionAdapter.handle(note);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts one note and returns its new rowid, or -1 when OR IGNORE skipped it.
     */
    @Override
    public long insertAndReturnId(NoteDb note) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The id is kept in a local and returned only after the transaction is marked
            // successful, so the commit happens in finally before the caller sees it.
            final long _result = insertionAdapter.insertAndReturnId(note);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites the note's row by Id in a transaction of its own. The row count from handle is
     * discarded, so a note with no matching row passes silently.
     */
    @Override
    public void update(NoteDb note) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(note);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the same query as observeByTicketId, but once and on the calling thread. A ticket with
     * no notes gives an empty list.
     */
    @Override
    public List<NoteDb> getByTicketId(long ticketId) {
        final String _sql = "SELECT * FROM Notes WHERE TicketId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ticketId);
        // As in getById, the query is bound before the assertion. If the assertion throws, the
        // finally below is never reached and the query is not released.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadStatus");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "MediaType");
            final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketId");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "Author");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttachmentId");
            // Presized from the cursor count. Rows are appended in cursor order.
            final List<NoteDb> _result = new ArrayList<NoteDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NoteDb _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpFilePath;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                final String _tmpMediaType;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                }
                final long _tmpTicketId;
                _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final Long _tmpAttachmentId;
                if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
                    _tmpAttachmentId = null;
                } else {
                    _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
                }
                _item = new NoteDb(
                        _tmpId, _tmpFilePath, _tmpContent, _tmpTimestamp,
                        _tmpUploadStatus, _tmpMediaType, _tmpTicketId, _tmpAuthor, _tmpAttachmentId
                );
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing here ends the query's life, unlike the observed variant, which
            // keeps its query for re-runs.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns Collections.emptyList, which is immutable, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClasses() {
        return Collections.emptyList();
    }

    /**
     * Deletes every entity by Id within one transaction, so either all deletions are committed or,
     * after an exception, none are.
     */
    @Override
    public void deleteAll(final NoteDb... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts all entities in one transaction and returns their rowids in argument order. An
     * entity skipped by OR IGNORE yields -1 at its position.
     */
    @Override
    public List<Long> insertAndReturnIds(final NoteDb... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateAll(final NoteDb... entities) {
        database.assertNotSuspendingTransaction();
        // Starts at 0, so an empty argument list returns 0.
        int _total = 0;
        database.beginTransaction();
        try {
            // handleMultiple returns the number of rows changed. For example, three notes of which
            // one has no matching Id give a total of 2.
            _total += updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }
}
