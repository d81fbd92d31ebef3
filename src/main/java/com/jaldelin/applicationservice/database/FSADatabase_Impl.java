/*
 * Implements the FSADatabase Room database. It hands out one lazily built DAO per DAO interface,
 * defines the 17-table SQLite schema, and connects the open, create, validate, drop and clear
 * steps to Room. createOpenHelper wraps a RoomOpenHelper around an anonymous delegate: its
 * createAllTables builds tables and indices, its onValidateSchema compares each table on disk with
 * an expected TableInfo, and its onOpen turns on foreign keys and starts invalidation tracking.
 * The DAO getters all lock the same monitor, the database object itself, and pass that object to
 * each DAO they build. createInvalidationTracker, clearAllTables, createAllTables, dropAllTables
 * and onValidateSchema each name the same 17 tables, so these lists must change together whenever
 * a table is added or renamed.
 */
package com.jaldelin.applicationservice.database;

import android.os.Build;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
import com.jaldelin.applicationservice.database.flags.NotificationDao_Impl;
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
 * Concrete subclass of FSADatabase. Its only fields are the 17 cached DAO references. The open
 * helper, mDatabase, mCallbacks and the transaction methods used below all come from the
 * superclass.
 */
public final class FSADatabase_Impl extends FSADatabase {
    /**
     * Each field caches the DAO of its declared type, and the field name does not say which getter
     * uses it. For example, dataProviderDao holds the AppInfoDaoImpl returned by getAppInfoDao(),
     * and carrierDao holds the BillingExceptionConstantDaoImpl returned by getBillingExceptionConstantDao(). The
     * fields are volatile so the unlocked read in each getter sees a fully built instance or null,
     * never a half-built object.
     */
    private volatile AppInfoDao dataProviderDao;
    private volatile BillingExceptionConstantDao carrierDao;
    /**
     * Holds the BillingExceptionDaoImpl built by getBillingExceptionDao(). It stays null until
     * that getter first runs, and no code shown here resets it.
     */
    private volatile BillingExceptionDao assignmentDao;
    /**
     * Holds the CarrierDao instance that getItemDao() builds. The assignment compiles only because
     * CarrierDao is an ItemDao.
     */
    private volatile ItemDao notificationDao;
    /**
     * Holds the DataProviderDaoImpl built by getDataProviderDao(). It is null until that getter's
     * first call.
     */
    private volatile DataProviderDao eventDao;
    /**
     * Holds the EventDaoImpl built by getEventDao(). It is null until that getter's first call.
     */
    private volatile EventDao spareDao;
    /**
     * Holds the NoteDaoImpl built by getNoteDao(). It is null until that getter's first call.
     */
    private volatile NoteDao exceptionDao;
    /**
     * Holds the NotificationDao_Impl instance built by getFlagDao(), typed as FlagDao.
     */
    private volatile FlagDao constantDao;
    /**
     * Holds the PartCarrierDao instance built by getGroupDao(), typed as GroupDao.
     */
    private volatile GroupDao templateDao;
    /**
     * Holds the PartDaoImpl built by getPartDao(). It is the one field whose name agrees with the
     * getter that fills it.
     */
    private volatile PartDao partDao;
    /**
     * Holds the PendingAssignmentDaoImpl built by getTicketFormDao(), typed as TicketFormDao.
     */
    private volatile TicketFormDao noteDao;
    /**
     * Holds the ProjectJsonTemplateDaoImpl built by getProjectJsonTemplateDao().
     */
    private volatile ProjectJsonTemplateDao appInfoDao;
    /**
     * Holds the SpareDaoImpl built by getSpareDao().
     */
    private volatile SpareDao pendingAssignmentDao;
    /**
     * Holds the TemplateDaoImpl built by getTemplateDao().
     */
    private volatile TemplateDao ticketGroupColorsDao;
    /**
     * Holds the AssignmentDaoImpl built by getMachineDao(), typed as MachineDao.
     */
    private volatile MachineDao assignmentFormDao;
    /**
     * Holds the AssignmentFormDaoImpl built by getComponentDao(), typed as ComponentDao.
     */
    private volatile ComponentDao partCarrierDao;
    /**
     * Holds the TicketGroupColorsDaoImpl built by getTicketGroupColorsDao().
     */
    private volatile TicketGroupColorsDao projectJsonTemplateDao;

    /**
     * Returns the single AppInfoDaoImpl for this database by double-checked locking. The first
     * call builds it, and every later call returns the same object. The other sixteen getters
     * below follow the same pattern, each with its own field.
     */
    @Override
    public AppInfoDao getAppInfoDao() {
        // Fast path. No code in this class sets the field back to null, so after the first build,
        // calls return here without taking any lock.
        if (this.dataProviderDao != null) {
            return this.dataProviderDao;
        }
        // The lock is this database object, and every getter here uses the same monitor. Two
        // threads racing on first use therefore build only one instance, but first builds of
        // different DAOs also wait for one another.
        synchronized (this) {
            // This second check is needed because another thread may have built the DAO while this
            // one waited for the lock. Without it, a second instance could overwrite the first and
            // callers would hold different objects.
            if (this.dataProviderDao == null) {
                // The DAO receives this database instance. Because it is built once and cached, it
                // lives as long as this database object does.
                this.dataProviderDao = new AppInfoDaoImpl(this);
            }
        }
        // Reads the volatile field again rather than a local copy. By this point the field was set
        // either by this thread or by the one that held the lock first.
        return this.dataProviderDao;
    }

