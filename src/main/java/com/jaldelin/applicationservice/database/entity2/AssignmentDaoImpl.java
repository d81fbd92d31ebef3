/*
 * Reads and writes rows of the Assignment table through a Room database, and for several queries
 * attaches each assignment's parts together with their carriers. Writes go through three entity
 * adapters (insert-or-ignore, delete by Id, update-or-replace of every column) and a set of
 * reusable single-column UPDATE statements keyed by Id, each run in its own transaction. Reads
 * build their SQL, bind arguments in placeholder order and map every column of each row into a
 * TicketDb. The TicketFormState variants rewind the cursor so that loadPartsByAssignmentId can
 * fetch all parts in one batched query, and it in turn calls loadCarriersById and
 * loadCarriersByPosIdent. The observe methods return LiveData that reruns the same bound query
 * whenever the listed tables change.
 */
package com.jaldelin.applicationservice.database.entity2;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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

import com.jaldelin.applicationservice.database.converters.CarrierFieldConverter;
import com.jaldelin.applicationservice.database.mapping.location.LocationDb;
import com.jaldelin.applicationservice.database.entity.CarrierDb;
import com.jaldelin.applicationservice.database.entity.FullPartInfo;
import com.jaldelin.applicationservice.database.entity.PartDb;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MachineDao against the Assignment table, reading Parts, Carriers and PartCarrierDb as
 * related data. Each instance is bound to one RoomDatabase for its whole life. All fields are
 * final and set in the constructor, so apart from the pooled statements an instance keeps no state
 * between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignmentDaoImpl implements MachineDao {
  // Turns the Fields text column of Carriers into a list of CarrierFieldData. Only the two carrier
  // loaders near the end of the class use it, once per carrier row they read.
  private final CarrierFieldConverter converters = new CarrierFieldConverter();

  // Database handle shared by every adapter, statement and query in this class. All transactions
  // begin and end on it, and the observe methods use its invalidation tracker to rerun their
  // queries when watched tables change.
  private final RoomDatabase __db;

  // Writes whole TicketDb rows with INSERT OR IGNORE. Used by insertAndReturnIds and
  // insertAndReturnId.
  private final EntityInsertionAdapter<TicketDb> insertionAdapter;

  // Deletes rows by Id. Used by delete and deleteAll.
  private final EntityDeletionOrUpdateAdapter<TicketDb> deleteAdapter;

  // Rewrites every column of an existing row, found by its Id. Used by update and updateAll.
  private final EntityDeletionOrUpdateAdapter<TicketDb> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  // Each of these shared statements holds one fixed UPDATE that sets a single column, filtered by
  // Id. A SharedSQLiteStatement is compiled on first acquire() and handed out again after
  // release(), so repeated calls to an update method do not recompile the SQL.
  private final SharedSQLiteStatement updateDataIsReadyStatement;

  private final SharedSQLiteStatement updatePartsCountStatement;

  private final SharedSQLiteStatement updateDisabledStatement;

  private final SharedSQLiteStatement updateAssignmentStateStatement;

  private final SharedSQLiteStatement updateRawJsonStatement;

  private final SharedSQLiteStatement updateEventIdStatement;

  private final SharedSQLiteStatement updateIsConfirmedStatement;

  private final SharedSQLiteStatement updateDateOfCompletionStatement;

  private final SharedSQLiteStatement updateTicketHrefStatement;

  private final SharedSQLiteStatement updateVolatilePropertiesStatement;

  private final SharedSQLiteStatement updateRescheduleRequestSentStatement;

  // Creates the three entity adapters and the shared UPDATE statements. None of them touches the
  // database here, because adapters and shared statements compile their SQL only when first
  // acquired.
  public AssignmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a TicketDb into the 33-column insert. The same adapter serves single and multi-row
    // inserts, binding each entity in turn on one compiled statement.
    this.insertionAdapter = new EntityInsertionAdapter<TicketDb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a constraint, such as a duplicate key, instead
        // of failing the call, so inserting a ticket whose Id already exists leaves the stored row
        // untouched. The first placeholder is wrapped in nullif(?, 0): an Id of 0 reaches SQLite
        // as NULL, so the row is written without an explicit key value. The column list must stay
        // in the same order as the positions bound in bind().
        return "INSERT OR IGNORE INTO `Assignment` (`Id`,`AssignmentState`,`City`,`DataIsReady`,`DataProviderHrefs`,`EventId`,`IsConfirmed`,`Date`,`DependsOn`,`DeviceHistoryHref`,`Disabled`,`Discriminator`,`FormHref`,`FormTranslationHref`,`InputDescriptors`,`LastModified`,`OutputDescriptors`,`PartsHref`,`Position`,`PostTicketHref`,`TicketHistoryHref`,`TicketHref`,`DeviceHistory`,`RawJson`,`TicketHistory`,`UsedSpares`,`VolatileProperties`,`DateOfCompletion`,`RescheduleRequestSent`,`UnSeenInfoCount`,`PartsCount`,`Latitude`,`Longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketDb value) {
        // getId() is bound without a null branch; a value of 0 is the case the nullif in the query
        // turns into NULL.
        stmt.bindLong(1, value.getId());
        // AssignmentState here, and DataIsReady, Disabled, Position and the three counters further
        // down, are bound straight as longs with no null branch, unlike the text columns.
        stmt.bindLong(2, value.getAssignmentState());
        // Each nullable text column follows the same two-branch pattern: a null getter result
        // binds SQL NULL, anything else binds as text. Every position must be bound on each call,
        // because the compiled statement is reused across entities and a skipped index would keep
        // the value bound for the previous entity.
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
        // EventId is a nullable Long, so unlike the other numeric columns it has a null branch. A
        // missing event id is stored as NULL and read back as a null Long by the query methods.
        if (value.getEventId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEventId());
        }
        final int _tmp;
        // IsConfirmed is stored as an integer: true becomes 1 and false 0. The readers turn any
        // nonzero value back into true.
        _tmp = value.isConfirmed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        if (value.getDependsOn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDependsOn());
        }
        if (value.getDeviceHistoryHref() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceHistoryHref());
        }
        stmt.bindLong(11, value.getDisabled());
        if (value.getDiscriminator() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDiscriminator());
        }
        if (value.getFormHref() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFormHref());
        }
        if (value.getFormTranslationHref() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFormTranslationHref());
        }
        if (value.getInputDescriptors() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInputDescriptors());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastModified());
        }
        if (value.getOutputDescriptors() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOutputDescriptors());
        }
        if (value.getPartsHref() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPartsHref());
        }
        // Position is bound as a plain number. The Position column in Carriers is a separate
        // column and is not touched here.
        stmt.bindLong(19, value.getPosition());
        if (value.getPostTicketHref() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPostTicketHref());
        }
        if (value.getTicketHistoryHref() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTicketHistoryHref());
        }
        if (value.getTicketHref() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTicketHref());
        }
        if (value.getDeviceHistory() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDeviceHistory());
        }
        if (value.getRawJson() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRawJson());
        }
        if (value.getTicketHistory() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTicketHistory());
        }
        if (value.getUsedSpares() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUsedSpares());
        }
        if (value.getVolatileProperties() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVolatileProperties());
        }
        if (value.getDateOfCompletion() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDateOfCompletion());
        }
        // RescheduleRequestSent, UnSeenInfoCount and PartsCount occupy positions 29 to 31, the
        // last plain integers before the two location columns.
        stmt.bindLong(29, value.getRescheduleRequestSent());
        stmt.bindLong(30, value.getUnSeenInfoCount());
        stmt.bindLong(31, value.getPartsCount());
        // Latitude and Longitude come from one embedded LocationDb. When the ticket has no
        // location, both columns are bound NULL together. The readers never check these columns
        // for NULL and always construct a LocationDb, so such a row comes back with a location
        // holding whatever getDouble returns for NULL (0.0 with the platform SQLite cursor).
        final LocationDb _tmpLocation = value.getLocationDb();
        if (_tmpLocation != null) {
          stmt.bindDouble(32, _tmpLocation.getLatitude());
          stmt.bindDouble(33, _tmpLocation.getLongitude());
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
      }
    };
    // Deletes by primary key only. bind() reads nothing but getId(), so every other field of the
    // passed TicketDb is ignored, and a ticket whose Id matches no row deletes nothing without
    // raising an error.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TicketDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Assignment` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketDb value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose Id matches the ticket's Id. Fields left null on the
    // ticket overwrite the stored values with NULL, so a partially filled ticket erases the
    // columns it does not carry.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TicketDb>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite resolves a uniqueness conflict raised by the update by deleting
        // the conflicting row and then applying the change. The SET list has 33 placeholders in
        // the same order as the insert, plus a 34th for the WHERE clause.
        return "UPDATE OR REPLACE `Assignment` SET `Id` = ?,`AssignmentState` = ?,`City` = ?,`DataIsReady` = ?,`DataProviderHrefs` = ?,`EventId` = ?,`IsConfirmed` = ?,`Date` = ?,`DependsOn` = ?,`DeviceHistoryHref` = ?,`Disabled` = ?,`Discriminator` = ?,`FormHref` = ?,`FormTranslationHref` = ?,`InputDescriptors` = ?,`LastModified` = ?,`OutputDescriptors` = ?,`PartsHref` = ?,`Position` = ?,`PostTicketHref` = ?,`TicketHistoryHref` = ?,`TicketHref` = ?,`DeviceHistory` = ?,`RawJson` = ?,`TicketHistory` = ?,`UsedSpares` = ?,`VolatileProperties` = ?,`DateOfCompletion` = ?,`RescheduleRequestSent` = ?,`UnSeenInfoCount` = ?,`PartsCount` = ?,`Latitude` = ?,`Longitude` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketDb value) {
        // Positions 1 to 33 are bound exactly as in the insertion adapter, except that Id is not
        // passed through nullif here, so an Id of 0 is written as 0.
        stmt.bindLong(1, value.getId());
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
        if (value.getEventId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEventId());
        }
        final int _tmp;
        _tmp = value.isConfirmed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        if (value.getDependsOn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDependsOn());
        }
        if (value.getDeviceHistoryHref() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceHistoryHref());
        }
        stmt.bindLong(11, value.getDisabled());
        if (value.getDiscriminator() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDiscriminator());
        }
        if (value.getFormHref() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFormHref());
        }
        if (value.getFormTranslationHref() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFormTranslationHref());
        }
        if (value.getInputDescriptors() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInputDescriptors());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastModified());
        }
        if (value.getOutputDescriptors() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOutputDescriptors());
        }
        if (value.getPartsHref() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPartsHref());
        }
        stmt.bindLong(19, value.getPosition());
        if (value.getPostTicketHref() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPostTicketHref());
        }
        if (value.getTicketHistoryHref() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTicketHistoryHref());
        }
        if (value.getTicketHref() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTicketHref());
        }
        if (value.getDeviceHistory() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDeviceHistory());
        }
        if (value.getRawJson() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRawJson());
        }
        if (value.getTicketHistory() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTicketHistory());
        }
        if (value.getUsedSpares() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUsedSpares());
        }
        if (value.getVolatileProperties() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVolatileProperties());
        }
        if (value.getDateOfCompletion() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDateOfCompletion());
        }
        stmt.bindLong(29, value.getRescheduleRequestSent());
        stmt.bindLong(30, value.getUnSeenInfoCount());
        stmt.bindLong(31, value.getPartsCount());
        final LocationDb _tmpLocation = value.getLocationDb();
        if (_tmpLocation != null) {
          stmt.bindDouble(32, _tmpLocation.getLatitude());
          stmt.bindDouble(33, _tmpLocation.getLongitude());
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // Position 34 is the WHERE key. It takes the same getId() as position 1, so the SET of Id
        // never moves a row to a new key and the statement only rewrites the row that already has
        // this Id.
        stmt.bindLong(34, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From Assignment";
        return _query;
      }
    };
    // Sets DataIsReady for one Id. Used by updateDataIsReady.
    this.updateDataIsReadyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET DataIsReady=? WHERE Id=?";
        return _query;
      }
    };
    // The column is spelled partsCount here while the table uses PartsCount. SQLite matches
    // identifiers without regard to case, so both name the same column.
    this.updatePartsCountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET partsCount=? WHERE Id=?";
        return _query;
      }
    };
    // Sets the Disabled value that the enabled and disabled queries filter on. Used by
    // updateDisabled.
    this.updateDisabledStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET Disabled=? WHERE Id=?";
        return _query;
      }
    };
    // Sets AssignmentState for one Id. Used by updateAssignmentState.
    this.updateAssignmentStateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET AssignmentState=? WHERE Id=?";
        return _query;
      }
    };
    // Replaces the RawJson text for one Id. Used by updateRawJson.
    this.updateRawJsonStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET RawJson=? WHERE Id=?";
        return _query;
      }
    };
    // Sets or clears EventId for one Id. Used by updateEventId.
    this.updateEventIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET EventId=? WHERE Id=?";
        return _query;
      }
    };
    // Expects 0 or 1 in the first placeholder, which updateIsConfirmed derives from its boolean.
    this.updateIsConfirmedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET IsConfirmed = ? WHERE Id=?";
        return _query;
      }
    };
    // Sets DateOfCompletion for one Id. The trailing space in the text does not change the
    // statement.
    this.updateDateOfCompletionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET DateOfCompletion=? WHERE Id=? ";
        return _query;
      }
    };
    // Replaces TicketHref for one Id. Used by updateTicketHref.
    this.updateTicketHrefStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET TicketHref=? WHERE Id=? ";
        return _query;
      }
    };
    // The table name is written in lower case. SQLite treats table names case-insensitively, so
    // this targets the same Assignment table as the other statements.
    this.updateVolatilePropertiesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE assignment SET VolatileProperties=? WHERE Id=?";
        return _query;
      }
    };
    // Sets RescheduleRequestSent for one Id. Used by updateRescheduleRequestSent.
    this.updateRescheduleRequestSentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Assignment SET RescheduleRequestSent=? WHERE Id=? ";
        return _query;
      }
    };
  }

  // Returns the assignment with the given id together with its parts, but only when its Date text
  // does not contain the given date string. It returns null when no row has that id or when the
  // date check excludes the row. If several rows matched, only the first would become the result,
  // although the parts of all of them would be loaded.
  @Override
  public TicketFormState getAssignmentNotOnDate(final long id, final String date) {
    // The expression '%'||?||'%' builds a LIKE pattern from the bound text, so NOT LIKE keeps the
    // row only when the date string appears nowhere inside Date. For example, a Date holding a day
    // and a time, checked against just that day, is excluded. A null date makes the pattern and
    // the whole test NULL, so nothing is returned. A row whose own Date is NULL is never returned
    // either. A '%' or '_' inside date acts as a wildcard, and ASCII letters compare without
    // regard to case.
    final String _sql = "SELECT * FROM Assignment WHERE Id=? AND Date NOT LIKE '%'||?||'%' ";
    // Takes a pooled query object sized for two arguments. It is handed back by release() in the
    // inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Room's guard against running this blocking query from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction so that the Assignment row and the parts and carriers loaded
    // afterwards by loadPartsByAssignmentId all come from the same database state. A write landing
    // between those queries could otherwise pair a ticket with a parts list from a different
    // moment.
    __db.beginTransaction();
    try {
      // The true flag is passed in every query of this class whose cursor is walked twice (here
      // once to collect ids and once to build the result), and false in the single-pass ones.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once, before the loops. getColumnIndexOrThrow
        // fails at once if the result lacks an expected column, instead of reading the wrong
        // column later.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
        final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
        final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
        final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
        final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
        final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
        final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
        final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
        final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
        final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
        final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
        final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
        final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
        final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
        final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
        final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
        final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
        final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
        final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
        final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
        final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
        final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
        final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
        final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
        // Maps each distinct assignment Id in the result to an empty list that
        // loadPartsByAssignmentId fills. LongSparseArray keeps its keys sorted, and that ascending
        // order is the order in which they are bound in the parts query.
        final LongSparseArray<ArrayList<FullPartInfo>> _collectionParts = new LongSparseArray<ArrayList<FullPartInfo>>();
        // The first pass only registers keys. The get-null check lets a repeated Id share one
        // list, and a row with a NULL Id gets no entry at all.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionParts.get(_tmpKey) == null) {
              _collectionParts.put(_tmpKey, new ArrayList<FullPartInfo>());
            }
          }
        }
        // Puts the cursor back before the first row after the id-collecting pass, so the row that
        // builds the result is read from the start.
        _cursor.moveToPosition(-1);
        // Runs one batched Parts query for all collected ids, split into chunks of 999 when there
        // are more, and appends each part with its carriers to the list under its AssignmentId.
        // This happens before any ticket is built. When the cursor was empty the map is empty too,
        // and the loader returns without querying.
        loadPartsByAssignmentId(_collectionParts);
        final TicketFormState _result;
        // Only the first row becomes the result. An empty cursor leads to a null return, not to a
        // TicketFormState with a null ticket.
        if (_cursor.moveToFirst()) {
          final TicketDb _tmpTicket;
          // The TicketDb is built unless every one of the 33 columns is NULL, the usual rule for
          // an embedded object. In that all-NULL case the TicketFormState is still created, with a
          // null ticket and an empty parts list.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentState) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDataIsReady) && _cursor.isNull(_cursorIndexOfDataProviderHrefs) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDependsOn) && _cursor.isNull(_cursorIndexOfDeviceHistoryHref) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfDiscriminator) && _cursor.isNull(_cursorIndexOfFormHref) && _cursor.isNull(_cursorIndexOfFormTranslationHref) && _cursor.isNull(_cursorIndexOfInputDescriptors) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfOutputDescriptors) && _cursor.isNull(_cursorIndexOfPartsHref) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfPostTicketHref) && _cursor.isNull(_cursorIndexOfTicketHistoryHref) && _cursor.isNull(_cursorIndexOfTicketHref) && _cursor.isNull(_cursorIndexOfDeviceHistory) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfTicketHistory) && _cursor.isNull(_cursorIndexOfUsedSpares) && _cursor.isNull(_cursorIndexOfVolatileProperties) && _cursor.isNull(_cursorIndexOfDateOfCompletion) && _cursor.isNull(_cursorIndexOfRescheduleRequestSent) && _cursor.isNull(_cursorIndexOfUnSeenInfoCount) && _cursor.isNull(_cursorIndexOfPartsCount) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
            final long _tmpId;
            // Id is read with getLong and no NULL check. The all-NULL test above only guarantees
            // that some column is non-NULL, not that this one is.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAssignmentState;
            // Integer columns such as AssignmentState, DataIsReady, Disabled, Position and the
            // counters are read with getInt and no NULL check. A NULL there reaches TicketDb as
            // whatever getInt returns for NULL, which is 0 with the platform SQLite cursor.
            _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpDataIsReady;
            _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
            final String _tmpDataProviderHrefs;
            if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
              _tmpDataProviderHrefs = null;
            } else {
              _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
            }
            // EventId is the one numeric column read into a nullable Long, mirroring the null
            // branch used when it is written.
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsConfirmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
            // Any nonzero stored value reads as true, matching the 1 and 0 written by the adapters
            // and by updateIsConfirmed.
            _tmpIsConfirmed = _tmp != 0;
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDependsOn;
            if (_cursor.isNull(_cursorIndexOfDependsOn)) {
              _tmpDependsOn = null;
            } else {
              _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
            }
            final String _tmpDeviceHistoryHref;
            if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
              _tmpDeviceHistoryHref = null;
            } else {
              _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
            }
            final int _tmpDisabled;
            _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
            final String _tmpDiscriminator;
            if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
              _tmpDiscriminator = null;
            } else {
              _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
            }
            final String _tmpFormHref;
            if (_cursor.isNull(_cursorIndexOfFormHref)) {
              _tmpFormHref = null;
            } else {
              _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
            }
            final String _tmpFormTranslationHref;
            if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
              _tmpFormTranslationHref = null;
            } else {
              _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
            }
            final String _tmpInputDescriptors;
            if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
              _tmpInputDescriptors = null;
            } else {
              _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpOutputDescriptors;
            if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
              _tmpOutputDescriptors = null;
            } else {
              _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
            }
            final String _tmpPartsHref;
            if (_cursor.isNull(_cursorIndexOfPartsHref)) {
              _tmpPartsHref = null;
            } else {
              _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpPostTicketHref;
            if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
              _tmpPostTicketHref = null;
            } else {
              _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
            }
            final String _tmpTicketHistoryHref;
            if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
              _tmpTicketHistoryHref = null;
            } else {
              _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
            }
            final String _tmpTicketHref;
            if (_cursor.isNull(_cursorIndexOfTicketHref)) {
              _tmpTicketHref = null;
            } else {
              _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
            }
            final String _tmpDeviceHistory;
            if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
              _tmpDeviceHistory = null;
            } else {
              _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
            }
            final String _tmpRawJson;
            if (_cursor.isNull(_cursorIndexOfRawJson)) {
              _tmpRawJson = null;
            } else {
              _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
            }
            final String _tmpTicketHistory;
            if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
              _tmpTicketHistory = null;
            } else {
              _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
            }
            final String _tmpUsedSpares;
            if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
              _tmpUsedSpares = null;
            } else {
              _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
            }
            final String _tmpVolatileProperties;
            if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
              _tmpVolatileProperties = null;
            } else {
              _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
            }
            final String _tmpDateOfCompletion;
            if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
              _tmpDateOfCompletion = null;
            } else {
              _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
            }
            final int _tmpRescheduleRequestSent;
            _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
            final int _tmpUnSeenInfoCount;
            _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
            final int _tmpPartsCount;
            _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final LocationDb _tmpLocationDb;
            // A LocationDb is always created from the two doubles, even when both columns are
            // NULL, so callers never receive a null location from these queries.
            _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
            // The constructor takes LocationDb right after LastModified instead of at the end, so
            // its argument order differs from the column order. A column added to the table must
            // be read above and passed here in the constructor's own order.
            _tmpTicket = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
          }  else  {
            _tmpTicket = null;
          }
          // Looks up the parts list registered for this row's Id during the first pass. A NULL Id,
          // or an Id absent from the map, falls back to a new empty list, so setTickets never
          // receives null.
          ArrayList<FullPartInfo> _tmpParts;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpParts = _collectionParts.get(_cursor.getLong(_cursorIndexOfId));
          } else {
            _tmpParts = null;
          }
          if (_tmpParts == null) {
            _tmpParts = new ArrayList<FullPartInfo>();
          }
          // Pairs the ticket, which may be null, with its parts list through setTicket and
          // setTickets.
          _result = new TicketFormState();
          _result.setTicket(_tmpTicket);
          _result.setTickets(_tmpParts);
        } else {
          _result = null;
        }
        // Marks the read transaction successful before returning. The finally blocks then close
        // the cursor, release the pooled query and end the transaction, in that order, whether the
        // method leaves through the return or through an exception.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces the RawJson text of the row with this id; a null value stores NULL. The changed-row
  // count is not returned, so an id with no row is a silent no-op.
  @Override
  public void updateRawJson(final long id, final String rawJson) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled UPDATE. If another call is still holding it, acquire() hands out
    // a separately compiled statement instead, and release() in the finally returns whichever one
    // was taken.
    final SupportSQLiteStatement _stmt = updateRawJsonStatement.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new value and placeholder 2 the id, following the SET ... WHERE order
    // of the statement text.
    if (rawJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rawJson);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Each single-column update commits in its own transaction, or nests inside one the caller has
    // already started on this database and then commits only with it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows changed; the count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release() comes after endTransaction in the finally block, so the statement goes back to
      // the pool even when execution throws.
      updateRawJsonStatement.release(_stmt);
    }
  }

  // Same flow as updateRawJson, for the VolatileProperties column. A null value stores NULL, and
  // an unknown id changes nothing.
  @Override
  public void updateVolatileProperties(final long id, final String volatileProperties) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateVolatilePropertiesStatement.acquire();
    int _argIndex = 1;
    if (volatileProperties == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, volatileProperties);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateVolatilePropertiesStatement.release(_stmt);
    }
  }

  // Returns plain TicketDb rows whose Id is in the given list, without parts. No transaction is
  // opened because this is a single query. The order follows SQLite's scan rather than the order
  // of ids; duplicate ids yield one row and unknown ids are simply absent.
  @Override
  public List<TicketDb> getAssignmentsByIds(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The number of placeholders depends on the list size, so the SQL is built on each call. For
    // ids [7, 9, 12] it becomes SELECT * FROM Assignment WHERE Id IN (?,?,?) with three arguments.
    // An empty list yields IN (), which SQLite accepts and which matches nothing, so the result is
    // empty.
    _stringBuilder.append("SELECT * FROM Assignment WHERE Id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to the list length; for an empty list that is 0 and the bind loop
    // never runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order starting at position 1. A null element binds NULL, which matches
    // no Id, so null entries drop out of the result.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The false flag marks this as a single-pass cursor: each row is read once and mapped straight
    // into a TicketDb.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
      final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
      final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
      final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
      final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
      final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
      final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
      final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
      final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
      final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
      final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
      final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
      final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
      final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
      final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
      final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
      final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
      final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
      final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
      final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
      final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
      final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      // The list is sized to the row count up front. One TicketDb is added per row with no
      // all-NULL check, unlike the methods that return TicketFormState.
      final List<TicketDb> _result = new ArrayList<TicketDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketDb _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpAssignmentState;
        _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final int _tmpDataIsReady;
        _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
        final String _tmpDataProviderHrefs;
        if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
          _tmpDataProviderHrefs = null;
        } else {
          _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
        }
        final Long _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        }
        final boolean _tmpIsConfirmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
        _tmpIsConfirmed = _tmp != 0;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpDependsOn;
        if (_cursor.isNull(_cursorIndexOfDependsOn)) {
          _tmpDependsOn = null;
        } else {
          _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
        }
        final String _tmpDeviceHistoryHref;
        if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
          _tmpDeviceHistoryHref = null;
        } else {
          _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
        }
        final int _tmpDisabled;
        _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
        final String _tmpDiscriminator;
        if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
          _tmpDiscriminator = null;
        } else {
          _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
        }
        final String _tmpFormHref;
        if (_cursor.isNull(_cursorIndexOfFormHref)) {
          _tmpFormHref = null;
        } else {
          _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
        }
        final String _tmpFormTranslationHref;
        if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
          _tmpFormTranslationHref = null;
        } else {
          _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
        }
        final String _tmpInputDescriptors;
        if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
          _tmpInputDescriptors = null;
        } else {
          _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
        }
        final String _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        }
        final String _tmpOutputDescriptors;
        if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
          _tmpOutputDescriptors = null;
        } else {
          _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
        }
        final String _tmpPartsHref;
        if (_cursor.isNull(_cursorIndexOfPartsHref)) {
          _tmpPartsHref = null;
        } else {
          _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpPostTicketHref;
        if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
          _tmpPostTicketHref = null;
        } else {
          _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
        }
        final String _tmpTicketHistoryHref;
        if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
          _tmpTicketHistoryHref = null;
        } else {
          _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
        }
        final String _tmpTicketHref;
        if (_cursor.isNull(_cursorIndexOfTicketHref)) {
          _tmpTicketHref = null;
        } else {
          _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
        }
        final String _tmpDeviceHistory;
        if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
          _tmpDeviceHistory = null;
        } else {
          _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
        }
        final String _tmpRawJson;
        if (_cursor.isNull(_cursorIndexOfRawJson)) {
          _tmpRawJson = null;
        } else {
          _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
        }
        final String _tmpTicketHistory;
        if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
          _tmpTicketHistory = null;
        } else {
          _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
        }
        final String _tmpUsedSpares;
        if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
          _tmpUsedSpares = null;
        } else {
          _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
        }
        final String _tmpVolatileProperties;
        if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
          _tmpVolatileProperties = null;
        } else {
          _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
        }
        final String _tmpDateOfCompletion;
        if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
          _tmpDateOfCompletion = null;
        } else {
          _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
        }
        final int _tmpRescheduleRequestSent;
        _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
        final int _tmpUnSeenInfoCount;
        _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
        final int _tmpPartsCount;
        _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final LocationDb _tmpLocationDb;
        _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
        _item_1 = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed whether mapping finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns plain TicketDb rows whose AssignmentState is one of the given states and whose Date
  // contains the given date string. It runs in a transaction although it issues a single query,
  // and it attaches no parts.
  @Override
  public List<TicketDb> getAssignmentsByDate(final String date,
      final List<Integer> assignmentStates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The newline and tab characters only lay out the SQL text; SQLite ignores them.
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tSELECT * FROM Assignment");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tWHERE AssignmentState IN (");
    // The state placeholders come first in the text, so they take positions 1 to n, and the date
    // placeholder after them takes n+1. An empty list gives IN (), which matches nothing, so the
    // result is empty whatever the date.
    final int _inputSize = assignmentStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // This is a substring match: the date is spliced between two % wildcards, so any Date
    // containing it matches. A null date makes the pattern NULL and the method returns an empty
    // list.
    _stringBuilder.append("\t\tAND Date LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%'");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t");
    final String _sql = _stringBuilder.toString();
    // With three states the SQL holds four placeholders: the states bind at 1, 2 and 3 and the
    // date at 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : assignmentStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is set explicitly to 1 + _inputSize, the same value the loop leaves behind, so the
    // date lands on the last placeholder.
    _argIndex = 1 + _inputSize;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getAssignmentsByIds, this read is wrapped in a transaction and marked successful
    // before returning. The finally blocks close the cursor, release the query and end the
    // transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
        final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
        final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
        final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
        final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
        final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
        final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
        final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
        final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
        final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
        final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
        final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
        final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
        final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
        final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
        final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
        final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
        final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
        final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
        final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
        final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
        final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
        final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
        final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
        final List<TicketDb> _result = new ArrayList<TicketDb>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TicketDb _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpAssignmentState;
          _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final int _tmpDataIsReady;
          _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
          final String _tmpDataProviderHrefs;
          if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
            _tmpDataProviderHrefs = null;
          } else {
            _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
          }
          final Long _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          }
          final boolean _tmpIsConfirmed;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
          _tmpIsConfirmed = _tmp != 0;
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final String _tmpDependsOn;
          if (_cursor.isNull(_cursorIndexOfDependsOn)) {
            _tmpDependsOn = null;
          } else {
            _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
          }
          final String _tmpDeviceHistoryHref;
          if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
            _tmpDeviceHistoryHref = null;
          } else {
            _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
          }
          final int _tmpDisabled;
          _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
          final String _tmpDiscriminator;
          if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
            _tmpDiscriminator = null;
          } else {
            _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
          }
          final String _tmpFormHref;
          if (_cursor.isNull(_cursorIndexOfFormHref)) {
            _tmpFormHref = null;
          } else {
            _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
          }
          final String _tmpFormTranslationHref;
          if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
            _tmpFormTranslationHref = null;
          } else {
            _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
          }
          final String _tmpInputDescriptors;
          if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
            _tmpInputDescriptors = null;
          } else {
            _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
          }
          final String _tmpLastModified;
          if (_cursor.isNull(_cursorIndexOfLastModified)) {
            _tmpLastModified = null;
          } else {
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
          }
          final String _tmpOutputDescriptors;
          if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
            _tmpOutputDescriptors = null;
          } else {
            _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
          }
          final String _tmpPartsHref;
          if (_cursor.isNull(_cursorIndexOfPartsHref)) {
            _tmpPartsHref = null;
          } else {
            _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
          }
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final String _tmpPostTicketHref;
          if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
            _tmpPostTicketHref = null;
          } else {
            _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
          }
          final String _tmpTicketHistoryHref;
          if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
            _tmpTicketHistoryHref = null;
          } else {
            _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
          }
          final String _tmpTicketHref;
          if (_cursor.isNull(_cursorIndexOfTicketHref)) {
            _tmpTicketHref = null;
          } else {
            _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
          }
          final String _tmpDeviceHistory;
          if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
            _tmpDeviceHistory = null;
          } else {
            _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
          }
          final String _tmpRawJson;
          if (_cursor.isNull(_cursorIndexOfRawJson)) {
            _tmpRawJson = null;
          } else {
            _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
          }
          final String _tmpTicketHistory;
          if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
            _tmpTicketHistory = null;
          } else {
            _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
          }
          final String _tmpUsedSpares;
          if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
            _tmpUsedSpares = null;
          } else {
            _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
          }
          final String _tmpVolatileProperties;
          if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
            _tmpVolatileProperties = null;
          } else {
            _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
          }
          final String _tmpDateOfCompletion;
          if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
            _tmpDateOfCompletion = null;
          } else {
            _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
          }
          final int _tmpRescheduleRequestSent;
          _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
          final int _tmpUnSeenInfoCount;
          _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
          final int _tmpPartsCount;
          _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final LocationDb _tmpLocationDb;
          _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
          _item_1 = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a TicketFormState (ticket plus parts with carriers) for each row on the given date
  // whose state is not in the given list or that was completed within the last hours hours. Here
  // the states act as an exclusion list, the opposite of getAssignmentsByDate.
  @Override
  public List<TicketFormState> getActiveAssignmentsWithPartsByDate(final String date,
      final List<Integer> assignmentStates, final int hours) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tSELECT * FROM Assignment");
    _stringBuilder.append("\n");
    // The opening parenthesis groups the state test with the completion-time test, so the OR is
    // evaluated before the AND on Date below. Without it the date filter would apply only to the
    // completion-time branch.
    _stringBuilder.append("\t\tWHERE (AssignmentState NOT IN (");
    // An empty states list gives NOT IN (), which is true for every row, so all assignments on the
    // date are returned whatever their completion time. A null element makes NOT IN yield NULL for
    // every state not in the list, so only the completion-time branch can then select a row.
    final int _inputSize = assignmentStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // strftime('%s', ...) converts DateOfCompletion to Unix seconds. A NULL or unparsable
    // DateOfCompletion gives NULL, so this branch is not true and such a row can be kept only
    // through the state branch.
    _stringBuilder.append("\t\tOR strftime('%s' , DateOfCompletion) >");
    _stringBuilder.append("\n");
    // The cutoff is now minus hours. The number is concatenated into a modifier, so hours = 24
    // gives DATETIME('now', '-24 hour'). SQLite's 'now' is UTC, so times without a zone suffix in
    // DateOfCompletion are compared as UTC.
    _stringBuilder.append("\t\t(strftime('%s', DATETIME('now' ,'-'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||' hour'))))");
    _stringBuilder.append("\n");
    // The date filter applies to both branches of the parenthesized OR, so a recently completed
    // row on another date is still excluded.
    _stringBuilder.append("\t\tAND Date LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%'");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t");
    final String _sql = _stringBuilder.toString();
    // For two excluded states the placeholders are the states at 1 and 2, hours at 3 and the date
    // at 4, giving _argCount = 2 + 2 = 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : assignmentStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The positions are fixed relative to the list size: hours always follows the last state, and
    // the date always comes last.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, hours);
    _argIndex = 2 + _inputSize;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
        final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
        final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
        final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
        final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
        final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
        final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
        final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
        final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
        final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
        final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
        final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
        final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
        final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
        final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
        final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
        final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
        final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
        final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
        final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
        final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
        final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
        final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
        final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
        // Same two-pass pattern as getAssignmentNotOnDate: collect the distinct Ids, load all
        // their parts in one batch, then build one entry per row.
        final LongSparseArray<ArrayList<FullPartInfo>> _collectionParts = new LongSparseArray<ArrayList<FullPartInfo>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionParts.get(_tmpKey) == null) {
              _collectionParts.put(_tmpKey, new ArrayList<FullPartInfo>());
            }
          }
        }
        // The rewind matters here: the building loop uses moveToNext, which would return false at
        // once if the cursor were still past the last row after the first pass.
        _cursor.moveToPosition(-1);
        loadPartsByAssignmentId(_collectionParts);
        // One TicketFormState per cursor row. Two rows sharing an Id would be given the same parts
        // list object.
        final List<TicketFormState> _result = new ArrayList<TicketFormState>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TicketFormState _item_1;
          final TicketDb _tmpTicket;
          // As in getAssignmentNotOnDate, the ticket stays null only for an all-NULL row, and such
          // an entry still appears in the returned list.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentState) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDataIsReady) && _cursor.isNull(_cursorIndexOfDataProviderHrefs) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDependsOn) && _cursor.isNull(_cursorIndexOfDeviceHistoryHref) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfDiscriminator) && _cursor.isNull(_cursorIndexOfFormHref) && _cursor.isNull(_cursorIndexOfFormTranslationHref) && _cursor.isNull(_cursorIndexOfInputDescriptors) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfOutputDescriptors) && _cursor.isNull(_cursorIndexOfPartsHref) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfPostTicketHref) && _cursor.isNull(_cursorIndexOfTicketHistoryHref) && _cursor.isNull(_cursorIndexOfTicketHref) && _cursor.isNull(_cursorIndexOfDeviceHistory) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfTicketHistory) && _cursor.isNull(_cursorIndexOfUsedSpares) && _cursor.isNull(_cursorIndexOfVolatileProperties) && _cursor.isNull(_cursorIndexOfDateOfCompletion) && _cursor.isNull(_cursorIndexOfRescheduleRequestSent) && _cursor.isNull(_cursorIndexOfUnSeenInfoCount) && _cursor.isNull(_cursorIndexOfPartsCount) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAssignmentState;
            _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpDataIsReady;
            _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
            final String _tmpDataProviderHrefs;
            if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
              _tmpDataProviderHrefs = null;
            } else {
              _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsConfirmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp != 0;
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDependsOn;
            if (_cursor.isNull(_cursorIndexOfDependsOn)) {
              _tmpDependsOn = null;
            } else {
              _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
            }
            final String _tmpDeviceHistoryHref;
            if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
              _tmpDeviceHistoryHref = null;
            } else {
              _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
            }
            final int _tmpDisabled;
            _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
            final String _tmpDiscriminator;
            if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
              _tmpDiscriminator = null;
            } else {
              _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
            }
            final String _tmpFormHref;
            if (_cursor.isNull(_cursorIndexOfFormHref)) {
              _tmpFormHref = null;
            } else {
              _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
            }
            final String _tmpFormTranslationHref;
            if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
              _tmpFormTranslationHref = null;
            } else {
              _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
            }
            final String _tmpInputDescriptors;
            if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
              _tmpInputDescriptors = null;
            } else {
              _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpOutputDescriptors;
            if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
              _tmpOutputDescriptors = null;
            } else {
              _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
            }
            final String _tmpPartsHref;
            if (_cursor.isNull(_cursorIndexOfPartsHref)) {
              _tmpPartsHref = null;
            } else {
              _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpPostTicketHref;
            if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
              _tmpPostTicketHref = null;
            } else {
              _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
            }
            final String _tmpTicketHistoryHref;
            if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
              _tmpTicketHistoryHref = null;
            } else {
              _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
            }
            final String _tmpTicketHref;
            if (_cursor.isNull(_cursorIndexOfTicketHref)) {
              _tmpTicketHref = null;
            } else {
              _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
            }
            final String _tmpDeviceHistory;
            if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
              _tmpDeviceHistory = null;
            } else {
              _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
            }
            final String _tmpRawJson;
            if (_cursor.isNull(_cursorIndexOfRawJson)) {
              _tmpRawJson = null;
            } else {
              _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
            }
            final String _tmpTicketHistory;
            if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
              _tmpTicketHistory = null;
            } else {
              _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
            }
            final String _tmpUsedSpares;
            if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
              _tmpUsedSpares = null;
            } else {
              _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
            }
            final String _tmpVolatileProperties;
            if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
              _tmpVolatileProperties = null;
            } else {
              _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
            }
            final String _tmpDateOfCompletion;
            if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
              _tmpDateOfCompletion = null;
            } else {
              _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
            }
            final int _tmpRescheduleRequestSent;
            _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
            final int _tmpUnSeenInfoCount;
            _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
            final int _tmpPartsCount;
            _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final LocationDb _tmpLocationDb;
            _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
            _tmpTicket = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
          }  else  {
            _tmpTicket = null;
          }
          ArrayList<FullPartInfo> _tmpParts;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpParts = _collectionParts.get(_cursor.getLong(_cursorIndexOfId));
          } else {
            _tmpParts = null;
          }
          if (_tmpParts == null) {
            _tmpParts = new ArrayList<FullPartInfo>();
          }
          // Each entry is built with the no-argument constructor and two setters; setTickets
          // receives the FullPartInfo list.
          _item_1 = new TicketFormState();
          _item_1.setTicket(_tmpTicket);
          _item_1.setTickets(_tmpParts);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored parts count of one assignment with the given value. It does not count
  // the Parts rows itself, so keeping the value in step with the actual parts is left to the
  // caller.
  @Override
  public void updatePartsCount(final long id, final int partsCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updatePartsCountStatement.acquire();
    int _argIndex = 1;
    // The count is bound first because its placeholder comes before WHERE Id=? in the statement
    // text.
    _stmt.bindLong(_argIndex, partsCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updatePartsCountStatement.release(_stmt);
    }
  }

  // Live version of getActiveAssignmentsWithPartsByDate without the date filter. The returned
  // LiveData reruns the query whenever an observed table changes while it has active observers,
  // and emits the fresh list.
  @Override
  public LiveData<List<TicketFormState>> observeActiveAssignmentsWithParts(
      final List<Integer> assignmentStates, final int hours) {
    // The SQL and its bindings are fixed when this method is called, so later changes to the
    // passed list do not affect the LiveData.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tSELECT * FROM Assignment");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tWHERE (AssignmentState NOT IN (");
    final int _inputSize = assignmentStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tOR strftime('%s' , DateOfCompletion) >");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(strftime('%s', DATETIME('now' ,'-'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||' hour'))))");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t");
    final String _sql = _stringBuilder.toString();
    // Only the states and hours are bound here. With three states, hours sits at position 4 and
    // _argCount is 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : assignmentStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, hours);
    // The LiveData is invalidated by writes to Carriers, PartCarrierDb, Parts or Assignment, since
    // all four feed the result. The true argument makes each rerun happen inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Carriers","PartCarrierDb","Parts","Assignment"}, true, new Callable<List<TicketFormState>>() {
      @Override
      public List<TicketFormState> call() throws Exception {
        // The callable opens its own transaction because each rerun happens on a background
        // thread, apart from whoever called the observe method.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
            final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
            final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
            final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
            final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
            final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
            final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
            final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
            final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
            final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
            final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
            final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
            final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
            final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
            final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
            final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
            final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
            final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
            final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
            final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
            final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
            final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
            final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
            final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
            final LongSparseArray<ArrayList<FullPartInfo>> _collectionParts = new LongSparseArray<ArrayList<FullPartInfo>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                if (_collectionParts.get(_tmpKey) == null) {
                  _collectionParts.put(_tmpKey, new ArrayList<FullPartInfo>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadPartsByAssignmentId(_collectionParts);
            final List<TicketFormState> _result = new ArrayList<TicketFormState>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TicketFormState _item_1;
              final TicketDb _tmpTicket;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentState) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDataIsReady) && _cursor.isNull(_cursorIndexOfDataProviderHrefs) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDependsOn) && _cursor.isNull(_cursorIndexOfDeviceHistoryHref) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfDiscriminator) && _cursor.isNull(_cursorIndexOfFormHref) && _cursor.isNull(_cursorIndexOfFormTranslationHref) && _cursor.isNull(_cursorIndexOfInputDescriptors) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfOutputDescriptors) && _cursor.isNull(_cursorIndexOfPartsHref) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfPostTicketHref) && _cursor.isNull(_cursorIndexOfTicketHistoryHref) && _cursor.isNull(_cursorIndexOfTicketHref) && _cursor.isNull(_cursorIndexOfDeviceHistory) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfTicketHistory) && _cursor.isNull(_cursorIndexOfUsedSpares) && _cursor.isNull(_cursorIndexOfVolatileProperties) && _cursor.isNull(_cursorIndexOfDateOfCompletion) && _cursor.isNull(_cursorIndexOfRescheduleRequestSent) && _cursor.isNull(_cursorIndexOfUnSeenInfoCount) && _cursor.isNull(_cursorIndexOfPartsCount) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpAssignmentState;
                _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final int _tmpDataIsReady;
                _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
                final String _tmpDataProviderHrefs;
                if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
                  _tmpDataProviderHrefs = null;
                } else {
                  _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
                }
                final Long _tmpEventId;
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                  _tmpEventId = null;
                } else {
                  _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                }
                final boolean _tmpIsConfirmed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
                _tmpIsConfirmed = _tmp != 0;
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpDependsOn;
                if (_cursor.isNull(_cursorIndexOfDependsOn)) {
                  _tmpDependsOn = null;
                } else {
                  _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
                }
                final String _tmpDeviceHistoryHref;
                if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
                  _tmpDeviceHistoryHref = null;
                } else {
                  _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
                }
                final int _tmpDisabled;
                _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
                final String _tmpDiscriminator;
                if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
                  _tmpDiscriminator = null;
                } else {
                  _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
                }
                final String _tmpFormHref;
                if (_cursor.isNull(_cursorIndexOfFormHref)) {
                  _tmpFormHref = null;
                } else {
                  _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
                }
                final String _tmpFormTranslationHref;
                if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
                  _tmpFormTranslationHref = null;
                } else {
                  _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
                }
                final String _tmpInputDescriptors;
                if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
                  _tmpInputDescriptors = null;
                } else {
                  _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
                }
                final String _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                  _tmpLastModified = null;
                } else {
                  _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
                }
                final String _tmpOutputDescriptors;
                if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
                  _tmpOutputDescriptors = null;
                } else {
                  _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
                }
                final String _tmpPartsHref;
                if (_cursor.isNull(_cursorIndexOfPartsHref)) {
                  _tmpPartsHref = null;
                } else {
                  _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpPostTicketHref;
                if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
                  _tmpPostTicketHref = null;
                } else {
                  _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
                }
                final String _tmpTicketHistoryHref;
                if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
                  _tmpTicketHistoryHref = null;
                } else {
                  _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
                }
                final String _tmpTicketHref;
                if (_cursor.isNull(_cursorIndexOfTicketHref)) {
                  _tmpTicketHref = null;
                } else {
                  _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
                }
                final String _tmpDeviceHistory;
                if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
                  _tmpDeviceHistory = null;
                } else {
                  _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
                }
                final String _tmpRawJson;
                if (_cursor.isNull(_cursorIndexOfRawJson)) {
                  _tmpRawJson = null;
                } else {
                  _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
                }
                final String _tmpTicketHistory;
                if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
                  _tmpTicketHistory = null;
                } else {
                  _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
                }
                final String _tmpUsedSpares;
                if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
                  _tmpUsedSpares = null;
                } else {
                  _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
                }
                final String _tmpVolatileProperties;
                if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
                  _tmpVolatileProperties = null;
                } else {
                  _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
                }
                final String _tmpDateOfCompletion;
                if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
                  _tmpDateOfCompletion = null;
                } else {
                  _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
                }
                final int _tmpRescheduleRequestSent;
                _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
                final int _tmpUnSeenInfoCount;
                _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
                final int _tmpPartsCount;
                _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final LocationDb _tmpLocationDb;
                _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
                _tmpTicket = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
              }  else  {
                _tmpTicket = null;
              }
              ArrayList<FullPartInfo> _tmpParts;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpParts = _collectionParts.get(_cursor.getLong(_cursorIndexOfId));
              } else {
                _tmpParts = null;
              }
              if (_tmpParts == null) {
                _tmpParts = new ArrayList<FullPartInfo>();
              }
              _item_1 = new TicketFormState();
              _item_1.setTicket(_tmpTicket);
              _item_1.setTickets(_tmpParts);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each run. The bound query must survive for the next
            // rerun, so it is not released here.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound query goes back to Room's pool only when this callable is garbage-collected,
      // which happens once the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Stores the given DataIsReady integer for one assignment. The value is bound as given, with no
  // range check, and a missing id changes nothing.
  @Override
  public void updateDataIsReady(final long id, final int dataIsReady) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDataIsReadyStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dataIsReady);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateDataIsReadyStatement.release(_stmt);
    }
  }

  // Removes the row whose Id equals assignment.getId(), inside a transaction. handle() uses only
  // the id, so an outdated copy of the ticket still deletes the current row.
  @Override
  public void delete(final TicketDb assignment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deleteAdapter.handle(assignment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one TicketDb whose Disabled is 0 and whose state is in the list. It returns null when
  // no row qualifies or when the list is empty, since IN () matches nothing.
  @Override
  public TicketDb getFirstEnabledAssignment(final List<Integer> assignmentStates) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Disabled = 0 is written as a literal, so only the states are bound. A row with Disabled set
    // to any nonzero value is excluded.
    _stringBuilder.append("SELECT * FROM Assignment WHERE Disabled = 0 AND AssignmentState IN (");
    final int _inputSize = assignmentStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // LIMIT 1 without ORDER BY: when several rows qualify, which one comes back depends on the
    // order in which SQLite visits them, not on Position or Date.
    _stringBuilder.append(") LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : assignmentStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
        final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
        final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
        final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
        final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
        final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
        final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
        final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
        final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
        final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
        final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
        final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
        final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
        final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
        final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
        final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
        final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
        final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
        final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
        final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
        final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
        final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
        final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
        final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
        final TicketDb _result;
        // moveToFirst is false on an empty result, which leads to the null return below. No
        // all-NULL check is made, so any row found becomes a TicketDb.
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpAssignmentState;
          _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final int _tmpDataIsReady;
          _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
          final String _tmpDataProviderHrefs;
          if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
            _tmpDataProviderHrefs = null;
          } else {
            _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
          }
          final Long _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          }
          final boolean _tmpIsConfirmed;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
          _tmpIsConfirmed = _tmp != 0;
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final String _tmpDependsOn;
          if (_cursor.isNull(_cursorIndexOfDependsOn)) {
            _tmpDependsOn = null;
          } else {
            _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
          }
          final String _tmpDeviceHistoryHref;
          if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
            _tmpDeviceHistoryHref = null;
          } else {
            _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
          }
          final int _tmpDisabled;
          _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
          final String _tmpDiscriminator;
          if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
            _tmpDiscriminator = null;
          } else {
            _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
          }
          final String _tmpFormHref;
          if (_cursor.isNull(_cursorIndexOfFormHref)) {
            _tmpFormHref = null;
          } else {
            _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
          }
          final String _tmpFormTranslationHref;
          if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
            _tmpFormTranslationHref = null;
          } else {
            _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
          }
          final String _tmpInputDescriptors;
          if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
            _tmpInputDescriptors = null;
          } else {
            _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
          }
          final String _tmpLastModified;
          if (_cursor.isNull(_cursorIndexOfLastModified)) {
            _tmpLastModified = null;
          } else {
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
          }
          final String _tmpOutputDescriptors;
          if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
            _tmpOutputDescriptors = null;
          } else {
            _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
          }
          final String _tmpPartsHref;
          if (_cursor.isNull(_cursorIndexOfPartsHref)) {
            _tmpPartsHref = null;
          } else {
            _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
          }
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final String _tmpPostTicketHref;
          if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
            _tmpPostTicketHref = null;
          } else {
            _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
          }
          final String _tmpTicketHistoryHref;
          if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
            _tmpTicketHistoryHref = null;
          } else {
            _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
          }
          final String _tmpTicketHref;
          if (_cursor.isNull(_cursorIndexOfTicketHref)) {
            _tmpTicketHref = null;
          } else {
            _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
          }
          final String _tmpDeviceHistory;
          if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
            _tmpDeviceHistory = null;
          } else {
            _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
          }
          final String _tmpRawJson;
          if (_cursor.isNull(_cursorIndexOfRawJson)) {
            _tmpRawJson = null;
          } else {
            _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
          }
          final String _tmpTicketHistory;
          if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
            _tmpTicketHistory = null;
          } else {
            _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
          }
          final String _tmpUsedSpares;
          if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
            _tmpUsedSpares = null;
          } else {
            _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
          }
          final String _tmpVolatileProperties;
          if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
            _tmpVolatileProperties = null;
          } else {
            _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
          }
          final String _tmpDateOfCompletion;
          if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
            _tmpDateOfCompletion = null;
          } else {
            _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
          }
          final int _tmpRescheduleRequestSent;
          _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
          final int _tmpUnSeenInfoCount;
          _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
          final int _tmpPartsCount;
          _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final LocationDb _tmpLocationDb;
          _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
          _result = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the given tickets in one transaction and returns one row id per ticket, in argument
  // order. Because the statement uses OR IGNORE, a ticket that conflicts with an existing row is
  // skipped and its slot holds -1 instead of the call throwing.
  @Override
  public List<Long> insertAndReturnIds(final TicketDb... assignments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // every ticket already inserted in this call.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(assignments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the Disabled value of one assignment. The enabled queries filter on Disabled = 0 and
  // getDisabledAssignmentsWithParts looks for exactly 1, so a value of 2, for example, hides the
  // row from both groups.
  @Override
  public void updateDisabled(final long id, final int disabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDisabledStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, disabled);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateDisabledStatement.release(_stmt);
    }
  }

  // Rewrites every column of each given ticket's row in one transaction and returns how many rows
  // changed in total. A ticket whose Id matches no row adds 0, so for three tickets with one
  // unknown Id the result is 2.
  @Override
  public int updateAll(final TicketDb... assignments) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per ticket and sums the changed-row counts; adding to
      // a total that starts at 0 returns exactly that sum.
      _total += updateAdapter.handleMultiple(assignments);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default saveAssignments body inside one transaction, so every read and
  // write it makes through this DAO commits or rolls back together.
  @Override
  public void saveAssignments(final TicketDb... assignments) {
    __db.beginTransaction();
    try {
      // The default body lives on MachineDao.DefaultImpls and receives this DAO as its first
      // argument, so every DAO call it makes goes through the methods of this class and joins the
      // open transaction.
      MachineDao.DefaultImpls.saveAssignments(AssignmentDaoImpl.this, assignments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row with the ticket's Id inside a transaction. Unlike updateAll
  // it returns nothing, so an unknown Id goes unnoticed.
  @Override
  public void update(final TicketDb assignment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(assignment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the plain TicketDb for an id, or null when no row has it. Parts are not loaded and no
  // transaction is opened, since this is a single query.
  @Override
  public TicketDb getAssignmentById(final long id) {
    // LIMIT 1 ends the scan at the first match, so at most one row is mapped.
    final String _sql = "SELECT * FROM Assignment WHERE Id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
      final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
      final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
      final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
      final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
      final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
      final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
      final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
      final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
      final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
      final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
      final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
      final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
      final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
      final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
      final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
      final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
      final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
      final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
      final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
      final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
      final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final TicketDb _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpAssignmentState;
        _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final int _tmpDataIsReady;
        _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
        final String _tmpDataProviderHrefs;
        if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
          _tmpDataProviderHrefs = null;
        } else {
          _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
        }
        final Long _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        }
        final boolean _tmpIsConfirmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
        _tmpIsConfirmed = _tmp != 0;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpDependsOn;
        if (_cursor.isNull(_cursorIndexOfDependsOn)) {
          _tmpDependsOn = null;
        } else {
          _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
        }
        final String _tmpDeviceHistoryHref;
        if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
          _tmpDeviceHistoryHref = null;
        } else {
          _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
        }
        final int _tmpDisabled;
        _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
        final String _tmpDiscriminator;
        if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
          _tmpDiscriminator = null;
        } else {
          _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
        }
        final String _tmpFormHref;
        if (_cursor.isNull(_cursorIndexOfFormHref)) {
          _tmpFormHref = null;
        } else {
          _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
        }
        final String _tmpFormTranslationHref;
        if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
          _tmpFormTranslationHref = null;
        } else {
          _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
        }
        final String _tmpInputDescriptors;
        if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
          _tmpInputDescriptors = null;
        } else {
          _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
        }
        final String _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        }
        final String _tmpOutputDescriptors;
        if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
          _tmpOutputDescriptors = null;
        } else {
          _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
        }
        final String _tmpPartsHref;
        if (_cursor.isNull(_cursorIndexOfPartsHref)) {
          _tmpPartsHref = null;
        } else {
          _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpPostTicketHref;
        if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
          _tmpPostTicketHref = null;
        } else {
          _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
        }
        final String _tmpTicketHistoryHref;
        if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
          _tmpTicketHistoryHref = null;
        } else {
          _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
        }
        final String _tmpTicketHref;
        if (_cursor.isNull(_cursorIndexOfTicketHref)) {
          _tmpTicketHref = null;
        } else {
          _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
        }
        final String _tmpDeviceHistory;
        if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
          _tmpDeviceHistory = null;
        } else {
          _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
        }
        final String _tmpRawJson;
        if (_cursor.isNull(_cursorIndexOfRawJson)) {
          _tmpRawJson = null;
        } else {
          _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
        }
        final String _tmpTicketHistory;
        if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
          _tmpTicketHistory = null;
        } else {
          _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
        }
        final String _tmpUsedSpares;
        if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
          _tmpUsedSpares = null;
        } else {
          _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
        }
        final String _tmpVolatileProperties;
        if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
          _tmpVolatileProperties = null;
        } else {
          _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
        }
        final String _tmpDateOfCompletion;
        if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
          _tmpDateOfCompletion = null;
        } else {
          _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
        }
        final int _tmpRescheduleRequestSent;
        _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
        final int _tmpUnSeenInfoCount;
        _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
        final int _tmpPartsCount;
        _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final LocationDb _tmpLocationDb;
        _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
        _result = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData over the assignments whose state is in the given list and whose Date contains date,
  // each paired with its parts and carriers. It reruns whenever Assignment, Parts, Carriers or
  // PartCarrierDb change, and is the observable form of getAssignmentsByDate with parts attached.
  @Override
  public LiveData<List<TicketFormState>> observeAssignmentsWithPartsByDate(final String date,
      final List<Integer> assignmentStates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tSELECT * FROM Assignment");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tWHERE AssignmentState IN (");
    final int _inputSize = assignmentStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tAND Date LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%'");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : assignmentStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The date is bound last, at position 1 plus the number of states. A null date makes the
    // pattern NULL, so every emission is an empty list.
    _argIndex = 1 + _inputSize;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // From here on the LiveData owns _statement: the callable reuses it on every rerun and
    // finalize() releases it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Carriers","PartCarrierDb","Parts","Assignment"}, true, new Callable<List<TicketFormState>>() {
      @Override
      public List<TicketFormState> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
            final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
            final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
            final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
            final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
            final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
            final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
            final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
            final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
            final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
            final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
            final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
            final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
            final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
            final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
            final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
            final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
            final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
            final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
            final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
            final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
            final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
            final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
            final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
            final LongSparseArray<ArrayList<FullPartInfo>> _collectionParts = new LongSparseArray<ArrayList<FullPartInfo>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                if (_collectionParts.get(_tmpKey) == null) {
                  _collectionParts.put(_tmpKey, new ArrayList<FullPartInfo>());
                }
              }
            }
            // Rewinds after the id pass so the building loop's moveToNext starts at the first row
            // again.
            _cursor.moveToPosition(-1);
            loadPartsByAssignmentId(_collectionParts);
            final List<TicketFormState> _result = new ArrayList<TicketFormState>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TicketFormState _item_1;
              final TicketDb _tmpTicket;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentState) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDataIsReady) && _cursor.isNull(_cursorIndexOfDataProviderHrefs) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDependsOn) && _cursor.isNull(_cursorIndexOfDeviceHistoryHref) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfDiscriminator) && _cursor.isNull(_cursorIndexOfFormHref) && _cursor.isNull(_cursorIndexOfFormTranslationHref) && _cursor.isNull(_cursorIndexOfInputDescriptors) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfOutputDescriptors) && _cursor.isNull(_cursorIndexOfPartsHref) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfPostTicketHref) && _cursor.isNull(_cursorIndexOfTicketHistoryHref) && _cursor.isNull(_cursorIndexOfTicketHref) && _cursor.isNull(_cursorIndexOfDeviceHistory) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfTicketHistory) && _cursor.isNull(_cursorIndexOfUsedSpares) && _cursor.isNull(_cursorIndexOfVolatileProperties) && _cursor.isNull(_cursorIndexOfDateOfCompletion) && _cursor.isNull(_cursorIndexOfRescheduleRequestSent) && _cursor.isNull(_cursorIndexOfUnSeenInfoCount) && _cursor.isNull(_cursorIndexOfPartsCount) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpAssignmentState;
                _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final int _tmpDataIsReady;
                _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
                final String _tmpDataProviderHrefs;
                if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
                  _tmpDataProviderHrefs = null;
                } else {
                  _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
                }
                final Long _tmpEventId;
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                  _tmpEventId = null;
                } else {
                  _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                }
                final boolean _tmpIsConfirmed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
                _tmpIsConfirmed = _tmp != 0;
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpDependsOn;
                if (_cursor.isNull(_cursorIndexOfDependsOn)) {
                  _tmpDependsOn = null;
                } else {
                  _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
                }
                final String _tmpDeviceHistoryHref;
                if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
                  _tmpDeviceHistoryHref = null;
                } else {
                  _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
                }
                final int _tmpDisabled;
                _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
                final String _tmpDiscriminator;
                if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
                  _tmpDiscriminator = null;
                } else {
                  _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
                }
                final String _tmpFormHref;
                if (_cursor.isNull(_cursorIndexOfFormHref)) {
                  _tmpFormHref = null;
                } else {
                  _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
                }
                final String _tmpFormTranslationHref;
                if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
                  _tmpFormTranslationHref = null;
                } else {
                  _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
                }
                final String _tmpInputDescriptors;
                if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
                  _tmpInputDescriptors = null;
                } else {
                  _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
                }
                final String _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                  _tmpLastModified = null;
                } else {
                  _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
                }
                final String _tmpOutputDescriptors;
                if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
                  _tmpOutputDescriptors = null;
                } else {
                  _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
                }
                final String _tmpPartsHref;
                if (_cursor.isNull(_cursorIndexOfPartsHref)) {
                  _tmpPartsHref = null;
                } else {
                  _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpPostTicketHref;
                if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
                  _tmpPostTicketHref = null;
                } else {
                  _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
                }
                final String _tmpTicketHistoryHref;
                if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
                  _tmpTicketHistoryHref = null;
                } else {
                  _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
                }
                final String _tmpTicketHref;
                if (_cursor.isNull(_cursorIndexOfTicketHref)) {
                  _tmpTicketHref = null;
                } else {
                  _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
                }
                final String _tmpDeviceHistory;
                if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
                  _tmpDeviceHistory = null;
                } else {
                  _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
                }
                final String _tmpRawJson;
                if (_cursor.isNull(_cursorIndexOfRawJson)) {
                  _tmpRawJson = null;
                } else {
                  _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
                }
                final String _tmpTicketHistory;
                if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
                  _tmpTicketHistory = null;
                } else {
                  _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
                }
                final String _tmpUsedSpares;
                if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
                  _tmpUsedSpares = null;
                } else {
                  _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
                }
                final String _tmpVolatileProperties;
                if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
                  _tmpVolatileProperties = null;
                } else {
                  _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
                }
                final String _tmpDateOfCompletion;
                if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
                  _tmpDateOfCompletion = null;
                } else {
                  _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
                }
                final int _tmpRescheduleRequestSent;
                _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
                final int _tmpUnSeenInfoCount;
                _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
                final int _tmpPartsCount;
                _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final LocationDb _tmpLocationDb;
                _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
                _tmpTicket = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
              }  else  {
                _tmpTicket = null;
              }
              ArrayList<FullPartInfo> _tmpParts;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpParts = _collectionParts.get(_cursor.getLong(_cursorIndexOfId));
              } else {
                _tmpParts = null;
              }
              if (_tmpParts == null) {
                _tmpParts = new ArrayList<FullPartInfo>();
              }
              _item_1 = new TicketFormState();
              _item_1.setTicket(_tmpTicket);
              _item_1.setTickets(_tmpParts);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is returned only when the callable is collected, never after an
      // individual rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Stores the flag as 1 or 0 for one assignment, the same encoding the insert and update adapters
  // use, so readers get it back through their nonzero test.
  @Override
  public void updateIsConfirmed(final long id, final boolean isConfirmed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateIsConfirmedStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isConfirmed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateIsConfirmedStatement.release(_stmt);
    }
  }

  // Sets the numeric state of one assignment. The list and observe methods filter on this value,
  // so after this call the row can move between their result sets, and the LiveData queries rerun
  // because Assignment is among their watched tables.
  @Override
  public void updateAssignmentState(final long id, final int assignmentState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAssignmentStateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, assignmentState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateAssignmentStateStatement.release(_stmt);
    }
  }

  // Returns one assignment with its parts and their carriers, or null when no row has the id. It
  // follows the same two-pass flow as getAssignmentNotOnDate, without the date condition.
  @Override
  public TicketFormState getAssignmentWithParts(final long id) {
    final String _sql = "SELECT * FROM Assignment WHERE Id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the ticket row and its parts consistent across the queries this method
    // triggers.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
        final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
        final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
        final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
        final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
        final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
        final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
        final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
        final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
        final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
        final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
        final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
        final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
        final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
        final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
        final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
        final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
        final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
        final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
        final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
        final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
        final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
        final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
        final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
        final LongSparseArray<ArrayList<FullPartInfo>> _collectionParts = new LongSparseArray<ArrayList<FullPartInfo>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionParts.get(_tmpKey) == null) {
              _collectionParts.put(_tmpKey, new ArrayList<FullPartInfo>());
            }
          }
        }
        _cursor.moveToPosition(-1);
        loadPartsByAssignmentId(_collectionParts);
        final TicketFormState _result;
        // With LIMIT 1 the cursor has at most one row, so the first pass registered at most one
        // key and the parts loader ran at most one query.
        if (_cursor.moveToFirst()) {
          final TicketDb _tmpTicket;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentState) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDataIsReady) && _cursor.isNull(_cursorIndexOfDataProviderHrefs) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDependsOn) && _cursor.isNull(_cursorIndexOfDeviceHistoryHref) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfDiscriminator) && _cursor.isNull(_cursorIndexOfFormHref) && _cursor.isNull(_cursorIndexOfFormTranslationHref) && _cursor.isNull(_cursorIndexOfInputDescriptors) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfOutputDescriptors) && _cursor.isNull(_cursorIndexOfPartsHref) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfPostTicketHref) && _cursor.isNull(_cursorIndexOfTicketHistoryHref) && _cursor.isNull(_cursorIndexOfTicketHref) && _cursor.isNull(_cursorIndexOfDeviceHistory) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfTicketHistory) && _cursor.isNull(_cursorIndexOfUsedSpares) && _cursor.isNull(_cursorIndexOfVolatileProperties) && _cursor.isNull(_cursorIndexOfDateOfCompletion) && _cursor.isNull(_cursorIndexOfRescheduleRequestSent) && _cursor.isNull(_cursorIndexOfUnSeenInfoCount) && _cursor.isNull(_cursorIndexOfPartsCount) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAssignmentState;
            _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpDataIsReady;
            _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
            final String _tmpDataProviderHrefs;
            if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
              _tmpDataProviderHrefs = null;
            } else {
              _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsConfirmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp != 0;
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDependsOn;
            if (_cursor.isNull(_cursorIndexOfDependsOn)) {
              _tmpDependsOn = null;
            } else {
              _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
            }
            final String _tmpDeviceHistoryHref;
            if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
              _tmpDeviceHistoryHref = null;
            } else {
              _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
            }
            final int _tmpDisabled;
            _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
            final String _tmpDiscriminator;
            if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
              _tmpDiscriminator = null;
            } else {
              _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
            }
            final String _tmpFormHref;
            if (_cursor.isNull(_cursorIndexOfFormHref)) {
              _tmpFormHref = null;
            } else {
              _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
            }
            final String _tmpFormTranslationHref;
            if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
              _tmpFormTranslationHref = null;
            } else {
              _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
            }
            final String _tmpInputDescriptors;
            if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
              _tmpInputDescriptors = null;
            } else {
              _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpOutputDescriptors;
            if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
              _tmpOutputDescriptors = null;
            } else {
              _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
            }
            final String _tmpPartsHref;
            if (_cursor.isNull(_cursorIndexOfPartsHref)) {
              _tmpPartsHref = null;
            } else {
              _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpPostTicketHref;
            if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
              _tmpPostTicketHref = null;
            } else {
              _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
            }
            final String _tmpTicketHistoryHref;
            if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
              _tmpTicketHistoryHref = null;
            } else {
              _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
            }
            final String _tmpTicketHref;
            if (_cursor.isNull(_cursorIndexOfTicketHref)) {
              _tmpTicketHref = null;
            } else {
              _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
            }
            final String _tmpDeviceHistory;
            if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
              _tmpDeviceHistory = null;
            } else {
              _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
            }
            final String _tmpRawJson;
            if (_cursor.isNull(_cursorIndexOfRawJson)) {
              _tmpRawJson = null;
            } else {
              _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
            }
            final String _tmpTicketHistory;
            if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
              _tmpTicketHistory = null;
            } else {
              _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
            }
            final String _tmpUsedSpares;
            if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
              _tmpUsedSpares = null;
            } else {
              _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
            }
            final String _tmpVolatileProperties;
            if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
              _tmpVolatileProperties = null;
            } else {
              _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
            }
            final String _tmpDateOfCompletion;
            if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
              _tmpDateOfCompletion = null;
            } else {
              _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
            }
            final int _tmpRescheduleRequestSent;
            _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
            final int _tmpUnSeenInfoCount;
            _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
            final int _tmpPartsCount;
            _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final LocationDb _tmpLocationDb;
            _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
            _tmpTicket = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
          }  else  {
            _tmpTicket = null;
          }
          ArrayList<FullPartInfo> _tmpParts;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpParts = _collectionParts.get(_cursor.getLong(_cursorIndexOfId));
          } else {
            _tmpParts = null;
          }
          if (_tmpParts == null) {
            _tmpParts = new ArrayList<FullPartInfo>();
          }
          _result = new TicketFormState();
          _result.setTicket(_tmpTicket);
          _result.setTickets(_tmpParts);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Sets or clears the EventId of one assignment. Passing null stores NULL, which the readers turn
  // back into a null Long.
  @Override
  public void updateEventId(final long id, final Long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateEventIdStatement.acquire();
    int _argIndex = 1;
    // The boxed Long needs its own null branch here; a non-null value is unboxed into bindLong.
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, eventId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateEventIdStatement.release(_stmt);
    }
  }

  // LiveData form of getFirstEnabledAssignment: it emits the first enabled assignment in the given
  // states, or null, each time Assignment changes.
  @Override
  public LiveData<TicketDb> observeFirstEnabledAssignment(final List<Integer> assignmentStates) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Assignment WHERE Disabled = 0 AND AssignmentState IN (");
    final int _inputSize = assignmentStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : assignmentStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only Assignment is listed because this query reads no other table, so writes to Parts or
    // Carriers do not trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Assignment"}, true, new Callable<TicketDb>() {
      @Override
      public TicketDb call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
            final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
            final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
            final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
            final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
            final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
            final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
            final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
            final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
            final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
            final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
            final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
            final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
            final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
            final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
            final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
            final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
            final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
            final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
            final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
            final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
            final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
            final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
            final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
            final TicketDb _result;
            // An empty result makes this run return null, which becomes the next emitted value, so
            // observers see the assignment disappear.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpAssignmentState;
              _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final int _tmpDataIsReady;
              _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
              final String _tmpDataProviderHrefs;
              if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
                _tmpDataProviderHrefs = null;
              } else {
                _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
              }
              final Long _tmpEventId;
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
              }
              final boolean _tmpIsConfirmed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
              _tmpIsConfirmed = _tmp != 0;
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final String _tmpDependsOn;
              if (_cursor.isNull(_cursorIndexOfDependsOn)) {
                _tmpDependsOn = null;
              } else {
                _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
              }
              final String _tmpDeviceHistoryHref;
              if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
                _tmpDeviceHistoryHref = null;
              } else {
                _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
              }
              final int _tmpDisabled;
              _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
              final String _tmpDiscriminator;
              if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
                _tmpDiscriminator = null;
              } else {
                _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
              }
              final String _tmpFormHref;
              if (_cursor.isNull(_cursorIndexOfFormHref)) {
                _tmpFormHref = null;
              } else {
                _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
              }
              final String _tmpFormTranslationHref;
              if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
                _tmpFormTranslationHref = null;
              } else {
                _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
              }
              final String _tmpInputDescriptors;
              if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
                _tmpInputDescriptors = null;
              } else {
                _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
              }
              final String _tmpLastModified;
              if (_cursor.isNull(_cursorIndexOfLastModified)) {
                _tmpLastModified = null;
              } else {
                _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
              }
              final String _tmpOutputDescriptors;
              if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
                _tmpOutputDescriptors = null;
              } else {
                _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
              }
              final String _tmpPartsHref;
              if (_cursor.isNull(_cursorIndexOfPartsHref)) {
                _tmpPartsHref = null;
              } else {
                _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
              }
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpPostTicketHref;
              if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
                _tmpPostTicketHref = null;
              } else {
                _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
              }
              final String _tmpTicketHistoryHref;
              if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
                _tmpTicketHistoryHref = null;
              } else {
                _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
              }
              final String _tmpTicketHref;
              if (_cursor.isNull(_cursorIndexOfTicketHref)) {
                _tmpTicketHref = null;
              } else {
                _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
              }
              final String _tmpDeviceHistory;
              if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
                _tmpDeviceHistory = null;
              } else {
                _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
              }
              final String _tmpRawJson;
              if (_cursor.isNull(_cursorIndexOfRawJson)) {
                _tmpRawJson = null;
              } else {
                _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
              }
              final String _tmpTicketHistory;
              if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
                _tmpTicketHistory = null;
              } else {
                _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
              }
              final String _tmpUsedSpares;
              if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
                _tmpUsedSpares = null;
              } else {
                _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
              }
              final String _tmpVolatileProperties;
              if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
                _tmpVolatileProperties = null;
              } else {
                _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
              }
              final String _tmpDateOfCompletion;
              if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
                _tmpDateOfCompletion = null;
              } else {
                _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
              }
              final int _tmpRescheduleRequestSent;
              _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
              final int _tmpUnSeenInfoCount;
              _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
              final int _tmpPartsCount;
              _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final LocationDb _tmpLocationDb;
              _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
              _result = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // As in the other observe methods, the bound query lives as long as the callable and is
      // released in finalize().
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sets UnSeenInfoCount to 0 for every listed id in one UPDATE. Unknown ids are ignored, and an
  // empty list produces IN (), which updates nothing.
  @Override
  public void resetUnseenInfoCount(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Assignment SET UnSeenInfoCount = 0 WHERE Id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled anew on every call instead of using a shared statement, because the number of
    // placeholders changes with ids.size().
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids in list order. A null id binds NULL, which matches no row.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores the given RescheduleRequestSent integer for one assignment, written exactly as passed.
  // An unknown id changes nothing.
  @Override
  public void updateRescheduleRequestSent(final long id, final int rescheduleRequestSent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateRescheduleRequestSentStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rescheduleRequestSent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateRescheduleRequestSentStatement.release(_stmt);
    }
  }

  // The new completion time comes first and the id second, the reverse of the other single-column
  // updates. The stored text is what the completion-window test in the active-assignment queries
  // parses with strftime, so that test works only if the value is in a form SQLite's date
  // functions accept.
  @Override
  public void updateDateOfCompletion(final String dateOfCompletion, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDateOfCompletionStatement.acquire();
    int _argIndex = 1;
    // A null value clears DateOfCompletion, which makes the completion-window branch of the active
    // queries false for this row.
    if (dateOfCompletion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateOfCompletion);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateDateOfCompletionStatement.release(_stmt);
    }
  }

  // LiveData over the assignments in the given states whose Date lies between fromDate and toDate
  // inclusive, each with its parts, sorted by Date. It reruns when any of the four related tables
  // changes.
  @Override
  public LiveData<List<TicketFormState>> observeAssignmentsWithPartsBetween(final String fromDate,
      final String toDate, final List<Integer> assignmentStates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tSELECT * FROM Assignment");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tWHERE AssignmentState IN (");
    final int _inputSize = assignmentStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // BETWEEN on text compares strings, so the range behaves as a date range only when Date,
    // fromDate and toDate share a format that sorts in time order. Both ends are inclusive, and a
    // null bound makes the comparison NULL, which yields no rows.
    _stringBuilder.append("\t\tAND Date BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    // Sorting uses the Date text only; rows with equal Date come back in no defined order. The
    // order is kept in the result because the building loop walks the cursor front to back.
    _stringBuilder.append(" ORDER BY Date");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t");
    final String _sql = _stringBuilder.toString();
    // With two states, the states bind at 1 and 2, fromDate at 3 and toDate at 4, so _argCount is
    // 2 + 2.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : assignmentStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // fromDate and toDate have fixed places after the states, at 1 + n and 2 + n for n states.
    _argIndex = 1 + _inputSize;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 2 + _inputSize;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    // Each rerun repeats the ORDER BY, so every emitted list is sorted by Date, not only the
    // first.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Carriers","PartCarrierDb","Parts","Assignment"}, true, new Callable<List<TicketFormState>>() {
      @Override
      public List<TicketFormState> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
            final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
            final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
            final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
            final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
            final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
            final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
            final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
            final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
            final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
            final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
            final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
            final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
            final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
            final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
            final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
            final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
            final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
            final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
            final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
            final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
            final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
            final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
            final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
            final LongSparseArray<ArrayList<FullPartInfo>> _collectionParts = new LongSparseArray<ArrayList<FullPartInfo>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                if (_collectionParts.get(_tmpKey) == null) {
                  _collectionParts.put(_tmpKey, new ArrayList<FullPartInfo>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadPartsByAssignmentId(_collectionParts);
            final List<TicketFormState> _result = new ArrayList<TicketFormState>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TicketFormState _item_1;
              final TicketDb _tmpTicket;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentState) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDataIsReady) && _cursor.isNull(_cursorIndexOfDataProviderHrefs) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDependsOn) && _cursor.isNull(_cursorIndexOfDeviceHistoryHref) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfDiscriminator) && _cursor.isNull(_cursorIndexOfFormHref) && _cursor.isNull(_cursorIndexOfFormTranslationHref) && _cursor.isNull(_cursorIndexOfInputDescriptors) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfOutputDescriptors) && _cursor.isNull(_cursorIndexOfPartsHref) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfPostTicketHref) && _cursor.isNull(_cursorIndexOfTicketHistoryHref) && _cursor.isNull(_cursorIndexOfTicketHref) && _cursor.isNull(_cursorIndexOfDeviceHistory) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfTicketHistory) && _cursor.isNull(_cursorIndexOfUsedSpares) && _cursor.isNull(_cursorIndexOfVolatileProperties) && _cursor.isNull(_cursorIndexOfDateOfCompletion) && _cursor.isNull(_cursorIndexOfRescheduleRequestSent) && _cursor.isNull(_cursorIndexOfUnSeenInfoCount) && _cursor.isNull(_cursorIndexOfPartsCount) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpAssignmentState;
                _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final int _tmpDataIsReady;
                _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
                final String _tmpDataProviderHrefs;
                if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
                  _tmpDataProviderHrefs = null;
                } else {
                  _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
                }
                final Long _tmpEventId;
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                  _tmpEventId = null;
                } else {
                  _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                }
                final boolean _tmpIsConfirmed;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
                _tmpIsConfirmed = _tmp != 0;
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpDependsOn;
                if (_cursor.isNull(_cursorIndexOfDependsOn)) {
                  _tmpDependsOn = null;
                } else {
                  _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
                }
                final String _tmpDeviceHistoryHref;
                if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
                  _tmpDeviceHistoryHref = null;
                } else {
                  _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
                }
                final int _tmpDisabled;
                _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
                final String _tmpDiscriminator;
                if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
                  _tmpDiscriminator = null;
                } else {
                  _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
                }
                final String _tmpFormHref;
                if (_cursor.isNull(_cursorIndexOfFormHref)) {
                  _tmpFormHref = null;
                } else {
                  _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
                }
                final String _tmpFormTranslationHref;
                if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
                  _tmpFormTranslationHref = null;
                } else {
                  _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
                }
                final String _tmpInputDescriptors;
                if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
                  _tmpInputDescriptors = null;
                } else {
                  _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
                }
                final String _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                  _tmpLastModified = null;
                } else {
                  _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
                }
                final String _tmpOutputDescriptors;
                if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
                  _tmpOutputDescriptors = null;
                } else {
                  _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
                }
                final String _tmpPartsHref;
                if (_cursor.isNull(_cursorIndexOfPartsHref)) {
                  _tmpPartsHref = null;
                } else {
                  _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpPostTicketHref;
                if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
                  _tmpPostTicketHref = null;
                } else {
                  _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
                }
                final String _tmpTicketHistoryHref;
                if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
                  _tmpTicketHistoryHref = null;
                } else {
                  _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
                }
                final String _tmpTicketHref;
                if (_cursor.isNull(_cursorIndexOfTicketHref)) {
                  _tmpTicketHref = null;
                } else {
                  _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
                }
                final String _tmpDeviceHistory;
                if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
                  _tmpDeviceHistory = null;
                } else {
                  _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
                }
                final String _tmpRawJson;
                if (_cursor.isNull(_cursorIndexOfRawJson)) {
                  _tmpRawJson = null;
                } else {
                  _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
                }
                final String _tmpTicketHistory;
                if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
                  _tmpTicketHistory = null;
                } else {
                  _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
                }
                final String _tmpUsedSpares;
                if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
                  _tmpUsedSpares = null;
                } else {
                  _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
                }
                final String _tmpVolatileProperties;
                if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
                  _tmpVolatileProperties = null;
                } else {
                  _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
                }
                final String _tmpDateOfCompletion;
                if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
                  _tmpDateOfCompletion = null;
                } else {
                  _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
                }
                final int _tmpRescheduleRequestSent;
                _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
                final int _tmpUnSeenInfoCount;
                _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
                final int _tmpPartsCount;
                _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final LocationDb _tmpLocationDb;
                _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
                _tmpTicket = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
              }  else  {
                _tmpTicket = null;
              }
              ArrayList<FullPartInfo> _tmpParts;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpParts = _collectionParts.get(_cursor.getLong(_cursorIndexOfId));
              } else {
                _tmpParts = null;
              }
              if (_tmpParts == null) {
                _tmpParts = new ArrayList<FullPartInfo>();
              }
              _item_1 = new TicketFormState();
              _item_1.setTicket(_tmpTicket);
              _item_1.setTickets(_tmpParts);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every assignment whose Disabled equals exactly 1, each with its parts and carriers,
  // inside a transaction. Rows with another nonzero Disabled value are not included.
  @Override
  public List<TicketFormState> getDisabledAssignmentsWithParts() {
    final String _sql = "SELECT * FROM Assignment WHERE Disabled = 1 ";
    // There are no arguments to bind, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
        final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
        final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
        final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
        final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
        final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
        final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
        final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
        final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
        final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
        final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
        final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
        final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
        final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
        final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
        final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
        final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
        final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
        final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
        final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
        final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
        final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
        final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
        final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
        final LongSparseArray<ArrayList<FullPartInfo>> _collectionParts = new LongSparseArray<ArrayList<FullPartInfo>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionParts.get(_tmpKey) == null) {
              _collectionParts.put(_tmpKey, new ArrayList<FullPartInfo>());
            }
          }
        }
        _cursor.moveToPosition(-1);
        // Loads the parts of every disabled assignment; above 999 ids the loader splits the work
        // into several queries.
        loadPartsByAssignmentId(_collectionParts);
        final List<TicketFormState> _result = new ArrayList<TicketFormState>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TicketFormState _item_1;
          final TicketDb _tmpTicket;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentState) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDataIsReady) && _cursor.isNull(_cursorIndexOfDataProviderHrefs) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfIsConfirmed) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDependsOn) && _cursor.isNull(_cursorIndexOfDeviceHistoryHref) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfDiscriminator) && _cursor.isNull(_cursorIndexOfFormHref) && _cursor.isNull(_cursorIndexOfFormTranslationHref) && _cursor.isNull(_cursorIndexOfInputDescriptors) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfOutputDescriptors) && _cursor.isNull(_cursorIndexOfPartsHref) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfPostTicketHref) && _cursor.isNull(_cursorIndexOfTicketHistoryHref) && _cursor.isNull(_cursorIndexOfTicketHref) && _cursor.isNull(_cursorIndexOfDeviceHistory) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfTicketHistory) && _cursor.isNull(_cursorIndexOfUsedSpares) && _cursor.isNull(_cursorIndexOfVolatileProperties) && _cursor.isNull(_cursorIndexOfDateOfCompletion) && _cursor.isNull(_cursorIndexOfRescheduleRequestSent) && _cursor.isNull(_cursorIndexOfUnSeenInfoCount) && _cursor.isNull(_cursorIndexOfPartsCount) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAssignmentState;
            _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpDataIsReady;
            _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
            final String _tmpDataProviderHrefs;
            if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
              _tmpDataProviderHrefs = null;
            } else {
              _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsConfirmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp != 0;
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDependsOn;
            if (_cursor.isNull(_cursorIndexOfDependsOn)) {
              _tmpDependsOn = null;
            } else {
              _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
            }
            final String _tmpDeviceHistoryHref;
            if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
              _tmpDeviceHistoryHref = null;
            } else {
              _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
            }
            final int _tmpDisabled;
            _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
            final String _tmpDiscriminator;
            if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
              _tmpDiscriminator = null;
            } else {
              _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
            }
            final String _tmpFormHref;
            if (_cursor.isNull(_cursorIndexOfFormHref)) {
              _tmpFormHref = null;
            } else {
              _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
            }
            final String _tmpFormTranslationHref;
            if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
              _tmpFormTranslationHref = null;
            } else {
              _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
            }
            final String _tmpInputDescriptors;
            if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
              _tmpInputDescriptors = null;
            } else {
              _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpOutputDescriptors;
            if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
              _tmpOutputDescriptors = null;
            } else {
              _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
            }
            final String _tmpPartsHref;
            if (_cursor.isNull(_cursorIndexOfPartsHref)) {
              _tmpPartsHref = null;
            } else {
              _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpPostTicketHref;
            if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
              _tmpPostTicketHref = null;
            } else {
              _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
            }
            final String _tmpTicketHistoryHref;
            if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
              _tmpTicketHistoryHref = null;
            } else {
              _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
            }
            final String _tmpTicketHref;
            if (_cursor.isNull(_cursorIndexOfTicketHref)) {
              _tmpTicketHref = null;
            } else {
              _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
            }
            final String _tmpDeviceHistory;
            if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
              _tmpDeviceHistory = null;
            } else {
              _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
            }
            final String _tmpRawJson;
            if (_cursor.isNull(_cursorIndexOfRawJson)) {
              _tmpRawJson = null;
            } else {
              _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
            }
            final String _tmpTicketHistory;
            if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
              _tmpTicketHistory = null;
            } else {
              _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
            }
            final String _tmpUsedSpares;
            if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
              _tmpUsedSpares = null;
            } else {
              _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
            }
            final String _tmpVolatileProperties;
            if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
              _tmpVolatileProperties = null;
            } else {
              _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
            }
            final String _tmpDateOfCompletion;
            if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
              _tmpDateOfCompletion = null;
            } else {
              _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
            }
            final int _tmpRescheduleRequestSent;
            _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
            final int _tmpUnSeenInfoCount;
            _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
            final int _tmpPartsCount;
            _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final LocationDb _tmpLocationDb;
            _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
            _tmpTicket = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
          }  else  {
            _tmpTicket = null;
          }
          ArrayList<FullPartInfo> _tmpParts;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpParts = _collectionParts.get(_cursor.getLong(_cursorIndexOfId));
          } else {
            _tmpParts = null;
          }
          if (_tmpParts == null) {
            _tmpParts = new ArrayList<FullPartInfo>();
          }
          _item_1 = new TicketFormState();
          _item_1.setTicket(_tmpTicket);
          _item_1.setTickets(_tmpParts);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces the TicketHref of one assignment. A null value stores NULL, and an unknown id changes
  // nothing.
  @Override
  public void updateTicketHref(final long id, final String ticketHref) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateTicketHrefStatement.acquire();
    int _argIndex = 1;
    if (ticketHref == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ticketHref);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateTicketHrefStatement.release(_stmt);
    }
  }

  // Returns plain TicketDb rows that are enabled, in one of the given states, and whose Date
  // equals none of the given strings. No transaction is opened and no parts are attached.
  @Override
  public List<TicketDb> getEnabledAssignmentsNotOnDates(final List<Integer> assignmentStates,
      final List<String> dates) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Assignment WHERE Disabled = 0 AND AssignmentState IN (");
    final int _inputSize = assignmentStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Unlike the LIKE filters elsewhere, this is exact text equality: a Date that merely contains
    // one of the strings is still returned. An empty dates list gives NOT IN (), which is true for
    // every row. A null entry makes NOT IN NULL for every Date not listed, so the query then
    // returns nothing.
    _stringBuilder.append(") AND Date NOT IN (");
    final int _inputSize_1 = dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Both variable lists share one numbering: with 2 states and 3 dates, the states bind at 1 and
    // 2, the dates at 3 to 5, and _argCount is 5.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : assignmentStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Restarts the index at 1 + _inputSize so the dates continue right after the last state
    // placeholder.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : dates) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Single pass, no rewind, so the false flag is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfAssignmentState = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentState");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
      final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
      final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "EventId");
      final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsConfirmed");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDependsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "DependsOn");
      final int _cursorIndexOfDeviceHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistoryHref");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
      final int _cursorIndexOfDiscriminator = CursorUtil.getColumnIndexOrThrow(_cursor, "Discriminator");
      final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
      final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
      final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
      final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
      final int _cursorIndexOfPartsHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsHref");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
      final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
      final int _cursorIndexOfTicketHistoryHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistoryHref");
      final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
      final int _cursorIndexOfDeviceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceHistory");
      final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
      final int _cursorIndexOfTicketHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHistory");
      final int _cursorIndexOfUsedSpares = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedSpares");
      final int _cursorIndexOfVolatileProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "VolatileProperties");
      final int _cursorIndexOfDateOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "DateOfCompletion");
      final int _cursorIndexOfRescheduleRequestSent = CursorUtil.getColumnIndexOrThrow(_cursor, "RescheduleRequestSent");
      final int _cursorIndexOfUnSeenInfoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnSeenInfoCount");
      final int _cursorIndexOfPartsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PartsCount");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final List<TicketDb> _result = new ArrayList<TicketDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketDb _item_2;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpAssignmentState;
        _tmpAssignmentState = _cursor.getInt(_cursorIndexOfAssignmentState);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final int _tmpDataIsReady;
        _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
        final String _tmpDataProviderHrefs;
        if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
          _tmpDataProviderHrefs = null;
        } else {
          _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
        }
        final Long _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        }
        final boolean _tmpIsConfirmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConfirmed);
        _tmpIsConfirmed = _tmp != 0;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpDependsOn;
        if (_cursor.isNull(_cursorIndexOfDependsOn)) {
          _tmpDependsOn = null;
        } else {
          _tmpDependsOn = _cursor.getString(_cursorIndexOfDependsOn);
        }
        final String _tmpDeviceHistoryHref;
        if (_cursor.isNull(_cursorIndexOfDeviceHistoryHref)) {
          _tmpDeviceHistoryHref = null;
        } else {
          _tmpDeviceHistoryHref = _cursor.getString(_cursorIndexOfDeviceHistoryHref);
        }
        final int _tmpDisabled;
        _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
        final String _tmpDiscriminator;
        if (_cursor.isNull(_cursorIndexOfDiscriminator)) {
          _tmpDiscriminator = null;
        } else {
          _tmpDiscriminator = _cursor.getString(_cursorIndexOfDiscriminator);
        }
        final String _tmpFormHref;
        if (_cursor.isNull(_cursorIndexOfFormHref)) {
          _tmpFormHref = null;
        } else {
          _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
        }
        final String _tmpFormTranslationHref;
        if (_cursor.isNull(_cursorIndexOfFormTranslationHref)) {
          _tmpFormTranslationHref = null;
        } else {
          _tmpFormTranslationHref = _cursor.getString(_cursorIndexOfFormTranslationHref);
        }
        final String _tmpInputDescriptors;
        if (_cursor.isNull(_cursorIndexOfInputDescriptors)) {
          _tmpInputDescriptors = null;
        } else {
          _tmpInputDescriptors = _cursor.getString(_cursorIndexOfInputDescriptors);
        }
        final String _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        }
        final String _tmpOutputDescriptors;
        if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
          _tmpOutputDescriptors = null;
        } else {
          _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
        }
        final String _tmpPartsHref;
        if (_cursor.isNull(_cursorIndexOfPartsHref)) {
          _tmpPartsHref = null;
        } else {
          _tmpPartsHref = _cursor.getString(_cursorIndexOfPartsHref);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpPostTicketHref;
        if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
          _tmpPostTicketHref = null;
        } else {
          _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
        }
        final String _tmpTicketHistoryHref;
        if (_cursor.isNull(_cursorIndexOfTicketHistoryHref)) {
          _tmpTicketHistoryHref = null;
        } else {
          _tmpTicketHistoryHref = _cursor.getString(_cursorIndexOfTicketHistoryHref);
        }
        final String _tmpTicketHref;
        if (_cursor.isNull(_cursorIndexOfTicketHref)) {
          _tmpTicketHref = null;
        } else {
          _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
        }
        final String _tmpDeviceHistory;
        if (_cursor.isNull(_cursorIndexOfDeviceHistory)) {
          _tmpDeviceHistory = null;
        } else {
          _tmpDeviceHistory = _cursor.getString(_cursorIndexOfDeviceHistory);
        }
        final String _tmpRawJson;
        if (_cursor.isNull(_cursorIndexOfRawJson)) {
          _tmpRawJson = null;
        } else {
          _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
        }
        final String _tmpTicketHistory;
        if (_cursor.isNull(_cursorIndexOfTicketHistory)) {
          _tmpTicketHistory = null;
        } else {
          _tmpTicketHistory = _cursor.getString(_cursorIndexOfTicketHistory);
        }
        final String _tmpUsedSpares;
        if (_cursor.isNull(_cursorIndexOfUsedSpares)) {
          _tmpUsedSpares = null;
        } else {
          _tmpUsedSpares = _cursor.getString(_cursorIndexOfUsedSpares);
        }
        final String _tmpVolatileProperties;
        if (_cursor.isNull(_cursorIndexOfVolatileProperties)) {
          _tmpVolatileProperties = null;
        } else {
          _tmpVolatileProperties = _cursor.getString(_cursorIndexOfVolatileProperties);
        }
        final String _tmpDateOfCompletion;
        if (_cursor.isNull(_cursorIndexOfDateOfCompletion)) {
          _tmpDateOfCompletion = null;
        } else {
          _tmpDateOfCompletion = _cursor.getString(_cursorIndexOfDateOfCompletion);
        }
        final int _tmpRescheduleRequestSent;
        _tmpRescheduleRequestSent = _cursor.getInt(_cursorIndexOfRescheduleRequestSent);
        final int _tmpUnSeenInfoCount;
        _tmpUnSeenInfoCount = _cursor.getInt(_cursorIndexOfUnSeenInfoCount);
        final int _tmpPartsCount;
        _tmpPartsCount = _cursor.getInt(_cursorIndexOfPartsCount);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final LocationDb _tmpLocationDb;
        _tmpLocationDb = new LocationDb(_tmpLatitude,_tmpLongitude);
        _item_2 = new TicketDb(_tmpId,_tmpAssignmentState,_tmpCity,_tmpDataIsReady,_tmpDataProviderHrefs,_tmpEventId,_tmpIsConfirmed,_tmpDate,_tmpDependsOn,_tmpDeviceHistoryHref,_tmpDisabled,_tmpDiscriminator,_tmpFormHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpLastModified,_tmpLocationDb,_tmpOutputDescriptors,_tmpPartsHref,_tmpPosition,_tmpPostTicketHref,_tmpTicketHistoryHref,_tmpTicketHref,_tmpDeviceHistory,_tmpRawJson,_tmpTicketHistory,_tmpUsedSpares,_tmpVolatileProperties,_tmpDateOfCompletion,_tmpRescheduleRequestSent,_tmpUnSeenInfoCount,_tmpPartsCount);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills a map keyed by carrier Id with the matching CarrierDb objects. On entry every value is
  // null; on return each key found in Carriers maps to its row, and keys with no row stay null. It
  // is called by loadPartsByAssignmentId inside that caller's transaction and opens none of its
  // own.
  private void loadCarriersById(final LongSparseArray<CarrierDb> _map) {
    // Nothing to look up. Returning early also avoids issuing an IN () query.
    if (_map.isEmpty()) {
      return;
    }
    // Queries are split into chunks of 999 keys to stay within SQLite's bind-argument limit.
    if (_map.size() > 999) {
      // Chunk buffer for maps larger than 999 keys: 2500 keys become three recursive calls with
      // 999, 999 and 502 keys.
      LongSparseArray<CarrierDb> _tmpInnerMap = new LongSparseArray<CarrierDb>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the key matters in the chunk; the values are filled in by the recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCarriersById(_tmpInnerMap);
          // The recursive call stored its CarrierDb objects in the chunk map, not in _map, so they
          // are copied back here. putAll overwrites the null placeholders for those keys, and keys
          // without a row keep null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CarrierDb>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk. With an exact multiple of 999 keys the buffer is empty and
      // this step is skipped.
      if (_tmpIndex > 0) {
        loadCarriersById(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Selects the eight carrier columns in a fixed order so they can be read by position below.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `Id`,`Active`,`AvailableOnSite`,`AvailableLater`,`Position`,`Name`,`ValidFrom`,`Fields` FROM `Carriers` WHERE `Id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      // Keys are bound in the map's ascending key order.
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds Id by name to read the map key. If it were absent the method would return with every
      // value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "Id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns are read by fixed position, matching the SELECT list, from Active at 1
      // to Fields at 7.
      final int _cursorIndexOfActive = 1;
      final int _cursorIndexOfAvailableOnSite = 2;
      final int _cursorIndexOfAvailableLater = 3;
      final int _cursorIndexOfPosition = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfValidFrom = 6;
      final int _cursorIndexOfFields = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows for requested keys are stored; a row whose Id was not asked for is skipped.
        if (_map.containsKey(_tmpKey)) {
          // Id is read from column 0, the same column as _itemKeyIndex.
          final long _tmpId = _cursor.getLong(0);
          final boolean _tmpActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfActive);
          // Active, AvailableOnSite and AvailableLater are stored as integers and become booleans
          // by a nonzero test.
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
          final List<CarrierFieldData> _tmpFields;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfFields)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfFields);
          }
          // The Fields text, or null, is handed to the converter, which produces the
          // List<CarrierFieldData> stored on the carrier. What it returns for null is decided by
          // the converter.
          _tmpFields = converters.deserializeFields(_tmp_3);
          final CarrierDb _item_1;
          _item_1 = new CarrierDb(_tmpId,_tmpActive,_tmpAvailableOnSite,_tmpAvailableLater,_tmpPosition,_tmpName,_tmpValidFrom,_tmpFields);
          // Replaces the null placeholder for this key. If two rows shared an Id, the later one
          // would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, for each PosIdent key, the list of carriers linked to it through the PartCarrierDb
  // junction. The lists are appended to, not replaced, so callers pass empty ones. A carrier
  // linked to two PosIdent values is added to both lists as separate objects.
  private void loadCarriersByPosIdent(final LongSparseArray<ArrayList<CarrierDb>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<CarrierDb>> _tmpInnerMap = new LongSparseArray<ArrayList<CarrierDb>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so carriers appended during the
        // recursive call already land in _map. That is why no putAll follows here, unlike in
        // loadCarriersById.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCarriersByPosIdent(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CarrierDb>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadCarriersByPosIdent(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the junction to Carriers on Id and filters by the junction's PosIdent. The aliases
    // give the eight carrier columns the same names and order as in loadCarriersById.
    _stringBuilder.append("SELECT `Carriers`.`Id` AS `Id`,`Carriers`.`Active` AS `Active`,`Carriers`.`AvailableOnSite` AS `AvailableOnSite`,`Carriers`.`AvailableLater` AS `AvailableLater`,`Carriers`.`Position` AS `Position`,`Carriers`.`Name` AS `Name`,`Carriers`.`ValidFrom` AS `ValidFrom`,`Carriers`.`Fields` AS `Fields`,_junction.`PosIdent` FROM `PartCarrierDb` AS _junction INNER JOIN `Carriers` ON (_junction.`Id` = `Carriers`.`Id`) WHERE _junction.`PosIdent` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The junction's PosIdent is the last selected column.
      final int _itemKeyIndex = 8;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfActive = 1;
      final int _cursorIndexOfAvailableOnSite = 2;
      final int _cursorIndexOfAvailableLater = 3;
      final int _cursorIndexOfPosition = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfValidFrom = 6;
      final int _cursorIndexOfFields = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // A junction row with a NULL PosIdent cannot belong to any list and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // get returns null for a PosIdent not among this call's keys; such rows are ignored.
        final ArrayList<CarrierDb> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CarrierDb _item_1;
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
          final List<CarrierFieldData> _tmpFields;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfFields)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfFields);
          }
          _tmpFields = converters.deserializeFields(_tmp_3);
          _item_1 = new CarrierDb(_tmpId,_tmpActive,_tmpAvailableOnSite,_tmpAvailableLater,_tmpPosition,_tmpName,_tmpValidFrom,_tmpFields);
          // Each matching join row appends one carrier, so a list keeps the order in which the
          // join returned its rows.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to each list in the map a FullPartInfo for every part whose AssignmentId is that key.
  // Each entry holds the PartDb row, its used carrier and the carriers possible for its PosIdent.
  // Parts are read once per chunk of up to 999 assignment ids.
  private void loadPartsByAssignmentId(final LongSparseArray<ArrayList<FullPartInfo>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<FullPartInfo>> _tmpInnerMap = new LongSparseArray<ArrayList<FullPartInfo>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // As in the PosIdent loader, the chunk shares the outer lists, so the results need no
        // copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadPartsByAssignmentId(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FullPartInfo>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadPartsByAssignmentId(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 19 part columns in a fixed order; the positions below depend on this order.
    _stringBuilder.append("SELECT `Id`,`AssignmentId`,`Project`,`ConfirmationTimestamp`,`DifferentPartReturned`,`Disabled`,`Erhalten`,`LocalStatus`,`LastUpdated`,`Name`,`PartUsageType`,`PosIdent`,`RawJson`,`ReturnPartCondition`,`ReturnPartDescription`,`UsedPartStatus`,`UsedCarrierId`,`LeftOnSite`,`IsAnswered` FROM `Parts` WHERE `AssignmentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The flag is true because this cursor is walked twice: once to gather carrier keys and once
    // to build entries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // AssignmentId ties a part to its assignment's list. If the column were missing the method
      // would return with every list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "AssignmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions from Id at 0 to IsAnswered at 18, mirroring the SELECT list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAssignmentId = 1;
      final int _cursorIndexOfProject = 2;
      final int _cursorIndexOfConfirmationTimestamp = 3;
      final int _cursorIndexOfDifferentPartReturned = 4;
      final int _cursorIndexOfDisabled = 5;
      final int _cursorIndexOfErhalten = 6;
      final int _cursorIndexOfLocalStatus = 7;
      final int _cursorIndexOfLastUpdated = 8;
      final int _cursorIndexOfName = 9;
      final int _cursorIndexOfPartUsageType = 10;
      final int _cursorIndexOfPosIdent = 11;
      final int _cursorIndexOfRawJson = 12;
      final int _cursorIndexOfReturnPartCondition = 13;
      final int _cursorIndexOfReturnPartDescription = 14;
      final int _cursorIndexOfUsedPartStatus = 15;
      final int _cursorIndexOfUsedCarrierId = 16;
      final int _cursorIndexOfLeftOnSite = 17;
      final int _cursorIndexOfIsAnswered = 18;
      // Collect the used carrier ids and the position identifiers first, then load both carrier relations.
      LongSparseArray<CarrierDb> _collectionUsedCarrier = new LongSparseArray<CarrierDb>();
      // _collectionUsedCarrier maps a carrier Id to one CarrierDb, null until loaded, while
      // _collectionPossibleCarriers maps a PosIdent to a list of carriers. Parts that share a
      // PosIdent share one list.
      LongSparseArray<ArrayList<CarrierDb>> _collectionPossibleCarriers = new LongSparseArray<ArrayList<CarrierDb>>();
      while(_cursor.moveToNext()) {
        // A part with no used carrier adds no key, and its used-carrier relation will be null.
        if (!_cursor.isNull(_cursorIndexOfUsedCarrierId)) {
          final long _item_1 = _cursor.getLong(_cursorIndexOfUsedCarrierId);
          _collectionUsedCarrier.put(_item_1, null);
        }
        if (!_cursor.isNull(_cursorIndexOfPosIdent)) {
          final long _item_2 = _cursor.getLong(_cursorIndexOfPosIdent);
          // The null check keeps one list per PosIdent, so a repeated PosIdent does not replace a
          // list already registered.
          if (_collectionPossibleCarriers.get(_item_2) == null) {
            _collectionPossibleCarriers.put(_item_2, new ArrayList<CarrierDb>());
          }
        }
      }
      // Rewinds so the building pass starts again at the first part.
      _cursor.moveToPosition(-1);
      // Batching the carrier lookups means at most a few carrier queries for the whole set of
      // parts, rather than one or two per part.
      loadCarriersById(_collectionUsedCarrier);
      loadCarriersByPosIdent(_collectionPossibleCarriers);
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // A part with a NULL AssignmentId cannot belong to any list and is skipped; the IN filter
        // already excludes such rows from the result.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Parts are added only when their AssignmentId was among the requested keys.
        final ArrayList<FullPartInfo> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FullPartInfo _item_3;
          final PartDb _tmpPart;
          // As with tickets, the PartDb stays null only when all 19 columns are NULL, and the
          // FullPartInfo is still added with that null part.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentId) && _cursor.isNull(_cursorIndexOfProject) && _cursor.isNull(_cursorIndexOfConfirmationTimestamp) && _cursor.isNull(_cursorIndexOfDifferentPartReturned) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfErhalten) && _cursor.isNull(_cursorIndexOfLocalStatus) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPartUsageType) && _cursor.isNull(_cursorIndexOfPosIdent) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfReturnPartCondition) && _cursor.isNull(_cursorIndexOfReturnPartDescription) && _cursor.isNull(_cursorIndexOfUsedPartStatus) && _cursor.isNull(_cursorIndexOfUsedCarrierId) && _cursor.isNull(_cursorIndexOfLeftOnSite) && _cursor.isNull(_cursorIndexOfIsAnswered))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpAssignmentId;
            if (_cursor.isNull(_cursorIndexOfAssignmentId)) {
              _tmpAssignmentId = null;
            } else {
              _tmpAssignmentId = _cursor.getLong(_cursorIndexOfAssignmentId);
            }
            final String _tmpProject;
            if (_cursor.isNull(_cursorIndexOfProject)) {
              _tmpProject = null;
            } else {
              _tmpProject = _cursor.getString(_cursorIndexOfProject);
            }
            final String _tmpConfirmationTimestamp;
            if (_cursor.isNull(_cursorIndexOfConfirmationTimestamp)) {
              _tmpConfirmationTimestamp = null;
            } else {
              _tmpConfirmationTimestamp = _cursor.getString(_cursorIndexOfConfirmationTimestamp);
            }
            // DifferentPartReturned, Disabled, PartUsageType and LeftOnSite are read with getInt
            // and no NULL check, while Erhalten and IsAnswered are nullable Integers.
            final int _tmpDifferentPartReturned;
            _tmpDifferentPartReturned = _cursor.getInt(_cursorIndexOfDifferentPartReturned);
            final int _tmpDisabled;
            _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
            final Integer _tmpErhalten;
            if (_cursor.isNull(_cursorIndexOfErhalten)) {
              _tmpErhalten = null;
            } else {
              _tmpErhalten = _cursor.getInt(_cursorIndexOfErhalten);
            }
            final String _tmpLocalStatus;
            if (_cursor.isNull(_cursorIndexOfLocalStatus)) {
              _tmpLocalStatus = null;
            } else {
              _tmpLocalStatus = _cursor.getString(_cursorIndexOfLocalStatus);
            }
            final String _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpPartUsageType;
            _tmpPartUsageType = _cursor.getInt(_cursorIndexOfPartUsageType);
            final long _tmpPosIdent;
            // PosIdent goes into PartDb through getLong with no NULL check, while the
            // possible-carriers lookup below does check for NULL and falls back to an empty list.
            _tmpPosIdent = _cursor.getLong(_cursorIndexOfPosIdent);
            final String _tmpRawJson;
            if (_cursor.isNull(_cursorIndexOfRawJson)) {
              _tmpRawJson = null;
            } else {
              _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
            }
            final String _tmpReturnPartCondition;
            if (_cursor.isNull(_cursorIndexOfReturnPartCondition)) {
              _tmpReturnPartCondition = null;
            } else {
              _tmpReturnPartCondition = _cursor.getString(_cursorIndexOfReturnPartCondition);
            }
            final String _tmpReturnPartDescription;
            if (_cursor.isNull(_cursorIndexOfReturnPartDescription)) {
              _tmpReturnPartDescription = null;
            } else {
              _tmpReturnPartDescription = _cursor.getString(_cursorIndexOfReturnPartDescription);
            }
            final String _tmpUsedPartStatus;
            if (_cursor.isNull(_cursorIndexOfUsedPartStatus)) {
              _tmpUsedPartStatus = null;
            } else {
              _tmpUsedPartStatus = _cursor.getString(_cursorIndexOfUsedPartStatus);
            }
            final Long _tmpUsedCarrierId;
            if (_cursor.isNull(_cursorIndexOfUsedCarrierId)) {
              _tmpUsedCarrierId = null;
            } else {
              _tmpUsedCarrierId = _cursor.getLong(_cursorIndexOfUsedCarrierId);
            }
            final int _tmpLeftOnSite;
            _tmpLeftOnSite = _cursor.getInt(_cursorIndexOfLeftOnSite);
            final Integer _tmpIsAnswered;
            if (_cursor.isNull(_cursorIndexOfIsAnswered)) {
              _tmpIsAnswered = null;
            } else {
              _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered);
            }
            // The argument order here matches the selected column order, from Id to IsAnswered.
            _tmpPart = new PartDb(_tmpId,_tmpAssignmentId,_tmpProject,_tmpConfirmationTimestamp,_tmpDifferentPartReturned,_tmpDisabled,_tmpErhalten,_tmpLocalStatus,_tmpLastUpdated,_tmpName,_tmpPartUsageType,_tmpPosIdent,_tmpRawJson,_tmpReturnPartCondition,_tmpReturnPartDescription,_tmpUsedPartStatus,_tmpUsedCarrierId,_tmpLeftOnSite,_tmpIsAnswered);
          }  else  {
            _tmpPart = null;
          }
          final CarrierDb _tmpUsedCarrierRelation;
          if (!_cursor.isNull(_cursorIndexOfUsedCarrierId)) {
            // get returns null when the used carrier Id has no Carriers row, because
            // loadCarriersById left that placeholder null.
            _tmpUsedCarrierRelation = _collectionUsedCarrier.get(_cursor.getLong(_cursorIndexOfUsedCarrierId));
          } else {
            _tmpUsedCarrierRelation = null;
          }
          ArrayList<CarrierDb> _tmpPossibleCarriers;
          if (!_cursor.isNull(_cursorIndexOfPosIdent)) {
            _tmpPossibleCarriers = _collectionPossibleCarriers.get(_cursor.getLong(_cursorIndexOfPosIdent));
          } else {
            _tmpPossibleCarriers = null;
          }
          // A missing PosIdent, or one with no linked carriers, gives an empty list of possible
          // carriers rather than null.
          if (_tmpPossibleCarriers == null) {
            _tmpPossibleCarriers = new ArrayList<CarrierDb>();
          }
          // Entries are appended in cursor order, so each list holds its parts in the order the
          // Parts query returned them.
          _item_3 = new FullPartInfo(_tmpPart,_tmpUsedCarrierRelation,_tmpPossibleCarriers);
          _tmpRelation.add(_item_3);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: no converter instances need to be supplied to the database for this
  // DAO, because the one it uses is created in the converters field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

    // Deletes the row of each given ticket by Id in one transaction, so if one delete throws none
    // of them is kept. An empty argument list commits a transaction that changes nothing.
    @Override
    public void deleteAll(final TicketDb... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and executes the delete once per ticket; the changed-row count
            // it returns is not used.
            deleteAdapter.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts one ticket with INSERT OR IGNORE and returns the row id SQLite reports. With an Id
    // of 0 the key is left to the database, and a ticket that conflicts with an existing row is
    // skipped, giving -1.
    @Override
    public long insertAndReturnId(final TicketDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Read inside the transaction, so the id returned is the one for the row this call
            // inserted before it commits.
            long _result = insertionAdapter.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
