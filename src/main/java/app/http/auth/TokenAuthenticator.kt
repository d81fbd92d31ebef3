package app.http.auth

import androidx.core.content.edit
import app.Result
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.http.api.KeycloakApi
import app.http.holder.KeycloakApiHolder
import app.environment.EnvironmentConfig
import app.environment.EnvironmentSource
import app.ticket.model.TokenResponse
import app.secure.EncryptedPreferences
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup
import app.core.util.MiscUtilsKt
import app.log.target.LogTarget
import app.network.toResult
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Inject
import javax.inject.Singleton

/**
 * OkHttp Authenticator that renews the Keycloak tokens when a request is
 * rejected.
 *
 * A stored refresh token is exchanged for new tokens. If no refresh token is
 * stored or the refresh fails, a new login is performed with the stored
 * username, password and one-time token. The request is then returned with
 * the header "Authorization: Bearer <access-token>" so that OkHttp retries it.
 *
 * runBlocking is used because authenticate() is a synchronous OkHttp callback.
 */
@Singleton
class TokenAuthenticator @Inject constructor(
    private val securePreferences: EncryptedPreferences,
    private val logService: Lazy<LogApplicationService>,
    private val environmentService: EnvironmentSource,
    private val apiHolder: KeycloakApiHolder
) : Authenticator {

    /**
     * Read through the holder on each access, so a replaced KeycloakApi is used by the next call.
     */
    private val api: KeycloakApi
        get() = apiHolder.keycloakApi

    /**
     * Re-read on every call, so the client id follows the environment currently selected.
     */
    private val environment: EnvironmentConfig
        get() = environmentService.currentEnvironment

    /*
     * Either a new credential login was performed or a new refresh token
     * was retrieved. Either way: the new tokens are stored and set on the
     * request.
     */
    private fun applyTokens(request: Request, tokens: TokenResponse): Request {
        val newHeader = "Bearer ${tokens.accessToken}"
        // Both tokens are stored before the retried request is built. Later rejections compare
        // their header against this access token.
        securePreferences.edit {
            putString("accessToken", tokens.accessToken)
            putString("refreshToken", tokens.refreshToken)
        }
        logService.get().writeLog(
            LogEntryType.LogLevel.Info,
            LogGroup.Health,
            TAG,
            "Token refreshed - tokens obtained",
            logDestination = LogTarget.SYSTEM_LOG_CONSOLE
        )
        // header() replaces any existing Authorization value rather than adding a second one.
        return request.newBuilder()
            .header("Authorization", newHeader)
            .build()
    }

    /*
     * No refresh token is stored or the refresh token call has failed. So,
     * perform a new login with the account credentials.
     */
    private suspend fun loginWithCredentials(request: Request): Request? {
        val username = securePreferences.getString("username", MiscUtilsKt.empty(String))
        val password = securePreferences.getString("password", MiscUtilsKt.empty(String))
        val totp = securePreferences.getString("one_time_token", MiscUtilsKt.empty(String))
        if (username == null || password == null || totp == null) return null

        val newTokensResponse = api.login(
            username = username,
            password = password,
            totp = totp,
            clientId = environment.keycloakClientId)

        val result = newTokensResponse.toResult()
        return when (result) {
            is Result.Success -> {
                logService.get().writeLog(
                    LogEntryType.LogLevel.Info,
                    LogGroup.Health,
                    TAG,
                    "Fallback login with credentials",
                    logDestination = LogTarget.ALL
                )
                applyTokens(request, result.data)
            }

            is Result.Failure -> {
                logService.get().logException(
                    LogGroup.Health,
                    TAG,
                    result.error,
                    "Token refresh failed"
                )
                // Returning null makes OkHttp stop retrying and deliver the rejected response.
                null
            }
        }
    }

    /**
     * OkHttp calls this after a rejected request. The returned request is retried, and null ends
     * the attempt.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Only renew the tokens when the rejected request used the stored access token
        val lastAuthHeader = "Bearer ${securePreferences.getString("accessToken", MiscUtilsKt.empty(String))}"
        val currentRequestHeader = response.request.header("Authorization")

        // A missing header also takes this branch, because null never equals the built string.
        // Then no refresh or login is attempted.
        if (!currentRequestHeader.equals(lastAuthHeader)) {
            // The stored access token was renewed meanwhile: retry with the stored one.
            if (currentRequestHeader != null) {
                return response.request.newBuilder()
                    .header("Authorization", lastAuthHeader)
                    .build()
            }
            val message = "Token refresh failed token differs"

            logService.get().writeLog(
                LogEntryType.LogLevel.Info,
                LogGroup.Health,
                TAG,
                message,
                logDestination = LogTarget.ALL
            )
            return null
        }

        val refreshToken = securePreferences.getString("refreshToken", MiscUtilsKt.empty(String))

        // Blocks the OkHttp thread until the refresh and any fallback login have finished.
        return runBlocking {
            if (refreshToken == null) {
                loginWithCredentials(response.request)

            } else {
                val newTokensResponse = api.refreshToken(
                    refreshToken = refreshToken,
                    clientId = environment.keycloakClientId)

                val result = newTokensResponse.toResult()
                when (result) {
                    is Result.Success -> {
                        logService.get().writeLog(
                            LogEntryType.LogLevel.Info,
                            LogGroup.Health,
                            TAG,
                            "Refresh token success",
                            logDestination = LogTarget.ALL
                        )
                        // The original rejected request is retried with the new access token.
                        applyTokens(response.request, result.data)
                    }

                    // If the refresh token fails do the "normal" login
                    is Result.Failure -> loginWithCredentials(response.request)
                }
            }
        }
    }

    companion object {
        private const val TAG = "TokenAuthenticator"
    }
}
