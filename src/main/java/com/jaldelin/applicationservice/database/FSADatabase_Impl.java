package com.jaldelin.applicationservice.database;

import android.os.Build;

import androidx.room.f0;
import androidx.room.p0;
import androidx.room.x;
import androidx.room.x0.e_2;

import b.p.a.g_2;
import b.p.a.h_2;

import com.jaldelin.applicationservice.database.repository.appinfo.AppInfoDao;
import com.jaldelin.applicationservice.database.repository.appinfo.AppInfoDaoImpl;
import com.jaldelin.applicationservice.database.billing.exception.BillingExceptionDao;
import com.jaldelin.applicationservice.database.billing.exception.BillingExceptionDaoImpl;
import com.jaldelin.applicationservice.database.billing.exception.constant.BillingExceptionConstantDao;
import com.jaldelin.applicationservice.database.billing.exception.constant.BillingExceptionConstantDaoImpl;
import com.jaldelin.applicationservice.database.mapping.dataprovider.DataProviderDao;
import com.jaldelin.applicationservice.database.mapping.dataprovider.DataProviderDaoImpl;
import com.jaldelin.applicationservice.database.mapping.event.EventDao;
import com.jaldelin.applicationservice.database.mapping.event.EventDaoImpl;
import com.jaldelin.applicationservice.database.note.local.NoteDao;
import com.jaldelin.applicationservice.database.note.local.NoteDaoImpl;
import com.jaldelin.applicationservice.database.flags.FlagDao;
import com.jaldelin.applicationservice.database.flags.NotificationDao;
import com.jaldelin.applicationservice.database.entity.CarrierDao;
import com.jaldelin.applicationservice.database.entity.GroupDao;
import com.jaldelin.applicationservice.database.entity.ItemDao;
import com.jaldelin.applicationservice.database.entity.PartCarrierDao;
import com.jaldelin.applicationservice.database.entity.PartDao;
import com.jaldelin.applicationservice.database.entity.PartDaoImpl;
import com.jaldelin.applicationservice.database.room.SpareDao;
import com.jaldelin.applicationservice.database.room.SpareDaoImpl;
import com.jaldelin.applicationservice.database.template.TemplateDao;
import com.jaldelin.applicationservice.database.template.TemplateDaoImpl;
import com.jaldelin.applicationservice.database.assignment.AssignmentFormDaoImpl;
import com.jaldelin.applicationservice.database.assignment.ComponentDao;
import com.jaldelin.applicationservice.database.entity2.AssignmentDaoImpl;
import com.jaldelin.applicationservice.database.entity2.MachineDao;
import com.jaldelin.applicationservice.database.entity2.PendingAssignmentDaoImpl;
import com.jaldelin.applicationservice.database.entity2.TicketFormDao;
import com.jaldelin.applicationservice.database.entity.groupcolors.TicketGroupColorsDao;
import com.jaldelin.applicationservice.database.entity.groupcolors.TicketGroupColorsDaoImpl;
import com.jaldelin.applicationservice.database.projecttemplate.ProjectJsonTemplateDao;
import com.jaldelin.applicationservice.database.projecttemplate.ProjectJsonTemplateDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete FSADatabase backed by 17 SQLite tables. It hands out one lazily built DAO per getter,
 * empties every table in f(), and creates, drops and checks the schema through the callback built
 * in i(). Table names appear in five places here: the list in h(), the DELETEs in f(), and the
 * CREATE, DROP and check blocks inside i(). Adding or renaming a table means changing all five
 * together.
 */
public final class FSADatabase_Impl extends FSADatabase {
    /**
     * Each field caches the DAO of its declared type, and the field name does not say which getter
     * uses it. For example, dataProviderDao holds the AppInfoDaoImpl returned by getDeviceDao(),
     * and carrierDao holds the BillingExceptionConstantDaoImpl returned by getSyncDao(). The
     * fields are volatile so the unlocked read in each getter sees a fully built instance or null,
     * never a half-built object.
     */
    private volatile AppInfoDao dataProviderDao;
    private volatile BillingExceptionConstantDao carrierDao;
    private volatile BillingExceptionDao assignmentDao;
    private volatile ItemDao notificationDao;
    private volatile DataProviderDao eventDao;
    private volatile EventDao spareDao;
    private volatile NoteDao exceptionDao;
    private volatile FlagDao constantDao;
    private volatile GroupDao templateDao;
    private volatile PartDao partDao;
    private volatile TicketFormDao noteDao;
    private volatile ProjectJsonTemplateDao appInfoDao;
    private volatile SpareDao pendingAssignmentDao;
    private volatile TemplateDao ticketGroupColorsDao;
    private volatile MachineDao assignmentFormDao;
    private volatile ComponentDao partCarrierDao;
    private volatile TicketGroupColorsDao projectJsonTemplateDao;

    /**
     * Returns the same AppInfoDaoImpl for the life of this database object. Every getter below
     * follows this double-checked pattern: a lock-free read, then a locked recheck before
     * building.
     */
    @Override
    public AppInfoDao getDeviceDao() {
        // Fast path. Once the field is set it is never cleared, so later calls return without
        // taking the lock.
        if (this.dataProviderDao != null) {
            return this.dataProviderDao;
        }
        // All 17 getters lock on this same object. Building one DAO therefore blocks the first
        // call of every other getter, and it also blocks any other code that synchronizes on this
        // database.
        synchronized (this) {
            // Recheck under the lock. Two threads can both see null above, and without this check
            // each would build its own instance and one caller would keep a DAO that is later
            // replaced.
            if (this.dataProviderDao == null) {
                this.dataProviderDao = new AppInfoDaoImpl(this);
            }
        }
        return this.dataProviderDao;
    }

    /**
     * Backed by the carrierDao field. It builds a BillingExceptionConstantDaoImpl at most once.
     */
    @Override
    public BillingExceptionConstantDao getSyncDao() {
        if (this.carrierDao != null) {
            return this.carrierDao;
        }
        synchronized (this) {
            if (this.carrierDao == null) {
                this.carrierDao = new BillingExceptionConstantDaoImpl(this);
            }
        }
        return this.carrierDao;
    }

    /**
     * Backed by the assignmentDao field. It builds a BillingExceptionDaoImpl at most once.
     */
    @Override
    public BillingExceptionDao getLogDao() {
        if (this.assignmentDao != null) {
            return this.assignmentDao;
        }
        synchronized (this) {
            if (this.assignmentDao == null) {
                this.assignmentDao = new BillingExceptionDaoImpl(this);
            }
        }
        return this.assignmentDao;
    }

    /**
     * The ItemDao returned here is a CarrierDao instance, cached in notificationDao. The pairing
     * must stay in step with the ItemDao entry in q().
     */
    @Override
    public ItemDao getSettingsDao() {
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        synchronized (this) {
            if (this.notificationDao == null) {
                this.notificationDao = new CarrierDao(this);
            }
        }
        return this.notificationDao;
    }

