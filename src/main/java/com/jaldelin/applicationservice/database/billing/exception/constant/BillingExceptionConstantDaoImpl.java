/*
 * Reads and writes rows of the Constants table on a RoomDatabase. The constructor builds insert,
 * delete-by-Id and update adapters that bind an entity's fields to prepared statements. Each write
 * method runs one adapter call inside its own transaction. getAll reads every row once into a
 * list, and insertConstant and insertAndReturnId run the same insert.
 */
package com.jaldelin.applicationservice.database.billing.exception.constant;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingExceptionConstantDaoImpl implements BillingExceptionConstantDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillingExceptionConstantEntity> __insertionAdapterOfBillingExceptionConstantEntity;

  private final EntityDeletionOrUpdateAdapter<BillingExceptionConstantEntity> __deletionAdapterOfBillingExceptionConstantEntity;

  private final EntityDeletionOrUpdateAdapter<BillingExceptionConstantEntity> __updateAdapterOfBillingExceptionConstantEntity;

  public BillingExceptionConstantDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillingExceptionConstantEntity = new EntityInsertionAdapter<BillingExceptionConstantEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE turns a key conflict into a skipped row, which Android reports as row id -1
        // instead of raising an exception.
        return "INSERT OR IGNORE INTO `Constants` (`Id`,`Value`,`DisplayText`,`Enumeration`,`Category`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BillingExceptionConstantEntity entity) {
        // Id and Value are primitives and are always bound as numbers; only the three strings can
        // be bound as NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getValue());
        if (entity.getDisplayText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayText());
        }
        if (entity.getEnumeration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEnumeration());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
      }
    };
    this.__deletionAdapterOfBillingExceptionConstantEntity = new EntityDeletionOrUpdateAdapter<BillingExceptionConstantEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is a primitive long, so this always matches on a number; an entity built with the
        // no-argument constructor targets Id 0.
        return "DELETE FROM `Constants` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BillingExceptionConstantEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBillingExceptionConstantEntity = new EntityDeletionOrUpdateAdapter<BillingExceptionConstantEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 and 6 both take the entity's id, so the row keeps its key while the other
        // columns are overwritten. OR REPLACE deletes another row that a changed value would
        // collide with under a uniqueness constraint.
        return "UPDATE OR REPLACE `Constants` SET `Id` = ?,`Value` = ?,`DisplayText` = ?,`Enumeration` = ?,`Category` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BillingExceptionConstantEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getValue());
        if (entity.getDisplayText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayText());
        }
        if (entity.getEnumeration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEnumeration());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
        statement.bindLong(6, entity.getId());
      }
    };
  }

  /**
   * Every column maps to a long, int or String, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(BillingExceptionConstantEntity item) {
    // Fails fast if called from inside a suspending transaction, where a blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBillingExceptionConstantEntity.handle(item);
      // Commits only after handle returns; an exception skips this, and endTransaction then rolls
      // the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BillingExceptionConstantEntity> getAll() {
    final String _sql = "SELECT * FROM Constants";
    // The query has no bound arguments, so the pooled statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
      final int _cursorIndexOfDisplayText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayText");
      final int _cursorIndexOfEnumeration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Enumeration");
      final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      // An empty table gives an empty list, never null.
      final List<BillingExceptionConstantEntity> _result = new ArrayList<BillingExceptionConstantEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillingExceptionConstantEntity _item;
        final long _tmpId;
        // Id and Value get no null check, unlike the three text columns, which map NULL to null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        final String _tmpDisplayText;
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final String _tmpEnumeration;
        if (_cursor.isNull(_cursorIndexOfEnumeration)) {
          _tmpEnumeration = null;
        } else {
          _tmpEnumeration = _cursor.getString(_cursorIndexOfEnumeration);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item = new BillingExceptionConstantEntity(_tmpId,_tmpValue,_tmpDisplayText,_tmpEnumeration,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool after the cursor is closed, even when reading
      // throws.
      _statement.release();
    }
  }

  @Override
  public long insertConstant(BillingExceptionConstantEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Behaves like insertAndReturnId below: one insert in its own transaction, returning the row
      // id, or -1 when the row was ignored.
      final long _result = __insertionAdapterOfBillingExceptionConstantEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

    @Override
    public void delete(final BillingExceptionConstantEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deleting an id that has no row changes nothing and raises no error.
            __deletionAdapterOfBillingExceptionConstantEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final BillingExceptionConstantEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole array, so a failure partway through undoes the
            // earlier deletes.
            __deletionAdapterOfBillingExceptionConstantEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertAndReturnId(final BillingExceptionConstantEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfBillingExceptionConstantEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAndReturnIds(final BillingExceptionConstantEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids are returned in argument order, with -1 for each entity that OR IGNORE skipped.
            List<Long> _result = __insertionAdapterOfBillingExceptionConstantEntity.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(final BillingExceptionConstantEntity... entities) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple returns the total rows changed across all entities; an empty array
            // leaves the total at 0.
            _total += __updateAdapterOfBillingExceptionConstantEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
