/*
 * Stores TemplateDb rows in the Templates table through Room, keyed by Id. The constructor builds
 * insert, delete and update adapters whose bind methods turn the translation list into a string
 * with TranslationListConverter, and findById reverses that conversion when it reads a row. Each
 * write runs its adapter inside a transaction that commits only after setTransactionSuccessful.
 * Reads release their pooled query in finally.
 */
package com.jaldelin.applicationservice.database.template;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaldelin.applicationservice.database.converters.TranslationListConverter;
import com.jaldelin.applicationservice.domain.reporting.Translation;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDaoImpl implements TemplateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TemplateDb> __insertionAdapterOfTemplateDb;

  private final EntityDeletionOrUpdateAdapter<TemplateDb> __deletionAdapterOfTemplateDb;

  private final EntityDeletionOrUpdateAdapter<TemplateDb> __updateAdapterOfTemplateDb;

  // Serializes the translation list into the Translations text column on write and parses it back
  // in findById; all adapters share this one instance.
  private final TranslationListConverter translationConverter = new TranslationListConverter();

  public TemplateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateDb = new EntityInsertionAdapter<TemplateDb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a template that conflicts with a uniqueness constraint, and the
        // id returned for it is then -1.
        return "INSERT OR IGNORE INTO `Templates` (`Id`,`Content`,`Translations`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        // Translations are serialized before binding, and a null result is stored as SQL NULL.
        final String _tmp = translationConverter.serializeTranslations(value.getTranslations());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTemplateDb = new EntityDeletionOrUpdateAdapter<TemplateDb>(__db) {
      @Override
      public String createQuery() {
        // Only the Id is bound, so deletion depends on nothing else in the entity.
        return "DELETE FROM `Templates` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTemplateDb = new EntityDeletionOrUpdateAdapter<TemplateDb>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE removes any other row that the new values would collide with, instead
        // of failing.
        return "UPDATE OR REPLACE `Templates` SET `Id` = ?,`Content` = ?,`Translations` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        final String _tmp = translationConverter.serializeTranslations(value.getTranslations());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Placeholder 4 is the WHERE key and repeats the Id from placeholder 1, so an update never
        // moves a template to another Id.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  // Returns an empty list, so this DAO reports no converter classes.
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  // The SQL has no LIMIT, but only the first row is read; null means no row had that Id.
  @Override
  public TemplateDb findById(final String id) {
    final String _sql = "SELECT * FROM Templates WHERE Id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "Translations");
      final TemplateDb _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final List<Translation> _tmpTranslations;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTranslations)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslations);
        }
        // Runs even when the column is NULL, so deserializeTranslations decides what a missing
        // list becomes.
        _tmpTranslations = translationConverter.deserializeTranslations(_tmp);
        _result = new TemplateDb(_tmpId,_tmpContent,_tmpTranslations);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT(1) always yields one row, so the result is the number of Templates rows with this Id,
  // for example 0 when the Id is absent.
  @Override
  public int count(final String id) {
    final String _sql = "SELECT COUNT(1) FROM Templates WHERE Id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback only; the aggregate query returns a row even for an empty table.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the new row id, or -1 when the insert was ignored.
  @Override
  public long insertAndReturnId(final TemplateDb template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTemplateDb.insertAndReturnId(template);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose Id matches; nothing is returned, so an Id that is not stored changes no
  // row and raises no error.
  @Override
  public void update(final TemplateDb template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTemplateDb.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

    @Override
    public void delete(final TemplateDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTemplateDb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // All deletes share one transaction, so an exception partway through rolls back the deletes
    // already done.
    @Override
    public void deleteAll(final TemplateDb... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTemplateDb.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Ids come back in input order, with -1 for each ignored insert.
    @Override
    public List<Long> insertAndReturnIds(final TemplateDb... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfTemplateDb.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the total rows updated across all entities; with one matching Id and one unknown Id
    // the result is 1.
    @Override
    public int updateAll(final TemplateDb... entities) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfTemplateDb.handleMultiple(entities);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
