/*
 * Holds developer and test settings in shared preferences and wipes the app's Room databases on
 * request. The test engineer id, the save flag and the 1326 van stock flag are stored as strings
 * and read again on every access. The id is also mirrored into a LiveData that is seeded at
 * construction from the stored value or the session's engineer id. Database clearing runs on the
 * IO dispatcher and posts Successful or UnSuccessful to a ClearDbDataLiveData, which resets to
 * Idle whenever it loses its last active observer.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import com.jaldelin.applicationservice.database.BufferDatabase
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import app.auth.SessionManager
import app.core.util.dispatch.DispatcherProvider
import app.core.data.prefs.SharedPreferencesStore
import kotlinx.coroutines.withContext

class DevService(
    private val db: DaoProvider,
    private val authService: SessionManager,
    private val sharedPrefs: SharedPreferencesStore,
    private val application: Application,
    private val contextProvider: DispatcherProvider,
) : SyncServiceBase() {
    override val serviceName: String = MiscUtilsKt.empty(String)
    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.IGNORED
    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.IGNORED
    /**
     * A getter rather than a stored field, so each read sees the latest value written by
     * setTestEngineerId.
     */
    val testEngineerId: String
        get() =
            sharedPrefs.readStringFromSharedPrefs(
                TEST_ENGINEER_ID,
            )
    /**
     * Exposes clearDbData only as read-only LiveData. Because this is a getter, it is safe that
     * clearDbData is declared after it.
     */
    val resetResult: LiveData<ResetDbResult>
        get() = clearDbData

    private val clearDbData = ClearDbDataLiveData()
    private val testEngineerIdLiveData = MutableLiveData<String>()
    /**
     * toBoolean gives true only for "true", ignoring case. A missing value or any other text gives
     * false.
     */
    val isSaveTestEngineerId
        get() = sharedPrefs.readStringFromSharedPrefs(SAVE_TEST_ENGINEER_ID)?.toBoolean() ?: false

    val isUse1326VanStock
        get() = sharedPrefs.readStringFromSharedPrefs(USE_1326_VAN_STOCK)?.toBoolean() ?: false

    /**
     * Checks only whether the username is a key in testerIds. The mapped number, null included,
     * plays no part in this check.
     */
    val isKnownDeveloper
        get() = authService.preferredUsername in testerIds.keys
    /**
     * This is true only when a non-empty id is stored and it differs from authService.engineerId. An
     * empty stored id is never treated as an override.
     */
    val isTestEngineerOverridden
        get() = testEngineerId.isNotEmpty() && testEngineerId != authService.engineerId

    /**
     * The preference is written first, then the LiveData is updated with postValue, which is
     * allowed from any thread. Observers receive the new id later, on the main thread.
     */
    fun setTestEngineerId(value: String) {
        sharedPrefs.writeStringToSharedPrefs(TEST_ENGINEER_ID, value)
        testEngineerIdLiveData.postValue(value)
    }

    fun getTestEngineerIdLiveData(): LiveData<String> = testEngineerIdLiveData

    /**
     * Stored as the text "true" or "false" so that isSaveTestEngineerId can read it back with
     * toBoolean.
     */
    fun setSaveTestEngineerId(value: Boolean) {
        sharedPrefs.writeStringToSharedPrefs(SAVE_TEST_ENGINEER_ID, "$value")
    }

    fun setUse1326VanStock(value: Boolean) {
        sharedPrefs.writeStringToSharedPrefs(USE_1326_VAN_STOCK, "$value")
    }

    /**
     * This block runs after the initializers declared above it, so testEngineerIdLiveData already
     * exists here. With no stored id, it starts from authService.engineerId.
     */
    init {
        testEngineerIdLiveData.postValue(testEngineerId.ifEmpty { authService.engineerId })
    }

    /**
     * Always clears the buffer database and never the main one. The outcome is posted to
     * resetResult instead of being returned.
     */
    suspend fun clearBufferedDatabase() =
        withContext(contextProvider.io) {
            val result = if (clearBufferDatabase(true)) ResetDbResult.Successful else ResetDbResult.UnSuccessful
            clearDbData.postValue(result)
        }

    /**
     * With deleteBuffer false, only the main database is cleared and the buffer step counts as
     * success. For example, a successful main clear then posts Successful.
     */
    suspend fun clearDatabase(deleteBuffer: Boolean) =
        withContext(contextProvider.io) {
            val result = if (clearAllDatabases(deleteBuffer)) ResetDbResult.Successful else ResetDbResult.UnSuccessful
            clearDbData.postValue(result)
        }

    /**
     * && short-circuits: if clearing the main database fails, the buffer database is left
     * untouched and the result is false.
     */
    private fun clearAllDatabases(deleteBuffer: Boolean): Boolean =
        clearDatabaseTable(db.getFsaDatabase()) && clearBufferDatabase(deleteBuffer)

    private fun clearBufferDatabase(deleteBuffer: Boolean): Boolean =
        when (deleteBuffer) {
            true -> clearDatabaseTable(BufferDatabase.factory.get(application))
            false -> true
        }

    /**
     * Any exception becomes false. endTransaction in finally always runs, and without
     * setTransactionSuccessful the transaction is rolled back.
     */
    private fun clearDatabaseTable(database: RoomDatabase): Boolean {
        database.beginTransaction()
        return try {
            database.clearAllTables()
            database.setTransactionSuccessful()
            true
        } catch (e: Exception) {
            false
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        const val TEST_ENGINEER_ID = "TestEngineerId"
        const val SAVE_TEST_ENGINEER_ID = "SaveTestEngineerId"
        const val USE_1326_VAN_STOCK = "use_1326_van_stock_key"
        /**
         * Keyed by preferred username for the isKnownDeveloper lookup.
         */
        val testerIds =
            mapOf(
                "tester01" to 210954L,
                "tester02" to null,
                "tester03" to null,
                "tester04" to 218695L,
                "tester05" to 34L,
                "tester06" to 219105L,
                "tester07" to 220711L,
                "tester08" to 214617L,
                "tester09" to 219507L,
                "tester10" to 201637L,
                "tester11" to 216254L,
                "tester12" to 216958L,
                "tester13" to 219293L,
                "tester14" to 214687L,
                "tester15" to 218348L,
                "tester16" to 214173L,
                "tester17" to 219484L,
                "tester18" to 225903L,
            )
    }
}
