/*
 * Reads and writes rows of the Exceptions table on a RoomDatabase through prepared SQL. The
 * constructor builds three adapters once, for insert, delete-by-Id and update, and each one binds
 * an entity's fields to its placeholders. Every write method wraps one adapter call in its own
 * transaction. Reads either run once (getByTicketId) or sit inside LiveData that re-runs the same
 * bound query whenever Room's invalidation tracker reports a change to Exceptions.
 */
package com.jaldelin.applicationservice.database.billing.exception;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BillingExceptionDaoImpl implements BillingExceptionDao {
  /**
   * Every adapter, query and transaction in this class goes through this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillingExceptionEntity> __insertionAdapterOfBillingExceptionEntity;

  private final EntityDeletionOrUpdateAdapter<BillingExceptionEntity> __deletionAdapterOfBillingExceptionEntity;

  private final EntityDeletionOrUpdateAdapter<BillingExceptionEntity> __updateAdapterOfBillingExceptionEntity;

  public BillingExceptionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillingExceptionEntity = new EntityInsertionAdapter<BillingExceptionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting row a no-op instead of an error, and Android then reports
        // -1 as the inserted row id.
        return "INSERT OR IGNORE INTO `Exceptions` (`Id`,`TicketId`,`Constant`,`Comment`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BillingExceptionEntity entity) {
        // Placeholders 1 to 4 follow the column order in the query, and each nullable field is
        // bound as NULL rather than passed to bindLong or bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getTicketId());
        if (entity.getConstant() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConstant());
        }
        if (entity.getComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComment());
        }
      }
    };
    this.__deletionAdapterOfBillingExceptionEntity = new EntityDeletionOrUpdateAdapter<BillingExceptionEntity>(__db) {
      @Override
      public String createQuery() {
        // SQL treats Id = NULL as unknown, so an entity whose id is null deletes no row.
        return "DELETE FROM `Exceptions` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BillingExceptionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfBillingExceptionEntity = new EntityDeletionOrUpdateAdapter<BillingExceptionEntity>(__db) {
      @Override
      public String createQuery() {
        // Id is set and matched with the same value (placeholders 1 and 5), so the row keeps its
        // key. OR REPLACE deletes another row that a changed value would collide with under a
        // uniqueness constraint.
        return "UPDATE OR REPLACE `Exceptions` SET `Id` = ?,`TicketId` = ?,`Constant` = ?,`Comment` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BillingExceptionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getTicketId());
        if (entity.getConstant() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConstant());
        }
        if (entity.getComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComment());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }
    };
  }

  /**
   * No type converters are needed because every column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(BillingExceptionEntity item) {
    // Fails fast when called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBillingExceptionEntity.handle(item);
      // Marking success before endTransaction commits the delete; if handle throws, this is
      // skipped and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAndReturnId(BillingExceptionEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped a conflicting row.
      final long _result = __insertionAdapterOfBillingExceptionEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BillingExceptionEntity>> observeByTicketId(long ticketId) {
    final String _sql = "SELECT * FROM Exceptions WHERE TicketId = ?";
    // Taken from Room's statement pool with room for one argument, the ticket id bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    // Observes only the Exceptions table. The false argument means the callable does not run
    // inside a transaction, and it runs again on each invalidation while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Exceptions"}, false, new Callable<List<BillingExceptionEntity>>() {
      @Override
      public List<BillingExceptionEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfTicketId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TicketId");
          final int _cursorIndexOfConstant = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Constant");
          final int _cursorIndexOfComment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
          // The list is sized to the row count, and no matching rows give an empty list, not null.
          final List<BillingExceptionEntity> _result = new ArrayList<BillingExceptionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillingExceptionEntity _item;
            final Long _tmpId;
            // Id, Constant and Comment may be NULL in the row and then map to null, while TicketId
            // is read straight into a primitive long.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpTicketId;
            _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
            final String _tmpConstant;
            if (_cursor.isNull(_cursorIndexOfConstant)) {
              _tmpConstant = null;
            } else {
              _tmpConstant = _cursor.getString(_cursorIndexOfConstant);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item = new BillingExceptionEntity(_tmpId,_tmpTicketId,_tmpConstant,_tmpComment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused for every refresh, so it is released only with the callable
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<BillingExceptionEntity> getByTicketId(long ticketId) {
    final String _sql = "SELECT * FROM Exceptions WHERE TicketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    // Unlike the observing variant, this runs synchronously on the caller's thread and returns one
    // snapshot.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTicketId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TicketId");
      final int _cursorIndexOfConstant = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Constant");
      final int _cursorIndexOfComment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
      final List<BillingExceptionEntity> _result = new ArrayList<BillingExceptionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillingExceptionEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpTicketId;
        _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
        final String _tmpConstant;
        if (_cursor.isNull(_cursorIndexOfConstant)) {
          _tmpConstant = null;
        } else {
          _tmpConstant = _cursor.getString(_cursorIndexOfConstant);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item = new BillingExceptionEntity(_tmpId,_tmpTicketId,_tmpConstant,_tmpComment);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // A one-shot query releases its statement back to the pool once the cursor is closed,
      // whether reading succeeded or threw.
      _statement.release();
    }
  }

    @Override
    public void deleteAll(final BillingExceptionEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All deletes run in one transaction, so a failure on any entity rolls back the ones
            // before it.
            __deletionAdapterOfBillingExceptionEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAndReturnIds(final BillingExceptionEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids come back in the order the entities were passed, with -1 for each one that OR
            // IGNORE skipped.
            List<Long> _result = __insertionAdapterOfBillingExceptionEntity.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final BillingExceptionEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An entity whose id is null matches no row, so the update changes nothing.
            __updateAdapterOfBillingExceptionEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(final BillingExceptionEntity... entities) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple sums the rows changed by all the updates; an empty array returns 0.
            _total += __updateAdapterOfBillingExceptionEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
