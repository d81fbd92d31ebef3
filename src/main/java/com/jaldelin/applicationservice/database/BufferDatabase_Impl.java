package com.jaldelin.applicationservice.database;

import androidx.room.f0;
import androidx.room.p0;
import androidx.room.x;

import b.p.a.h_2;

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

/**
 * Table names, CREATE statements, identity hash and the column checks in g() must change together,
 * or opening an existing file fails validation.
 */
public final class BufferDatabase_Impl extends BufferDatabase {
    /**
     * Volatile so a DAO built under the lock is fully visible to threads reading it on the
     * unlocked fast path.
     */
    private volatile BufferDao bufferDaoInstance;

    private volatile LogDao bufferQueueDaoInstance;

    @Override 
    public BufferDao getBufferDao() {
        if (bufferDaoInstance != null) {
            return bufferDaoInstance;
        } else {
            // Second null check inside the lock stops two threads that both missed the fast path
            // from building two DAOs.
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

    /**
     * Empties both tables in one transaction, then reclaims file space.
     */
    @Override 
    public void f() {
        super.c();
        final b.p.a.g_2 db = super.n().d0();
        try {
            super.e();
            db.o("DELETE FROM `Buffer`");
            db.o("DELETE FROM `metro_logs`");
            super.B();
        } finally {
            // Runs in finally, so the transaction is ended and the WAL checkpointed even when a
            // DELETE throws.
            super.j();
            db.f0("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction; it runs only when db.I() is false.
            if (!db.I()) {
                db.o("VACUUM");
            }
        }
    }

    /**
     * Both tables are tracked, with no shadow tables and no views.
     */
    @Override 
    protected f0 h() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new f0(this, shadowTablesMap, viewTables, "Buffer","metro_logs");
    }

    @Override 
    protected h_2 i(x config) {
        // The 2 matches the target version of MIGRATION_1_2.
        final p0 _openCallback = new p0(config, new p0.b_2(2) {
            @Override 
            public void a(b.p.a.g_2 db) {
                db.o("CREATE TABLE IF NOT EXISTS `Buffer` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `BadRequestCounter` INTEGER NOT NULL, `Data` TEXT NOT NULL, `DataType` TEXT NOT NULL, `Date` TEXT NOT NULL, `TransmissionChannel` INTEGER NOT NULL, `Transmitted` INTEGER NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `metro_logs` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Date` TEXT NOT NULL, `Type` INTEGER NOT NULL, `Tag` TEXT NOT NULL, `Message` TEXT NOT NULL, `Timestamp` INTEGER, `IsSend` INTEGER)");
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed after the callback; row id 42
                // is the single row holding it.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3435951174ca1b2ea1325f533db61017')");
            }

            @Override 
            public void b(b.p.a.g_2 db) {
                db.o("DROP TABLE IF EXISTS `Buffer`");
                db.o("DROP TABLE IF EXISTS `metro_logs`");
                // i_3 may be null, so each loop over it is guarded.
                if (BufferDatabase_Impl.this.i_3 != null) {
                    int _size = BufferDatabase_Impl.this.i_3.size();
                    for (int _i = 0; _i < _size; _i++) {
                        BufferDatabase_Impl.this.i_3.get(_i).b(db);
                    }
                }
            }

            @Override 
            public void c(b.p.a.g_2 db) {
                if (BufferDatabase_Impl.this.i_3 != null) {
                    int _size = BufferDatabase_Impl.this.i_3.size();
                    for (int _i = 0; _i < _size; _i++) {
                        BufferDatabase_Impl.this.i_3.get(_i).a(db);
                    }
                }
            }

            @Override 
            public void d(b.p.a.g_2 db) {
                // b_4 is assigned before w(db) and the i_3 loop run.
                BufferDatabase_Impl.this.b_4 = db;
                BufferDatabase_Impl.this.w(db);
                if (BufferDatabase_Impl.this.i_3 != null) {
                    int _size = BufferDatabase_Impl.this.i_3.size();
                    for (int _i = 0; _i < _size; _i++) {
                        BufferDatabase_Impl.this.i_3.get(_i).c(db);
                    }
                }
            }

            @Override 
            public void e(b.p.a.g_2 db) {
            }

            @Override 
            public void f(b.p.a.g_2 db) {
                androidx.room.x0.b_2.a(db);
            }

            @Override 
            public p0.c_2 g(b.p.a.g_2 db) {
                // Expected schema mirroring the CREATE statement: the third argument is true
                // exactly for NOT NULL columns, the fourth is 1 only for Id, the primary key.
                final HashMap<String, androidx.room.x0.e_2.a> _columnsBuffer = new HashMap<String, androidx.room.x0.e_2.a>(7);
                _columnsBuffer.put("Id", new androidx.room.x0.e_2.a("Id", "INTEGER", false, 1, null, 1));
                _columnsBuffer.put("BadRequestCounter", new androidx.room.x0.e_2.a("BadRequestCounter", "INTEGER", true, 0, null, 1));
                _columnsBuffer.put("Data", new androidx.room.x0.e_2.a("Data", "TEXT", true, 0, null, 1));
                _columnsBuffer.put("DataType", new androidx.room.x0.e_2.a("DataType", "TEXT", true, 0, null, 1));
                _columnsBuffer.put("Date", new androidx.room.x0.e_2.a("Date", "TEXT", true, 0, null, 1));
                _columnsBuffer.put("TransmissionChannel", new androidx.room.x0.e_2.a("TransmissionChannel", "INTEGER", true, 0, null, 1));
                _columnsBuffer.put("Transmitted", new androidx.room.x0.e_2.a("Transmitted", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.x0.e_2.c_2> _foreignKeysBuffer = new HashSet<androidx.room.x0.e_2.c_2>(0);
                final HashSet<androidx.room.x0.e_2.e_3> _indicesBuffer = new HashSet<androidx.room.x0.e_2.e_3>(0);
                final androidx.room.x0.e_2 _infoBuffer = new androidx.room.x0.e_2("Buffer", _columnsBuffer, _foreignKeysBuffer, _indicesBuffer);
                final androidx.room.x0.e_2 _existingBuffer = androidx.room.x0.e_2.a(db, "Buffer");
                // Returns on the first mismatch, so metro_logs is not checked when Buffer already
                // differs.
                if (! _infoBuffer.equals(_existingBuffer)) {
                    return new p0.c_2(false, "Buffer(com.jaldelin.applicationservice.database.entity.buffering.BufferDb).\n"
                            + " Expected:\n" + _infoBuffer + "\n"
                            + " Found:\n" + _existingBuffer);
                }
                final HashMap<String, androidx.room.x0.e_2.a> _columnsMetroLogs = new HashMap<String, androidx.room.x0.e_2.a>(7);
                _columnsMetroLogs.put("Id", new androidx.room.x0.e_2.a("Id", "INTEGER", false, 1, null, 1));
                _columnsMetroLogs.put("Date", new androidx.room.x0.e_2.a("Date", "TEXT", true, 0, null, 1));
                _columnsMetroLogs.put("Type", new androidx.room.x0.e_2.a("Type", "INTEGER", true, 0, null, 1));
                _columnsMetroLogs.put("Tag", new androidx.room.x0.e_2.a("Tag", "TEXT", true, 0, null, 1));
                _columnsMetroLogs.put("Message", new androidx.room.x0.e_2.a("Message", "TEXT", true, 0, null, 1));
                // Timestamp and IsSend are nullable here and in the CREATE statement, so both
                // carry false.
                _columnsMetroLogs.put("Timestamp", new androidx.room.x0.e_2.a("Timestamp", "INTEGER", false, 0, null, 1));
                _columnsMetroLogs.put("IsSend", new androidx.room.x0.e_2.a("IsSend", "INTEGER", false, 0, null, 1));
                final HashSet<androidx.room.x0.e_2.c_2> _foreignKeysMetroLogs = new HashSet<androidx.room.x0.e_2.c_2>(0);
                final HashSet<androidx.room.x0.e_2.e_3> _indicesMetroLogs = new HashSet<androidx.room.x0.e_2.e_3>(0);
                final androidx.room.x0.e_2 _infoMetroLogs = new androidx.room.x0.e_2("metro_logs", _columnsMetroLogs, _foreignKeysMetroLogs, _indicesMetroLogs);
                final androidx.room.x0.e_2 _existingMetroLogs = androidx.room.x0.e_2.a(db, "metro_logs");
                if (! _infoMetroLogs.equals(_existingMetroLogs)) {
                    return new p0.c_2(false, "metro_logs(com.jaldelin.applicationservice.database.entity.logs.BufferedLog).\n"
                            + " Expected:\n" + _infoMetroLogs + "\n"
                            + " Found:\n" + _existingMetroLogs);
                }
                return new p0.c_2(true, null);
            }
        }, "3435951174ca1b2ea1325f533db61017", "721acef60e439c3790870e9b55a50283");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
        return config.c.a(_sqliteConfig);
    }

    /**
     * No automatic migrations; the manual 1-to-2 step is registered in DatabaseCreator.
     */
    @Override 
    public List<androidx.room.w0.a> k(Map<Class<?>, ?> params) {
        return Arrays.asList();
    }

    @Override 
    public Set<Class<?>> p() {
        return new HashSet<Class<?>>();
    }

    /**
     * Registers both DAO interfaces with the class lists their Impl classes return.
     */
    @Override 
    protected Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _daoImpls = new HashMap<Class<?>, List<Class<?>>>();
        _daoImpls.put(BufferDao.class, BufferDaoImpl.getEmptyClassList());
        _daoImpls.put(LogDao.class, LogDaoImpl.emptyClassList());
        return _daoImpls;
    }
}
