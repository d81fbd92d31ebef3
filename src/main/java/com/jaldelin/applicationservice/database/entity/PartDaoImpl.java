/*
 * Stores part rows in the Parts table through Room and reads them back, either as plain PartDb
 * rows or as FullPartInfo objects joined with their carriers. Each write method runs its adapter
 * inside a transaction that commits only when setTransactionSuccessful is reached. The
 * FullPartInfo reads walk the part cursor twice. The first pass collects UsedCarrierId and
 * PosIdent keys into sparse arrays, loadCarriers and loadCarriersByPosIdent then fill those
 * arrays, and the second pass builds each result from them. All methods share the one RoomDatabase
 * given to the constructor and one CarrierFieldConverter.
 */
package com.jaldelin.applicationservice.database.entity;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaldelin.applicationservice.database.converters.CarrierFieldConverter;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PartDaoImpl implements PartDao {
  // Supplies the transactions, the cursor queries and the invalidation tracker behind the
  // LiveData, for every method in this class.
  private final RoomDatabase database;

  // Built once and reused for every insert, with each entity bound in turn. The bind order in its
  // bind method must follow the column list in its createQuery.
  private final EntityInsertionAdapter<PartDb> insertAdapter;

  // Deletes by primary key only, so every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<PartDb> deleteAdapter;

  // Rewrites all nineteen columns of the row whose Id equals the entity's id. Through handle it
  // reports how many rows changed.
  private final EntityDeletionOrUpdateAdapter<PartDb> updateAdapter;

  // A single instance shared by both carrier loaders to turn stored Fields text into
  // CarrierFieldData lists.
  private final CarrierFieldConverter carrierFieldConverter = new CarrierFieldConverter();

  // Keeps the database and builds the three statement adapters that the write methods reuse.
  public PartDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<PartDb>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a constraint, such as an existing Id, without
        // raising an error. nullif(?, 0) stores NULL instead of an id of 0. For an INTEGER PRIMARY
        // KEY column, SQLite then picks the key itself.
        return "INSERT OR IGNORE INTO `Parts` (`Id`,`AssignmentId`,`Project`,`ConfirmationTimestamp`,`DifferentPartReturned`,`Disabled`,`Erhalten`,`LocalStatus`,`LastUpdated`,`Name`,`PartUsageType`,`PosIdent`,`RawJson`,`ReturnPartCondition`,`ReturnPartDescription`,`UsedPartStatus`,`UsedCarrierId`,`LeftOnSite`,`IsAnswered`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PartDb entity) {
        // Parameter indexes start at 1 and follow the column order in createQuery: 1 is Id and 19
        // is IsAnswered. Moving a column in the query without moving its bind call stores values
        // in the wrong columns.
        statement.bindLong(1, entity.getId());
        // Boxed getters may return null, and those values are bound with bindNull so they are
        // stored as SQL NULL.
        if (entity.getAssignmentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAssignmentId());
        }
        if (entity.getProject() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProject());
        }
        if (entity.getConfirmationTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConfirmationTimestamp());
        }
        // DifferentPartReturned, Disabled, PartUsageType, PosIdent and LeftOnSite come from
        // primitive getters, so these columns are never written as NULL by this adapter.
        statement.bindLong(5, entity.getDifferentPartReturned());
        statement.bindLong(6, entity.getDisabled());
        if (entity.getErhalten() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getErhalten());
        }
        if (entity.getLocalStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalStatus());
        }
        if (entity.getLastUpdated() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastUpdated());
        }
        if (entity.getName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getName());
        }
        statement.bindLong(11, entity.getPartUsageType());
        statement.bindLong(12, entity.getPosIdent());
        if (entity.getRawJson() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRawJson());
        }
        if (entity.getReturnPartCondition() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReturnPartCondition());
        }
        if (entity.getReturnPartDescription() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getReturnPartDescription());
        }
        if (entity.getUsedPartStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUsedPartStatus());
        }
        if (entity.getUsedCarrierId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUsedCarrierId());
        }
        statement.bindLong(18, entity.getLeftOnSite());
        if (entity.getAnswered() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getAnswered());
        }
      }
    };
    // handle and handleMultiple on this adapter return the number of rows the DELETE statements
    // removed, added up over all entities.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PartDb>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Parts` WHERE `Id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PartDb entity) {
        // Only the id is read, so a PartDb with the right id is enough to delete the row. An id
        // with no row deletes nothing and counts 0.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PartDb>(database) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with a unique constraint held by
        // another row, SQLite deletes that other row instead of failing. The twentieth placeholder
        // is the key in the WHERE clause.
        return "UPDATE OR REPLACE `Parts` SET `Id` = ?,`AssignmentId` = ?,`Project` = ?,`ConfirmationTimestamp` = ?,`DifferentPartReturned` = ?,`Disabled` = ?,`Erhalten` = ?,`LocalStatus` = ?,`LastUpdated` = ?,`Name` = ?,`PartUsageType` = ?,`PosIdent` = ?,`RawJson` = ?,`ReturnPartCondition` = ?,`ReturnPartDescription` = ?,`UsedPartStatus` = ?,`UsedCarrierId` = ?,`LeftOnSite` = ?,`IsAnswered` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PartDb entity) {
        // Indexes 1 to 19 repeat the insert binding exactly. Keep both bind methods in step when a
        // column is added or reordered.
        statement.bindLong(1, entity.getId());
        if (entity.getAssignmentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAssignmentId());
        }
        if (entity.getProject() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProject());
        }
        if (entity.getConfirmationTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConfirmationTimestamp());
        }
        statement.bindLong(5, entity.getDifferentPartReturned());
        statement.bindLong(6, entity.getDisabled());
        if (entity.getErhalten() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getErhalten());
        }
        if (entity.getLocalStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalStatus());
        }
        if (entity.getLastUpdated() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastUpdated());
        }
        if (entity.getName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getName());
        }
        statement.bindLong(11, entity.getPartUsageType());
        statement.bindLong(12, entity.getPosIdent());
        if (entity.getRawJson() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRawJson());
        }
        if (entity.getReturnPartCondition() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReturnPartCondition());
        }
        if (entity.getReturnPartDescription() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getReturnPartDescription());
        }
        if (entity.getUsedPartStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUsedPartStatus());
        }
        if (entity.getUsedCarrierId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUsedCarrierId());
        }
        statement.bindLong(18, entity.getLeftOnSite());
        if (entity.getAnswered() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getAnswered());
        }
        // The WHERE key is the same id as the value written to Id, so an update never moves a row
        // to another key. If no row has this id, nothing changes and 0 rows are reported.
        statement.bindLong(20, entity.getId());
      }
    };
  }

  // Fills a map keyed by carrier id with matching Carriers rows, in place. Callers put each wanted
  // id with a null value. Afterwards, ids found in Carriers map to a CarrierDb and ids not found
  // stay null. Example: keys {5, 9} with only carrier 5 stored end as 5 → CarrierDb(5, …) and 9 →
  // null.
  private void loadCarriers(final LongSparseArray<CarrierDb> _map) {
    // No keys means no query, so an empty IN () list is never sent.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load in batches that fit the bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch is a fresh map holding only keys. A recursive call fills it through the
      // single-query path, because a full batch is not larger than the limit. If the limit is 999,
      // 2,100 keys load as batches of 999, 999 and 102.
      LongSparseArray<CarrierDb> _tmpInnerMap = new LongSparseArray<CarrierDb>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // putAll below only overwrites keys _map already has, so its size stays equal to _limit for
      // the whole loop.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Values are copied as null placeholders, because only the keys feed the query.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        ++_mapIndex;
        ++_tmpIndex;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadCarriers(_tmpInnerMap);
          // The batch is a separate array, so without this merge the carriers it loaded would
          // never reach the caller.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CarrierDb>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        loadCarriers(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT fixes the cursor indexes 0 to 7 read below. Reordering it
    // means changing every getX index that follows.
    _stringBuilder.append("SELECT `Id`,`Active`,`AvailableOnSite`,`AvailableLater`,`Position`,`Name`,`ValidFrom`,`Fields` FROM `Carriers` WHERE `Id` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas, so three keys give "?,?,?" to match the bind
    // loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's ascending key order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is read once, forward only, so no in-memory copy is requested and no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "Id");
      // If the result has no Id column, the method returns early and every value in the map stays
      // null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each row is matched back to its requested key through the Id column, so row order does not
      // matter.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Skips rows whose id was not requested. A matching row replaces the null placeholder
          // for its key.
          if (_map.containsKey(_tmpKey)) {
            final CarrierDb _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            // SQLite has no boolean type, so any nonzero integer reads as true: 1, 2 or -1 all
            // give true and only 0 gives false.
            _tmpActive = _tmp != 0;
            final boolean _tmpAvailableOnSite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(2);
            _tmpAvailableOnSite = _tmp_1 != 0;
            final boolean _tmpAvailableLater;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(3);
            _tmpAvailableLater = _tmp_2 != 0;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(4);
            final String _tmpName;
            if (_cursor.isNull(5)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(5);
            }
            final String _tmpValidFrom;
            if (_cursor.isNull(6)) {
              _tmpValidFrom = null;
            } else {
              _tmpValidFrom = _cursor.getString(6);
            }
            final String _tmpFieldsRaw;
            if (_cursor.isNull(7)) {
              _tmpFieldsRaw = null;
            } else {
              _tmpFieldsRaw = _cursor.getString(7);
            }
            final List<CarrierFieldData> _tmpFields;
            // The raw Fields text, which may be null, is passed to the converter unchanged. What
            // null becomes is decided by CarrierFieldConverter.
            _tmpFields = carrierFieldConverter.deserializeFields(_tmpFieldsRaw);
            _item_1 = new CarrierDb(_tmpId,_tmpActive,_tmpAvailableOnSite,_tmpAvailableLater,_tmpPosition,_tmpName,_tmpValidFrom,_tmpFields);
            // put overwrites the placeholder. A second row with the same Id would overwrite it
            // again.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Adds to each list in the map the carriers linked to that PosIdent through the PartCarrierDb
  // junction table. Callers put one empty list per PosIdent, and the lists are filled in place.
  // Example: junction rows (PosIdent 7, Id 3) and (7, 4) add carriers 3 and 4 to the list under
  // key 7, in the order the join returns them.
  private void loadCarriersByPosIdent(final LongSparseArray<ArrayList<CarrierDb>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load in batches that fit the bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CarrierDb>> _tmpInnerMap = new LongSparseArray<ArrayList<CarrierDb>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Unlike loadCarriers, the batch holds the caller's own list objects. The recursive call
        // fills them directly, so no putAll back into _map is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        ++_mapIndex;
        ++_tmpIndex;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadCarriersByPosIdent(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CarrierDb>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadCarriersByPosIdent(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns 0 to 7 are the carrier fields in the same order as the plain carrier query, and
    // column 8 is the junction's PosIdent used for grouping. A carrier linked to several PosIdents
    // is read once per link, each time as a new CarrierDb.
    _stringBuilder.append("SELECT `Carriers`.`Id` AS `Id`,`Carriers`.`Active` AS `Active`,`Carriers`.`AvailableOnSite` AS `AvailableOnSite`,`Carriers`.`AvailableLater` AS `AvailableLater`,`Carriers`.`Position` AS `Position`,`Carriers`.`Name` AS `Name`,`Carriers`.`ValidFrom` AS `ValidFrom`,`Carriers`.`Fields` AS `Fields`,_junction.`PosIdent` FROM `PartCarrierDb` AS _junction INNER JOIN `Carriers` ON (_junction.`Id` = `Carriers`.`Id`) WHERE _junction.`PosIdent` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the requested PosIdent keys in ascending order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // A row with a NULL PosIdent cannot be grouped, so it is skipped.
        if (!_cursor.isNull(8)) {
          final long _tmpKey = _cursor.getLong(8);
          final ArrayList<CarrierDb> _tmpRelation = _map.get(_tmpKey);
          // A PosIdent that was not requested has no list, so its row is dropped. Duplicate
          // junction rows add the same carrier twice.
          if (_tmpRelation != null) {
            final CarrierDb _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpActive = _tmp != 0;
            final boolean _tmpAvailableOnSite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(2);
            _tmpAvailableOnSite = _tmp_1 != 0;
            final boolean _tmpAvailableLater;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(3);
            _tmpAvailableLater = _tmp_2 != 0;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(4);
            final String _tmpName;
            if (_cursor.isNull(5)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(5);
            }
            final String _tmpValidFrom;
            if (_cursor.isNull(6)) {
              _tmpValidFrom = null;
            } else {
              _tmpValidFrom = _cursor.getString(6);
            }
            final String _tmpFieldsRaw;
            if (_cursor.isNull(7)) {
              _tmpFieldsRaw = null;
            } else {
              _tmpFieldsRaw = _cursor.getString(7);
            }
            final List<CarrierFieldData> _tmpFields;
            _tmpFields = carrierFieldConverter.deserializeFields(_tmpFieldsRaw);
            _item_1 = new CarrierDb(_tmpId,_tmpActive,_tmpAvailableOnSite,_tmpAvailableLater,_tmpPosition,_tmpName,_tmpValidFrom,_tmpFields);
            // The list is the caller's own object, so the carrier shows up through every
            // FullPartInfo that holds this list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the type converter classes this DAO implementation requires; there are none.
   *
   * @return an empty list
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final PartDb part) {
    // assertNotSuspendingTransaction fails fast if this blocking call is made from inside a Room
    // coroutine transaction. The delete commits only if handle returns normally. Otherwise
    // endTransaction in finally rolls it back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(part);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnIds(final PartDb... parts) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one row id per entity, in argument order. An entity skipped by OR IGNORE gives -1.
      // All inserts share one transaction, so an exception from a later insert also undoes the
      // earlier ones in this call.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(parts);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final PartDb part) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The row count returned by handle is dropped, so a caller cannot tell whether any row had
      // this id.
      updateAdapter.handle(part);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<FullPartInfo>> observeFullPartInfos() {
    // Selects every part without a filter, so each emission of the LiveData covers the whole Parts
    // table.
    final String _sql = "SELECT * FROM Parts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever Carriers, PartCarrierDb or Parts is invalidated while the
    // LiveData is observed, because the result depends on all three tables. The statement is
    // acquired once here and reused by every run.
    return database.getInvalidationTracker().createLiveData(new String[] {"Carriers","PartCarrierDb","Parts"}, false, new Callable<List<FullPartInfo>>() {
      @Override
      public List<FullPartInfo> call() throws Exception {
        // maybeCopy is true because the cursor is rewound with moveToPosition(-1) and read a
        // second time. This lets Room copy it into memory so the rewind still sees every row.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          // getColumnIndexOrThrow turns a missing column into an IllegalArgumentException before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentId");
          final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "Project");
          final int _cursorIndexOfConfirmationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfirmationTimestamp");
          final int _cursorIndexOfDifferentPartReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferentPartReturned");
          final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
          final int _cursorIndexOfErhalten = CursorUtil.getColumnIndexOrThrow(_cursor, "Erhalten");
          final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalStatus");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdated");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfPartUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "PartUsageType");
          final int _cursorIndexOfPosIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PosIdent");
          final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
          final int _cursorIndexOfReturnPartCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnPartCondition");
          final int _cursorIndexOfReturnPartDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnPartDescription");
          final int _cursorIndexOfUsedPartStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedPartStatus");
          final int _cursorIndexOfUsedCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedCarrierId");
          final int _cursorIndexOfLeftOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "LeftOnSite");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAnswered");
          // One map is keyed by UsedCarrierId with null placeholders for loadCarriers. The other
          // is keyed by PosIdent with empty lists for loadCarriersByPosIdent. Repeated keys across
          // rows collapse into one entry, so each id is queried only once.
          final LongSparseArray<CarrierDb> _collectionCarrierDb = new LongSparseArray<CarrierDb>();
          final LongSparseArray<ArrayList<CarrierDb>> _collectionCarriersDb = new LongSparseArray<ArrayList<CarrierDb>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfUsedCarrierId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfUsedCarrierId);
              _collectionCarrierDb.put(_tmpKey, null);
            }
            // A row whose PosIdent is NULL adds no key and later receives an empty list.
            if (!_cursor.isNull(_cursorIndexOfPosIdent)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfPosIdent);
              ArrayList<CarrierDb> _tmpCarriersDbCollection = _collectionCarriersDb.get(_tmpKey_1);
              // Only the first row with a given PosIdent creates a list, and later rows reuse it.
              // This is why parts sharing a PosIdent get the same list object in the result.
              if (_tmpCarriersDbCollection == null) {
                _tmpCarriersDbCollection = new ArrayList<CarrierDb>();
                _collectionCarriersDb.put(_tmpKey_1, _tmpCarriersDbCollection);
              }
            }
          }
          // Rewinds to before the first row so the second loop starts at row 0. The relations must
          // be loaded first, because that loop only reads from the two filled maps.
          _cursor.moveToPosition(-1);
          loadCarriers(_collectionCarrierDb);
          loadCarriersByPosIdent(_collectionCarriersDb);
          // Sized to the row count so the list never grows while it is filled.
          final List<FullPartInfo> _result = new ArrayList<FullPartInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FullPartInfo _item;
            final PartDb _tmpPart;
            // A PartDb is built unless every column of the row is NULL. In that case the
            // FullPartInfo gets a null part, no carrier and an empty list.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentId) && _cursor.isNull(_cursorIndexOfProject) && _cursor.isNull(_cursorIndexOfConfirmationTimestamp) && _cursor.isNull(_cursorIndexOfDifferentPartReturned) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfErhalten) && _cursor.isNull(_cursorIndexOfLocalStatus) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPartUsageType) && _cursor.isNull(_cursorIndexOfPosIdent) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfReturnPartCondition) && _cursor.isNull(_cursorIndexOfReturnPartDescription) && _cursor.isNull(_cursorIndexOfUsedPartStatus) && _cursor.isNull(_cursorIndexOfUsedCarrierId) && _cursor.isNull(_cursorIndexOfLeftOnSite) && _cursor.isNull(_cursorIndexOfIsAnswered))) {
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
              // Argument order must match the PartDb constructor, which takes the nineteen values
              // in the same order as the insert column list.
              _tmpPart = new PartDb(_tmpId,_tmpAssignmentId,_tmpProject,_tmpConfirmationTimestamp,_tmpDifferentPartReturned,_tmpDisabled,_tmpErhalten,_tmpLocalStatus,_tmpLastUpdated,_tmpName,_tmpPartUsageType,_tmpPosIdent,_tmpRawJson,_tmpReturnPartCondition,_tmpReturnPartDescription,_tmpUsedPartStatus,_tmpUsedCarrierId,_tmpLeftOnSite,_tmpIsAnswered);
            } else  {
              _tmpPart = null;
            }
            final CarrierDb _tmpCarrierDb;
            if (!_cursor.isNull(_cursorIndexOfUsedCarrierId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUsedCarrierId);
              // A UsedCarrierId with no Carriers row yields null here, which is the placeholder
              // left in place by loadCarriers.
              _tmpCarrierDb = _collectionCarrierDb.get(_tmpKey_2);
            } else  {
              _tmpCarrierDb = null;
            }
            final ArrayList<CarrierDb> _tmpCarriersDbCollection_1;
            if (!_cursor.isNull(_cursorIndexOfPosIdent)) {
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfPosIdent);
              _tmpCarriersDbCollection_1 = _collectionCarriersDb.get(_tmpKey_3);
            } else  {
              _tmpCarriersDbCollection_1 = null;
            }
            ArrayList<CarrierDb> _tmpCarriersList;
            // A NULL PosIdent gets a fresh empty list, so the carriers list given to FullPartInfo
            // is never null.
            if (_tmpCarriersDbCollection_1 == null) {
              _tmpCarriersList = new ArrayList<CarrierDb>();
            } else {
              _tmpCarriersList = _tmpCarriersDbCollection_1;
            }
            _item = new FullPartInfo(_tmpPart,_tmpCarrierDb,_tmpCarriersList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, not after each
        // run, because every invalidation executes it again.
        _statement.release();
      }
    });
  }

  @Override
  public FullPartInfo findFullPartInfo(final Long assignmentId, final long posIdent) {
    // Matches parts by assignment and PosIdent. If several rows match, carriers are loaded for all
    // of them but only the first row becomes the result.
    final String _sql = "SELECT * FROM Parts WHERE AssignmentId=? AND PosIdent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null assignmentId is bound as NULL, and AssignmentId = NULL is never true in SQL. So a
    // null argument matches no row and the method returns null, even for parts stored with a NULL
    // AssignmentId.
    if (assignmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, assignmentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, posIdent);
    // Runs on the calling thread without a transaction. The part read and the two carrier queries
    // are separate statements.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentId");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "Project");
      final int _cursorIndexOfConfirmationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfirmationTimestamp");
      final int _cursorIndexOfDifferentPartReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferentPartReturned");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
      final int _cursorIndexOfErhalten = CursorUtil.getColumnIndexOrThrow(_cursor, "Erhalten");
      final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalStatus");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdated");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfPartUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "PartUsageType");
      final int _cursorIndexOfPosIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PosIdent");
      final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
      final int _cursorIndexOfReturnPartCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnPartCondition");
      final int _cursorIndexOfReturnPartDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnPartDescription");
      final int _cursorIndexOfUsedPartStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedPartStatus");
      final int _cursorIndexOfUsedCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedCarrierId");
      final int _cursorIndexOfLeftOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "LeftOnSite");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAnswered");
      final LongSparseArray<CarrierDb> _collectionCarrierDb = new LongSparseArray<CarrierDb>();
      final LongSparseArray<ArrayList<CarrierDb>> _collectionCarriersDb = new LongSparseArray<ArrayList<CarrierDb>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfUsedCarrierId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUsedCarrierId);
          _collectionCarrierDb.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfPosIdent)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfPosIdent);
          ArrayList<CarrierDb> _tmpCarriersDbCollection = _collectionCarriersDb.get(_tmpKey_1);
          if (_tmpCarriersDbCollection == null) {
            _tmpCarriersDbCollection = new ArrayList<CarrierDb>();
            _collectionCarriersDb.put(_tmpKey_1, _tmpCarriersDbCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Both maps are filled before moveToFirst, so the single result can read its carrier and
      // list from them.
      loadCarriers(_collectionCarrierDb);
      loadCarriersByPosIdent(_collectionCarriersDb);
      final FullPartInfo _result;
      // If no row matches, the result is null rather than an empty FullPartInfo.
      if(_cursor.moveToFirst()) {
        final PartDb _tmpPart;
        // Same all-NULL test as in observeFullPartInfos: only a row whose every column is NULL
        // yields a null part.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAssignmentId) && _cursor.isNull(_cursorIndexOfProject) && _cursor.isNull(_cursorIndexOfConfirmationTimestamp) && _cursor.isNull(_cursorIndexOfDifferentPartReturned) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfErhalten) && _cursor.isNull(_cursorIndexOfLocalStatus) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPartUsageType) && _cursor.isNull(_cursorIndexOfPosIdent) && _cursor.isNull(_cursorIndexOfRawJson) && _cursor.isNull(_cursorIndexOfReturnPartCondition) && _cursor.isNull(_cursorIndexOfReturnPartDescription) && _cursor.isNull(_cursorIndexOfUsedPartStatus) && _cursor.isNull(_cursorIndexOfUsedCarrierId) && _cursor.isNull(_cursorIndexOfLeftOnSite) && _cursor.isNull(_cursorIndexOfIsAnswered))) {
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
          _tmpPart = new PartDb(_tmpId,_tmpAssignmentId,_tmpProject,_tmpConfirmationTimestamp,_tmpDifferentPartReturned,_tmpDisabled,_tmpErhalten,_tmpLocalStatus,_tmpLastUpdated,_tmpName,_tmpPartUsageType,_tmpPosIdent,_tmpRawJson,_tmpReturnPartCondition,_tmpReturnPartDescription,_tmpUsedPartStatus,_tmpUsedCarrierId,_tmpLeftOnSite,_tmpIsAnswered);
        } else  {
          _tmpPart = null;
        }
        final CarrierDb _tmpCarrierDb;
        if (!_cursor.isNull(_cursorIndexOfUsedCarrierId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUsedCarrierId);
          _tmpCarrierDb = _collectionCarrierDb.get(_tmpKey_2);
        } else  {
          _tmpCarrierDb = null;
        }
        final ArrayList<CarrierDb> _tmpCarriersDbCollection_1;
        if (!_cursor.isNull(_cursorIndexOfPosIdent)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfPosIdent);
          // Rows sharing this PosIdent in the cursor share this list, but only the first row is
          // returned here.
          _tmpCarriersDbCollection_1 = _collectionCarriersDb.get(_tmpKey_3);
        } else  {
          _tmpCarriersDbCollection_1 = null;
        }
        ArrayList<CarrierDb> _tmpCarriersList;
        if (_tmpCarriersDbCollection_1 == null) {
          _tmpCarriersList = new ArrayList<CarrierDb>();
        } else {
          _tmpCarriersList = _tmpCarriersDbCollection_1;
        }
        _result = new FullPartInfo(_tmpPart,_tmpCarrierDb,_tmpCarriersList);
      } else  {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData query, this statement is used once, so it is released here along with
      // the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PartDb> getAllParts() {
    // Reads every Parts row in one forward pass without carriers, so no cursor copy or relation
    // maps are needed.
    final String _sql = "SELECT * FROM Parts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentId");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "Project");
      final int _cursorIndexOfConfirmationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfirmationTimestamp");
      final int _cursorIndexOfDifferentPartReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "DifferentPartReturned");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "Disabled");
      final int _cursorIndexOfErhalten = CursorUtil.getColumnIndexOrThrow(_cursor, "Erhalten");
      final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalStatus");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdated");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfPartUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "PartUsageType");
      final int _cursorIndexOfPosIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PosIdent");
      final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
      final int _cursorIndexOfReturnPartCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnPartCondition");
      final int _cursorIndexOfReturnPartDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnPartDescription");
      final int _cursorIndexOfUsedPartStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedPartStatus");
      final int _cursorIndexOfUsedCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "UsedCarrierId");
      final int _cursorIndexOfLeftOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "LeftOnSite");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAnswered");
      // Sized to the row count up front so the list does not grow while rows are added.
      final List<PartDb> _result = new ArrayList<PartDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartDb _item;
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
        // There is no all-NULL check here, unlike the FullPartInfo reads, so every row becomes a
        // PartDb.
        _item = new PartDb(_tmpId,_tmpAssignmentId,_tmpProject,_tmpConfirmationTimestamp,_tmpDifferentPartReturned,_tmpDisabled,_tmpErhalten,_tmpLocalStatus,_tmpLastUpdated,_tmpName,_tmpPartUsageType,_tmpPosIdent,_tmpRawJson,_tmpReturnPartCondition,_tmpReturnPartDescription,_tmpUsedPartStatus,_tmpUsedCarrierId,_tmpLeftOnSite,_tmpIsAnswered);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public void deleteAll(final PartDb... entities) {
        // Deletes every entity by id inside one transaction. If any delete throws, none of them is
        // kept. Ids with no row are skipped silently, and an empty array commits an empty
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertAndReturnId(final PartDb entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the entity because of a
            // conflict.
            long _result = insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateAll(final PartDb... entities) {
        database.assertNotSuspendingTransaction();
        // _total starts at 0, so an empty array returns 0.
        int _total = 0;
        database.beginTransaction();
        try {
            // Adds up the rows changed by each UPDATE OR REPLACE, with ids that have no row adding
            // 0. Example: three entities of which two ids exist give 2. A failure in any update
            // rolls back all of them.
            _total += updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }
}