    /**
     * Lazily builds and caches a BillingExceptionConstantDaoImpl in carrierDao, using the same
     * unlocked check and locked recheck as getAppInfoDao().
     */
    @Override
    public BillingExceptionConstantDao getBillingExceptionConstantDao() {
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
     * Lazily builds a BillingExceptionDaoImpl into assignmentDao, so repeated calls return one
     * shared instance.
     */
    @Override
    public BillingExceptionDao getBillingExceptionDao() {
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
     * Returns an ItemDao whose concrete type is CarrierDao, created once under the database
     * monitor and cached in notificationDao.
     */
    @Override
    public ItemDao getItemDao() {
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
     * Lazily builds a DataProviderDaoImpl into eventDao. Only the first caller pays for
     * construction, and only while holding this object's lock.
     */
    @Override
    public DataProviderDao getDataProviderDao() {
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
     * Lazily builds an EventDaoImpl into spareDao. The instance is shared by all callers on all
     * threads.
     */
    @Override
    public EventDao getEventDao() {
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
     * Lazily builds a NoteDaoImpl into exceptionDao, following the same two-check pattern as the
     * other getters.
     */
    @Override
    public NoteDao getNoteDao() {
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
     * Returns a FlagDao backed by a NotificationDao_Impl, created once and cached in constantDao.
     */
    @Override
    public FlagDao getFlagDao() {
        if (this.constantDao != null) {
            return this.constantDao;
        }
        synchronized (this) {
            if (this.constantDao == null) {
                this.constantDao = new NotificationDao_Impl(this);
            }
        }
        return this.constantDao;
    }

    /**
     * Returns a GroupDao backed by a PartCarrierDao instance, created once and cached in
     * templateDao.
     */
    @Override
    public GroupDao getGroupDao() {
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
     * Lazily builds a PartDaoImpl into partDao using the shared database monitor.
     */
    @Override
    public PartDao getPartDao() {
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
     * Returns a TicketFormDao backed by a PendingAssignmentDaoImpl, created once and cached in
     * noteDao.
     */
    @Override
    public TicketFormDao getTicketFormDao() {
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
     * Lazily builds a ProjectJsonTemplateDaoImpl into appInfoDao.
     */
    @Override
    public ProjectJsonTemplateDao getProjectJsonTemplateDao() {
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
     * Lazily builds a SpareDaoImpl into pendingAssignmentDao.
     */
    @Override
    public SpareDao getSpareDao() {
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
     * Lazily builds a TemplateDaoImpl into ticketGroupColorsDao.
     */
    @Override
    public TemplateDao getTemplateDao() {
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
     * Returns a MachineDao backed by an AssignmentDaoImpl, created once and cached in
     * assignmentFormDao.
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
     * Returns a ComponentDao backed by an AssignmentFormDaoImpl, created once and cached in
     * partCarrierDao.
     */
    @Override
    public ComponentDao getComponentDao() {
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
     * Lazily builds a TicketGroupColorsDaoImpl into projectJsonTemplateDao.
     */
    @Override
    public TicketGroupColorsDao getTicketGroupColorsDao() {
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
     * created and cleared, but it is not among the names handed to InvalidationTracker.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The map is empty because none of the 17 tables is an FTS content table with a shadow
        // table.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // The map is empty because the schema defines no views, so no view name needs to be
        // expanded into its underlying tables.
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The names must match the table names in createAllTables exactly. An observer registered
        // for a name spelled differently here would not be notified of changes to that table.
        return new InvalidationTracker(this, shadowTablesMap, viewTables,
                "AppInfos", "DataProviders", "Events", "Parts",
                "Spares", "Templates", "Assignment", "AssignmentForm",
                "ProjectJsonTemplate", "PendingAssignment", "Notes", "Exceptions",
                "Constants", "TicketGroupColors", "Notifications", "Carriers", "PartCarrierDb");
    }

    /**
     * Empties all 17 tables in one transaction, restores foreign-key checking, then checkpoints
     * the WAL and compacts the file. The tables and indices stay in place; only their rows go.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below
        // are blocking disk work.
        super.assertNotMainThread();
        // Getting the writable database can itself open the file, and opening it may run the
        // create or migrate callbacks defined in createOpenHelper.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Deferred foreign keys are used from API 21 on; older devices switch foreign keys off instead
        boolean foreignKeysEnabled = Build.VERSION.SDK_INT >= 21;
        try {
            if (!foreignKeysEnabled) {
                db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // Makes the 17 deletes all-or-nothing. If any DELETE throws, setTransactionSuccessful
            // is never reached and endTransaction rolls every delete back.
            super.beginTransaction();
            if (foreignKeysEnabled) {
                // defer_foreign_keys applies only to the current transaction and resets at commit,
                // so it is set after beginTransaction. Foreign-key checks then run once at commit,
                // when every table is already empty.
                db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Each DELETE has no WHERE clause, so it removes every row of its table. Events is
            // cleared before Assignment and Notes and Exceptions after it. With foreign keys on,
            // deleting Assignment rows already cascades into those child tables, and the explicit
            // deletes still empty them when keys are off.
            db.execSQL("DELETE FROM `AppInfos`");
            db.execSQL("DELETE FROM `DataProviders`");
            db.execSQL("DELETE FROM `Events`");
            db.execSQL("DELETE FROM `Parts`");
            db.execSQL("DELETE FROM `Spares`");
            db.execSQL("DELETE FROM `Templates`");
            // Assignment is the parent table referenced by Events, Notes and Exceptions. With
            // deferred checks, the order of deletes relative to those children cannot cause a
            // constraint failure before commit.
            db.execSQL("DELETE FROM `Assignment`");
            db.execSQL("DELETE FROM `AssignmentForm`");
            db.execSQL("DELETE FROM `ProjectJsonTemplate`");
            db.execSQL("DELETE FROM `PendingAssignment`");
            db.execSQL("DELETE FROM `Notes`");
            db.execSQL("DELETE FROM `Exceptions`");
            db.execSQL("DELETE FROM `Constants`");
            db.execSQL("DELETE FROM `TicketGroupColors`");
            db.execSQL("DELETE FROM `Notifications`");
            db.execSQL("DELETE FROM `Carriers`");
            db.execSQL("DELETE FROM `PartCarrierDb`");
            // Marks the transaction as successful. It is reached only if all 17 deletes completed
            // without an exception.
            super.setTransactionSuccessful();
        } finally {
            // Commits when the transaction was marked successful and rolls back otherwise. Because
            // it sits in finally, it runs on both paths.
            super.endTransaction();
            if (!foreignKeysEnabled) {
                db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // wal_checkpoint returns a result row, so it goes through query and the cursor is
            // closed at once. It moves pages logged in the WAL back into the main file before
            // VACUUM, and is a no-op when the database is not in WAL mode.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction. It runs only when db.inTransaction() is false,
            // so if that check is true nothing is compacted and the freed pages stay in the file.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the SupportSQLiteOpenHelper that Room uses for this database. The delegate supplies
     * the schema SQL, the lifecycle hooks and the schema check, and RoomOpenHelper calls these
     * hooks when the file is opened, created or migrated.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 34 passed to Delegate is the schema version the delegate reports to RoomOpenHelper.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(34) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT stops SQLite from reusing the Id of a deleted row. Every column
                // here is NOT NULL, so an insert must supply all twelve non-key values.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppInfos` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `InstalledVersion` TEXT NOT NULL, `InstalledVersionExpiresOn` TEXT NOT NULL, `MostRecentVersion` TEXT NOT NULL, `MostRecentExpiresOn` TEXT NOT NULL, `ChangeLog` TEXT NOT NULL, `DownloadUrl` TEXT NOT NULL, `DownloadSize` INTEGER NOT NULL, `IsBeta` INTEGER NOT NULL, `LogLevel` INTEGER NOT NULL, `UserHasSeenChangelog` INTEGER NOT NULL, `UserAcceptedAgreement` INTEGER NOT NULL, `LastKnownVersion` TEXT NOT NULL)");
                // Rows are keyed by the Href text, so inserting a second row with the same Href
                // conflicts with the first. Content is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DataProviders` (`Href` TEXT NOT NULL, `Content` TEXT, PRIMARY KEY(`Href`))");
                // The foreign key names Assignment even though that table is created later in this
                // method. SQLite allows this because references are checked only when rows change.
                // Deleting an Assignment row also deletes its Events rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Events` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Date` TEXT NOT NULL, `EntryType` INTEGER NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `RawJson` TEXT, `TicketId` INTEGER NOT NULL, FOREIGN KEY(`TicketId`) REFERENCES `Assignment`(`Id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes the child column TicketId, so the cascade from Assignment deletes and
                // lookups by ticket can find Events rows without scanning the whole table.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Events_TicketId` ON `Events` (`TicketId`)");
                // Parts has no foreign key. AssignmentId and UsedCarrierId are plain nullable
                // integers, so SQLite does not check them against Assignment or Carriers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Parts` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AssignmentId` INTEGER, `Project` TEXT NOT NULL, `ConfirmationTimestamp` TEXT, `DifferentPartReturned` INTEGER NOT NULL, `Disabled` INTEGER NOT NULL, `Erhalten` INTEGER, `LocalStatus` TEXT NOT NULL, `LastUpdated` TEXT NOT NULL, `Name` TEXT, `PartUsageType` INTEGER NOT NULL, `PosIdent` INTEGER NOT NULL, `RawJson` TEXT, `ReturnPartCondition` TEXT, `ReturnPartDescription` TEXT, `UsedPartStatus` TEXT NOT NULL, `UsedCarrierId` INTEGER, `LeftOnSite` INTEGER NOT NULL, `IsAnswered` INTEGER)");
                // Most columns are nullable. Only Id, Available and Confirmed are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Spares` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ArticleNr` TEXT, `Available` INTEGER NOT NULL, `Call` TEXT, `Confirmed` INTEGER NOT NULL, `Description` TEXT, `EntryIdent` TEXT, `InCarLocation` TEXT, `Models` TEXT, `Project` TEXT, `Typ` TEXT)");
                // Keyed by a text Id rather than a rowid, so two templates cannot share the same
                // Id string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Templates` (`Id` TEXT NOT NULL, `Content` TEXT, `Translations` TEXT, PRIMARY KEY(`Id`))");
                // Parent table for Events, Notes and Exceptions, which all reference its Id. It
                // has 33 columns, matching the capacity used in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Assignment` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AssignmentState` INTEGER NOT NULL, `City` TEXT, `DataIsReady` INTEGER NOT NULL, `DataProviderHrefs` TEXT, `EventId` INTEGER, `IsConfirmed` INTEGER NOT NULL, `Date` TEXT NOT NULL, `DependsOn` TEXT, `DeviceHistoryHref` TEXT, `Disabled` INTEGER NOT NULL, `Discriminator` TEXT NOT NULL, `FormHref` TEXT, `FormTranslationHref` TEXT, `InputDescriptors` TEXT, `LastModified` TEXT NOT NULL, `OutputDescriptors` TEXT, `PartsHref` TEXT, `Position` INTEGER NOT NULL, `PostTicketHref` TEXT, `TicketHistoryHref` TEXT, `TicketHref` TEXT, `DeviceHistory` TEXT, `RawJson` TEXT, `TicketHistory` TEXT, `UsedSpares` TEXT, `VolatileProperties` TEXT, `DateOfCompletion` TEXT, `RescheduleRequestSent` INTEGER NOT NULL, `UnSeenInfoCount` INTEGER NOT NULL, `PartsCount` INTEGER NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL)");
                // Keyed by Project, so the table holds at most one row per project.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AssignmentForm` (`Project` TEXT NOT NULL, `LastModified` TEXT NOT NULL, `DataProviderHrefs` TEXT, `TicketHref` TEXT, `FormHref` TEXT, `PostTicketHref` TEXT, `FormTranslationHref` TEXT, `InputDescriptors` TEXT, `OutputDescriptors` TEXT, `DataIsReady` INTEGER NOT NULL, PRIMARY KEY(`Project`))");
                // Also keyed by Project. All three columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectJsonTemplate` (`Project` TEXT NOT NULL, `TicketHref` TEXT NOT NULL, `RawJson` TEXT NOT NULL, PRIMARY KEY(`Project`))");
                // Shares most of its columns with Assignment but lacks EventId, IsConfirmed,
                // DateOfCompletion, RescheduleRequestSent, UnSeenInfoCount, PartsCount, Latitude
                // and Longitude, and adds Project, for 26 columns. No foreign key links it to
                // Assignment.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingAssignment` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AssignmentState` INTEGER NOT NULL, `City` TEXT, `DataIsReady` INTEGER NOT NULL, `DataProviderHrefs` TEXT, `Date` TEXT NOT NULL, `DependsOn` TEXT, `DeviceHistoryHref` TEXT, `Disabled` INTEGER NOT NULL, `Discriminator` TEXT NOT NULL, `FormHref` TEXT, `FormTranslationHref` TEXT, `InputDescriptors` TEXT, `LastModified` TEXT NOT NULL, `OutputDescriptors` TEXT, `PartsHref` TEXT, `Position` INTEGER NOT NULL, `PostTicketHref` TEXT, `TicketHistoryHref` TEXT, `TicketHref` TEXT, `DeviceHistory` TEXT, `RawJson` TEXT, `TicketHistory` TEXT, `UsedSpares` TEXT, `VolatileProperties` TEXT, `Project` TEXT NOT NULL)");
                // Unlike Events and Exceptions, Notes uses ON UPDATE CASCADE. Changing an
                // Assignment Id rewrites the TicketId of its notes, while the NO ACTION rule on
                // the other two child tables blocks such a change if they have matching rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Notes` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `FilePath` TEXT, `Content` TEXT, `Timestamp` INTEGER NOT NULL, `UploadStatus` INTEGER NOT NULL, `MediaType` TEXT NOT NULL, `TicketId` INTEGER NOT NULL, `Author` TEXT NOT NULL, `AttachmentId` INTEGER, FOREIGN KEY(`TicketId`) REFERENCES `Assignment`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Indexes Notes by TicketId for the cascade actions and for per-ticket queries.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Notes_TicketId` ON `Notes` (`TicketId`)");
                // Deleting an Assignment row deletes its Exceptions rows. Constant and Comment are
                // both NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Exceptions` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `TicketId` INTEGER NOT NULL, `Constant` TEXT NOT NULL, `Comment` TEXT NOT NULL, FOREIGN KEY(`TicketId`) REFERENCES `Assignment`(`Id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes Exceptions by TicketId for the same reason as the other two child
                // tables.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Exceptions_TicketId` ON `Exceptions` (`TicketId`)");
                // The Id is the integer primary key without AUTOINCREMENT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Constants` (`Id` INTEGER NOT NULL, `Value` INTEGER NOT NULL, `DisplayText` TEXT NOT NULL, `Enumeration` TEXT NOT NULL, `Category` TEXT NOT NULL, PRIMARY KEY(`Id`))");
                // One row per TicketGroup text, holding its TicketColor as an integer.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TicketGroupColors` (`TicketGroup` TEXT NOT NULL, `TicketColor` INTEGER NOT NULL, PRIMARY KEY(`TicketGroup`))");
                // Read and removed state are stored as NOT NULL integers in isRead and isRemoved.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DisplayFrom` TEXT, `DisplayTo` TEXT, `Name` TEXT, `DisplayText` TEXT, `Category` TEXT, `Author` TEXT, `Active` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Carriers` (`Id` INTEGER NOT NULL, `Active` INTEGER NOT NULL, `AvailableOnSite` INTEGER NOT NULL, `AvailableLater` INTEGER NOT NULL, `Position` INTEGER NOT NULL, `Name` TEXT NOT NULL, `ValidFrom` TEXT NOT NULL, `Fields` TEXT NOT NULL, PRIMARY KEY(`Id`))");
                // The composite key (PosIdent, Id) allows each pair only once, while either value
                // alone may repeat across rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PartCarrierDb` (`PosIdent` INTEGER NOT NULL, `Id` INTEGER NOT NULL, PRIMARY KEY(`PosIdent`, `Id`))");
                // room_master_table stores the schema identity string that RoomOpenHelper reads
                // back when the file is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE replaces the existing row with the same id instead of failing.
                // The string inserted here is the same as the first string passed to
                // RoomOpenHelper at the end of this method.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba666f529973dbc96b4fc6c50c79d688')");
            }

            // Drops every table, then calls b(_db) on each element of mCallbacks. By then the elements
            // see a file with none of the 17 tables left. If mCallbacks is null, only the drops happen.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets every drop succeed on a file where some of these tables were
                // never created.
                _db.execSQL("DROP TABLE IF EXISTS `AppInfos`");
                _db.execSQL("DROP TABLE IF EXISTS `DataProviders`");
                _db.execSQL("DROP TABLE IF EXISTS `Events`");
                _db.execSQL("DROP TABLE IF EXISTS `Parts`");
                _db.execSQL("DROP TABLE IF EXISTS `Spares`");
                _db.execSQL("DROP TABLE IF EXISTS `Templates`");
                _db.execSQL("DROP TABLE IF EXISTS `Assignment`");
                _db.execSQL("DROP TABLE IF EXISTS `AssignmentForm`");
                _db.execSQL("DROP TABLE IF EXISTS `ProjectJsonTemplate`");
                _db.execSQL("DROP TABLE IF EXISTS `PendingAssignment`");
                _db.execSQL("DROP TABLE IF EXISTS `Notes`");
                _db.execSQL("DROP TABLE IF EXISTS `Exceptions`");
                _db.execSQL("DROP TABLE IF EXISTS `Constants`");
                _db.execSQL("DROP TABLE IF EXISTS `TicketGroupColors`");
                _db.execSQL("DROP TABLE IF EXISTS `Notifications`");
                _db.execSQL("DROP TABLE IF EXISTS `Carriers`");
                _db.execSQL("DROP TABLE IF EXISTS `PartCarrierDb`");
                // The size is read once, so an element added to mCallbacks during the loop is not
                // visited.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback receives the same connection the drops ran on.
                        mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs no SQL of its own. It only calls a(_db) on each element of mCallbacks, if the list is
            // non-null.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            // RoomOpenHelper calls this when the database is opened. Any creation or migration has
            // already happened by this point.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // b_4 is set first so it already holds _db when w(_db) and the elements of mCallbacks
                // run.
                mDatabase = _db;
                // SQLite's foreign_keys setting is per connection and off by default. Without it,
                // the CASCADE clauses on Events, Notes and Exceptions would not act.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Gives the opened connection to the InvalidationTracker built in
                // createInvalidationTracker. This happens before the callbacks below run.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks run last, after foreign keys are on and tracking is set up, so
                        // they see the connection in its final state.
                        mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Nothing needs to happen after a migration for this schema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before a migration runs. None of the 17 tables
                // created here is an FTS table.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // For each of the 17 tables, builds the expected TableInfo from column, foreign-key
            // and index descriptions, reads the actual one from the file and compares the two. It
            // returns on the first mismatch, so only one bad table is reported per open. The
            // tables are checked in the same order as in createAllTables.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 13 equals the AppInfos column count. It only sizes the map and
                // does not limit how many columns can be added.
                HashMap<String, TableInfo.Column> appInfoColumns = new HashMap<>(13);
                // The TableInfo.Column arguments are name, declared type, whether NOT NULL, and
                // position in the primary key. Position 1 marks the first key column and 0 marks a
                // column outside the key.
                appInfoColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                appInfoColumns.put("InstalledVersion", new TableInfo.Column("InstalledVersion", "TEXT", true, 0, null, 1));
                appInfoColumns.put("InstalledVersionExpiresOn", new TableInfo.Column("InstalledVersionExpiresOn", "TEXT", true, 0, null, 1));
                appInfoColumns.put("MostRecentVersion", new TableInfo.Column("MostRecentVersion", "TEXT", true, 0, null, 1));
                appInfoColumns.put("MostRecentExpiresOn", new TableInfo.Column("MostRecentExpiresOn", "TEXT", true, 0, null, 1));
                appInfoColumns.put("ChangeLog", new TableInfo.Column("ChangeLog", "TEXT", true, 0, null, 1));
                appInfoColumns.put("DownloadUrl", new TableInfo.Column("DownloadUrl", "TEXT", true, 0, null, 1));
                appInfoColumns.put("DownloadSize", new TableInfo.Column("DownloadSize", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("IsBeta", new TableInfo.Column("IsBeta", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("LogLevel", new TableInfo.Column("LogLevel", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("UserHasSeenChangelog", new TableInfo.Column("UserHasSeenChangelog", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("UserAcceptedAgreement", new TableInfo.Column("UserAcceptedAgreement", "INTEGER", true, 0, null, 1));
                appInfoColumns.put("LastKnownVersion", new TableInfo.Column("LastKnownVersion", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> appInfoForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> appInfoIndices = new HashSet<>(0);
                TableInfo appInfoInfo = new TableInfo("AppInfos", appInfoColumns, appInfoForeignKeys, appInfoIndices);
                // Reads the table's actual columns, foreign keys and indices from the open file. A
                // missing table produces an info that does not equal the expected one.
                TableInfo appInfoExisting = TableInfo.read(_db, "AppInfos");
                // Any difference in a column's type, nullability or key position makes this false.
                // Renaming a column in createAllTables without changing this map would make every
                // open fail here.
                if (!appInfoInfo.equals(appInfoExisting)) {
                    // RoomOpenHelper treats a false result as an invalid schema. The message names
                    // the table and the entity class, followed by the expected and the found
                    // description.
                    return new RoomOpenHelper.ValidationResult(false, "AppInfos(com.jaldelin.applicationservice.database.entity.appinfos.AppInfoDb).\n Expected:\n" + appInfoInfo + "\n Found:\n" + appInfoExisting);
                }
                HashMap<String, TableInfo.Column> dataProviderColumns = new HashMap<>(2);
                dataProviderColumns.put("Href", new TableInfo.Column("Href", "TEXT", true, 1, null, 1));
                // Content is nullable, so notNull is false, matching the SQL, which has no NOT
                // NULL on Content.
                dataProviderColumns.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> dataProviderForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> dataProviderIndices = new HashSet<>(0);
                TableInfo dataProviderInfo = new TableInfo("DataProviders", dataProviderColumns, dataProviderForeignKeys, dataProviderIndices);
                TableInfo dataProviderExisting = TableInfo.read(_db, "DataProviders");
                if (!dataProviderInfo.equals(dataProviderExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "DataProviders(com.jaldelin.applicationservice.database.entity.dataproviders.DataProviderDb).\n Expected:\n" + dataProviderInfo + "\n Found:\n" + dataProviderExisting);
                }
                HashMap<String, TableInfo.Column> eventColumns = new HashMap<>(7);
                // notNull is false here because the Events SQL declares Id without NOT NULL.
                // Adding NOT NULL in only one of the two places would fail validation.
                eventColumns.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, 1));
                eventColumns.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, 1));
                eventColumns.put("EntryType", new TableInfo.Column("EntryType", "INTEGER", true, 0, null, 1));
                eventColumns.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, 1));
                eventColumns.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, 1));
                eventColumns.put("RawJson", new TableInfo.Column("RawJson", "TEXT", false, 0, null, 1));
                eventColumns.put("TicketId", new TableInfo.Column("TicketId", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> eventForeignKeys = new HashSet<>(1);
                // The ForeignKey arguments are the parent table, the ON DELETE action, the ON
                // UPDATE action, the child columns and the parent columns. Here that reads ON
                // DELETE CASCADE and ON UPDATE NO ACTION, as in the CREATE TABLE.
                eventForeignKeys.add(new TableInfo.ForeignKey("Assignment", "CASCADE", "NO ACTION", Arrays.asList("TicketId"), Arrays.asList("Id")));
                HashSet<TableInfo.Index> eventIndices = new HashSet<>(1);
                // The arguments are the index name, false for a non-unique index, the indexed
                // column and its sort order. They must match index_Events_TicketId as created.
                eventIndices.add(new TableInfo.Index("index_Events_TicketId", false, Arrays.asList("TicketId"), Arrays.asList("ASC")));
                TableInfo eventInfo = new TableInfo("Events", eventColumns, eventForeignKeys, eventIndices);
                TableInfo eventExisting = TableInfo.read(_db, "Events");
                if (!eventInfo.equals(eventExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Events(com.jaldelin.applicationservice.database.entity.events.EventDb).\n Expected:\n" + eventInfo + "\n Found:\n" + eventExisting);
                }
                // Nineteen columns, all without foreign keys or indices, as in the Parts CREATE
                // TABLE.
                HashMap<String, TableInfo.Column> partColumns = new HashMap<>(19);
                partColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                partColumns.put("AssignmentId", new TableInfo.Column("AssignmentId", "INTEGER", false, 0, null, 1));
                partColumns.put("Project", new TableInfo.Column("Project", "TEXT", true, 0, null, 1));
                partColumns.put("ConfirmationTimestamp", new TableInfo.Column("ConfirmationTimestamp", "TEXT", false, 0, null, 1));
                partColumns.put("DifferentPartReturned", new TableInfo.Column("DifferentPartReturned", "INTEGER", true, 0, null, 1));
                partColumns.put("Disabled", new TableInfo.Column("Disabled", "INTEGER", true, 0, null, 1));
                partColumns.put("Erhalten", new TableInfo.Column("Erhalten", "INTEGER", false, 0, null, 1));
                partColumns.put("LocalStatus", new TableInfo.Column("LocalStatus", "TEXT", true, 0, null, 1));
                partColumns.put("LastUpdated", new TableInfo.Column("LastUpdated", "TEXT", true, 0, null, 1));
                partColumns.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
                partColumns.put("PartUsageType", new TableInfo.Column("PartUsageType", "INTEGER", true, 0, null, 1));
                partColumns.put("PosIdent", new TableInfo.Column("PosIdent", "INTEGER", true, 0, null, 1));
                partColumns.put("RawJson", new TableInfo.Column("RawJson", "TEXT", false, 0, null, 1));
                partColumns.put("ReturnPartCondition", new TableInfo.Column("ReturnPartCondition", "TEXT", false, 0, null, 1));
                partColumns.put("ReturnPartDescription", new TableInfo.Column("ReturnPartDescription", "TEXT", false, 0, null, 1));
                partColumns.put("UsedPartStatus", new TableInfo.Column("UsedPartStatus", "TEXT", true, 0, null, 1));
                partColumns.put("UsedCarrierId", new TableInfo.Column("UsedCarrierId", "INTEGER", false, 0, null, 1));
                partColumns.put("LeftOnSite", new TableInfo.Column("LeftOnSite", "INTEGER", true, 0, null, 1));
                partColumns.put("IsAnswered", new TableInfo.Column("IsAnswered", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> partForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> partIndices = new HashSet<>(0);
                TableInfo partInfo = new TableInfo("Parts", partColumns, partForeignKeys, partIndices);
                TableInfo partExisting = TableInfo.read(_db, "Parts");
                if (!partInfo.equals(partExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Parts(com.jaldelin.applicationservice.database.entity.parts.PartDb).\n Expected:\n" + partInfo + "\n Found:\n" + partExisting);
                }
                HashMap<String, TableInfo.Column> spareColumns = new HashMap<>(11);
                spareColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                spareColumns.put("ArticleNr", new TableInfo.Column("ArticleNr", "TEXT", false, 0, null, 1));
                spareColumns.put("Available", new TableInfo.Column("Available", "INTEGER", true, 0, null, 1));
                spareColumns.put("Call", new TableInfo.Column("Call", "TEXT", false, 0, null, 1));
                spareColumns.put("Confirmed", new TableInfo.Column("Confirmed", "INTEGER", true, 0, null, 1));
                spareColumns.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
                spareColumns.put("EntryIdent", new TableInfo.Column("EntryIdent", "TEXT", false, 0, null, 1));
                spareColumns.put("InCarLocation", new TableInfo.Column("InCarLocation", "TEXT", false, 0, null, 1));
                spareColumns.put("Models", new TableInfo.Column("Models", "TEXT", false, 0, null, 1));
                spareColumns.put("Project", new TableInfo.Column("Project", "TEXT", false, 0, null, 1));
                spareColumns.put("Typ", new TableInfo.Column("Typ", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> spareForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> spareIndices = new HashSet<>(0);
                TableInfo spareInfo = new TableInfo("Spares", spareColumns, spareForeignKeys, spareIndices);
                TableInfo spareExisting = TableInfo.read(_db, "Spares");
                if (!spareInfo.equals(spareExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Spares(com.jaldelin.applicationservice.database.entity.spares.SpareDb).\n Expected:\n" + spareInfo + "\n Found:\n" + spareExisting);
                }
                HashMap<String, TableInfo.Column> templateColumns = new HashMap<>(3);
                templateColumns.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, 1));
                templateColumns.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, 1));
                templateColumns.put("Translations", new TableInfo.Column("Translations", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> templateForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> templateIndices = new HashSet<>(0);
                TableInfo templateInfo = new TableInfo("Templates", templateColumns, templateForeignKeys, templateIndices);
                TableInfo templateExisting = TableInfo.read(_db, "Templates");
                if (!templateInfo.equals(templateExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Templates(com.jaldelin.applicationservice.database.entity.templates.TemplateDb).\n Expected:\n" + templateInfo + "\n Found:\n" + templateExisting);
                }
                // The capacity of 33 is the Assignment column count. This table declares no
                // foreign keys of its own; the relations are declared on its three child tables.
                HashMap<String, TableInfo.Column> assignmentColumns = new HashMap<>(33);
                assignmentColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                assignmentColumns.put("AssignmentState", new TableInfo.Column("AssignmentState", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, 1));
                assignmentColumns.put("DataIsReady", new TableInfo.Column("DataIsReady", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("DataProviderHrefs", new TableInfo.Column("DataProviderHrefs", "TEXT", false, 0, null, 1));
                assignmentColumns.put("EventId", new TableInfo.Column("EventId", "INTEGER", false, 0, null, 1));
                assignmentColumns.put("IsConfirmed", new TableInfo.Column("IsConfirmed", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, 1));
                assignmentColumns.put("DependsOn", new TableInfo.Column("DependsOn", "TEXT", false, 0, null, 1));
                assignmentColumns.put("DeviceHistoryHref", new TableInfo.Column("DeviceHistoryHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("Disabled", new TableInfo.Column("Disabled", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("Discriminator", new TableInfo.Column("Discriminator", "TEXT", true, 0, null, 1));
                assignmentColumns.put("FormHref", new TableInfo.Column("FormHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("FormTranslationHref", new TableInfo.Column("FormTranslationHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("InputDescriptors", new TableInfo.Column("InputDescriptors", "TEXT", false, 0, null, 1));
                assignmentColumns.put("LastModified", new TableInfo.Column("LastModified", "TEXT", true, 0, null, 1));
                assignmentColumns.put("OutputDescriptors", new TableInfo.Column("OutputDescriptors", "TEXT", false, 0, null, 1));
                assignmentColumns.put("PartsHref", new TableInfo.Column("PartsHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("Position", new TableInfo.Column("Position", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("PostTicketHref", new TableInfo.Column("PostTicketHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("TicketHistoryHref", new TableInfo.Column("TicketHistoryHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("TicketHref", new TableInfo.Column("TicketHref", "TEXT", false, 0, null, 1));
                assignmentColumns.put("DeviceHistory", new TableInfo.Column("DeviceHistory", "TEXT", false, 0, null, 1));
                assignmentColumns.put("RawJson", new TableInfo.Column("RawJson", "TEXT", false, 0, null, 1));
                assignmentColumns.put("TicketHistory", new TableInfo.Column("TicketHistory", "TEXT", false, 0, null, 1));
                assignmentColumns.put("UsedSpares", new TableInfo.Column("UsedSpares", "TEXT", false, 0, null, 1));
                assignmentColumns.put("VolatileProperties", new TableInfo.Column("VolatileProperties", "TEXT", false, 0, null, 1));
                assignmentColumns.put("DateOfCompletion", new TableInfo.Column("DateOfCompletion", "TEXT", false, 0, null, 1));
                assignmentColumns.put("RescheduleRequestSent", new TableInfo.Column("RescheduleRequestSent", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("UnSeenInfoCount", new TableInfo.Column("UnSeenInfoCount", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("PartsCount", new TableInfo.Column("PartsCount", "INTEGER", true, 0, null, 1));
                assignmentColumns.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, 1));
                assignmentColumns.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, 1));
                // Assignment is expected to have no foreign keys and no indices. An index added to
                // it in SQL must also be added here.
                HashSet<TableInfo.ForeignKey> assignmentForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> assignmentIndices = new HashSet<>(0);
                TableInfo assignmentInfo = new TableInfo("Assignment", assignmentColumns, assignmentForeignKeys, assignmentIndices);
                TableInfo assignmentExisting = TableInfo.read(_db, "Assignment");
                if (!assignmentInfo.equals(assignmentExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Assignment(com.jaldelin.applicationservice.database.entity.tickets.TicketDb).\n Expected:\n" + assignmentInfo + "\n Found:\n" + assignmentExisting);
                }
                HashMap<String, TableInfo.Column> assignmentFormColumns = new HashMap<>(10);
                assignmentFormColumns.put("Project", new TableInfo.Column("Project", "TEXT", true, 1, null, 1));
                assignmentFormColumns.put("LastModified", new TableInfo.Column("LastModified", "TEXT", true, 0, null, 1));
                assignmentFormColumns.put("DataProviderHrefs", new TableInfo.Column("DataProviderHrefs", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("TicketHref", new TableInfo.Column("TicketHref", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("FormHref", new TableInfo.Column("FormHref", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("PostTicketHref", new TableInfo.Column("PostTicketHref", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("FormTranslationHref", new TableInfo.Column("FormTranslationHref", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("InputDescriptors", new TableInfo.Column("InputDescriptors", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("OutputDescriptors", new TableInfo.Column("OutputDescriptors", "TEXT", false, 0, null, 1));
                assignmentFormColumns.put("DataIsReady", new TableInfo.Column("DataIsReady", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> assignmentFormForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> assignmentFormIndices = new HashSet<>(0);
                TableInfo assignmentFormInfo = new TableInfo("AssignmentForm", assignmentFormColumns, assignmentFormForeignKeys, assignmentFormIndices);
                TableInfo assignmentFormExisting = TableInfo.read(_db, "AssignmentForm");
                if (!assignmentFormInfo.equals(assignmentFormExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "AssignmentForm(com.jaldelin.applicationservice.database.entity.ticketform.TicketFormDb).\n Expected:\n" + assignmentFormInfo + "\n Found:\n" + assignmentFormExisting);
                }
                HashMap<String, TableInfo.Column> projectJsonTemplateColumns = new HashMap<>(3);
                projectJsonTemplateColumns.put("Project", new TableInfo.Column("Project", "TEXT", true, 1, null, 1));
                projectJsonTemplateColumns.put("TicketHref", new TableInfo.Column("TicketHref", "TEXT", true, 0, null, 1));
                projectJsonTemplateColumns.put("RawJson", new TableInfo.Column("RawJson", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> projectJsonTemplateForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> projectJsonTemplateIndices = new HashSet<>(0);
                TableInfo projectJsonTemplateInfo = new TableInfo("ProjectJsonTemplate", projectJsonTemplateColumns, projectJsonTemplateForeignKeys, projectJsonTemplateIndices);
                TableInfo projectJsonTemplateExisting = TableInfo.read(_db, "ProjectJsonTemplate");
                if (!projectJsonTemplateInfo.equals(projectJsonTemplateExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProjectJsonTemplate(com.jaldelin.applicationservice.database.projecttemplate.ProjectJsonTemplateDb).\n Expected:\n" + projectJsonTemplateInfo + "\n Found:\n" + projectJsonTemplateExisting);
                }
                // The capacity of 26 matches the PendingAssignment column count, which differs
                // from the 33 of Assignment.
                HashMap<String, TableInfo.Column> pendingAssignmentColumns = new HashMap<>(26);
                pendingAssignmentColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                pendingAssignmentColumns.put("AssignmentState", new TableInfo.Column("AssignmentState", "INTEGER", true, 0, null, 1));
                pendingAssignmentColumns.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("DataIsReady", new TableInfo.Column("DataIsReady", "INTEGER", true, 0, null, 1));
                pendingAssignmentColumns.put("DataProviderHrefs", new TableInfo.Column("DataProviderHrefs", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("Date", new TableInfo.Column("Date", "TEXT", true, 0, null, 1));
                pendingAssignmentColumns.put("DependsOn", new TableInfo.Column("DependsOn", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("DeviceHistoryHref", new TableInfo.Column("DeviceHistoryHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("Disabled", new TableInfo.Column("Disabled", "INTEGER", true, 0, null, 1));
                pendingAssignmentColumns.put("Discriminator", new TableInfo.Column("Discriminator", "TEXT", true, 0, null, 1));
                pendingAssignmentColumns.put("FormHref", new TableInfo.Column("FormHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("FormTranslationHref", new TableInfo.Column("FormTranslationHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("InputDescriptors", new TableInfo.Column("InputDescriptors", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("LastModified", new TableInfo.Column("LastModified", "TEXT", true, 0, null, 1));
                pendingAssignmentColumns.put("OutputDescriptors", new TableInfo.Column("OutputDescriptors", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("PartsHref", new TableInfo.Column("PartsHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("Position", new TableInfo.Column("Position", "INTEGER", true, 0, null, 1));
                pendingAssignmentColumns.put("PostTicketHref", new TableInfo.Column("PostTicketHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("TicketHistoryHref", new TableInfo.Column("TicketHistoryHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("TicketHref", new TableInfo.Column("TicketHref", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("DeviceHistory", new TableInfo.Column("DeviceHistory", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("RawJson", new TableInfo.Column("RawJson", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("TicketHistory", new TableInfo.Column("TicketHistory", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("UsedSpares", new TableInfo.Column("UsedSpares", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("VolatileProperties", new TableInfo.Column("VolatileProperties", "TEXT", false, 0, null, 1));
                pendingAssignmentColumns.put("Project", new TableInfo.Column("Project", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> pendingAssignmentForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> pendingAssignmentIndices = new HashSet<>(0);
                TableInfo pendingAssignmentInfo = new TableInfo("PendingAssignment", pendingAssignmentColumns, pendingAssignmentForeignKeys, pendingAssignmentIndices);
                TableInfo pendingAssignmentExisting = TableInfo.read(_db, "PendingAssignment");
                if (!pendingAssignmentInfo.equals(pendingAssignmentExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "PendingAssignment(com.jaldelin.applicationservice.database.entity.tickets.PendingTicketDb).\n Expected:\n" + pendingAssignmentInfo + "\n Found:\n" + pendingAssignmentExisting);
                }
                HashMap<String, TableInfo.Column> noteColumns = new HashMap<>(9);
                noteColumns.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, 1));
                noteColumns.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, 1));
                noteColumns.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, 1));
                noteColumns.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
                noteColumns.put("UploadStatus", new TableInfo.Column("UploadStatus", "INTEGER", true, 0, null, 1));
                noteColumns.put("MediaType", new TableInfo.Column("MediaType", "TEXT", true, 0, null, 1));
                noteColumns.put("TicketId", new TableInfo.Column("TicketId", "INTEGER", true, 0, null, 1));
                noteColumns.put("Author", new TableInfo.Column("Author", "TEXT", true, 0, null, 1));
                noteColumns.put("AttachmentId", new TableInfo.Column("AttachmentId", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> noteForeignKeys = new HashSet<>(1);
                // Both actions are CASCADE, so this entry differs from those of Events and
                // Exceptions in the ON UPDATE action only.
                noteForeignKeys.add(new TableInfo.ForeignKey("Assignment", "CASCADE", "CASCADE", Arrays.asList("TicketId"), Arrays.asList("Id")));
                HashSet<TableInfo.Index> noteIndices = new HashSet<>(1);
                noteIndices.add(new TableInfo.Index("index_Notes_TicketId", false, Arrays.asList("TicketId"), Arrays.asList("ASC")));
                TableInfo noteInfo = new TableInfo("Notes", noteColumns, noteForeignKeys, noteIndices);
                TableInfo noteExisting = TableInfo.read(_db, "Notes");
                if (!noteInfo.equals(noteExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notes(com.jaldelin.applicationservice.database.entity.notes.NoteDb).\n Expected:\n" + noteInfo + "\n Found:\n" + noteExisting);
                }
                HashMap<String, TableInfo.Column> exceptionColumns = new HashMap<>(4);
                exceptionColumns.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, 1));
                exceptionColumns.put("TicketId", new TableInfo.Column("TicketId", "INTEGER", true, 0, null, 1));
                exceptionColumns.put("Constant", new TableInfo.Column("Constant", "TEXT", true, 0, null, 1));
                exceptionColumns.put("Comment", new TableInfo.Column("Comment", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> exceptionForeignKeys = new HashSet<>(1);
                // Same rules as the Events key: ON DELETE CASCADE, ON UPDATE NO ACTION, from
                // TicketId to Assignment.Id.
                exceptionForeignKeys.add(new TableInfo.ForeignKey("Assignment", "CASCADE", "NO ACTION", Arrays.asList("TicketId"), Arrays.asList("Id")));
                HashSet<TableInfo.Index> exceptionIndices = new HashSet<>(1);
                exceptionIndices.add(new TableInfo.Index("index_Exceptions_TicketId", false, Arrays.asList("TicketId"), Arrays.asList("ASC")));
                TableInfo exceptionInfo = new TableInfo("Exceptions", exceptionColumns, exceptionForeignKeys, exceptionIndices);
                TableInfo exceptionExisting = TableInfo.read(_db, "Exceptions");
                if (!exceptionInfo.equals(exceptionExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Exceptions(com.jaldelin.applicationservice.database.entity.billingexceptions.BillingExceptionDb).\n Expected:\n" + exceptionInfo + "\n Found:\n" + exceptionExisting);
                }
                HashMap<String, TableInfo.Column> constantColumns = new HashMap<>(5);
                constantColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                constantColumns.put("Value", new TableInfo.Column("Value", "INTEGER", true, 0, null, 1));
                constantColumns.put("DisplayText", new TableInfo.Column("DisplayText", "TEXT", true, 0, null, 1));
                constantColumns.put("Enumeration", new TableInfo.Column("Enumeration", "TEXT", true, 0, null, 1));
                constantColumns.put("Category", new TableInfo.Column("Category", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> constantForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> constantIndices = new HashSet<>(0);
                TableInfo constantInfo = new TableInfo("Constants", constantColumns, constantForeignKeys, constantIndices);
                TableInfo constantExisting = TableInfo.read(_db, "Constants");
                if (!constantInfo.equals(constantExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Constants(com.jaldelin.applicationservice.database.entity.billingexceptions.constants.BillingExceptionConstantDb).\n Expected:\n" + constantInfo + "\n Found:\n" + constantExisting);
                }
                HashMap<String, TableInfo.Column> ticketGroupColorsColumns = new HashMap<>(2);
                ticketGroupColorsColumns.put("TicketGroup", new TableInfo.Column("TicketGroup", "TEXT", true, 1, null, 1));
                ticketGroupColorsColumns.put("TicketColor", new TableInfo.Column("TicketColor", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> ticketGroupColorsForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> ticketGroupColorsIndices = new HashSet<>(0);
                TableInfo ticketGroupColorsInfo = new TableInfo("TicketGroupColors", ticketGroupColorsColumns, ticketGroupColorsForeignKeys, ticketGroupColorsIndices);
                TableInfo ticketGroupColorsExisting = TableInfo.read(_db, "TicketGroupColors");
                if (!ticketGroupColorsInfo.equals(ticketGroupColorsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "TicketGroupColors(com.jaldelin.applicationservice.database.entity.tickets.groupcolors.TicketGroupColorsDb).\n Expected:\n" + ticketGroupColorsInfo + "\n Found:\n" + ticketGroupColorsExisting);
                }
                HashMap<String, TableInfo.Column> notificationColumns = new HashMap<>(10);
                notificationColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                notificationColumns.put("DisplayFrom", new TableInfo.Column("DisplayFrom", "TEXT", false, 0, null, 1));
                notificationColumns.put("DisplayTo", new TableInfo.Column("DisplayTo", "TEXT", false, 0, null, 1));
                notificationColumns.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
                notificationColumns.put("DisplayText", new TableInfo.Column("DisplayText", "TEXT", false, 0, null, 1));
                notificationColumns.put("Category", new TableInfo.Column("Category", "TEXT", false, 0, null, 1));
                notificationColumns.put("Author", new TableInfo.Column("Author", "TEXT", false, 0, null, 1));
                notificationColumns.put("Active", new TableInfo.Column("Active", "INTEGER", true, 0, null, 1));
                notificationColumns.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                notificationColumns.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> notificationForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> notificationIndices = new HashSet<>(0);
                TableInfo notificationInfo = new TableInfo("Notifications", notificationColumns, notificationForeignKeys, notificationIndices);
                TableInfo notificationExisting = TableInfo.read(_db, "Notifications");
                if (!notificationInfo.equals(notificationExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notifications(com.jaldelin.applicationservice.database.entity.notifications.NotificationDb).\n Expected:\n" + notificationInfo + "\n Found:\n" + notificationExisting);
                }
                HashMap<String, TableInfo.Column> carrierColumns = new HashMap<>(8);
                carrierColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
                carrierColumns.put("Active", new TableInfo.Column("Active", "INTEGER", true, 0, null, 1));
                carrierColumns.put("AvailableOnSite", new TableInfo.Column("AvailableOnSite", "INTEGER", true, 0, null, 1));
                carrierColumns.put("AvailableLater", new TableInfo.Column("AvailableLater", "INTEGER", true, 0, null, 1));
                carrierColumns.put("Position", new TableInfo.Column("Position", "INTEGER", true, 0, null, 1));
                carrierColumns.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
                carrierColumns.put("ValidFrom", new TableInfo.Column("ValidFrom", "TEXT", true, 0, null, 1));
                carrierColumns.put("Fields", new TableInfo.Column("Fields", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> carrierForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> carrierIndices = new HashSet<>(0);
                TableInfo carrierInfo = new TableInfo("Carriers", carrierColumns, carrierForeignKeys, carrierIndices);
                TableInfo carrierExisting = TableInfo.read(_db, "Carriers");
                if (!carrierInfo.equals(carrierExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Carriers(com.jaldelin.applicationservice.database.entity.parts.CarrierDb).\n Expected:\n" + carrierInfo + "\n Found:\n" + carrierExisting);
                }
                HashMap<String, TableInfo.Column> partCarrierColumns = new HashMap<>(2);
                partCarrierColumns.put("PosIdent", new TableInfo.Column("PosIdent", "INTEGER", true, 1, null, 1));
                // Position 2 makes Id the second column of the composite primary key, after
                // PosIdent at position 1. Swapping the positions here or in the SQL would fail
                // validation.
                partCarrierColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> partCarrierForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> partCarrierIndices = new HashSet<>(0);
                TableInfo partCarrierInfo = new TableInfo("PartCarrierDb", partCarrierColumns, partCarrierForeignKeys, partCarrierIndices);
                TableInfo partCarrierExisting = TableInfo.read(_db, "PartCarrierDb");
                if (!partCarrierInfo.equals(partCarrierExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "PartCarrierDb(com.jaldelin.applicationservice.database.entity.parts.PartCarrierDb).\n Expected:\n" + partCarrierInfo + "\n Found:\n" + partCarrierExisting);
                }
                // Reached only if all 17 tables matched, so the open proceeds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ba666f529973dbc96b4fc6c50c79d688", "860c0d63738d9b975976361d3dc151e0");
        // Opens the file named by config.name from config.context, with RoomOpenHelper as the
        // callback, so the SQLite open and upgrade events reach the delegate above. A null name
        // gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the DatabaseConfiguration, so whichever SupportSQLiteOpenHelper
        // implementation Room was configured with builds the helper.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * No automatic migrations are declared. The specs map passed in is not read.
     */
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // Arrays.asList over an empty array gives a fixed-size empty list, so callers cannot add
        // to it.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    /**
     * No auto-migration spec classes are required, so an empty, modifiable set is returned.
     */
    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Maps each DAO interface to the list of type-converter classes its implementation reports.
     * The keys cover the same 17 interfaces the getters return.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<>();
        _daoMap.put(AppInfoDao.class, AppInfoDaoImpl.getRequiredConverters());
        _daoMap.put(DataProviderDao.class, DataProviderDaoImpl.getRequiredConverters());
        _daoMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
        _daoMap.put(PartDao.class, PartDaoImpl.getRequiredConverters());
        // SpareDao's list comes from SpareDaoImpl.getDependencies() rather than a method named
        // getRequiredConverters.
        _daoMap.put(SpareDao.class, SpareDaoImpl.getDependencies());
        _daoMap.put(TemplateDao.class, TemplateDaoImpl.requiredConverters());
        // The key is MachineDao, but the list comes from AssignmentDaoImpl, the same class
        // getMachineDao() builds.
        _daoMap.put(MachineDao.class, AssignmentDaoImpl.getRequiredConverters());
        _daoMap.put(ProjectJsonTemplateDao.class, ProjectJsonTemplateDaoImpl.getRequiredConverters());
        // ComponentDao is paired with AssignmentFormDaoImpl, matching getComponentDao().
        _daoMap.put(ComponentDao.class, AssignmentFormDaoImpl.requiredConverters());
        // TicketFormDao is paired with PendingAssignmentDaoImpl, matching getTicketFormDao().
        _daoMap.put(TicketFormDao.class, PendingAssignmentDaoImpl.getRequiredConverters());
        _daoMap.put(NoteDao.class, NoteDaoImpl.emptyClasses());
        _daoMap.put(BillingExceptionDao.class, BillingExceptionDaoImpl.getRequiredConverters());
        _daoMap.put(BillingExceptionConstantDao.class, BillingExceptionConstantDaoImpl.getRequiredConverters());
        _daoMap.put(TicketGroupColorsDao.class, TicketGroupColorsDaoImpl.getRequiredConverters());
        // FlagDao, ItemDao and GroupDao take their lists from NotificationDao_Impl, CarrierDao and
        // PartCarrierDao, the classes their getters build.
        _daoMap.put(FlagDao.class, NotificationDao_Impl.emptyClassList());
        _daoMap.put(ItemDao.class, CarrierDao.emptyClassList());
        _daoMap.put(GroupDao.class, PartCarrierDao.emptyClassList());
        // Returns a new modifiable HashMap on each call.
        return _daoMap;
    }
}
