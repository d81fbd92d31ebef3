package com.jaldelin.applicationservice.database.projecttemplate;

import android.database.Cursor;

import androidx.room.a0;
import androidx.room.n0;
import androidx.room.q0;
import androidx.room.z;

import b.p.a.k;

import java.util.Collections;
import java.util.List;

public final class ProjectJsonTemplateDaoImpl implements ProjectJsonTemplateDao {
  private final n0 __db;

  private final a0<JsonTemplateEntity> __insertionAdapterOfJsonTemplateEntity;

  private final z<JsonTemplateEntity> __deletionAdapterOfJsonTemplateEntity;

  private final z<JsonTemplateEntity> __updateAdapterOfJsonTemplateEntity;

  public ProjectJsonTemplateDaoImpl(n0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfJsonTemplateEntity = new a0<JsonTemplateEntity>(__db) {
      @Override
      public String e() {
        // OR IGNORE skips a row that would break a table constraint instead of replacing the
        // stored template.
        return "INSERT OR IGNORE INTO `ProjectJsonTemplate` (`Project`,`TicketHref`,`RawJson`) VALUES (?,?,?)";
      }

      @Override
      public void i(k stmt, JsonTemplateEntity value) {
        if (value.getProject() == null) {
          stmt.z(1);
        } else {
          stmt.p(1, value.getProject());
        }
        if (value.getTicketHref() == null) {
          stmt.z(2);
        } else {
          stmt.p(2, value.getTicketHref());
        }
        if (value.getRawJson() == null) {
          stmt.z(3);
        } else {
          stmt.p(3, value.getRawJson());
        }
      }
    };
    this.__deletionAdapterOfJsonTemplateEntity = new z<JsonTemplateEntity>(__db) {
      @Override
      public String e() {
        // Matched only on Project; TicketHref and RawJson are ignored.
        return "DELETE FROM `ProjectJsonTemplate` WHERE `Project` = ?";
      }

      @Override
      public void i(k stmt, JsonTemplateEntity value) {
        if (value.getProject() == null) {
          stmt.z(1);
        } else {
          stmt.p(1, value.getProject());
        }
      }
    };
    this.__updateAdapterOfJsonTemplateEntity = new z<JsonTemplateEntity>(__db) {
      @Override
      public String e() {
        // Project is bound at 1 and 4 with the same value, so the key stays and only TicketHref
        // and RawJson change.
        return "UPDATE OR REPLACE `ProjectJsonTemplate` SET `Project` = ?,`TicketHref` = ?,`RawJson` = ? WHERE `Project` = ?";
      }

      @Override
      public void i(k stmt, JsonTemplateEntity value) {
        if (value.getProject() == null) {
          stmt.z(1);
        } else {
          stmt.p(1, value.getProject());
        }
        if (value.getTicketHref() == null) {
          stmt.z(2);
        } else {
          stmt.p(2, value.getTicketHref());
        }
        if (value.getRawJson() == null) {
          stmt.z(3);
        } else {
          stmt.p(3, value.getRawJson());
        }
        if (value.getProject() == null) {
          stmt.z(4);
        } else {
          stmt.p(4, value.getProject());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final JsonTemplateEntity entity) {
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfJsonTemplateEntity.k(entity);
      __db.B();
      return _result;
    } finally {
      __db.j();
    }
  }

  @Override
  public void update(final JsonTemplateEntity entity) {
    __db.d();
    __db.e();
    try {
      __updateAdapterOfJsonTemplateEntity.j(entity);
      __db.B();
    } finally {
      __db.j();
    }
  }

  @Override
  public JsonTemplateEntity findByProject(final String projectID) {
    final String _sql = "SELECT * FROM ProjectJsonTemplate WHERE Project=?";
    final q0 _statement = q0.Z(_sql, 1);
    int _argIndex = 1;
    // A null projectID is bound as SQL NULL; Project = NULL is never true, so nothing is found and
    // null is returned.
    if (projectID == null) {
      _statement.z(_argIndex);
    } else {
      _statement.p(_argIndex, projectID);
    }
    __db.d();
    // Here the statement is released together with the cursor in finally, because it serves this
    // one call only.
    final Cursor _cursor = androidx.room.x0.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProject = androidx.room.x0.a.e(_cursor, "Project");
      final int _cursorIndexOfTicketHref = androidx.room.x0.a.e(_cursor, "TicketHref");
      final int _cursorIndexOfRawJSON = androidx.room.x0.a.e(_cursor, "RawJson");
      final JsonTemplateEntity _result;
      // Only the first row is read; any further rows with the same Project are ignored, and no row
      // gives null.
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
        // A NULL RawJson reaches the entity as null.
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
      _cursor.close();
      _statement.m0();
    }
  }

  @Override
  public void deleteByProjects(final List<String> projectIds) {
    __db.d();
    final StringBuilder _stringBuilder = androidx.room.x0.d_2.b();
    _stringBuilder.append("DELETE FROM ProjectJsonTemplate WHERE Project IN (");
    final int _inputSize = projectIds.size();
    // The loop below binds one argument per id, so the SQL must hold exactly _inputSize
    // placeholders; for example, three ids need IN (?,?,?).
    androidx.room.x0.d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled anew on each call because its placeholder count follows the list
    // size.
    final k _stmt = __db.g(_sql);
    int _argIndex = 1;
    for (String _item : projectIds) {
      // Null ids are bound as NULL, which matches no row inside IN.
      if (_item == null) {
        _stmt.z(_argIndex);
      } else {
        _stmt.p(_argIndex, _item);
      }
      // Bind indices start at 1 and rise in list order.
      _argIndex ++;
    }
    // All bindings finish before e(); only execution and B() sit inside the try, and j() always
    // runs.
    __db.e();
    try {
      _stmt.v();
      __db.B();
    } finally {
      __db.j();
    }
  }
}
