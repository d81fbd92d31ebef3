/*
 * Builds the Room database lazily on the first call of any getter and hands out its DAOs, so every
 * DAO shares one database instance. clearTable keeps the id of the current data owner in the
 * encrypted preferences and compares it with each new sign-in to decide whether the stored rows
 * must go.
 */
package com.jaldelin.applicationservice.database

import android.content.Context
import androidx.room.Room
import app.core.util.dispatch.DispatcherProvider
import app.secure.EncryptedPreferences
import com.jaldelin.applicationservice.database.assignment.ComponentDao
import com.jaldelin.applicationservice.database.billing.exception.BillingExceptionDao
import com.jaldelin.applicationservice.database.billing.exception.constant.BillingExceptionConstantDao
import com.jaldelin.applicationservice.database.entity.GroupDao
import com.jaldelin.applicationservice.database.entity.ItemDao
import com.jaldelin.applicationservice.database.entity.PartDao
import com.jaldelin.applicationservice.database.entity.groupcolors.TicketGroupColorsDao
import com.jaldelin.applicationservice.database.entity2.MachineDao
import com.jaldelin.applicationservice.database.entity2.TicketFormDao
import com.jaldelin.applicationservice.database.flags.FlagDao
import com.jaldelin.applicationservice.database.mapping.dataprovider.DataProviderDao
import com.jaldelin.applicationservice.database.mapping.event.EventDao
import com.jaldelin.applicationservice.database.note.local.NoteDao
import com.jaldelin.applicationservice.database.projecttemplate.ProjectJsonTemplateDao
import com.jaldelin.applicationservice.database.repository.appinfo.AppInfoDao
import com.jaldelin.applicationservice.database.room.SpareDao
import com.jaldelin.applicationservice.database.template.TemplateDao
import kotlinx.coroutines.launch

/**
 * The app's one [FSADatabase] (file db_fsa, opened with every step of [DatabaseMigrations]) and
 * the DAOs it hands out. The stored data belongs to one engineer: [clearTable] empties it when a
 * different engineer signs in.
 */
class DaoProviderImpl(
    private val prefs: EncryptedPreferences,
    context: Context,
    private val contextProvider: DispatcherProvider
) : DaoProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one database.
     * Only the application context is held, never the shorter-lived context passed in.
     */
    private val database: FSADatabase by lazy {
        // On open, Room chains the listed steps up from the file's stored version, for example
        // 30→31→32→33→34. A step absent from the list makes the open fail.
        Room.databaseBuilder(context.applicationContext, FSADatabase::class.java, DATABASE_NAME)
            .addMigrations(*MIGRATIONS)
            .build()
    }

    /**
     * Forces the lazy build, as every DAO getter below does.
     */
    override fun getFsaDatabase(): FSADatabase = database

    /**
     * Each DAO getter reads a property of the one database, so all DAOs work on the same file.
     */
    override fun getItemDao(): ItemDao = database.itemDao

    override fun getNoteDao(): NoteDao = database.noteDao

    override fun getGroupDao(): GroupDao = database.groupDao

    override fun getBillingExceptionDao(): BillingExceptionDao = database.billingExceptionDao

    override fun getPartDao(): PartDao = database.partDao

    override fun getFlagDao(): FlagDao = database.flagDao

    override fun getTicketGroupColorsDao(): TicketGroupColorsDao = database.ticketGroupColorsDao

    override fun getDataProviderDao(): DataProviderDao = database.dataProviderDao

    override fun getProjectJsonTemplateDao(): ProjectJsonTemplateDao = database.projectJsonTemplateDao

    override fun getEventDao(): EventDao = database.eventDao

    override fun getAppInfoDao(): AppInfoDao = database.appInfoDao

    override fun getComponentDao(): ComponentDao = database.componentDao

    override fun getBillingExceptionConstantDao(): BillingExceptionConstantDao = database.billingExceptionConstantDao

    override fun getMachineDao(): MachineDao = database.machineDao

    override fun getTicketFormDao(): TicketFormDao = database.ticketFormDao

    override fun getSpareDao(): SpareDao = database.spareDao

    override fun getTemplateDao(): TemplateDao = database.templateDao

    /**
     * Called with the id of the engineer who just signed in. When the data stored so far belongs
     * to another engineer, every table is emptied (on the io dispatcher); the id is kept as the
     * new owner either way.
     */
    override fun clearTable(tableName: String) {
        // The stored owner must be read before the new id is written on the next line, or the
        // comparison would always see the new id.
        val owner = prefs.getString(OWNER_KEY, null)
        prefs.edit().putString(OWNER_KEY, tableName).apply()
        // Null means no owner was stored yet, as on a first sign-in, so nothing is cleared.
        // Example: with "17" stored, a call with "42" clears every table and stores "42"; a second
        // call with "42" clears nothing.
        if (owner != null && owner != tableName) {
            // launch returns at once, so clearTable returns before the tables are empty. Room
            // refuses clearAllTables on the main thread, hence the io dispatcher.
            contextProvider.scope.launch(contextProvider.io) {
                database.clearAllTables()
            }
        }
    }

    companion object {
        /**
         * The file name Room gives the database in the app's database directory.
         */
        const val DATABASE_NAME = "db_fsa"
        /**
         * The preference key under which the owner id that clearTable compares is stored.
         */
        private const val OWNER_KEY = "database_engineer_id"

        /** Every step from version 1 to FSADatabase's version 34, in order. */
        @JvmField
        val MIGRATIONS = arrayOf(
            DatabaseMigrations.getMigration1To2(), DatabaseMigrations.getMigration2To3(),
            DatabaseMigrations.getMigration3To4(), DatabaseMigrations.getMigration4To5(),
            DatabaseMigrations.getMigration5To6(), DatabaseMigrations.getMigration6To7(),
            DatabaseMigrations.getMigration7To8(), DatabaseMigrations.getMigration8To9(),
            DatabaseMigrations.getMigration9To10(), DatabaseMigrations.getMigration10To11(),
            DatabaseMigrations.getMigration11To12(), DatabaseMigrations.getMigration12To13(),
            DatabaseMigrations.getMigration13To14(), DatabaseMigrations.getMigration14To15(),
            DatabaseMigrations.getMigration15To16(), DatabaseMigrations.getMigration16To17(),
            DatabaseMigrations.getMigration17To18(), DatabaseMigrations.getMigration18To19(),
            DatabaseMigrations.getMigration19To20(), DatabaseMigrations.getMigration20To21(),
            DatabaseMigrations.getMigration21To22(), DatabaseMigrations.getMigration22To23(),
            DatabaseMigrations.getMigration23To24(), DatabaseMigrations.getMigration24To25(),
            DatabaseMigrations.getMigration25To26(), DatabaseMigrations.getMigration26To27(),
            DatabaseMigrations.getMigration27To28(), DatabaseMigrations.getMigration28To29(),
            DatabaseMigrations.getMigration29To30(), DatabaseMigrations.getMigration30To31(),
            DatabaseMigrations.getMigration31To32(), DatabaseMigrations.getMigration32To33(),
            DatabaseMigrations.getMigration33To34()
        )
    }
}
