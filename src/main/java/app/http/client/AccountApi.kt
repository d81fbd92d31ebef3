/*
 * Declares the suspending calls that read a user's account details for one device and update that
 * account with a token and app version.
 */
package app.http.client

import app.update.dto.AppInfo

interface AccountApi {
    suspend fun getAccountDetails(userId: String, deviceId: String): AppInfo

    suspend fun updateAccount(userId: String, deviceId: String, token: String, appVersion: String)
}
