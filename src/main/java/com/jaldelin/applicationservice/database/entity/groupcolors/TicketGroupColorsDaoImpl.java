/*
 * Persists group color rows in the TicketGroupColors table through Room. The constructor builds
 * one insert adapter, one delete adapter and one update adapter over the shared database. Each
 * write method reuses its adapter inside its own transaction, so a failure rolls that write back.
 * Rows are matched by TicketGroup alone, so the group acts as the key and the color is the only
 * field an update changes. observeAll is the only read, and it returns LiveData that reruns its
 * query when the table changes.
 */
package com.jaldelin.applicationservice.database.entity.groupcolors;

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

public final class TicketGroupColorsDaoImpl implements TicketGroupColorsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketGroupColorsDb> __insertionAdapterOfTicketGroupColorsDb;

  private final EntityDeletionOrUpdateAdapter<TicketGroupColorsDb> __deletionAdapterOfTicketGroupColorsDb;

  private final EntityDeletionOrUpdateAdapter<TicketGroupColorsDb> __updateAdapterOfTicketGroupColorsDb;

  public TicketGroupColorsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketGroupColorsDb = new EntityInsertionAdapter<TicketGroupColorsDb>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips an entity whose TicketGroup is already stored and leaves that row's
        // color unchanged; use update to change a color.
        return "INSERT OR IGNORE INTO `TicketGroupColors` (`TicketGroup`,`TicketColor`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketGroupColorsDb value) {
        if (value.getGroup() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroup());
        }
        // Color is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(2, value.getColor());
      }
    };
    this.__deletionAdapterOfTicketGroupColorsDb = new EntityDeletionOrUpdateAdapter<TicketGroupColorsDb>(__db) {
      @Override
      public String createQuery() {
        // Only the group is bound, so this removes whatever row holds that group, whatever color
        // the passed entity carries.
        return "DELETE FROM `TicketGroupColors` WHERE `TicketGroup` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketGroupColorsDb value) {
        if (value.getGroup() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroup());
        }
      }
    };
    this.__updateAdapterOfTicketGroupColorsDb = new EntityDeletionOrUpdateAdapter<TicketGroupColorsDb>(__db) {
      @Override
      public String createQuery() {
        // The group is bound both as the new value and as the WHERE match, so the key never moves
        // and only TicketColor changes; OR REPLACE settles a constraint conflict by replacing the
        // conflicting row.
        return "UPDATE OR REPLACE `TicketGroupColors` SET `TicketGroup` = ?,`TicketColor` = ? WHERE `TicketGroup` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketGroupColorsDb value) {
        if (value.getGroup() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroup());
        }
        stmt.bindLong(2, value.getColor());
        if (value.getGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup());
        }
      }
    };
  }

  /**
   * The columns are a String and an int, which SQLite stores directly, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(final TicketGroupColorsDb... entities) {
    // Throws if a suspending transaction is active, because this method opens its own blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction: if any insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfTicketGroupColorsDb.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TicketGroupColorsDb>> observeAll() {
    final String _sql = "SELECT * FROM TicketGroupColors";
    // The query has no arguments, hence zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the callable whenever TicketGroupColors is invalidated while the LiveData
    // is observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TicketGroupColors"}, false, new Callable<List<TicketGroupColorsDb>>() {
      @Override
      public List<TicketGroupColorsDb> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the statement is kept for
        // later reruns.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TicketGroup");
          final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TicketColor");
          final List<TicketGroupColorsDb> _result = new ArrayList<TicketGroupColorsDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketGroupColorsDb _item;
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _item = new TicketGroupColorsDb(_tmpGroup,_tmpColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

    @Override
    public void delete(final TicketGroupColorsDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the entity's group and runs the delete; a group with no stored row deletes
            // nothing.
            __deletionAdapterOfTicketGroupColorsDb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final TicketGroupColorsDb... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All deletes share one transaction, so either every listed group is removed or, on an
            // exception, none are.
            __deletionAdapterOfTicketGroupColorsDb.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertAndReturnId(final TicketGroupColorsDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfTicketGroupColorsDb.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final TicketGroupColorsDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Changes the stored color for the entity's group; a group with no stored row matches
            // nothing.
            __updateAdapterOfTicketGroupColorsDb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(final TicketGroupColorsDb... entities) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // Adds up the rows each update touched, e.g. three entities of which two exist gives
            // 2.
            _total += __updateAdapterOfTicketGroupColorsDb.handleMultiple(entities);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
