/*
 * Sends app version and device details to the field service API: getAccountDetails PUTs the
 * version keyed by MAC address and returns the server's AppInfo, while updateAccount POSTs a
 * fuller record with device name and user identity. Each call reads the API from the holder
 * afresh.
 */
package app.http.client

import app.core.util.DeviceInfoKt
import app.network.toResult
import app.http.holder.FsaApiHolder
import app.update.dto.AppInfo
import app.update.dto.PostAppInfo
import app.update.dto.PutAppInfo
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.http.api.FieldServiceApi

class AppInfoClient(
    bufferingRepository: BufferingQueue,
    private val apiHolder: FsaApiHolder
) : BaseApiClient(bufferingRepository),
    AccountApi {

    /**
     * Not cached, so every request uses whatever instance the holder returns at that moment.
     */
    private val api: FieldServiceApi
        get() = apiHolder.getFieldServiceApi()

    private fun buildPostRequest(
        mac: String,
        versionNumber: String,
        userName: String,
        userId: String
    ) = PostAppInfo(
        mac,
        DeviceInfoKt.getDeviceName(),
        versionNumber,
        "FieldServiceApp2Android",
        userName,
        userId,
        false,
        "Neutral"
    )

    private fun buildPutRequest(versionNumber: String) = PutAppInfo(versionNumber, false)

    override suspend fun getAccountDetails(mac: String, versionNumber: String): AppInfo {
        val body = buildPutRequest(versionNumber)

        return api.putAppInfo(mac, "FieldServiceApp2Android", body)
            .toResult()
            .getOrThrow()
    }

    override suspend fun updateAccount(
        mac: String,
        versionNumber: String,
        userName: String,
        userId: String
    ) {
        val body = buildPostRequest(mac, versionNumber, userName, userId)

        api.postAppInfo(body).toResult()
    }
}
