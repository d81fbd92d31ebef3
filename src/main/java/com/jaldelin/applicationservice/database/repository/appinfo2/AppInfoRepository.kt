/*
 * Stores app info behind SessionStore, mapping between the AppInfo entity and the update DTO
 * through the mapper. Each method switches to the IO dispatcher and reads the record through
 * getAppInfo, so saving and the flag queries all work on that one record.
 */
package com.jaldelin.applicationservice.database.repository.appinfo2

import app.core.util.NumberUtils
import app.core.util.dispatch.DispatcherProvider
import app.core.util.MiscUtilsKt.empty
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.repository.appinfo.AppInfo
import kotlinx.coroutines.withContext

class AppInfoRepository(
    private val dbService: DaoProvider,
    private val mapper: EntityMapper<AppInfo, app.update.dto.AppInfo>,
    private val contextProvider: DispatcherProvider
) : SessionStore {

    override suspend fun save(appInfo: app.update.dto.AppInfo) {
        withContext(contextProvider.getIO()) {
            val entity = getAppInfoEntity()
            val updateEntity = mapper.toEntity(appInfo)

            // Without a stored record, the mapped entity is inserted; otherwise its values are
            // copied onto the loaded entity so that the update targets the row already stored.
            if (entity == null) {
                getDao().insertAndReturnId(updateEntity)
            } else {
                entity.copyFrom(updateEntity)
                getDao().update(entity)
            }
        }
    }

    override suspend fun load(): app.update.dto.AppInfo? = withContext(contextProvider.getIO()) {
        getAppInfoEntity()?.let { mapper.toModel(it) }
    }

    override suspend fun getLastKnownVersion(): String = withContext(contextProvider.getIO()) {
        getAppInfoEntity()?.lastKnownVersion ?: empty(String)
    }

    override suspend fun hasSeenChangeLog(): Boolean = withContext(contextProvider.getIO()) {
        // With no stored record, the changelog counts as seen, while the agreement check below
        // defaults to not accepted.
        getAppInfoEntity()?.let { NumberUtils.isPositive(it.userHasSeenChangelog) } ?: true
    }

    override suspend fun isAgreementAccepted(): Boolean = withContext(contextProvider.getIO()) {
        getAppInfoEntity()?.let { NumberUtils.isPositive(it.userAcceptedAgreement) } ?: false
    }

    private fun getDao() = dbService.getAppInfoDao()

    private fun getAppInfoEntity() = getDao().getAppInfo()
}
