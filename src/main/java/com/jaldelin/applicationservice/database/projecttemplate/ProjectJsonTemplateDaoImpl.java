/*
 * Stores project JSON templates in the ProjectJsonTemplate table through Room, one row per Project
 * holding its ticket link and raw JSON text. The constructor builds the insert, delete and update
 * adapters once. The entity write methods reuse them, each inside its own transaction that rolls
 * back when anything throws. findByProject reads a single row by project. deleteByProjects builds
 * an IN query sized to the given list, so rows can be removed by id without first loading
 * entities.
 */
package com.jaldelin.applicationservice.database.projecttemplate;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ProjectJsonTemplateDaoImpl implements ProjectJsonTemplateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JsonTemplateEntity> __insertionAdapterOfJsonTemplateEntity;

  private final EntityDeletionOrUpdateAdapter<JsonTemplateEntity> __deletionAdapterOfJsonTemplateEntity;

  private final EntityDeletionOrUpdateAdapter<JsonTemplateEntity> __updateAdapterOfJsonTemplateEntity;

  public ProjectJsonTemplateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJsonTemplateEntity = new EntityInsertionAdapter<JsonTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row for the same Project untouched, so re-inserting a
        // template does not overwrite its JSON; update does that.
        return "INSERT OR IGNORE INTO `ProjectJsonTemplate` (`Project`,`TicketHref`,`RawJson`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsonTemplateEntity value) {
        if (value.getProject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProject());
        }
        if (value.getTicketHref() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketHref());
        }
        if (value.getRawJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRawJson());
        }
      }
    };
    this.__deletionAdapterOfJsonTemplateEntity = new EntityDeletionOrUpdateAdapter<JsonTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on Project only; the link and JSON held by the passed entity play no
        // part.
        return "DELETE FROM `ProjectJsonTemplate` WHERE `Project` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsonTemplateEntity value) {
        if (value.getProject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProject());
        }
      }
    };
    this.__updateAdapterOfJsonTemplateEntity = new EntityDeletionOrUpdateAdapter<JsonTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // Project is bound as both the new value (slot 1) and the match (slot 4), so the key stays
        // fixed while TicketHref and RawJson are rewritten.
        return "UPDATE OR REPLACE `ProjectJsonTemplate` SET `Project` = ?,`TicketHref` = ?,`RawJson` = ? WHERE `Project` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsonTemplateEntity value) {
        if (value.getProject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProject());
        }
        if (value.getTicketHref() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketHref());
        }
        if (value.getRawJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRawJson());
        }
        if (value.getProject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProject());
        }
      }
    };
  }

  /**
   * All three columns are Strings, so no type converters are registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertAndReturnId(final JsonTemplateEntity entity) {
    // Throws if a suspending transaction is active, because this method opens its own blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfJsonTemplateEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final JsonTemplateEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the link and JSON for the entity's project; a project with no stored row stays
      // absent and is not inserted.
      __updateAdapterOfJsonTemplateEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public JsonTemplateEntity findByProject(final String projectID) {
    final String _sql = "SELECT * FROM ProjectJsonTemplate WHERE Project=?";
    // One placeholder, so the pooled statement is acquired with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which never equals anything under =, so no row matches and the
    // method returns null.
    if (projectID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Project");
      final int _cursorIndexOfTicketHref = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
      final int _cursorIndexOfRawJSON = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "RawJson");
      final JsonTemplateEntity _result;
      // Only the first row is read; with no match the result is null, so callers must handle a
      // missing template.
      if(_cursor.moveToFirst()) {
        final String _tmpProject;
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor.getString(_cursorIndexOfProject);
        }
        final String _tmpTicketHref;
        if (_cursor.isNull(_cursorIndexOfTicketHref)) {
          _tmpTicketHref = null;
        } else {
          _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
        }
        final String _tmpRawJson;
        if (_cursor.isNull(_cursorIndexOfRawJSON)) {
          _tmpRawJson = null;
        } else {
          _tmpRawJson = _cursor.getString(_cursorIndexOfRawJSON);
        }
        _result = new JsonTemplateEntity(_tmpProject,_tmpTicketHref,_tmpRawJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The query runs once, so both the cursor and the pooled statement are released right away.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByProjects(final List<String> projectIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // For ids ["a", "b", "c"] this builds DELETE FROM ProjectJsonTemplate WHERE Project IN
    // (?,?,?), one placeholder per list entry, so the SQL depends on the list size and is compiled
    // on every call.
    _stringBuilder.append("DELETE FROM ProjectJsonTemplate WHERE Project IN (");
    final int _inputSize = projectIds.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments bind in list order from index 1; a null id binds NULL, which IN never matches, so
    // that entry deletes nothing.
    for (String _item : projectIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled before the transaction begins and only executed inside it; a
    // failure leaves every listed project in place.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

    @Override
    public void delete(final JsonTemplateEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Removes the row for the entity's project; a project with no row is a no-op.
            __deletionAdapterOfJsonTemplateEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final JsonTemplateEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every delete runs in one transaction, so the batch is all or nothing.
            __deletionAdapterOfJsonTemplateEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAndReturnIds(final JsonTemplateEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All inserts share one transaction; any exception rolls back even the rows already
            // inserted in this call.
            List<Long> _result = __insertionAdapterOfJsonTemplateEntity.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(final JsonTemplateEntity... entities) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // Returns the total rows updated across the batch, e.g. 2 when two of three given
            // projects exist.
            _total += __updateAdapterOfJsonTemplateEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
