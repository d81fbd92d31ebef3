/*
 * Concrete BufferDatabase over two tables, Buffer and metro_logs. Each DAO getter builds its
 * implementation once, under a lock on this, and then returns the cached instance.
 * createOpenHelper wraps a version-2 RoomOpenHelper delegate that creates, drops and validates
 * both tables, and whose onOpen stores the connection and starts invalidation tracking before the
 * registered callbacks run. clearAllTables empties both tables in one transaction, then
 * checkpoints the write-ahead log and vacuums the file.
 */
package com.jaldelin.applicationservice.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jaldelin.applicationservice.database.dao.buffer.BufferDao;
import com.jaldelin.applicationservice.database.dao.buffer.BufferDaoImpl;
import com.jaldelin.applicationservice.database.logs.LogDao;
import com.jaldelin.applicationservice.database.logs.LogDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BufferDatabase_Impl extends BufferDatabase {
    /**
     * Volatile so a thread that reads it on the lock-free fast path sees a fully built DAO that
     * was published inside the synchronized block.
     */
    private volatile BufferDao bufferDaoInstance;

    /**
     * Same publication rule as bufferDaoInstance; both getters share the lock on this.
     */
    private volatile LogDao bufferQueueDaoInstance;

    @Override 
    public BufferDao getBufferDao() {
        // Fast path with no lock once the DAO exists; the second null check inside the lock stops
        // two threads that both saw null from each building their own instance.
        if (bufferDaoInstance != null) {
            return bufferDaoInstance;
        } else {
            synchronized(this) {
                if(bufferDaoInstance == null) {
                    bufferDaoInstance = new BufferDaoImpl(this);
                }
                return bufferDaoInstance;
            }
        }
    }

    @Override 
    public LogDao getBufferQueueDao() {
        if (bufferQueueDaoInstance != null) {
            return bufferQueueDaoInstance;
        } else {
            synchronized(this) {
                if(bufferQueueDaoInstance == null) {
                    bufferQueueDaoInstance = new LogDaoImpl(this);
                }
                return bufferQueueDaoInstance;
            }
        }
    }

    @Override 
    public void clearAllTables() {
        // DatabaseCreator's builder does not allow main-thread queries, so calling this on the
        // main thread throws here before any disk work starts.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back, so the tables are never left half cleared.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Buffer`");
            db.execSQL("DELETE FROM `metro_logs`");
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike; the FULL checkpoint then copies write-ahead log
            // pages into the main file, and its cursor is closed at once because only the side
            // effect is wanted.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction; it runs only when db.inTransaction() is false.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override 
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views map to other tables, so only changes to Buffer and metro_logs
        // are tracked.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Buffer","metro_logs");
    }

    @Override 
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 2 matches the target of the 1-to-2 migration in Migrations; the first
        // string passed after the delegate is the identity hash that createAllTables stores in
        // room_master_table, and RoomOpenHelper compares the stored value on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override 
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Column names, types and nullability here must agree with onValidateSchema below,
                // or opening a freshly created file fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Buffer` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `BadRequestCounter` INTEGER NOT NULL, `Data` TEXT NOT NULL, `DataType` TEXT NOT NULL, `Date` TEXT NOT NULL, `TransmissionChannel` INTEGER NOT NULL, `Transmitted` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `metro_logs` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Date` TEXT NOT NULL, `Type` INTEGER NOT NULL, `Tag` TEXT NOT NULL, `Message` TEXT NOT NULL, `Timestamp` INTEGER, `IsSend` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3435951174ca1b2ea1325f533db61017')");
            }

            @Override 
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Drops only the data tables and leaves room_master_table; callbacks hear of the
                // destructive migration after both drops.
                db.execSQL("DROP TABLE IF EXISTS `Buffer`");
                db.execSQL("DROP TABLE IF EXISTS `metro_logs`");
                // mCallbacks may be null, so each loop over it is guarded.
                if (BufferDatabase_Impl.this.mCallbacks != null) {
                    int _size = BufferDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        BufferDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override 
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (BufferDatabase_Impl.this.mCallbacks != null) {
                    int _size = BufferDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        BufferDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override 
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // b_4 is assigned before w(db) and the mCallbacks loop run.
                BufferDatabase_Impl.this.mDatabase = db;
                // Sets up the InvalidationTracker built by createInvalidationTracker on this
                // connection.
                BufferDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (BufferDatabase_Impl.this.mCallbacks != null) {
                    int _size = BufferDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        BufferDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override 
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override 
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers from the file before any migration runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override 
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBuffer = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
                // Column arguments are name, SQL type, not-null flag, primary-key position and
                // default value; Id has not-null false and position 1, since it is declared
                // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
                _columnsBuffer.put("Id", new androidx.room.util.TableInfo.Column("Id", "INTEGER", false, 1, null, 1));
                _columnsBuffer.put("BadRequestCounter", new androidx.room.util.TableInfo.Column("BadRequestCounter", "INTEGER", true, 0, null, 1));
                _columnsBuffer.put("Data", new androidx.room.util.TableInfo.Column("Data", "TEXT", true, 0, null, 1));
                _columnsBuffer.put("DataType", new androidx.room.util.TableInfo.Column("DataType", "TEXT", true, 0, null, 1));
                _columnsBuffer.put("Date", new androidx.room.util.TableInfo.Column("Date", "TEXT", true, 0, null, 1));
                _columnsBuffer.put("TransmissionChannel", new androidx.room.util.TableInfo.Column("TransmissionChannel", "INTEGER", true, 0, null, 1));
                _columnsBuffer.put("Transmitted", new androidx.room.util.TableInfo.Column("Transmitted", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBuffer = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesBuffer = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoBuffer = new androidx.room.util.TableInfo("Buffer", _columnsBuffer, _foreignKeysBuffer, _indicesBuffer);
                final androidx.room.util.TableInfo _existingBuffer = androidx.room.util.TableInfo.read(db, "Buffer");
                // On mismatch the result names the entity class and gives the expected and found
                // table descriptions, and the metro_logs check below is skipped.
                if (! _infoBuffer.equals(_existingBuffer)) {
                    return new RoomOpenHelper.ValidationResult(false, "Buffer(com.jaldelin.applicationservice.database.entity.buffering.BufferDb).\n"
                            + " Expected:\n" + _infoBuffer + "\n"
                            + " Found:\n" + _existingBuffer);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMetroLogs = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
                _columnsMetroLogs.put("Id", new androidx.room.util.TableInfo.Column("Id", "INTEGER", false, 1, null, 1));
                _columnsMetroLogs.put("Date", new androidx.room.util.TableInfo.Column("Date", "TEXT", true, 0, null, 1));
                _columnsMetroLogs.put("Type", new androidx.room.util.TableInfo.Column("Type", "INTEGER", true, 0, null, 1));
                _columnsMetroLogs.put("Tag", new androidx.room.util.TableInfo.Column("Tag", "TEXT", true, 0, null, 1));
                _columnsMetroLogs.put("Message", new androidx.room.util.TableInfo.Column("Message", "TEXT", true, 0, null, 1));
                // Timestamp and IsSend are nullable, matching both the CREATE statement above and
                // the table the 1-to-2 migration builds.
                _columnsMetroLogs.put("Timestamp", new androidx.room.util.TableInfo.Column("Timestamp", "INTEGER", false, 0, null, 1));
                _columnsMetroLogs.put("IsSend", new androidx.room.util.TableInfo.Column("IsSend", "INTEGER", false, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMetroLogs = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesMetroLogs = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoMetroLogs = new androidx.room.util.TableInfo("metro_logs", _columnsMetroLogs, _foreignKeysMetroLogs, _indicesMetroLogs);
                final androidx.room.util.TableInfo _existingMetroLogs = androidx.room.util.TableInfo.read(db, "metro_logs");
                if (! _infoMetroLogs.equals(_existingMetroLogs)) {
                    return new RoomOpenHelper.ValidationResult(false, "metro_logs(com.jaldelin.applicationservice.database.entity.logs.BufferedLog).\n"
                            + " Expected:\n" + _infoMetroLogs + "\n"
                            + " Found:\n" + _existingMetroLogs);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3435951174ca1b2ea1325f533db61017", "721acef60e439c3790870e9b55a50283");
        // The RoomOpenHelper becomes the callback of the helper that the configured factory
        // creates for the file named in config, db_buffering when DatabaseCreator builds it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override 
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> params) {
        // No auto-migrations; the only migration is the manual one DatabaseCreator registers.
        return Arrays.asList();
    }

    @Override 
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    }

    @Override 
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces; each value comes from a static method on the matching DAO
        // implementation.
        final HashMap<Class<?>, List<Class<?>>> _daoImpls = new HashMap<Class<?>, List<Class<?>>>();
        _daoImpls.put(BufferDao.class, BufferDaoImpl.getEmptyClassList());
        _daoImpls.put(LogDao.class, LogDaoImpl.emptyClassList());
        return _daoImpls;
    }
}
