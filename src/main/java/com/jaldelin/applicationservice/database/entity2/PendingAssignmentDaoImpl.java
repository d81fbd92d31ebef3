/*
 * Maps PendingTicketDb objects to rows of the PendingAssignment SQLite table through Room, and
 * implements TicketFormDao on top of it. The constructor builds four reusable statement holders:
 * insert, delete, full-row update and a single-column state update. The write methods run each of
 * them inside its own transaction. Reads take a pooled RoomSQLiteQuery and copy each cursor row
 * into a new PendingTicketDb through its 26-argument constructor. Every statement and read uses
 * the same 26 columns in one fixed order, so the SQL column lists, the bind positions and the
 * constructor argument order must always be changed together.
 */
package com.jaldelin.applicationservice.database.entity2;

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
 * Implements TicketFormDao, although every statement it holds targets the PendingAssignment table
 * and every row it reads becomes a PendingTicketDb. Each instance is bound to the RoomDatabase
 * passed to its constructor and owns the compiled statements built there.
 */
public final class PendingAssignmentDaoImpl implements TicketFormDao {
    /**
     * Database that every statement, transaction and query of this instance runs against. Write
     * methods open and close transactions on it, and the read methods also pass it to
     * DBUtil.query.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR IGNORE statement and binds all 26 columns from an entity. It is used by
     * the single insert and by the bulk insert.
     */
    private final EntityInsertionAdapter<PendingTicketDb> insertionAdapter;

    /**
     * Holds the delete-by-Id statement. Only the entity's database id is read from it, so the
     * other fields of the object passed in have no effect on which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<PendingTicketDb> deletionAdapter;

    /**
     * Holds the full-row UPDATE OR REPLACE statement. It binds 27 parameters: the 26 column
     * values, then the id again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<PendingTicketDb> updateAdapter;

    /**
     * Reusable statement that changes only the AssignmentState column of one row. Callers must
     * acquire it and later release it so that its compiled form can be reused.
     */
    private final SharedSQLiteStatement updateStateStatement;

