package com.jaldelin.applicationservice.database.billing.exception.constant;

import android.database.Cursor;

import androidx.room.a0;
import androidx.room.n0;
import androidx.room.q0;
import androidx.room.z;

import b.p.a.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the Constants table; Id and Value are numbers, the other three columns text.
 */
public final class BillingExceptionConstantDaoImpl implements BillingExceptionConstantDao {
  private final n0 __db;

  private final a0<BillingExceptionConstantEntity> __insertionAdapterOfBillingExceptionConstantEntity;

  private final z<BillingExceptionConstantEntity> __deletionAdapterOfBillingExceptionConstantEntity;

  private final z<BillingExceptionConstantEntity> __updateAdapterOfBillingExceptionConstantEntity;

  public BillingExceptionConstantDaoImpl(n0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillingExceptionConstantEntity = new a0<BillingExceptionConstantEntity>(__db) {
      @Override
      public String e() {
        // On a key conflict OR IGNORE keeps the stored row and drops the new one.
        return "INSERT OR IGNORE INTO `Constants` (`Id`,`Value`,`DisplayText`,`Enumeration`,`Category`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void i(k statement, BillingExceptionConstantEntity entity) {
        // Id is a primitive here, so unlike the Exceptions table it is always bound as a number.
        statement.Q(1, entity.getId());
        statement.Q(2, entity.getValue());
        if (entity.getDisplayText() == null) {
          statement.z(3);
        } else {
          statement.p(3, entity.getDisplayText());
        }
        if (entity.getEnumeration() == null) {
          statement.z(4);
        } else {
          statement.p(4, entity.getEnumeration());
        }
        if (entity.getCategory() == null) {
          statement.z(5);
        } else {
          statement.p(5, entity.getCategory());
        }
      }
    };
    this.__deletionAdapterOfBillingExceptionConstantEntity = new z<BillingExceptionConstantEntity>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `Constants` WHERE `Id` = ?";
      }

      @Override
      public void i(k statement, BillingExceptionConstantEntity entity) {
        statement.Q(1, entity.getId());
      }
    };
    this.__updateAdapterOfBillingExceptionConstantEntity = new z<BillingExceptionConstantEntity>(__db) {
      @Override
      public String e() {
        // Placeholder 6 repeats the Id for the WHERE clause, so an update never moves a row to
        // another Id; OR REPLACE removes any other row that clashes.
        return "UPDATE OR REPLACE `Constants` SET `Id` = ?,`Value` = ?,`DisplayText` = ?,`Enumeration` = ?,`Category` = ? WHERE `Id` = ?";
      }

      @Override
      public void i(k statement, BillingExceptionConstantEntity entity) {
        statement.Q(1, entity.getId());
        statement.Q(2, entity.getValue());
        if (entity.getDisplayText() == null) {
          statement.z(3);
        } else {
          statement.p(3, entity.getDisplayText());
        }
        if (entity.getEnumeration() == null) {
          statement.z(4);
        } else {
          statement.p(4, entity.getEnumeration());
        }
        if (entity.getCategory() == null) {
          statement.z(5);
        } else {
          statement.p(5, entity.getCategory());
        }
        statement.Q(6, entity.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(BillingExceptionConstantEntity item) {
    // B is reached only when the adapter call returns normally; j runs on every path, including a
    // thrown exception.
    __db.d();
    __db.e();
    try {
      __updateAdapterOfBillingExceptionConstantEntity.j(item);
      __db.B();
    } finally {
      __db.j();
    }
  }

  @Override
  public List<BillingExceptionConstantEntity> getAll() {
    final String _sql = "SELECT * FROM Constants";
    final q0 _statement = q0.Z(_sql, 0);
    __db.d();
    // Here _statement serves a single query, so the finally block releases it together with the
    // cursor.
    final Cursor _cursor = androidx.room.x0.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.x0.a.e(_cursor, "Id");
      final int _cursorIndexOfValue = androidx.room.x0.a.e(_cursor, "Value");
      final int _cursorIndexOfDisplayText = androidx.room.x0.a.e(_cursor, "DisplayText");
      final int _cursorIndexOfEnumeration = androidx.room.x0.a.e(_cursor, "Enumeration");
      final int _cursorIndexOfCategory = androidx.room.x0.a.e(_cursor, "Category");
      // An empty table gives an empty list, never null.
      final List<BillingExceptionConstantEntity> _result = new ArrayList<BillingExceptionConstantEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillingExceptionConstantEntity _item;
        final long _tmpId;
        // Id and Value go into primitives without a null check; the text columns may stay null.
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
      _statement.m0();
    }
  }

  @Override
  public long insertConstant(BillingExceptionConstantEntity item) {
    __db.d();
    __db.e();
    try {
      // The result is handed back only after B has run.
      final long _result = __insertionAdapterOfBillingExceptionConstantEntity.k(item);
      __db.B();
      return _result;
    } finally {
      __db.j();
    }
  }
}
