/*
 * Reads and writes the Spares table through Room, turning SpareDb values into bound SQL parameters
 * and cursor rows back into SpareDb values. The constructor prepares one insert, one delete, one
 * update and one clear statement. Each write method wraps its adapter or statement call in
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception before
 * setTransactionSuccessful rolls the write back. observeSpares instead hands Room a query callable
 * that reruns when the Spares table changes. The Models list passes through StringListConverter
 * both when binding and when reading, so that converter's format must stay readable by both sides.
 */
package com.jaldelin.applicationservice.database.room;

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

import com.jaldelin.applicationservice.database.converters.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpareDaoImpl implements SpareDao {
  // Owns the connection, the transactions, the thread checks and the invalidation tracker that
  // drives observeSpares.
  private final RoomDatabase database;

  // Uses INSERT OR IGNORE, so a row that hits a constraint conflict, such as an existing Id, is
  // skipped instead of raising an error.
  private final EntityInsertionAdapter<SpareDb> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SpareDb> deletionAdapter;

  // Uses UPDATE OR REPLACE, so if the new values conflict with a different existing row, SQLite
  // deletes that row and lets the update go ahead.
  private final EntityDeletionOrUpdateAdapter<SpareDb> updateAdapter;

  // A shared statement for clearSpares. Each acquire must be paired with a release, which
  // clearSpares does in its finally block.
  private final SharedSQLiteStatement clearStatement;

  // One converter instance is shared by both bind methods and by the cursor reader.
  private final StringListConverter converters = new StringListConverter();

  public SpareDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SpareDb>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL so that SQLite assigns the next row id. A
        // SpareDb with id 0 gets a fresh id, while one with id 42 is inserted as 42, or ignored if
        // 42 already exists.
        return "INSERT OR IGNORE INTO `Spares` (`Id`,`ArticleNr`,`Available`,`Call`,`Confirmed`,`Description`,`EntryIdent`,`InCarLocation`,`Models`,`Project`,`Typ`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpareDb value) {
        stmt.bindLong(1, value.getId());
        if (value.getArticleNr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleNr());
        }
        stmt.bindLong(3, value.getAvailable());
        if (value.getCall() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCall());
        }
        stmt.bindLong(5, value.getConfirmed());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getEntryIdent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEntryIdent());
        }
        if (value.getInCarLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInCarLocation());
        }
        // The Models list is stored as a single string. If the converter returns null, the column
        // gets NULL.
        final String _tmp = converters.serializeStrings(value.getModels());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getProject() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProject());
        }
        if (value.getTyp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTyp());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SpareDb>(database) {
      @Override
      public String createQuery() {
        // Matches only on Id, so every other field of the passed SpareDb is ignored.
        return "DELETE FROM `Spares` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpareDb value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SpareDb>(database) {
      @Override
      public String createQuery() {
        // Id is both set, as parameter 1, and matched in the WHERE clause, as parameter 12.
        return "UPDATE OR REPLACE `Spares` SET `Id` = ?,`ArticleNr` = ?,`Available` = ?,`Call` = ?,`Confirmed` = ?,`Description` = ?,`EntryIdent` = ?,`InCarLocation` = ?,`Models` = ?,`Project` = ?,`Typ` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpareDb value) {
        stmt.bindLong(1, value.getId());
        if (value.getArticleNr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleNr());
        }
        stmt.bindLong(3, value.getAvailable());
        if (value.getCall() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCall());
        }
        stmt.bindLong(5, value.getConfirmed());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getEntryIdent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEntryIdent());
        }
        if (value.getInCarLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInCarLocation());
        }
        final String _tmp = converters.serializeStrings(value.getModels());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getProject() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProject());
        }
        if (value.getTyp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTyp());
        }
        // Parameter 12 repeats the entity's id, so the row is found by its own id and Id is
        // rewritten with the same value. An id that matches no row updates nothing.
        stmt.bindLong(12, value.getId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every spare row is removed.
        final String _query = "DELETE FROM Spares";
        return _query;
      }
    };
  }

  // Reports an empty list of dependency classes for this DAO.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  // Inserts all spares in one transaction and returns their row ids in argument order. A row
  // skipped by OR IGNORE yields -1, and an exception rolls back all of them.
  @Override
  public List<Long> insertAndReturnIds(final SpareDb... spares) {
    // Room throws here when called on the main thread, unless the database allows main-thread
    // queries.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(spares);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Updates the row whose Id equals the spare's id. The row count that handle returns is not
  // passed on to the caller.
  @Override
  public void update(final SpareDb spare) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      updateAdapter.handle(spare);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<SpareDb>> observeSpares() {
    final String _sql = "SELECT * FROM Spares";
    // The query is acquired once here and reused on every rerun of the callable. It is released in
    // the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the callable outside a transaction. Any write to Spares, through
    // this DAO or elsewhere, invalidates the query and reruns it while the LiveData is observed.
    return database.getInvalidationTracker().createLiveData(new String[]{"Spares"}, false, new Callable<List<SpareDb>>() {
      @Override
      public List<SpareDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so SELECT * tolerates reordered
          // columns but throws if a named column is missing.
          final int _cursorIndexOfSpareId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfArticleNr = CursorUtil.getColumnIndexOrThrow(_cursor, "ArticleNr");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "Available");
          final int _cursorIndexOfCall = CursorUtil.getColumnIndexOrThrow(_cursor, "Call");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "Confirmed");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfEntryIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryIdent");
          final int _cursorIndexOfInCarLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "InCarLocation");
          final int _cursorIndexOfModels = CursorUtil.getColumnIndexOrThrow(_cursor, "Models");
          final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "Project");
          final int _cursorIndexOfTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "Typ");
          // Sized to the cursor's row count, which is the number of items added below.
          final List<SpareDb> _result = new ArrayList<SpareDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpareDb _item;
            final long _tmpSpareId;
            _tmpSpareId = _cursor.getLong(_cursorIndexOfSpareId);
            final String _tmpArticleNr;
            if (_cursor.isNull(_cursorIndexOfArticleNr)) {
              _tmpArticleNr = null;
            } else {
              _tmpArticleNr = _cursor.getString(_cursorIndexOfArticleNr);
            }
            final int _tmpAvailable;
            // Available and Confirmed are read as plain ints with no null check, unlike the string
            // columns.
            _tmpAvailable = _cursor.getInt(_cursorIndexOfAvailable);
            final String _tmpCall;
            if (_cursor.isNull(_cursorIndexOfCall)) {
              _tmpCall = null;
            } else {
              _tmpCall = _cursor.getString(_cursorIndexOfCall);
            }
            final int _tmpConfirmed;
            _tmpConfirmed = _cursor.getInt(_cursorIndexOfConfirmed);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpEntryIdent;
            if (_cursor.isNull(_cursorIndexOfEntryIdent)) {
              _tmpEntryIdent = null;
            } else {
              _tmpEntryIdent = _cursor.getString(_cursorIndexOfEntryIdent);
            }
            final String _tmpInCarLocation;
            if (_cursor.isNull(_cursorIndexOfInCarLocation)) {
              _tmpInCarLocation = null;
            } else {
              _tmpInCarLocation = _cursor.getString(_cursorIndexOfInCarLocation);
            }
            final List<String> _tmpModels;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfModels)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfModels);
            }
            // The converter receives null when the column is NULL, so what it returns for null
            // decides the models of a row stored without them.
            _tmpModels = converters.deserializeStrings(_tmp);
            final String _tmpProject;
            if (_cursor.isNull(_cursorIndexOfProject)) {
              _tmpProject = null;
            } else {
              _tmpProject = _cursor.getString(_cursorIndexOfProject);
            }
            final String _tmpTyp;
            if (_cursor.isNull(_cursorIndexOfTyp)) {
              _tmpTyp = null;
            } else {
              _tmpTyp = _cursor.getString(_cursorIndexOfTyp);
            }
            // Arguments must follow SpareDb's constructor order. The seven String columns can be
            // swapped by mistake without a compile error.
            _item = new SpareDb(_tmpSpareId,_tmpArticleNr,_tmpAvailable,_tmpCall,_tmpConfirmed,_tmpDescription,_tmpEntryIdent,_tmpInCarLocation,_tmpModels,_tmpProject,_tmpTyp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a column throws.
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable is garbage-collected, because the
      // LiveData may rerun it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int clearSpares() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public void replaceSpares(final List<SpareDb> spares) {
    database.beginTransaction();
    try {
      SpareDao.DefaultImpls.replaceSpares(SpareDaoImpl.this, spares);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

    @Override
    public void delete(final SpareDb entity) {
        // This method and the three below use Room's assertNotSuspendingTransaction check instead
        // of the main-thread check used by the methods above.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll(final SpareDb... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletes all entities in one transaction. An id with no matching row deletes nothing.
            deletionAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertAndReturnId(final SpareDb entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new row id, or -1 when INSERT OR IGNORE skips the row.
            long _result = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateAll(final SpareDb... entities) {
        database.assertNotSuspendingTransaction();
        // _total collects the number of rows the update changed. For three entities where one id
        // has no row, it returns 2.
        int _total = 0;
        database.beginTransaction();
        try {
            _total += updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }
}