    /**
     * Backed by the eventDao field, which holds a DataProviderDaoImpl.
     */
    @Override
    public DataProviderDao getCacheDao() {
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new DataProviderDaoImpl(this);
            }
        }
        return this.eventDao;
    }

    /**
     * Backed by the spareDao field, which holds an EventDaoImpl.
     */
    @Override
    public EventDao getConfigDao() {
        if (this.spareDao != null) {
            return this.spareDao;
        }
        synchronized (this) {
            if (this.spareDao == null) {
                this.spareDao = new EventDaoImpl(this);
            }
        }
        return this.spareDao;
    }

    /**
     * Backed by the exceptionDao field, which holds a NoteDaoImpl.
     */
    @Override
    public NoteDao getUserDao() {
        if (this.exceptionDao != null) {
            return this.exceptionDao;
        }
        synchronized (this) {
            if (this.exceptionDao == null) {
                this.exceptionDao = new NoteDaoImpl(this);
            }
        }
        return this.exceptionDao;
    }

    /**
     * The FlagDao returned here is a NotificationDao instance, cached in constantDao. The FlagDao
     * entry in q() names the same class.
     */
    @Override
    public FlagDao getTokenDao() {
        if (this.constantDao != null) {
            return this.constantDao;
        }
        synchronized (this) {
            if (this.constantDao == null) {
                this.constantDao = new NotificationDao(this);
            }
        }
        return this.constantDao;
    }

    /**
     * The GroupDao returned here is a PartCarrierDao instance, cached in templateDao. The GroupDao
     * entry in q() names the same class.
     */
    @Override
    public GroupDao getEventDao() {
        if (this.templateDao != null) {
            return this.templateDao;
        }
        synchronized (this) {
            if (this.templateDao == null) {
                this.templateDao = new PartCarrierDao(this);
            }
        }
        return this.templateDao;
    }

    /**
     * Backed by the partDao field, which holds a PartDaoImpl.
     */
    @Override
    public PartDao getMetaDao() {
        if (this.partDao != null) {
            return this.partDao;
        }
        synchronized (this) {
            if (this.partDao == null) {
                this.partDao = new PartDaoImpl(this);
            }
        }
        return this.partDao;
    }

    /**
     * The TicketFormDao returned here is a PendingAssignmentDaoImpl, cached in noteDao.
     */
    @Override
    public TicketFormDao getQueueDao() {
        if (this.noteDao != null) {
            return this.noteDao;
        }
        synchronized (this) {
            if (this.noteDao == null) {
                this.noteDao = new PendingAssignmentDaoImpl(this);
            }
        }
        return this.noteDao;
    }

    /**
     * Backed by the appInfoDao field, which holds a ProjectJsonTemplateDaoImpl.
     */
    @Override
    public ProjectJsonTemplateDao getStateDao() {
        if (this.appInfoDao != null) {
            return this.appInfoDao;
        }
        synchronized (this) {
            if (this.appInfoDao == null) {
                this.appInfoDao = new ProjectJsonTemplateDaoImpl(this);
            }
        }
        return this.appInfoDao;
    }

    /**
     * Backed by the pendingAssignmentDao field, which holds a SpareDaoImpl.
     */
    @Override
    public SpareDao getProfileDao() {
        if (this.pendingAssignmentDao != null) {
            return this.pendingAssignmentDao;
        }
        synchronized (this) {
            if (this.pendingAssignmentDao == null) {
                this.pendingAssignmentDao = new SpareDaoImpl(this);
            }
        }
        return this.pendingAssignmentDao;
    }

    /**
     * Backed by the ticketGroupColorsDao field, which holds a TemplateDaoImpl.
     */
    @Override
    public TemplateDao getAlarmDao() {
        if (this.ticketGroupColorsDao != null) {
            return this.ticketGroupColorsDao;
        }
        synchronized (this) {
            if (this.ticketGroupColorsDao == null) {
                this.ticketGroupColorsDao = new TemplateDaoImpl(this);
            }
        }
        return this.ticketGroupColorsDao;
    }

    /**
     * The MachineDao returned here is an AssignmentDaoImpl, cached in assignmentFormDao.
     */
    @Override
    public MachineDao getMachineDao() {
        if (this.assignmentFormDao != null) {
            return this.assignmentFormDao;
        }
        synchronized (this) {
            if (this.assignmentFormDao == null) {
                this.assignmentFormDao = new AssignmentDaoImpl(this);
            }
        }
        return this.assignmentFormDao;
    }

    /**
     * The ComponentDao returned here is an AssignmentFormDaoImpl, cached in partCarrierDao.
     */
    @Override
    public ComponentDao getHistoryDao() {
        if (this.partCarrierDao != null) {
            return this.partCarrierDao;
        }
        synchronized (this) {
            if (this.partCarrierDao == null) {
                this.partCarrierDao = new AssignmentFormDaoImpl(this);
            }
        }
        return this.partCarrierDao;
    }

    /**
     * Backed by the projectJsonTemplateDao field, which holds a TicketGroupColorsDaoImpl.
     */
    @Override
    public TicketGroupColorsDao getArchiveDao() {
        if (this.projectJsonTemplateDao != null) {
            return this.projectJsonTemplateDao;
        }
        synchronized (this) {
            if (this.projectJsonTemplateDao == null) {
                this.projectJsonTemplateDao = new TicketGroupColorsDaoImpl(this);
            }
        }
        return this.projectJsonTemplateDao;
    }

    /**
     * Passes the names of all 17 tables created in i(). A table left out of this list is still
     * created and cleared, but it is not among the names handed to f0.
     */
    @Override
    protected f0 h() {
        // Both maps are empty. They are sized 0 because nothing is ever put into them.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new f0(this, shadowTablesMap, viewTables,
                "AppInfos", "DataProviders", "Events", "Parts",
                "Spares", "Templates", "Assignment", "AssignmentForm",
                "ProjectJsonTemplate", "PendingAssignment", "Notes", "Exceptions",
                "Constants", "TicketGroupColors", "Notifications", "Carriers", "PartCarrierDb");
    }

    /**
     * Empties all 17 tables while keeping the schema, then checkpoints the write-ahead log and may
     * compact the file. Rows are removed with DELETE rather than DROP, so the table definitions
     * and room_master_table stay in place.
     */
    @Override
    public void f() {
        super.c();
        g_2 db = n().d0();
        // Deferred foreign keys are used from API 21 on; older devices switch foreign keys off instead
        boolean foreignKeysEnabled = Build.VERSION.SDK_INT >= 21;
        try {
            // SQLite ignores a change to foreign_keys while a transaction is open. This statement
            // must therefore stay ahead of super.e(), and its undo must stay after super.j().
            if (!foreignKeysEnabled) {
                db.o("PRAGMA foreign_keys = FALSE");
            }
            super.e();
            // SQLite clears defer_foreign_keys at every COMMIT or ROLLBACK. It is set after
            // super.e() so it covers the DELETEs that follow, and it needs no reset in the finally
            // block.
            if (foreignKeysEnabled) {
                db.o("PRAGMA defer_foreign_keys = TRUE");
            }
            // Events, Notes and Exceptions reference Assignment with ON DELETE CASCADE, but
            // Assignment is cleared in the middle of the list. With deferred checks, or with keys
            // off on older devices, the order does not matter. Every table is also emptied by its
            // own DELETE, so the end state is the same whether or not the cascades fire.
            db.o("DELETE FROM `AppInfos`");
            db.o("DELETE FROM `DataProviders`");
            db.o("DELETE FROM `Events`");
            db.o("DELETE FROM `Parts`");
            db.o("DELETE FROM `Spares`");
            db.o("DELETE FROM `Templates`");
            db.o("DELETE FROM `Assignment`");
            db.o("DELETE FROM `AssignmentForm`");
            db.o("DELETE FROM `ProjectJsonTemplate`");
            db.o("DELETE FROM `PendingAssignment`");
            db.o("DELETE FROM `Notes`");
            db.o("DELETE FROM `Exceptions`");
            db.o("DELETE FROM `Constants`");
            db.o("DELETE FROM `TicketGroupColors`");
            db.o("DELETE FROM `Notifications`");
            db.o("DELETE FROM `Carriers`");
            db.o("DELETE FROM `PartCarrierDb`");
            super.B();
        } finally {
            // The finally block runs even when a DELETE throws. It always calls super.j() and
            // always runs the checkpoint. If a statement in this block throws, that exception
            // replaces the one from the try block.
            super.j();
            // Turns keys back on only on the pre-21 path that switched them off. From API 21 on,
            // keys were never turned off here.
            if (!foreignKeysEnabled) {
                db.o("PRAGMA foreign_keys = TRUE");
            }
            // The checkpoint returns a result row that is not needed. The returned object is
            // closed at once so it is not left open, and only the side effect of the checkpoint is
            // kept.
            db.f0("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction. It runs only when db.I() is false,
            // so if that check is true nothing is compacted and the freed pages stay in the file.
            if (!db.I()) {
                db.o("VACUUM");
            }
        }
    }

    /**
     * Builds the open callback that creates, drops, checks and configures the schema, then passes
     * it with config.a and config.b to config.c to get the object this method returns.
     */
    @Override
    protected h_2 i(x config) {
        // The first string passed after the callback is the same literal that a() writes into
        // room_master_table. The two must always be changed together.
        p0 _openCallback = new p0(config, new p0.b_2(34) {
            // Creates every table and index on an empty file. Because of IF NOT EXISTS, a table
            // that is already present is left untouched rather than failing.
            @Override
            public void a(g_2 _db) {
                _db.o("CREATE TABLE IF NOT EXISTS `AppInfos` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `InstalledVersion` TEXT NOT NULL, `InstalledVersionExpiresOn` TEXT NOT NULL, `MostRecentVersion` TEXT NOT NULL, `MostRecentExpiresOn` TEXT NOT NULL, `ChangeLog` TEXT NOT NULL, `DownloadUrl` TEXT NOT NULL, `DownloadSize` INTEGER NOT NULL, `IsBeta` INTEGER NOT NULL, `LogLevel` INTEGER NOT NULL, `UserHasSeenChangelog` INTEGER NOT NULL, `UserAcceptedAgreement` INTEGER NOT NULL, `LastKnownVersion` TEXT NOT NULL)");
                _db.o("CREATE TABLE IF NOT EXISTS `DataProviders` (`Href` TEXT NOT NULL, `Content` TEXT, PRIMARY KEY(`Href`))");
                // This table references Assignment before Assignment is created. SQLite accepts
                // that, because foreign keys are only checked when rows change, not at CREATE
                // time.
                _db.o("CREATE TABLE IF NOT EXISTS `Events` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Date` TEXT NOT NULL, `EntryType` INTEGER NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `RawJson` TEXT, `TicketId` INTEGER NOT NULL, FOREIGN KEY(`TicketId`) REFERENCES `Assignment`(`Id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Events, Notes and Exceptions each get an index on TicketId, their foreign key
                // column. The checks in g() expect exactly these index names.
                _db.o("CREATE INDEX IF NOT EXISTS `index_Events_TicketId` ON `Events` (`TicketId`)");
                _db.o("CREATE TABLE IF NOT EXISTS `Parts` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AssignmentId` INTEGER, `Project` TEXT NOT NULL, `ConfirmationTimestamp` TEXT, `DifferentPartReturned` INTEGER NOT NULL, `Disabled` INTEGER NOT NULL, `Erhalten` INTEGER, `LocalStatus` TEXT NOT NULL, `LastUpdated` TEXT NOT NULL, `Name` TEXT, `PartUsageType` INTEGER NOT NULL, `PosIdent` INTEGER NOT NULL, `RawJson` TEXT, `ReturnPartCondition` TEXT, `ReturnPartDescription` TEXT, `UsedPartStatus` TEXT NOT NULL, `UsedCarrierId` INTEGER, `LeftOnSite` INTEGER NOT NULL, `IsAnswered` INTEGER)");
                _db.o("CREATE TABLE IF NOT EXISTS `Spares` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ArticleNr` TEXT, `Available` INTEGER NOT NULL, `Call` TEXT, `Confirmed` INTEGER NOT NULL, `Description` TEXT, `EntryIdent` TEXT, `InCarLocation` TEXT, `Models` TEXT, `Project` TEXT, `Typ` TEXT)");
                _db.o("CREATE TABLE IF NOT EXISTS `Templates` (`Id` TEXT NOT NULL, `Content` TEXT, `Translations` TEXT, PRIMARY KEY(`Id`))");
                _db.o("CREATE TABLE IF NOT EXISTS `Assignment` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AssignmentState` INTEGER NOT NULL, `City` TEXT, `DataIsReady` INTEGER NOT NULL, `DataProviderHrefs` TEXT, `EventId` INTEGER, `IsConfirmed` INTEGER NOT NULL, `Date` TEXT NOT NULL, `DependsOn` TEXT, `DeviceHistoryHref` TEXT, `Disabled` INTEGER NOT NULL, `Discriminator` TEXT NOT NULL, `FormHref` TEXT, `FormTranslationHref` TEXT, `InputDescriptors` TEXT, `LastModified` TEXT NOT NULL, `OutputDescriptors` TEXT, `PartsHref` TEXT, `Position` INTEGER NOT NULL, `PostTicketHref` TEXT, `TicketHistoryHref` TEXT, `TicketHref` TEXT, `DeviceHistory` TEXT, `RawJson` TEXT, `TicketHistory` TEXT, `UsedSpares` TEXT, `VolatileProperties` TEXT, `DateOfCompletion` TEXT, `RescheduleRequestSent` INTEGER NOT NULL, `UnSeenInfoCount` INTEGER NOT NULL, `PartsCount` INTEGER NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL)");
                _db.o("CREATE TABLE IF NOT EXISTS `AssignmentForm` (`Project` TEXT NOT NULL, `LastModified` TEXT NOT NULL, `DataProviderHrefs` TEXT, `TicketHref` TEXT, `FormHref` TEXT, `PostTicketHref` TEXT, `FormTranslationHref` TEXT, `InputDescriptors` TEXT, `OutputDescriptors` TEXT, `DataIsReady` INTEGER NOT NULL, PRIMARY KEY(`Project`))");
                _db.o("CREATE TABLE IF NOT EXISTS `ProjectJsonTemplate` (`Project` TEXT NOT NULL, `TicketHref` TEXT NOT NULL, `RawJson` TEXT NOT NULL, PRIMARY KEY(`Project`))");
                _db.o("CREATE TABLE IF NOT EXISTS `PendingAssignment` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AssignmentState` INTEGER NOT NULL, `City` TEXT, `DataIsReady` INTEGER NOT NULL, `DataProviderHrefs` TEXT, `Date` TEXT NOT NULL, `DependsOn` TEXT, `DeviceHistoryHref` TEXT, `Disabled` INTEGER NOT NULL, `Discriminator` TEXT NOT NULL, `FormHref` TEXT, `FormTranslationHref` TEXT, `InputDescriptors` TEXT, `LastModified` TEXT NOT NULL, `OutputDescriptors` TEXT, `PartsHref` TEXT, `Position` INTEGER NOT NULL, `PostTicketHref` TEXT, `TicketHistoryHref` TEXT, `TicketHref` TEXT, `DeviceHistory` TEXT, `RawJson` TEXT, `TicketHistory` TEXT, `UsedSpares` TEXT, `VolatileProperties` TEXT, `Project` TEXT NOT NULL)");
                // Notes is the only child table with ON UPDATE CASCADE. A change to an Assignment
                // Id follows into Notes, while in Events and Exceptions it does not.
                _db.o("CREATE TABLE IF NOT EXISTS `Notes` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `FilePath` TEXT, `Content` TEXT, `Timestamp` INTEGER NOT NULL, `UploadStatus` INTEGER NOT NULL, `MediaType` TEXT NOT NULL, `TicketId` INTEGER NOT NULL, `Author` TEXT NOT NULL, `AttachmentId` INTEGER, FOREIGN KEY(`TicketId`) REFERENCES `Assignment`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.o("CREATE INDEX IF NOT EXISTS `index_Notes_TicketId` ON `Notes` (`TicketId`)");
                _db.o("CREATE TABLE IF NOT EXISTS `Exceptions` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `TicketId` INTEGER NOT NULL, `Constant` TEXT NOT NULL, `Comment` TEXT NOT NULL, FOREIGN KEY(`TicketId`) REFERENCES `Assignment`(`Id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.o("CREATE INDEX IF NOT EXISTS `index_Exceptions_TicketId` ON `Exceptions` (`TicketId`)");
                _db.o("CREATE TABLE IF NOT EXISTS `Constants` (`Id` INTEGER NOT NULL, `Value` INTEGER NOT NULL, `DisplayText` TEXT NOT NULL, `Enumeration` TEXT NOT NULL, `Category` TEXT NOT NULL, PRIMARY KEY(`Id`))");
                _db.o("CREATE TABLE IF NOT EXISTS `TicketGroupColors` (`TicketGroup` TEXT NOT NULL, `TicketColor` INTEGER NOT NULL, PRIMARY KEY(`TicketGroup`))");
                _db.o("CREATE TABLE IF NOT EXISTS `Notifications` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DisplayFrom` TEXT, `DisplayTo` TEXT, `Name` TEXT, `DisplayText` TEXT, `Category` TEXT, `Author` TEXT, `Active` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL)");
                _db.o("CREATE TABLE IF NOT EXISTS `Carriers` (`Id` INTEGER NOT NULL, `Active` INTEGER NOT NULL, `AvailableOnSite` INTEGER NOT NULL, `AvailableLater` INTEGER NOT NULL, `Position` INTEGER NOT NULL, `Name` TEXT NOT NULL, `ValidFrom` TEXT NOT NULL, `Fields` TEXT NOT NULL, PRIMARY KEY(`Id`))");
                _db.o("CREATE TABLE IF NOT EXISTS `PartCarrierDb` (`PosIdent` INTEGER NOT NULL, `Id` INTEGER NOT NULL, PRIMARY KEY(`PosIdent`, `Id`))");
                // The row id and the hash literal below must match the second argument at line
                // 353.
                _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba666f529973dbc96b4fc6c50c79d688')");
            }

            // Drops every table, then calls b(_db) on each element of i_3. By then the elements
            // see a file with none of the 17 tables left. If i_3 is null, only the drops happen.
            @Override
            public void b(g_2 _db) {
                _db.o("DROP TABLE IF EXISTS `AppInfos`");
                _db.o("DROP TABLE IF EXISTS `DataProviders`");
                _db.o("DROP TABLE IF EXISTS `Events`");
                _db.o("DROP TABLE IF EXISTS `Parts`");
                _db.o("DROP TABLE IF EXISTS `Spares`");
                _db.o("DROP TABLE IF EXISTS `Templates`");
                _db.o("DROP TABLE IF EXISTS `Assignment`");
                _db.o("DROP TABLE IF EXISTS `AssignmentForm`");
                _db.o("DROP TABLE IF EXISTS `ProjectJsonTemplate`");
                _db.o("DROP TABLE IF EXISTS `PendingAssignment`");
                _db.o("DROP TABLE IF EXISTS `Notes`");
                _db.o("DROP TABLE IF EXISTS `Exceptions`");
                _db.o("DROP TABLE IF EXISTS `Constants`");
                _db.o("DROP TABLE IF EXISTS `TicketGroupColors`");
                _db.o("DROP TABLE IF EXISTS `Notifications`");
                _db.o("DROP TABLE IF EXISTS `Carriers`");
                _db.o("DROP TABLE IF EXISTS `PartCarrierDb`");
                // The size is read once, so an element added to i_3 during the loop is not
                // visited.
                if (i_3 != null) {
                    int size = i_3.size();
                    for (int i = 0; i < size; i++) {
                        i_3.get(i).b(_db);
                    }
                }
            }

            // Runs no SQL of its own. It only calls a(_db) on each element of i_3, if the list is
            // non-null.
            @Override
            public void c(g_2 _db) {
                if (i_3 != null) {
                    int size = i_3.size();
                    for (int i = 0; i < size; i++) {
                        i_3.get(i).a(_db);
                    }
                }
            }

            // Runs on each open, so the steps here must be repeatable on an existing file.
            @Override
            public void d(g_2 _db) {
                // b_4 is set first so it already holds _db when w(_db) and the elements of i_3
                // run.
                b_4 = _db;
                // SQLite starts every connection with foreign keys off. Without this line, the ON
                // DELETE CASCADE rules on Events, Notes and Exceptions would never fire and
                // dangling TicketId rows would be accepted.
                _db.o("PRAGMA foreign_keys = ON");
                w(_db);
                if (i_3 != null) {
                    int size = i_3.size();
                    for (int i = 0; i < size; i++) {
                        i_3.get(i).c(_db);
                    }
                }
            }

            @Override
            public void e(g_2 _db) {
            }

            @Override
            public void f(g_2 _db) {
                androidx.room.x0.b_2.a(_db);
            }

            // Checks the live file against the expected shape of each table in a fixed order. It
            // returns at the first table that differs, so the message names only that one table.
            // When all 17 tables match, it returns c_2(true, null).
            @Override
            public p0.c_2 g(g_2 _db) {
                // The capacity matches the column count: 13 here, and 13 columns in the AppInfos
                // CREATE statement. It is only a sizing hint, so a count that drifts after adding
                // a column changes nothing in the comparison.
                HashMap<String, e_2.a> appInfoColumns = new HashMap<>(13);
                appInfoColumns.put("Id", new e_2.a("Id", "INTEGER", true, 1, null, 1));
                appInfoColumns.put("InstalledVersion", new e_2.a("InstalledVersion", "TEXT", true, 0, null, 1));
                appInfoColumns.put("InstalledVersionExpiresOn", new e_2.a("InstalledVersionExpiresOn", "TEXT", true, 0, null, 1));
                appInfoColumns.put("MostRecentVersion", new e_2.a("MostRecentVersion", "TEXT", true, 0, null, 1));
                appInfoColumns.put("MostRecentExpiresOn", new e_2.a("MostRecentExpiresOn", "TEXT", true, 0, null, 1));
                appInfoColumns.put("ChangeLog", new e_2.a("ChangeLog", "TEXT", true, 0, null, 1));
                appInfoColumns.put("DownloadUrl", new e_2.a("DownloadUrl", "TEXT", true, 0, null, 1));
                appInfoColumns.put("DownloadSize", new e_2.a("DownloadSize", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("IsBeta", new e_2.a("IsBeta", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("LogLevel", new e_2.a("LogLevel", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("UserHasSeenChangelog", new e_2.a("UserHasSeenChangelog", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("UserAcceptedAgreement", new e_2.a("UserAcceptedAgreement", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("LastKnownVersion", new e_2.a("LastKnownVersion", "TEXT", true, 0, null, 1));
                HashSet<e_2.c_2> appInfoForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> appInfoIndices = new HashSet<>(0);
                e_2 appInfoInfo = new e_2("AppInfos", appInfoColumns, appInfoForeignKeys, appInfoIndices);
                e_2 appInfoExisting = e_2.a(_db, "AppInfos");
                // The expected columns, keys and indexes are compared with equals, so they must
                // mirror the CREATE statement in a() exactly. Any column added there without a
                // matching put here makes this check fail.
                if (!appInfoInfo.equals(appInfoExisting)) {
                    return new p0.c_2(false, "AppInfos(com.jaldelin.applicationservice.database.entity.appinfos.AppInfoDb).\n Expected:\n" + appInfoInfo + "\n Found:\n" + appInfoExisting);
                }
                HashMap<String, e_2.a> dataProviderColumns = new HashMap<>(2);
                dataProviderColumns.put("Href", new e_2.a("Href", "TEXT", true, 1, null, 1));
                dataProviderColumns.put("Content", new e_2.a("Content", "TEXT", false, 0, null, 1));
                HashSet<e_2.c_2> dataProviderForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> dataProviderIndices = new HashSet<>(0);
                e_2 dataProviderInfo = new e_2("DataProviders", dataProviderColumns, dataProviderForeignKeys, dataProviderIndices);
                e_2 dataProviderExisting = e_2.a(_db, "DataProviders");
                if (!dataProviderInfo.equals(dataProviderExisting)) {
                    return new p0.c_2(false, "DataProviders(com.jaldelin.applicationservice.database.entity.dataproviders.DataProviderDb).\n Expected:\n" + dataProviderInfo + "\n Found:\n" + dataProviderExisting);
                }
                HashMap<String, e_2.a> eventColumns = new HashMap<>(7);
                // Events, Notes and Exceptions declare Id without NOT NULL in their CREATE
                // statements. Their Id entries differ from the other tables in the same way, and
                // the two sides must stay aligned.
                eventColumns.put("Id", new e_2.a("Id", "INTEGER", false, 1, null, 1));
                eventColumns.put("Date", new e_2.a("Date", "TEXT", true, 0, null, 1));
                eventColumns.put("EntryType", new e_2.a("EntryType", "INTEGER", true, 0, null, 1));
                eventColumns.put("Latitude", new e_2.a("Latitude", "REAL", true, 0, null, 1));
                eventColumns.put("Longitude", new e_2.a("Longitude", "REAL", true, 0, null, 1));
                eventColumns.put("RawJson", new e_2.a("RawJson", "TEXT", false, 0, null, 1));
                eventColumns.put("TicketId", new e_2.a("TicketId", "INTEGER", true, 0, null, 1));
                HashSet<e_2.c_2> eventForeignKeys = new HashSet<>(1);
                // Must agree with the FOREIGN KEY clause of the Events CREATE statement: the
                // parent table Assignment, the cascade and no-action rules, and the TicketId to Id
                // column pairing.
                eventForeignKeys.add(new e_2.c_2("Assignment", "CASCADE", "NO ACTION", Arrays.asList("TicketId"), Arrays.asList("Id")));
                HashSet<e_2.e_3> eventIndices = new HashSet<>(1);
                // The index name here must be the literal name used in a(). An index created under
                // any other name would not match.
                eventIndices.add(new e_2.e_3("index_Events_TicketId", false, Arrays.asList("TicketId"), Arrays.asList("ASC")));
                e_2 eventInfo = new e_2("Events", eventColumns, eventForeignKeys, eventIndices);
                e_2 eventExisting = e_2.a(_db, "Events");
                if (!eventInfo.equals(eventExisting)) {
                    return new p0.c_2(false, "Events(com.jaldelin.applicationservice.database.entity.events.EventDb).\n Expected:\n" + eventInfo + "\n Found:\n" + eventExisting);
                }
                HashMap<String, e_2.a> partColumns = new HashMap<>(19);
                partColumns.put("Id", new e_2.a("Id", "INTEGER", true, 1, null, 1));
                partColumns.put("AssignmentId", new e_2.a("AssignmentId", "INTEGER", false, 0, null, 1));
                partColumns.put("Project", new e_2.a("Project", "TEXT", true, 0, null, 1));
                partColumns.put("ConfirmationTimestamp", new e_2.a("ConfirmationTimestamp", "TEXT", false, 0, null, 1));
                partColumns.put("DifferentPartReturned", new e_2.a("DifferentPartReturned", "INTEGER", true, 0, null, 1));
                partColumns.put("Disabled", new e_2.a("Disabled", "INTEGER", true, 0, null, 1));
                partColumns.put("Erhalten", new e_2.a("Erhalten", "INTEGER", false, 0, null, 1));
                partColumns.put("LocalStatus", new e_2.a("LocalStatus", "TEXT", true, 0, null, 1));
                partColumns.put("LastUpdated", new e_2.a("LastUpdated", "TEXT", true, 0, null, 1));
                partColumns.put("Name", new e_2.a("Name", "TEXT", false, 0, null, 1));
                partColumns.put("PartUsageType", new e_2.a("PartUsageType", "INTEGER", true, 0, null, 1));
                partColumns.put("PosIdent", new e_2.a("PosIdent", "INTEGER", true, 0, null, 1));
                partColumns.put("RawJson", new e_2.a("RawJson", "TEXT", false, 0, null, 1));
                partColumns.put("ReturnPartCondition", new e_2.a("ReturnPartCondition", "TEXT", false, 0, null, 1));
                partColumns.put("ReturnPartDescription", new e_2.a("ReturnPartDescription", "TEXT", false, 0, null, 1));
                partColumns.put("UsedPartStatus", new e_2.a("UsedPartStatus", "TEXT", true, 0, null, 1));
                partColumns.put("UsedCarrierId", new e_2.a("UsedCarrierId", "INTEGER", false, 0, null, 1));
                partColumns.put("LeftOnSite", new e_2.a("LeftOnSite", "INTEGER", true, 0, null, 1));
                partColumns.put("IsAnswered", new e_2.a("IsAnswered", "INTEGER", false, 0, null, 1));
                HashSet<e_2.c_2> partForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> partIndices = new HashSet<>(0);
                e_2 partInfo = new e_2("Parts", partColumns, partForeignKeys, partIndices);
                e_2 partExisting = e_2.a(_db, "Parts");
                if (!partInfo.equals(partExisting)) {
                    return new p0.c_2(false, "Parts(com.jaldelin.applicationservice.database.entity.parts.PartDb).\n Expected:\n" + partInfo + "\n Found:\n" + partExisting);
                }
                HashMap<String, e_2.a> spareColumns = new HashMap<>(11);
                spareColumns.put("Id", new e_2.a("Id", "INTEGER", true, 1, null, 1));
                spareColumns.put("ArticleNr", new e_2.a("ArticleNr", "TEXT", false, 0, null, 1));
                spareColumns.put("Available", new e_2.a("Available", "INTEGER", true, 0, null, 1));
                spareColumns.put("Call", new e_2.a("Call", "TEXT", false, 0, null, 1));
                spareColumns.put("Confirmed", new e_2.a("Confirmed", "INTEGER", true, 0, null, 1));
                spareColumns.put("Description", new e_2.a("Description", "TEXT", false, 0, null, 1));
                spareColumns.put("EntryIdent", new e_2.a("EntryIdent", "TEXT", false, 0, null, 1));
                spareColumns.put("InCarLocation", new e_2.a("InCarLocation", "TEXT", false, 0, null, 1));
                spareColumns.put("Models", new e_2.a("Models", "TEXT", false, 0, null, 1));
                spareColumns.put("Project", new e_2.a("Project", "TEXT", false, 0, null, 1));
                spareColumns.put("Typ", new e_2.a("Typ", "TEXT", false, 0, null, 1));
                HashSet<e_2.c_2> spareForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> spareIndices = new HashSet<>(0);
                e_2 spareInfo = new e_2("Spares", spareColumns, spareForeignKeys, spareIndices);
                e_2 spareExisting = e_2.a(_db, "Spares");
                if (!spareInfo.equals(spareExisting)) {
                    return new p0.c_2(false, "Spares(com.jaldelin.applicationservice.database.entity.spares.SpareDb).\n Expected:\n" + spareInfo + "\n Found:\n" + spareExisting);
                }
                HashMap<String, e_2.a> templateColumns = new HashMap<>(3);
                templateColumns.put("Id", new e_2.a("Id", "TEXT", true, 1, null, 1));
                templateColumns.put("Content", new e_2.a("Content", "TEXT", false, 0, null, 1));
                templateColumns.put("Translations", new e_2.a("Translations", "TEXT", false, 0, null, 1));
                HashSet<e_2.c_2> templateForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> templateIndices = new HashSet<>(0);
                e_2 templateInfo = new e_2("Templates", templateColumns, templateForeignKeys, templateIndices);
                e_2 templateExisting = e_2.a(_db, "Templates");
                if (!templateInfo.equals(templateExisting)) {
                    return new p0.c_2(false, "Templates(com.jaldelin.applicationservice.database.entity.templates.TemplateDb).\n Expected:\n" + templateInfo + "\n Found:\n" + templateExisting);
                }
                // Assignment has 33 columns. PendingAssignment shares most of them, but has no
                // EventId, IsConfirmed, DateOfCompletion, RescheduleRequestSent, UnSeenInfoCount,
                // PartsCount, Latitude or Longitude, and adds Project. Its 26 entries below
                // reflect that difference.
                HashMap<String, e_2.a> assignmentColumns = new HashMap<>(33);
                assignmentColumns.put("Id", new e_2.a("Id", "INTEGER", true, 1, null, 1));
                assignmentColumns.put("AssignmentState", new e_2.a("AssignmentState", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("City", new e_2.a("City", "TEXT", false, 0, null, 1));
                assignmentColumns.put("DataIsReady", new e_2.a("DataIsReady", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("DataProviderHrefs", new e_2.a("DataProviderHrefs", "TEXT", false, 0, null, 1));
                assignmentColumns.put("EventId", new e_2.a("EventId", "INTEGER", false, 0, null, 1));
                assignmentColumns.put("IsConfirmed", new e_2.a("IsConfirmed", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("Date", new e_2.a("Date", "TEXT", true, 0, null, 1));
                assignmentColumns.put("DependsOn", new e_2.a("DependsOn", "TEXT", false, 0, null, 1));
                assignmentColumns.put("DeviceHistoryHref", new e_2.a("DeviceHistoryHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("Disabled", new e_2.a("Disabled", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("Discriminator", new e_2.a("Discriminator", "TEXT", true, 0, null, 1));
                assignmentColumns.put("FormHref", new e_2.a("FormHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("FormTranslationHref", new e_2.a("FormTranslationHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("InputDescriptors", new e_2.a("InputDescriptors", "TEXT", false, 0, null, 1));
                assignmentColumns.put("LastModified", new e_2.a("LastModified", "TEXT", true, 0, null, 1));
                assignmentColumns.put("OutputDescriptors", new e_2.a("OutputDescriptors", "TEXT", false, 0, null, 1));
                assignmentColumns.put("PartsHref", new e_2.a("PartsHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("Position", new e_2.a("Position", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("PostTicketHref", new e_2.a("PostTicketHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("TicketHistoryHref", new e_2.a("TicketHistoryHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("TicketHref", new e_2.a("TicketHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("DeviceHistory", new e_2.a("DeviceHistory", "TEXT", false, 0, null, 1));
                assignmentColumns.put("RawJson", new e_2.a("RawJson", "TEXT", false, 0, null, 1));
                assignmentColumns.put("TicketHistory", new e_2.a("TicketHistory", "TEXT", false, 0, null, 1));
                assignmentColumns.put("UsedSpares", new e_2.a("UsedSpares", "TEXT", false, 0, null, 1));
                assignmentColumns.put("VolatileProperties", new e_2.a("VolatileProperties", "TEXT", false, 0, null, 1));
                assignmentColumns.put("DateOfCompletion", new e_2.a("DateOfCompletion", "TEXT", false, 0, null, 1));
                assignmentColumns.put("RescheduleRequestSent", new e_2.a("RescheduleRequestSent", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("UnSeenInfoCount", new e_2.a("UnSeenInfoCount", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("PartsCount", new e_2.a("PartsCount", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("Latitude", new e_2.a("Latitude", "REAL", true, 0, null, 1));
                assignmentColumns.put("Longitude", new e_2.a("Longitude", "REAL", true, 0, null, 1));
                HashSet<e_2.c_2> assignmentForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> assignmentIndices = new HashSet<>(0);
                e_2 assignmentInfo = new e_2("Assignment", assignmentColumns, assignmentForeignKeys, assignmentIndices);
                e_2 assignmentExisting = e_2.a(_db, "Assignment");
                if (!assignmentInfo.equals(assignmentExisting)) {
                    return new p0.c_2(false, "Assignment(com.jaldelin.applicationservice.database.entity.tickets.TicketDb).\n Expected:\n" + assignmentInfo + "\n Found:\n" + assignmentExisting);
                }
                HashMap<String, e_2.a> assignmentFormColumns = new HashMap<>(10);
                assignmentFormColumns.put("Project", new e_2.a("Project", "TEXT", true, 1, null, 1));
                assignmentFormColumns.put("LastModified", new e_2.a("LastModified", "TEXT", true, 0, null, 1));
                assignmentFormColumns.put("DataProviderHrefs", new e_2.a("DataProviderHrefs", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("TicketHref", new e_2.a("TicketHref", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("FormHref", new e_2.a("FormHref", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("PostTicketHref", new e_2.a("PostTicketHref", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("FormTranslationHref", new e_2.a("FormTranslationHref", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("InputDescriptors", new e_2.a("InputDescriptors", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("OutputDescriptors", new e_2.a("OutputDescriptors", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("DataIsReady", new e_2.a("DataIsReady", "INTEGER", true, 0, null, 1));
                HashSet<e_2.c_2> assignmentFormForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> assignmentFormIndices = new HashSet<>(0);
                e_2 assignmentFormInfo = new e_2("AssignmentForm", assignmentFormColumns, assignmentFormForeignKeys, assignmentFormIndices);
                e_2 assignmentFormExisting = e_2.a(_db, "AssignmentForm");
                if (!assignmentFormInfo.equals(assignmentFormExisting)) {
                    return new p0.c_2(false, "AssignmentForm(com.jaldelin.applicationservice.database.entity.ticketform.TicketFormDb).\n Expected:\n" + assignmentFormInfo + "\n Found:\n" + assignmentFormExisting);
                }
                HashMap<String, e_2.a> projectJsonTemplateColumns = new HashMap<>(3);
                projectJsonTemplateColumns.put("Project", new e_2.a("Project", "TEXT", true, 1, null, 1));
                projectJsonTemplateColumns.put("TicketHref", new e_2.a("TicketHref", "TEXT", true, 0, null, 1));
                projectJsonTemplateColumns.put("RawJson", new e_2.a("RawJson", "TEXT", true, 0, null, 1));
                HashSet<e_2.c_2> projectJsonTemplateForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> projectJsonTemplateIndices = new HashSet<>(0);
                e_2 projectJsonTemplateInfo = new e_2("ProjectJsonTemplate", projectJsonTemplateColumns, projectJsonTemplateForeignKeys, projectJsonTemplateIndices);
                e_2 projectJsonTemplateExisting = e_2.a(_db, "ProjectJsonTemplate");
                if (!projectJsonTemplateInfo.equals(projectJsonTemplateExisting)) {
                    return new p0.c_2(false, "ProjectJsonTemplate(com.jaldelin.applicationservice.database.projecttemplate.ProjectJsonTemplateDb).\n Expected:\n" + projectJsonTemplateInfo + "\n Found:\n" + projectJsonTemplateExisting);
                }
                HashMap<String, e_2.a> pendingAssignmentColumns = new HashMap<>(26);
                pendingAssignmentColumns.put("Id", new e_2.a("Id", "INTEGER", true, 1, null, 1));
                pendingAssignmentColumns.put("AssignmentState", new e_2.a("AssignmentState", "INTEGER", true, 0, null, 1));
                pendingAssignmentColumns.put("City", new e_2.a("City", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("DataIsReady", new e_2.a("DataIsReady", "INTEGER", true, 0, null, 1));
                pendingAssignmentColumns.put("DataProviderHrefs", new e_2.a("DataProviderHrefs", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("Date", new e_2.a("Date", "TEXT", true, 0, null, 1));
                pendingAssignmentColumns.put("DependsOn", new e_2.a("DependsOn", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("DeviceHistoryHref", new e_2.a("DeviceHistoryHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("Disabled", new e_2.a("Disabled", "INTEGER", true, 0, null, 1));
                pendingAssignmentColumns.put("Discriminator", new e_2.a("Discriminator", "TEXT", true, 0, null, 1));
                pendingAssignmentColumns.put("FormHref", new e_2.a("FormHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("FormTranslationHref", new e_2.a("FormTranslationHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("InputDescriptors", new e_2.a("InputDescriptors", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("LastModified", new e_2.a("LastModified", "TEXT", true, 0, null, 1));
                pendingAssignmentColumns.put("OutputDescriptors", new e_2.a("OutputDescriptors", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("PartsHref", new e_2.a("PartsHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("Position", new e_2.a("Position", "INTEGER", true, 0, null, 1));
                pendingAssignmentColumns.put("PostTicketHref", new e_2.a("PostTicketHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("TicketHistoryHref", new e_2.a("TicketHistoryHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("TicketHref", new e_2.a("TicketHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("DeviceHistory", new e_2.a("DeviceHistory", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("RawJson", new e_2.a("RawJson", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("TicketHistory", new e_2.a("TicketHistory", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("UsedSpares", new e_2.a("UsedSpares", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("VolatileProperties", new e_2.a("VolatileProperties", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("Project", new e_2.a("Project", "TEXT", true, 0, null, 1));
                HashSet<e_2.c_2> pendingAssignmentForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> pendingAssignmentIndices = new HashSet<>(0);
                e_2 pendingAssignmentInfo = new e_2("PendingAssignment", pendingAssignmentColumns, pendingAssignmentForeignKeys, pendingAssignmentIndices);
                e_2 pendingAssignmentExisting = e_2.a(_db, "PendingAssignment");
                if (!pendingAssignmentInfo.equals(pendingAssignmentExisting)) {
                    return new p0.c_2(false, "PendingAssignment(com.jaldelin.applicationservice.database.entity.tickets.PendingTicketDb).\n Expected:\n" + pendingAssignmentInfo + "\n Found:\n" + pendingAssignmentExisting);
                }
                HashMap<String, e_2.a> noteColumns = new HashMap<>(9);
                noteColumns.put("Id", new e_2.a("Id", "INTEGER", false, 1, null, 1));
                noteColumns.put("FilePath", new e_2.a("FilePath", "TEXT", false, 0, null, 1));
                noteColumns.put("Content", new e_2.a("Content", "TEXT", false, 0, null, 1));
                noteColumns.put("Timestamp", new e_2.a("Timestamp", "INTEGER", true, 0, null, 1));
                noteColumns.put("UploadStatus", new e_2.a("UploadStatus", "INTEGER", true, 0, null, 1));
                noteColumns.put("MediaType", new e_2.a("MediaType", "TEXT", true, 0, null, 1));
                noteColumns.put("TicketId", new e_2.a("TicketId", "INTEGER", true, 0, null, 1));
                noteColumns.put("Author", new e_2.a("Author", "TEXT", true, 0, null, 1));
                noteColumns.put("AttachmentId", new e_2.a("AttachmentId", "INTEGER", false, 0, null, 1));
                HashSet<e_2.c_2> noteForeignKeys = new HashSet<>(1);
                // Unlike Events and Exceptions, both rules here are CASCADE, matching ON UPDATE
                // CASCADE ON DELETE CASCADE in the Notes CREATE statement.
                noteForeignKeys.add(new e_2.c_2("Assignment", "CASCADE", "CASCADE", Arrays.asList("TicketId"), Arrays.asList("Id")));
                HashSet<e_2.e_3> noteIndices = new HashSet<>(1);
                noteIndices.add(new e_2.e_3("index_Notes_TicketId", false, Arrays.asList("TicketId"), Arrays.asList("ASC")));
                e_2 noteInfo = new e_2("Notes", noteColumns, noteForeignKeys, noteIndices);
                e_2 noteExisting = e_2.a(_db, "Notes");
                if (!noteInfo.equals(noteExisting)) {
                    return new p0.c_2(false, "Notes(com.jaldelin.applicationservice.database.entity.notes.NoteDb).\n Expected:\n" + noteInfo + "\n Found:\n" + noteExisting);
                }
                HashMap<String, e_2.a> exceptionColumns = new HashMap<>(4);
                exceptionColumns.put("Id", new e_2.a("Id", "INTEGER", false, 1, null, 1));
                exceptionColumns.put("TicketId", new e_2.a("TicketId", "INTEGER", true, 0, null, 1));
                exceptionColumns.put("Constant", new e_2.a("Constant", "TEXT", true, 0, null, 1));
                exceptionColumns.put("Comment", new e_2.a("Comment", "TEXT", true, 0, null, 1));
                HashSet<e_2.c_2> exceptionForeignKeys = new HashSet<>(1);
                exceptionForeignKeys.add(new e_2.c_2("Assignment", "CASCADE", "NO ACTION", Arrays.asList("TicketId"), Arrays.asList("Id")));
                HashSet<e_2.e_3> exceptionIndices = new HashSet<>(1);
                exceptionIndices.add(new e_2.e_3("index_Exceptions_TicketId", false, Arrays.asList("TicketId"), Arrays.asList("ASC")));
                e_2 exceptionInfo = new e_2("Exceptions", exceptionColumns, exceptionForeignKeys, exceptionIndices);
                e_2 exceptionExisting = e_2.a(_db, "Exceptions");
                if (!exceptionInfo.equals(exceptionExisting)) {
                    return new p0.c_2(false, "Exceptions(com.jaldelin.applicationservice.database.entity.billingexceptions.BillingExceptionDb).\n Expected:\n" + exceptionInfo + "\n Found:\n" + exceptionExisting);
                }
                HashMap<String, e_2.a> constantColumns = new HashMap<>(5);
                constantColumns.put("Id", new e_2.a("Id", "INTEGER", true, 1, null, 1));
                constantColumns.put("Value", new e_2.a("Value", "INTEGER", true, 0, null, 1));
                constantColumns.put("DisplayText", new e_2.a("DisplayText", "TEXT", true, 0, null, 1));
                constantColumns.put("Enumeration", new e_2.a("Enumeration", "TEXT", true, 0, null, 1));
                constantColumns.put("Category", new e_2.a("Category", "TEXT", true, 0, null, 1));
                HashSet<e_2.c_2> constantForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> constantIndices = new HashSet<>(0);
                e_2 constantInfo = new e_2("Constants", constantColumns, constantForeignKeys, constantIndices);
                e_2 constantExisting = e_2.a(_db, "Constants");
                if (!constantInfo.equals(constantExisting)) {
                    return new p0.c_2(false, "Constants(com.jaldelin.applicationservice.database.entity.billingexceptions.constants.BillingExceptionConstantDb).\n Expected:\n" + constantInfo + "\n Found:\n" + constantExisting);
                }
                HashMap<String, e_2.a> ticketGroupColorsColumns = new HashMap<>(2);
                ticketGroupColorsColumns.put("TicketGroup", new e_2.a("TicketGroup", "TEXT", true, 1, null, 1));
                ticketGroupColorsColumns.put("TicketColor", new e_2.a("TicketColor", "INTEGER", true, 0, null, 1));
                HashSet<e_2.c_2> ticketGroupColorsForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> ticketGroupColorsIndices = new HashSet<>(0);
                e_2 ticketGroupColorsInfo = new e_2("TicketGroupColors", ticketGroupColorsColumns, ticketGroupColorsForeignKeys, ticketGroupColorsIndices);
                e_2 ticketGroupColorsExisting = e_2.a(_db, "TicketGroupColors");
                if (!ticketGroupColorsInfo.equals(ticketGroupColorsExisting)) {
                    return new p0.c_2(false, "TicketGroupColors(com.jaldelin.applicationservice.database.entity.tickets.groupcolors.TicketGroupColorsDb).\n Expected:\n" + ticketGroupColorsInfo + "\n Found:\n" + ticketGroupColorsExisting);
                }
                HashMap<String, e_2.a> notificationColumns = new HashMap<>(10);
                notificationColumns.put("Id", new e_2.a("Id", "INTEGER", true, 1, null, 1));
                notificationColumns.put("DisplayFrom", new e_2.a("DisplayFrom", "TEXT", false, 0, null, 1));
                notificationColumns.put("DisplayTo", new e_2.a("DisplayTo", "TEXT", false, 0, null, 1));
                notificationColumns.put("Name", new e_2.a("Name", "TEXT", false, 0, null, 1));
                notificationColumns.put("DisplayText", new e_2.a("DisplayText", "TEXT", false, 0, null, 1));
                notificationColumns.put("Category", new e_2.a("Category", "TEXT", false, 0, null, 1));
                notificationColumns.put("Author", new e_2.a("Author", "TEXT", false, 0, null, 1));
                notificationColumns.put("Active", new e_2.a("Active", "INTEGER", true, 0, null, 1));
                notificationColumns.put("isRead", new e_2.a("isRead", "INTEGER", true, 0, null, 1));
                notificationColumns.put("isRemoved", new e_2.a("isRemoved", "INTEGER", true, 0, null, 1));
                HashSet<e_2.c_2> notificationForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> notificationIndices = new HashSet<>(0);
                e_2 notificationInfo = new e_2("Notifications", notificationColumns, notificationForeignKeys, notificationIndices);
                e_2 notificationExisting = e_2.a(_db, "Notifications");
                if (!notificationInfo.equals(notificationExisting)) {
                    return new p0.c_2(false, "Notifications(com.jaldelin.applicationservice.database.entity.notifications.NotificationDb).\n Expected:\n" + notificationInfo + "\n Found:\n" + notificationExisting);
                }
                HashMap<String, e_2.a> carrierColumns = new HashMap<>(8);
                carrierColumns.put("Id", new e_2.a("Id", "INTEGER", true, 1, null, 1));
                carrierColumns.put("Active", new e_2.a("Active", "INTEGER", true, 0, null, 1));
                carrierColumns.put("AvailableOnSite", new e_2.a("AvailableOnSite", "INTEGER", true, 0, null, 1));
                carrierColumns.put("AvailableLater", new e_2.a("AvailableLater", "INTEGER", true, 0, null, 1));
                carrierColumns.put("Position", new e_2.a("Position", "INTEGER", true, 0, null, 1));
                carrierColumns.put("Name", new e_2.a("Name", "TEXT", true, 0, null, 1));
                carrierColumns.put("ValidFrom", new e_2.a("ValidFrom", "TEXT", true, 0, null, 1));
                carrierColumns.put("Fields", new e_2.a("Fields", "TEXT", true, 0, null, 1));
                HashSet<e_2.c_2> carrierForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> carrierIndices = new HashSet<>(0);
                e_2 carrierInfo = new e_2("Carriers", carrierColumns, carrierForeignKeys, carrierIndices);
                e_2 carrierExisting = e_2.a(_db, "Carriers");
                if (!carrierInfo.equals(carrierExisting)) {
                    return new p0.c_2(false, "Carriers(com.jaldelin.applicationservice.database.entity.parts.CarrierDb).\n Expected:\n" + carrierInfo + "\n Found:\n" + carrierExisting);
                }
                // PartCarrierDb has a two-column primary key, PRIMARY KEY(PosIdent, Id), which is
                // why PosIdent and Id are the only entries. No row is identified by either column
                // alone.
                HashMap<String, e_2.a> partCarrierColumns = new HashMap<>(2);
                partCarrierColumns.put("PosIdent", new e_2.a("PosIdent", "INTEGER", true, 1, null, 1));
                partCarrierColumns.put("Id", new e_2.a("Id", "INTEGER", true, 2, null, 1));
                HashSet<e_2.c_2> partCarrierForeignKeys = new HashSet<>(0);
                HashSet<e_2.e_3> partCarrierIndices = new HashSet<>(0);
                e_2 partCarrierInfo = new e_2("PartCarrierDb", partCarrierColumns, partCarrierForeignKeys, partCarrierIndices);
                e_2 partCarrierExisting = e_2.a(_db, "PartCarrierDb");
                if (!partCarrierInfo.equals(partCarrierExisting)) {
                    return new p0.c_2(false, "PartCarrierDb(com.jaldelin.applicationservice.database.entity.parts.PartCarrierDb).\n Expected:\n" + partCarrierInfo + "\n Found:\n" + partCarrierExisting);
                }
                return new p0.c_2(true, null);
            }
        }, "ba666f529973dbc96b4fc6c50c79d688", "860c0d63738d9b975976361d3dc151e0");
        h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
        return config.c.a(_sqliteConfig);
    }

    /**
     * Returns an empty list, so nothing is supplied from here regardless of what
     * autoMigrationSpecs holds.
     */
    @Override
    public List<androidx.room.w0.a> k(Map<Class<?>, ?> autoMigrationSpecs) {
        return Arrays.asList(new androidx.room.w0.a[0]);
    }

    /**
     * Always a new, empty set. Callers may change it without affecting later calls.
     */
    @Override
    public Set<Class<?>> p() {
        return new HashSet<>();
    }

    /**
     * Lists all 17 DAO types that the getters expose. Each key is paired with the implementation
     * class its getter builds, for example ItemDao with CarrierDao and MachineDao with
     * AssignmentDaoImpl. A new getter needs a matching entry here. The Impl classes expose their
     * lists under different method names, such as getRequiredConverters, requiredConverters,
     * getDependencies, emptyClasses and emptyClassList, so each call must use the name that class
     * actually declares.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> q() {
        HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<>();
        _daoMap.put(AppInfoDao.class, AppInfoDaoImpl.getRequiredConverters());
        _daoMap.put(DataProviderDao.class, DataProviderDaoImpl.getRequiredConverters());
        _daoMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
        _daoMap.put(PartDao.class, PartDaoImpl.getRequiredConverters());
        _daoMap.put(SpareDao.class, SpareDaoImpl.getDependencies());
        _daoMap.put(TemplateDao.class, TemplateDaoImpl.requiredConverters());
        _daoMap.put(MachineDao.class, AssignmentDaoImpl.getRequiredConverters());
        _daoMap.put(ProjectJsonTemplateDao.class, ProjectJsonTemplateDaoImpl.getRequiredConverters());
        _daoMap.put(ComponentDao.class, AssignmentFormDaoImpl.requiredConverters());
        _daoMap.put(TicketFormDao.class, PendingAssignmentDaoImpl.getRequiredConverters());
        _daoMap.put(NoteDao.class, NoteDaoImpl.emptyClasses());
        _daoMap.put(BillingExceptionDao.class, BillingExceptionDaoImpl.getRequiredConverters());
        _daoMap.put(BillingExceptionConstantDao.class, BillingExceptionConstantDaoImpl.getRequiredConverters());
        _daoMap.put(TicketGroupColorsDao.class, TicketGroupColorsDaoImpl.getRequiredConverters());
        _daoMap.put(FlagDao.class, NotificationDao.emptyClassList());
        _daoMap.put(ItemDao.class, CarrierDao.emptyClassList());
        _daoMap.put(GroupDao.class, PartCarrierDao.emptyClassList());
        return _daoMap;
    }
}