    /**
     * Only creates the adapter objects here. Each adapter builds its SQL through createQuery and
     * compiles its statement when it is first acquired, not at construction time.
     */
    public PendingAssignmentDaoImpl(final RoomDatabase roomDatabase) {

        this.database = roomDatabase;

        // Turns one entity into one INSERT. The placeholders in createQuery and the positions in
        // bind must line up one to one, position 1 through position 26.
        this.insertionAdapter = new EntityInsertionAdapter<PendingTicketDb>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is
                // inserted without an explicit key value. OR IGNORE makes a constraint conflict
                // skip the row instead of throwing an exception. For example, inserting an entity
                // with id 7 when row 7 already exists leaves row 7 untouched.
                return "INSERT OR IGNORE INTO `PendingAssignment` (`Id`,`AssignmentState`,`City`,`DataIsReady`,`DataProviderHrefs`,`Date`,`DependsOn`,`DeviceHistoryHref`,`Disabled`,`Discriminator`,`FormHref`,`FormTranslationHref`,`InputDescriptors`,`LastModified`,`OutputDescriptors`,`PartsHref`,`Position`,`PostTicketHref`,`TicketHistoryHref`,`TicketHref`,`DeviceHistory`,`RawJson`,`TicketHistory`,`UsedSpares`,`VolatileProperties`,`Project`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PendingTicketDb value) {
                // Position 1 feeds the nullif(?, 0) expression. A bound value of 0 therefore
                // becomes NULL, and any other value is stored as the Id.
                stmt.bindLong(1, value.getDatabaseId());
                stmt.bindLong(2, value.getAssignmentState());
                // Nullable text columns follow this same pattern throughout the method: bindNull
                // when the getter returns null, bindString otherwise. A null value is therefore
                // stored as SQL NULL and not as an empty string.
                if (value.getCity() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCity());
                }
                // The int-valued columns (AssignmentState, DataIsReady, Disabled, Position) are
                // bound with bindLong and no null check. This is because their getters return
                // primitive values.
                stmt.bindLong(4, value.getDataIsReady());
                if (value.getDataProviderHrefs() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDataProviderHrefs());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDate());
                }
                if (value.getDependsOn() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDependsOn());
                }
                if (value.getDeviceHistoryHref() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDeviceHistoryHref());
                }
                stmt.bindLong(9, value.getDisabled());
                if (value.getDiscriminator() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDiscriminator());
                }
                if (value.getFormHref() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFormHref());
                }
                if (value.getFormTranslationHref() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFormTranslationHref());
                }
                if (value.getInputDescriptors() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInputDescriptors());
                }
                if (value.getLastModified() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLastModified());
                }
                if (value.getOutputDescriptors() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOutputDescriptors());
                }
                if (value.getPartsHref() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPartsHref());
                }
                // Position 17 is the Position column. It sits between PartsHref (16) and
                // PostTicketHref (18), in the same order as in the column list of createQuery.
                stmt.bindLong(17, value.getPosition());
                if (value.getPostTicketHref() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPostTicketHref());
                }
                if (value.getTicketHistoryHref() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTicketHistoryHref());
                }
                if (value.getTicketHref() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getTicketHref());
                }
                if (value.getDeviceHistory() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDeviceHistory());
                }
                if (value.getRawJson() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getRawJson());
                }
                if (value.getTicketHistory() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getTicketHistory());
                }
                if (value.getUsedSpares() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUsedSpares());
                }
                if (value.getVolatileProperties() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getVolatileProperties());
                }
                // Project is the last of the 26 columns. Adding a column means extending the SQL
                // string, this bind method, the update adapter and both cursor readers in the same
                // order.
                if (value.getProject() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getProject());
                }
            }
        };

        // Deletes rows by primary key only. The handle methods return how many rows were removed,
        // which is 0 when no row has the entity's id.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PendingTicketDb>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PendingAssignment` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PendingTicketDb value) {
                // The only parameter is the entity's database id. An entity that was never
                // inserted, or whose row is already gone, deletes nothing.
                stmt.bindLong(1, value.getDatabaseId());
            }
        };

        // Rewrites every column of the row whose Id matches the entity's id. Because the same id
        // is bound to the SET and to the WHERE clause, the Id itself keeps its value.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PendingTicketDb>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values break a uniqueness constraint held by
                // another row, SQLite deletes that other row and then applies the update. This
                // replaces the default behaviour of aborting the statement.
                return "UPDATE OR REPLACE `PendingAssignment` SET `Id` = ?,`AssignmentState` = ?,`City` = ?,`DataIsReady` = ?,`DataProviderHrefs` = ?,`Date` = ?,`DependsOn` = ?,`DeviceHistoryHref` = ?,`Disabled` = ?,`Discriminator` = ?,`FormHref` = ?,`FormTranslationHref` = ?,`InputDescriptors` = ?,`LastModified` = ?,`OutputDescriptors` = ?,`PartsHref` = ?,`Position` = ?,`PostTicketHref` = ?,`TicketHistoryHref` = ?,`TicketHref` = ?,`DeviceHistory` = ?,`RawJson` = ?,`TicketHistory` = ?,`UsedSpares` = ?,`VolatileProperties` = ?,`Project` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PendingTicketDb value) {
                // Positions 1 to 26 match the insert adapter's bind order exactly. Unlike the
                // insert, the id here is bound raw, without nullif, so an id of 0 is looked up as
                // 0.
                stmt.bindLong(1, value.getDatabaseId());
                stmt.bindLong(2, value.getAssignmentState());
                if (value.getCity() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCity());
                }
                stmt.bindLong(4, value.getDataIsReady());
                if (value.getDataProviderHrefs() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDataProviderHrefs());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDate());
                }
                if (value.getDependsOn() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDependsOn());
                }
                if (value.getDeviceHistoryHref() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDeviceHistoryHref());
                }
                stmt.bindLong(9, value.getDisabled());
                if (value.getDiscriminator() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDiscriminator());
                }
                if (value.getFormHref() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFormHref());
                }
                if (value.getFormTranslationHref() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFormTranslationHref());
                }
                if (value.getInputDescriptors() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInputDescriptors());
                }
                if (value.getLastModified() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLastModified());
                }
                if (value.getOutputDescriptors() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOutputDescriptors());
                }
                if (value.getPartsHref() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPartsHref());
                }
                stmt.bindLong(17, value.getPosition());
                if (value.getPostTicketHref() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPostTicketHref());
                }
                if (value.getTicketHistoryHref() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTicketHistoryHref());
                }
                if (value.getTicketHref() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getTicketHref());
                }
                if (value.getDeviceHistory() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDeviceHistory());
                }
                if (value.getRawJson() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getRawJson());
                }
                if (value.getTicketHistory() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getTicketHistory());
                }
                if (value.getUsedSpares() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUsedSpares());
                }
                if (value.getVolatileProperties() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getVolatileProperties());
                }
                // After Project at position 26, position 27 carries the entity's id a second time.
                // Without that binding, the WHERE parameter would stay unbound and match no row.
                if (value.getProject() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getProject());
                }
                // WHERE clause parameter
                stmt.bindLong(27, value.getDatabaseId());
            }
        };

        // Shared statement used only by updateReadyState. It is not an entity adapter, so its two
        // parameters are bound by the caller after acquire.
        this.updateStateStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // Parameter 1 is the new AssignmentState and parameter 2 is the Id of the target
                // row. No other column of the row changes.
                return "UPDATE PendingAssignment SET AssignmentState=? WHERE Id=?";
            }
        };

    }

    /**
     * Returns an empty list because every column maps directly to a long, int or String. No type
     * converter is needed to read or write a PendingTicketDb.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Removes the row whose Id equals the entity's id. Nothing happens when no such row exists.
     */
    @Override
    public void delete(PendingTicketDb pending) {
        // Room's main-thread guard: this throws if called on the main thread, unless the database
        // was built to allow main-thread queries.
        this.database.assertNotMainThread();
        // The transaction wraps a single statement. If this call is nested in a caller's
        // transaction, the outer transaction decides whether the delete is finally committed.
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(pending);
            // Marking success comes after handle, so an exception thrown by the delete skips this
            // line. The endTransaction call in finally then rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            // Always runs, so the transaction opened above is closed even when the delete throws
            // an exception.
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row id that SQLite reports for the insert. When OR IGNORE skips a conflicting
     * row, Android reports -1, so callers must treat -1 as "not inserted".
     */
    @Override
    public long insertAndReturnId(PendingTicketDb pending) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The id comes back from the executed statement itself, not from the entity. It can
            // therefore differ from the entity's id when that was 0 and was turned into NULL.
            final long result = this.insertionAdapter.insertAndReturnId(pending);
            this.database.setTransactionSuccessful();
            // Returning inside try still runs the finally block, so the commit happens before the
            // caller receives the id.
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Overwrites all 26 columns of the row with the entity's id. When no row has that id, the
     * statement changes nothing and no error is raised.
     */
    @Override
    public void update(PendingTicketDb pending) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The row count that handle returns is dropped here. Callers cannot tell whether a row
            // was actually updated; updateAll is the method that reports counts.
            this.updateAdapter.handle(pending);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets AssignmentState to readyState on the row whose Id equals agreementId. The other columns
     * are left as they are. For example, arguments (42, 3) run UPDATE … SET AssignmentState=3
     * WHERE Id=42.
     */
    @Override
    public void updateReadyState(final long agreementId, final int readyState) {
        this.database.assertNotMainThread();
        // acquire hands back the shared compiled statement when it is free, or a new one when
        // another call is using it. Every acquire is therefore matched by the release in finally.
        final SupportSQLiteStatement stmt = this.updateStateStatement.acquire();
        // The bind order follows the SQL: the state value goes to the first placeholder and the id
        // to the second. Swapping these lines would write the id into AssignmentState.
        stmt.bindLong(1, readyState);
        stmt.bindLong(2, agreementId);
        // The values are bound before the transaction begins. The transaction only covers the
        // execution of the statement.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing after endTransaction, inside finally, returns the statement for reuse even
            // when the update throws an exception.
            this.updateStateStatement.release(stmt);
        }
    }

    /**
     * Returns a LiveData that re-runs the query whenever Room's invalidation tracker sees a write
     * to PendingAssignment. An empty table yields an empty list, not null.
     */
    @Override
    public LiveData<List<PendingTicketDb>> observeAll() {
        final String sql = "SELECT * FROM PendingAssignment";
        // The query is taken from Room's pool with zero bound arguments. It is kept for the whole
        // life of the LiveData because each refresh reuses it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // The table-name array tells the invalidation tracker which writes trigger a reload. The
        // false argument means the callable is not wrapped in a transaction. Room runs the
        // callable on its query executor while the LiveData has active observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"PendingAssignment"}, false, new Callable<List<PendingTicketDb>>() {
            @Override
            public List<PendingTicketDb> call() throws Exception {
                // The false argument skips copying the result into a separate in-memory cursor,
                // and null supplies no cancellation signal. The cursor must be closed in finally
                // on every path.
                final Cursor cursor = DBUtil.query(PendingAssignmentDaoImpl.this.database, query, false, null);
                try {
                    // Each column's index is looked up once, before the row loop.
                    // getColumnIndexOrThrow throws if a column name is missing from the result,
                    // which is what happens when the table and these names drift apart.
                    final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
                    final int cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(cursor, "AssignmentState");
                    final int cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "City");
                    final int cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(cursor, "DataIsReady");
                    final int cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(cursor, "DataProviderHrefs");
                    final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "Date");
                    final int cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(cursor, "DependsOn");
                    final int cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(cursor, "DeviceHistoryHref");
                    final int cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(cursor, "Disabled");
                    final int cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(cursor, "Discriminator");
                    final int cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(cursor, "FormHref");
                    final int cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(cursor, "FormTranslationHref");
                    final int cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(cursor, "InputDescriptors");
                    final int cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "LastModified");
                    final int cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(cursor, "OutputDescriptors");
                    final int cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(cursor, "PartsHref");
                    final int cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "Position");
                    final int cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(cursor, "PostTicketHref");
                    final int cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(cursor, "TicketHistoryHref");
                    final int cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(cursor, "TicketHref");
                    final int cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(cursor, "DeviceHistory");
                    final int cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(cursor, "RawJson");
                    final int cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(cursor, "TicketHistory");
                    final int cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(cursor, "UsedSpares");
                    final int cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(cursor, "VolatileProperties");
                    final int cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(cursor, "Project");
                    // Sized to the row count, so a refresh that returns n rows fills the list
                    // without growing it.
                    final List<PendingTicketDb> _result = new ArrayList<PendingTicketDb>(cursor.getCount());
                    // moveToNext starts before the first row, so every row is visited exactly
                    // once. An empty result skips the loop entirely.
                    while (cursor.moveToNext()) {
                        final PendingTicketDb _item;
                        final long _tmpDatabaseId;
                        _tmpDatabaseId = cursor.getLong(cursorIndexOfId);
                        final int _tmpAssignmentState;
                        // Integer columns are read straight into primitives with no isNull check,
                        // unlike the text columns below.
                        _tmpAssignmentState = cursor.getInt(cursorIndexOfAssignmentState);
                        final String _tmpCity;
                        // Text columns are checked with isNull first, so SQL NULL becomes a Java
                        // null. Reading these columns never invents an empty string.
                        if (cursor.isNull(cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = cursor.getString(cursorIndexOfCity);
                        }
                        final int _tmpDataIsReady;
                        _tmpDataIsReady = cursor.getInt(cursorIndexOfDataIsReady);
                        final String _tmpDataProviderHrefs;
                        if (cursor.isNull(cursorIndexOfDataProviderHrefs)) {
                            _tmpDataProviderHrefs = null;
                        } else {
                            _tmpDataProviderHrefs = cursor.getString(cursorIndexOfDataProviderHrefs);
                        }
                        final String _tmpDate;
                        if (cursor.isNull(cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = cursor.getString(cursorIndexOfDate);
                        }
                        final String _tmpDependsOn;
                        if (cursor.isNull(cursorIndexOfDependsOn)) {
                            _tmpDependsOn = null;
                        } else {
                            _tmpDependsOn = cursor.getString(cursorIndexOfDependsOn);
                        }
                        final String _tmpDeviceHistoryHref;
                        if (cursor.isNull(cursorIndexOfDeviceHistoryHref)) {
                            _tmpDeviceHistoryHref = null;
                        } else {
                            _tmpDeviceHistoryHref = cursor.getString(cursorIndexOfDeviceHistoryHref);
                        }
                        final int _tmpDisabled;
                        _tmpDisabled = cursor.getInt(cursorIndexOfDisabled);
                        final String _tmpDiscriminator;
                        if (cursor.isNull(cursorIndexOfDiscriminator)) {
                            _tmpDiscriminator = null;
                        } else {
                            _tmpDiscriminator = cursor.getString(cursorIndexOfDiscriminator);
                        }
                        final String _tmpFormHref;
                        if (cursor.isNull(cursorIndexOfFormHref)) {
                            _tmpFormHref = null;
                        } else {
                            _tmpFormHref = cursor.getString(cursorIndexOfFormHref);
                        }
                        final String _tmpFormTranslationHref;
                        if (cursor.isNull(cursorIndexOfFormTranslationHref)) {
                            _tmpFormTranslationHref = null;
                        } else {
                            _tmpFormTranslationHref = cursor.getString(cursorIndexOfFormTranslationHref);
                        }
                        final String _tmpInputDescriptors;
                        if (cursor.isNull(cursorIndexOfInputDescriptors)) {
                            _tmpInputDescriptors = null;
                        } else {
                            _tmpInputDescriptors = cursor.getString(cursorIndexOfInputDescriptors);
                        }
                        final String _tmpLastModified;
                        if (cursor.isNull(cursorIndexOfLastModified)) {
                            _tmpLastModified = null;
                        } else {
                            _tmpLastModified = cursor.getString(cursorIndexOfLastModified);
                        }
                        final String _tmpOutputDescriptors;
                        if (cursor.isNull(cursorIndexOfOutputDescriptors)) {
                            _tmpOutputDescriptors = null;
                        } else {
                            _tmpOutputDescriptors = cursor.getString(cursorIndexOfOutputDescriptors);
                        }
                        final String _tmpPartsHref;
                        if (cursor.isNull(cursorIndexOfPartsHref)) {
                            _tmpPartsHref = null;
                        } else {
                            _tmpPartsHref = cursor.getString(cursorIndexOfPartsHref);
                        }
                        final int _tmpPosition;
                        _tmpPosition = cursor.getInt(cursorIndexOfPosition);
                        final String _tmpPostTicketHref;
                        if (cursor.isNull(cursorIndexOfPostTicketHref)) {
                            _tmpPostTicketHref = null;
                        } else {
                            _tmpPostTicketHref = cursor.getString(cursorIndexOfPostTicketHref);
                        }
                        final String _tmpTicketHistoryHref;
                        if (cursor.isNull(cursorIndexOfTicketHistoryHref)) {
                            _tmpTicketHistoryHref = null;
                        } else {
                            _tmpTicketHistoryHref = cursor.getString(cursorIndexOfTicketHistoryHref);
                        }
                        final String _tmpTicketHref;
                        if (cursor.isNull(cursorIndexOfTicketHref)) {
                            _tmpTicketHref = null;
                        } else {
                            _tmpTicketHref = cursor.getString(cursorIndexOfTicketHref);
                        }
                        final String _tmpDeviceHistory;
                        if (cursor.isNull(cursorIndexOfDeviceHistory)) {
                            _tmpDeviceHistory = null;
                        } else {
                            _tmpDeviceHistory = cursor.getString(cursorIndexOfDeviceHistory);
                        }
                        final String _tmpRawJson;
                        if (cursor.isNull(cursorIndexOfRawJson)) {
                            _tmpRawJson = null;
                        } else {
                            _tmpRawJson = cursor.getString(cursorIndexOfRawJson);
                        }
                        final String _tmpTicketHistory;
                        if (cursor.isNull(cursorIndexOfTicketHistory)) {
                            _tmpTicketHistory = null;
                        } else {
                            _tmpTicketHistory = cursor.getString(cursorIndexOfTicketHistory);
                        }
                        final String _tmpUsedSpares;
                        if (cursor.isNull(cursorIndexOfUsedSpares)) {
                            _tmpUsedSpares = null;
                        } else {
                            _tmpUsedSpares = cursor.getString(cursorIndexOfUsedSpares);
                        }
                        final String _tmpVolatileProperties;
                        if (cursor.isNull(cursorIndexOfVolatileProperties)) {
                            _tmpVolatileProperties = null;
                        } else {
                            _tmpVolatileProperties = cursor.getString(cursorIndexOfVolatileProperties);
                        }
                        final String _tmpProject;
                        if (cursor.isNull(cursorIndexOfProject)) {
                            _tmpProject = null;
                        } else {
                            _tmpProject = cursor.getString(cursorIndexOfProject);
                        }
                        // The arguments are passed in the same 26-column order used by the insert
                        // binding, from the database id through to Project. Reordering the
                        // constructor parameters without reordering this call would silently swap
                        // values between fields of the same type.
                        _item = new PendingTicketDb(_tmpDatabaseId, _tmpAssignmentState, _tmpCity, _tmpDataIsReady, _tmpDataProviderHrefs, _tmpDate, _tmpDependsOn, _tmpDeviceHistoryHref, _tmpDisabled, _tmpDiscriminator, _tmpFormHref, _tmpFormTranslationHref, _tmpInputDescriptors, _tmpLastModified, _tmpOutputDescriptors, _tmpPartsHref, _tmpPosition, _tmpPostTicketHref, _tmpTicketHistoryHref, _tmpTicketHref, _tmpDeviceHistory, _tmpRawJson, _tmpTicketHistory, _tmpUsedSpares, _tmpVolatileProperties, _tmpProject);
                        _result.add(_item);
                    }
                    // Each call builds a fresh list and fresh entities. Observers receive new
                    // objects on every invalidation, not updated copies of earlier ones.
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws an
                    // exception.
                    cursor.close();
                }
            }

            // The pooled query cannot be released after one call because LiveData may call the
            // callable again. It is handed back only when this callable object is finalized.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Loads the single row with the given Id, or returns null when there is none. It runs
     * synchronously on the calling thread, which must not be the main thread.
     */
    @Override
    public PendingTicketDb findById(final long id) {
        // LIMIT 1 stops the scan after the first match. The method only ever reads one row anyway.
        final String sql = "SELECT * FROM PendingAssignment WHERE Id=? LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // Binds the id to the only placeholder, which is index 1, since SQL parameter indexes
        // start at 1.
        query.bindLong(_argIndex, id);
        this.database.assertNotMainThread();
        // Unlike observeAll, the query runs right away, inside this call.
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            final int cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(cursor, "AssignmentState");
            final int cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "City");
            final int cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(cursor, "DataIsReady");
            final int cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(cursor, "DataProviderHrefs");
            final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "Date");
            final int cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(cursor, "DependsOn");
            final int cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(cursor, "DeviceHistoryHref");
            final int cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(cursor, "Disabled");
            final int cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(cursor, "Discriminator");
            final int cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(cursor, "FormHref");
            final int cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(cursor, "FormTranslationHref");
            final int cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(cursor, "InputDescriptors");
            final int cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "LastModified");
            final int cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(cursor, "OutputDescriptors");
            final int cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(cursor, "PartsHref");
            final int cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "Position");
            final int cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(cursor, "PostTicketHref");
            final int cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(cursor, "TicketHistoryHref");
            final int cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(cursor, "TicketHref");
            final int cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(cursor, "DeviceHistory");
            final int cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(cursor, "RawJson");
            final int cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(cursor, "TicketHistory");
            final int cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(cursor, "UsedSpares");
            final int cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(cursor, "VolatileProperties");
            final int cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(cursor, "Project");
            final PendingTicketDb _result;
            // moveToFirst returns false for an empty result. That is the only branch that produces
            // null.
            if (cursor.moveToFirst()) {
                final long _tmpDatabaseId;
                _tmpDatabaseId = cursor.getLong(cursorIndexOfId);
                final int _tmpAssignmentState;
                _tmpAssignmentState = cursor.getInt(cursorIndexOfAssignmentState);
                final String _tmpCity;
                if (cursor.isNull(cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = cursor.getString(cursorIndexOfCity);
                }
                final int _tmpDataIsReady;
                _tmpDataIsReady = cursor.getInt(cursorIndexOfDataIsReady);
                final String _tmpDataProviderHrefs;
                if (cursor.isNull(cursorIndexOfDataProviderHrefs)) {
                    _tmpDataProviderHrefs = null;
                } else {
                    _tmpDataProviderHrefs = cursor.getString(cursorIndexOfDataProviderHrefs);
                }
                final String _tmpDate;
                if (cursor.isNull(cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = cursor.getString(cursorIndexOfDate);
                }
                final String _tmpDependsOn;
                if (cursor.isNull(cursorIndexOfDependsOn)) {
                    _tmpDependsOn = null;
                } else {
                    _tmpDependsOn = cursor.getString(cursorIndexOfDependsOn);
                }
                final String _tmpDeviceHistoryHref;
                if (cursor.isNull(cursorIndexOfDeviceHistoryHref)) {
                    _tmpDeviceHistoryHref = null;
                } else {
                    _tmpDeviceHistoryHref = cursor.getString(cursorIndexOfDeviceHistoryHref);
                }
                final int _tmpDisabled;
                _tmpDisabled = cursor.getInt(cursorIndexOfDisabled);
                final String _tmpDiscriminator;
                if (cursor.isNull(cursorIndexOfDiscriminator)) {
                    _tmpDiscriminator = null;
                } else {
                    _tmpDiscriminator = cursor.getString(cursorIndexOfDiscriminator);
                }
                final String _tmpFormHref;
                if (cursor.isNull(cursorIndexOfFormHref)) {
                    _tmpFormHref = null;
                } else {
                    _tmpFormHref = cursor.getString(cursorIndexOfFormHref);
                }
                final String _tmpFormTranslationHref;
                if (cursor.isNull(cursorIndexOfFormTranslationHref)) {
                    _tmpFormTranslationHref = null;
                } else {
                    _tmpFormTranslationHref = cursor.getString(cursorIndexOfFormTranslationHref);
                }
                final String _tmpInputDescriptors;
                if (cursor.isNull(cursorIndexOfInputDescriptors)) {
                    _tmpInputDescriptors = null;
                } else {
                    _tmpInputDescriptors = cursor.getString(cursorIndexOfInputDescriptors);
                }
                final String _tmpLastModified;
                if (cursor.isNull(cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = cursor.getString(cursorIndexOfLastModified);
                }
                final String _tmpOutputDescriptors;
                if (cursor.isNull(cursorIndexOfOutputDescriptors)) {
                    _tmpOutputDescriptors = null;
                } else {
                    _tmpOutputDescriptors = cursor.getString(cursorIndexOfOutputDescriptors);
                }
                final String _tmpPartsHref;
                if (cursor.isNull(cursorIndexOfPartsHref)) {
                    _tmpPartsHref = null;
                } else {
                    _tmpPartsHref = cursor.getString(cursorIndexOfPartsHref);
                }
                final int _tmpPosition;
                _tmpPosition = cursor.getInt(cursorIndexOfPosition);
                final String _tmpPostTicketHref;
                if (cursor.isNull(cursorIndexOfPostTicketHref)) {
                    _tmpPostTicketHref = null;
                } else {
                    _tmpPostTicketHref = cursor.getString(cursorIndexOfPostTicketHref);
                }
                final String _tmpTicketHistoryHref;
                if (cursor.isNull(cursorIndexOfTicketHistoryHref)) {
                    _tmpTicketHistoryHref = null;
                } else {
                    _tmpTicketHistoryHref = cursor.getString(cursorIndexOfTicketHistoryHref);
                }
                final String _tmpTicketHref;
                if (cursor.isNull(cursorIndexOfTicketHref)) {
                    _tmpTicketHref = null;
                } else {
                    _tmpTicketHref = cursor.getString(cursorIndexOfTicketHref);
                }
                final String _tmpDeviceHistory;
                if (cursor.isNull(cursorIndexOfDeviceHistory)) {
                    _tmpDeviceHistory = null;
                } else {
                    _tmpDeviceHistory = cursor.getString(cursorIndexOfDeviceHistory);
                }
                final String _tmpRawJson;
                if (cursor.isNull(cursorIndexOfRawJson)) {
                    _tmpRawJson = null;
                } else {
                    _tmpRawJson = cursor.getString(cursorIndexOfRawJson);
                }
                final String _tmpTicketHistory;
                if (cursor.isNull(cursorIndexOfTicketHistory)) {
                    _tmpTicketHistory = null;
                } else {
                    _tmpTicketHistory = cursor.getString(cursorIndexOfTicketHistory);
                }
                final String _tmpUsedSpares;
                if (cursor.isNull(cursorIndexOfUsedSpares)) {
                    _tmpUsedSpares = null;
                } else {
                    _tmpUsedSpares = cursor.getString(cursorIndexOfUsedSpares);
                }
                final String _tmpVolatileProperties;
                if (cursor.isNull(cursorIndexOfVolatileProperties)) {
                    _tmpVolatileProperties = null;
                } else {
                    _tmpVolatileProperties = cursor.getString(cursorIndexOfVolatileProperties);
                }
                final String _tmpProject;
                if (cursor.isNull(cursorIndexOfProject)) {
                    _tmpProject = null;
                } else {
                    _tmpProject = cursor.getString(cursorIndexOfProject);
                }
                // Built with the same argument order as in observeAll. Both readers must be
                // changed together whenever a column is added or moved.
                _result = new PendingTicketDb(_tmpDatabaseId, _tmpAssignmentState, _tmpCity, _tmpDataIsReady, _tmpDataProviderHrefs, _tmpDate, _tmpDependsOn, _tmpDeviceHistoryHref, _tmpDisabled, _tmpDiscriminator, _tmpFormHref, _tmpFormTranslationHref, _tmpInputDescriptors, _tmpLastModified, _tmpOutputDescriptors, _tmpPartsHref, _tmpPosition, _tmpPostTicketHref, _tmpTicketHistoryHref, _tmpTicketHref, _tmpDeviceHistory, _tmpRawJson, _tmpTicketHistory, _tmpUsedSpares, _tmpVolatileProperties, _tmpProject);
            } else {
                // No row has this Id. Callers must handle null instead of expecting an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released because the cursor was produced
            // from that query.
            cursor.close();
            // Unlike observeAll, this query is used once, so it goes back to Room's pool as soon
            // as the read finishes.
            query.release();
        }
    }

    /**
     * Deletes every given entity by id inside one transaction, so either all matching rows are
     * removed or, on an exception, none are. An empty argument list runs an empty transaction.
     */
    @Override
    public void deleteAll(final PendingTicketDb... entities) {
        // The bulk methods use Room's suspending-transaction check here instead of the main-thread
        // assertion used by the single-entity methods.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the delete statement once per entity. Ids with no matching row
            // simply delete nothing.
            deletionAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts each entity in one transaction and returns one id per entity, in argument order. For
     * example, three entities where the second one conflicts give something like [10, -1, 11].
     */
    @Override
    public List<Long> insertAndReturnIds(final PendingTicketDb... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A conflicting row is skipped by OR IGNORE instead of aborting, so the rest of the
            // batch is still inserted and committed.
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates every given entity inside one transaction and returns the total number of rows
     * changed. For example, three entities of which only two have existing rows return 2.
     */
    @Override
    public int updateAll(final PendingTicketDb... entities) {
        database.assertNotSuspendingTransaction();
        // The counter starts at 0 and is filled in by a single handleMultiple call. An empty
        // argument list returns 0.
        int _total = 0;
        database.beginTransaction();
        try {
            // handleMultiple adds up the row count of each entity's update. Any exception thrown
            // before setTransactionSuccessful rolls back all updates in the batch.
            _total += updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }
}
