/*
 * Maps AssignmentForm table rows to TicketFormDb objects and back for the ComponentDao contract,
 * using Room's adapter and query helpers over one RoomDatabase. The constructor prepares an
 * insert, a delete by Project, a full-row update and a shared statement that sets DataIsReady.
 * Each write method wraps its adapter call in a transaction, which commits only when
 * setTransactionSuccessful is reached before endTransaction. Reads bind parameters into a pooled
 * RoomSQLiteQuery, resolve column indexes by name, copy each row into a new TicketFormDb, and
 * release the cursor and statement in finally. observeComponents instead gives Room a re-runnable
 * query, so LiveData observers get a fresh list after AssignmentForm changes.
 */
package com.jaldelin.applicationservice.database.assignment;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignmentFormDaoImpl implements ComponentDao {
  // Every adapter, query and transaction in this class runs against this one database, and the
  // transactions begun on it bracket each write.
  private final RoomDatabase __db;

  // INSERT OR IGNORE skips a row that would break a uniqueness constraint instead of throwing, and
  // the row id reported for that skipped row is then -1.
  private final EntityInsertionAdapter<TicketFormDb> __insertionAdapterOfTicketFormDb;

  // Deletes by Project alone, so only the entity's Project value matters and its other fields are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<TicketFormDb> __deletionAdapterOfTicketFormDb;

  // Rewrites all ten columns of the row whose Project matches the entity's Project.
  private final EntityDeletionOrUpdateAdapter<TicketFormDb> __updateAdapterOfTicketFormDb;

  // Compiled statement reused by updateComponentState; each acquire must be paired with a release
  // so that later calls can obtain it again.
  private final SharedSQLiteStatement __preparedStmtOfDataReady;

  public AssignmentFormDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketFormDb = new EntityInsertionAdapter<TicketFormDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `AssignmentForm` (`Project`,`LastModified`,`DataProviderHrefs`,`TicketHref`,`FormHref`,`PostTicketHref`,`FormTranslationHref`,`InputDescriptors`,`OutputDescriptors`,`DataIsReady`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list in createQuery: Project is 1,
      // OutputDescriptors is 9 and DataIsReady is 10. Each nullable string is checked first so
      // that a missing value is stored as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, TicketFormDb value) {
        if (value.getProject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProject());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastModified());
        }
        if (value.getDataProviderHrefs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDataProviderHrefs());
        }
        if (value.getTicketHref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTicketHref());
        }
        if (value.getFormHref() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFormHref());
        }
        if (value.getPostTicketHref() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPostTicketHref());
        }
        if (value.getFormTranslationHref() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFormTranslationHref());
        }
        if (value.getInputDescriptors() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInputDescriptors());
        }
        if (value.getOutputDescriptors() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOutputDescriptors());
        }
        // DataIsReady is a primitive int, so it needs no null check and is widened to long for
        // bindLong.
        stmt.bindLong(10, value.getDataIsReady());
      }
    };
    // Binds only the key; handle and handleMultiple then report how many rows matched.
    this.__deletionAdapterOfTicketFormDb = new EntityDeletionOrUpdateAdapter<TicketFormDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AssignmentForm` WHERE `Project` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketFormDb value) {
        if (value.getProject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProject());
        }
      }
    };
    this.__updateAdapterOfTicketFormDb = new EntityDeletionOrUpdateAdapter<TicketFormDb>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values collide with another row's uniqueness
        // constraint, SQLite deletes that other row instead of failing the update.
        return "UPDATE OR REPLACE `AssignmentForm` SET `Project` = ?,`LastModified` = ?,`DataProviderHrefs` = ?,`TicketHref` = ?,`FormHref` = ?,`PostTicketHref` = ?,`FormTranslationHref` = ?,`InputDescriptors` = ?,`OutputDescriptors` = ?,`DataIsReady` = ? WHERE `Project` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketFormDb value) {
        if (value.getProject() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProject());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastModified());
        }
        if (value.getDataProviderHrefs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDataProviderHrefs());
        }
        if (value.getTicketHref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTicketHref());
        }
        if (value.getFormHref() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFormHref());
        }
        if (value.getPostTicketHref() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPostTicketHref());
        }
        if (value.getFormTranslationHref() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFormTranslationHref());
        }
        if (value.getInputDescriptors() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInputDescriptors());
        }
        if (value.getOutputDescriptors() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOutputDescriptors());
        }
        stmt.bindLong(10, value.getDataIsReady());
        // Placeholder 11 feeds the WHERE clause and repeats the Project bound at position 1, so
        // this update can change every column but cannot move a form to a different Project.
        if (value.getProject() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProject());
        }
      }
    };
    // Only the SQL is supplied here; SharedSQLiteStatement compiles it once and hands the same
    // statement back while it is not in use.
    this.__preparedStmtOfDataReady = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AssignmentForm SET DataIsReady=? WHERE Project=?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps directly to a String or an int.
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  // Blocking read of every AssignmentForm row; an empty table yields an empty list, never null.
  @Override
  public List<TicketFormDb> getAllComponents() {
    final String _sql = "SELECT * FROM AssignmentForm";
    // Takes zero bind arguments because the query has no placeholders; the pooled statement goes
    // back to Room in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor, so rows are read from it directly;
    // the null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before the loop, so the column order of SELECT * does
      // not matter, and a missing column throws at once instead of misreading data.
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "Project");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
      final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
      final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
      final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
      final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
      final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
      final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
      final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
      final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
      // Pre-sizes the list to the cursor's row count.
      final List<TicketFormDb> _result = new ArrayList<TicketFormDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketFormDb _item;
        final String _tmpProject;
        // Every text column is null-checked so that SQL NULL arrives as a Java null.
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor.getString(_cursorIndexOfProject);
        }
        final String _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        }
        final String _tmpDataProviderHrefs;
        if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
          _tmpDataProviderHrefs = null;
        } else {
          _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
        }
        final String _tmpTicketHref;
        if (_cursor.isNull(_cursorIndexOfTicketHref)) {
          _tmpTicketHref = null;
        } else {
          _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
        }
        final String _tmpFormHref;
        if (_cursor.isNull(_cursorIndexOfFormHref)) {
          _tmpFormHref = null;
        } else {
          _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
        }
        final String _tmpPostTicketHref;
        if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
          _tmpPostTicketHref = null;
        } else {
          _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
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
        final String _tmpOutputDescriptors;
        if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
          _tmpOutputDescriptors = null;
        } else {
          _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
        }
        final int _tmpDataIsReady;
        _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
        // Arguments are passed in table column order, Project first and DataIsReady last.
        _item = new TicketFormDb(_tmpProject,_tmpLastModified,_tmpDataProviderHrefs,_tmpTicketHref,_tmpFormHref,_tmpPostTicketHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpOutputDescriptors,_tmpDataIsReady);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that reruns the query whenever Room reports a change to AssignmentForm and
  // delivers the new list to observers.
  @Override
  public LiveData<List<TicketFormDb>> observeComponents() {
    final String _sql = "SELECT * FROM AssignmentForm";
    // Acquired once and shared by every rerun of the callable, so it is released only when that
    // callable is finalized, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table to watch; false marks the query
    // as not running inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AssignmentForm"}, false, new Callable<List<TicketFormDb>>() {
      @Override
      public List<TicketFormDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "Project");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
          final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
          final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
          final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
          final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
          final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
          final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
          final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
          final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
          final List<TicketFormDb> _result = new ArrayList<TicketFormDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketFormDb _item;
            final String _tmpProject;
            if (_cursor.isNull(_cursorIndexOfProject)) {
              _tmpProject = null;
            } else {
              _tmpProject = _cursor.getString(_cursorIndexOfProject);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpDataProviderHrefs;
            if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
              _tmpDataProviderHrefs = null;
            } else {
              _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
            }
            final String _tmpTicketHref;
            if (_cursor.isNull(_cursorIndexOfTicketHref)) {
              _tmpTicketHref = null;
            } else {
              _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
            }
            final String _tmpFormHref;
            if (_cursor.isNull(_cursorIndexOfFormHref)) {
              _tmpFormHref = null;
            } else {
              _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
            }
            final String _tmpPostTicketHref;
            if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
              _tmpPostTicketHref = null;
            } else {
              _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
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
            final String _tmpOutputDescriptors;
            if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
              _tmpOutputDescriptors = null;
            } else {
              _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
            }
            final int _tmpDataIsReady;
            _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
            _item = new TicketFormDb(_tmpProject,_tmpLastModified,_tmpDataProviderHrefs,_tmpTicketHref,_tmpFormHref,_tmpPostTicketHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpOutputDescriptors,_tmpDataIsReady);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement must stay alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes each form by its Project in one transaction. If any delete throws, endTransaction runs
  // without the success flag and the earlier deletes in this call roll back. An empty array
  // deletes nothing.
  @Override
  public void deleteAll(final TicketFormDb... form) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicketFormDb.handleMultiple(form);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per input, in input order. Because the insert ignores conflicts, a skipped row
  // gives -1; for example, forms for a new Project and an already stored Project give [newRowId,
  // -1].
  @Override
  public List<Long> insertAndReturnIds(final TicketFormDb... form) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTicketFormDb.insertAndReturnIdsList(form);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the total rows changed across all forms; for example, two forms of which only one has
  // a stored Project give 1. The whole call is one transaction, so a failure rolls back every
  // update in it.
  @Override
  public int updateAll(final TicketFormDb... form) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total starts at 0 and handleMultiple already sums the per-entity counts, so one addition
      // gives the result.
      int _total = 0;
      _total += __updateAdapterOfTicketFormDb.handleMultiple(form);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets DataIsReady on the row whose Project equals name without loading the entity.
  @Override
  public void updateComponentState(final String name, final int dataIsReady) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement, which the finally block must return.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDataReady.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL: DataIsReady is placeholder 1 and Project is placeholder 2.
    _stmt.bindLong(_argIndex, dataIsReady);
    _argIndex = 2;
    // A null name binds NULL, and Project=NULL never matches in SQL, so in that case the update
    // changes no rows.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a name with no matching row raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned even when the update throws.
      __preparedStmtOfDataReady.release(_stmt);
    }
  }

  // Wraps the interface's default deleteComponents in one transaction, so the writes it makes
  // through this DAO commit or roll back together.
  @Override
  public void deleteComponents(final TicketFormDb... components) {
    __db.beginTransaction();
    try {
      ComponentDao.DefaultImpls.deleteComponents(AssignmentFormDaoImpl.this, components);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row with the given Project, or null when none matches; LIMIT 1 keeps the
  // cursor to at most one row.
  @Override
  public TicketFormDb findComponentByName(final String project) {
    final String _sql = "SELECT * FROM AssignmentForm WHERE Project=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (project == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "Project");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModified");
      final int _cursorIndexOfDataProviderHrefs = CursorUtil.getColumnIndexOrThrow(_cursor, "DataProviderHrefs");
      final int _cursorIndexOfTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "TicketHref");
      final int _cursorIndexOfFormHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormHref");
      final int _cursorIndexOfPostTicketHref = CursorUtil.getColumnIndexOrThrow(_cursor, "PostTicketHref");
      final int _cursorIndexOfFormTranslationHref = CursorUtil.getColumnIndexOrThrow(_cursor, "FormTranslationHref");
      final int _cursorIndexOfInputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "InputDescriptors");
      final int _cursorIndexOfOutputDescriptors = CursorUtil.getColumnIndexOrThrow(_cursor, "OutputDescriptors");
      final int _cursorIndexOfDataIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "DataIsReady");
      final TicketFormDb _result;
      // moveToFirst is false on an empty result, which is what makes the method return null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpProject;
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor.getString(_cursorIndexOfProject);
        }
        final String _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        }
        final String _tmpDataProviderHrefs;
        if (_cursor.isNull(_cursorIndexOfDataProviderHrefs)) {
          _tmpDataProviderHrefs = null;
        } else {
          _tmpDataProviderHrefs = _cursor.getString(_cursorIndexOfDataProviderHrefs);
        }
        final String _tmpTicketHref;
        if (_cursor.isNull(_cursorIndexOfTicketHref)) {
          _tmpTicketHref = null;
        } else {
          _tmpTicketHref = _cursor.getString(_cursorIndexOfTicketHref);
        }
        final String _tmpFormHref;
        if (_cursor.isNull(_cursorIndexOfFormHref)) {
          _tmpFormHref = null;
        } else {
          _tmpFormHref = _cursor.getString(_cursorIndexOfFormHref);
        }
        final String _tmpPostTicketHref;
        if (_cursor.isNull(_cursorIndexOfPostTicketHref)) {
          _tmpPostTicketHref = null;
        } else {
          _tmpPostTicketHref = _cursor.getString(_cursorIndexOfPostTicketHref);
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
        final String _tmpOutputDescriptors;
        if (_cursor.isNull(_cursorIndexOfOutputDescriptors)) {
          _tmpOutputDescriptors = null;
        } else {
          _tmpOutputDescriptors = _cursor.getString(_cursorIndexOfOutputDescriptors);
        }
        final int _tmpDataIsReady;
        _tmpDataIsReady = _cursor.getInt(_cursorIndexOfDataIsReady);
        _result = new TicketFormDb(_tmpProject,_tmpLastModified,_tmpDataProviderHrefs,_tmpTicketHref,_tmpFormHref,_tmpPostTicketHref,_tmpFormTranslationHref,_tmpInputDescriptors,_tmpOutputDescriptors,_tmpDataIsReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    // Single-entity delete keyed by Project, run in its own transaction.
    @Override
    public void delete(final TicketFormDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTicketFormDb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts one form and returns its new row id, or -1 when INSERT OR IGNORE skipped it because
    // of a conflict.
    @Override
    public long insertAndReturnId(final TicketFormDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfTicketFormDb.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Updates the row that matches the form's Project; nothing is returned, so a form whose
    // Project is not stored changes no row and raises no error.
    @Override
    public void update(final TicketFormDb entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTicketFormDb.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
