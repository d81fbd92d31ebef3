/*
 * Keeps the signed-in user's session, backed by SharedPreferences and a token API reached through
 * the holder. On construction it restores the password, the one-time token and the parsed access
 * token, then works out the logged-in flag. login goes straight to requestAccess, which persists
 * credentials and tokens through saveSession. fetchSessionResult tries the stored refresh token
 * first and falls back to a full credential login. logout clears stored values only when the
 * remote call succeeds or no refresh token is stored. Every change to the logged-in flag passes
 * through setLoggedIn, which fires the registered callback.
 */
package app.auth

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.Result
import app.session.error.SessionException
import app.auth.model.KeycloakToken
import app.core.util.SingleEvent
import app.core.util.dispatch.DispatcherProvider
import app.network.toResult
import app.http.codec.TokenDecoder
import app.http.holder.KeycloakApiHolder
import app.environment.EnvironmentConfig
import app.environment.EnvironmentSource
import app.ticket.model.TokenResponse
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.http.api.KeycloakApi
import kotlinx.coroutines.withContext
import org.jsoup.Connection
import org.jsoup.Jsoup

/**
 * Handles authentication and session lifecycle against Keycloak.
 */
class AuthenticationService(
    private val fsaDatabaseService: DaoProvider,
    private val prefs: SharedPreferences,
    private val contextProvider: DispatcherProvider,
    private val tokenParser: TokenDecoder,
    private val environmentService: EnvironmentSource,
    private val apiHolder: KeycloakApiHolder
) : SessionManager {
    /**
     * Only logout posts here, each time with the value of !isOnline() after the logout attempt.
     */
    private val loginState = MutableLiveData<SingleEvent<Boolean>>()
    private var onStateChanged: (() -> Unit)? = null

    /**
     * Parsed access token; the email, engineer id and name getters all read from it, so they
     * return null until a token has been parsed.
     */
    private var session: KeycloakToken? = null
    private var loggedIn = false
    private var password: String? = ""
    private var oneTimeToken: String? = ""

    /**
     * The flag becomes true only when a stored password exists and the restored token has a
     * preferred username; no callback can be registered yet, so none fires here.
     */
    init {
        password = prefs.getString("password", "")
        oneTimeToken = prefs.getString("one_time_token", "")
        prefs.getString("accessToken", "")?.let {
            setSession(tokenParser.parseAccessToken(it))
        }
        setLoggedIn(!password.isNullOrEmpty() && !getPreferredUsername().isNullOrEmpty())
    }

    /**
     * The password field is updated even when tokens is null, but preferences and the session
     * change only when tokens are present.
     */
    private fun saveSession(username: String, password: String, oneTimeToken: String, tokens: TokenResponse?) {
        this.password = password
        tokens ?: return
        setSession(tokenParser.parseAccessToken(tokens.accessToken))

        with(prefs.edit()) {
            putString("username", username)
            putString("password", password)
            putString("one_time_token", oneTimeToken)
            putString("accessToken", tokens.accessToken)
            putString("refreshToken", tokens.refreshToken)
            // The engineer id comes from the session set just above, so that setSession must run
            // first; if the token lacks it, the throw skips the final apply, so the earlier puts
            // from this save are not written.
            val engineerId = getEngineerId() ?: throw RuntimeException("Engineer id should not be null or empty! Please contact the backend side.")
            putString("engineer_id", engineerId).apply()
            fsaDatabaseService.clearTable(engineerId)
            apply()
        }
    }

    private fun getKeycloakApi(): KeycloakApi = apiHolder.getKeycloakApi()
    private fun getEnvironmentConfig(): EnvironmentConfig = environmentService.getCurrentEnvironment()

    /**
     * On success this stores the new tokens, re-parses the session and marks the user logged in.
     * On a failure it retries with the stored password and one-time token.
     */
    private suspend fun loginWithRefreshToken(username: String): Result<TokenResponse> {
        val refreshToken = prefs.getString("refreshToken", "")

        if (refreshToken == null) {
            return requestAccess(username, password!!, oneTimeToken!!)
        } else {
            val api = getKeycloakApi()
            val clientId: String = getEnvironmentConfig().getKeycloakClientId()
            val result: Result<TokenResponse> = api.refreshToken(refreshToken, clientId = clientId).toResult()

            when (result) {
                is Result.Success -> {
                    saveTokens(result.data)
                    setSession(tokenParser.parseAccessToken(result.data.accessToken))
                    setLoggedIn(true)
                    return result
                }
                is Result.Failure -> {
                    return requestAccess(username, password!!, oneTimeToken!!)
                }
            }
        }
    }

    /**
     * A failed call sets the flag to false and replaces the API's error with Unauthenticated.
     */
    private suspend fun requestAccess(username: String, password: String, oneTimeToken: String): Result<TokenResponse> {
        val api = getKeycloakApi()
        val clientId: String = getEnvironmentConfig().getKeycloakClientId()
        val result = api.login(username, password, totp = oneTimeToken, clientId = clientId).toResult()

        when (result) {
            is Result.Success -> {
                saveSession(username, password, oneTimeToken, result.data)
                setLoggedIn(true)
                return result
            }
            is Result.Failure -> {
                setLoggedIn(false)
                return Result.Failure(SessionException.Unauthenticated.INSTANCE)
            }
        }
    }

    /**
     * Unlike saveSession, this leaves the stored credentials and engineer id untouched.
     */
    private fun saveTokens(tokens: TokenResponse) {
        with(prefs.edit()) {
            putString("accessToken", tokens.accessToken)
            putString("refreshToken", tokens.refreshToken)
            apply()
        }
    }

    override suspend fun login(username: String, password: String, oneTimeToken: String): Result<TokenResponse> {
        return requestAccess(username, password, oneTimeToken)
    }

    override fun getEmail(): String? = getSession()?.email
    override fun getEngineerId(): String? = getSession()?.employeeNumber
    override fun observeSessionState(): LiveData<SingleEvent<Boolean>> = loginState
    override fun getGivenName(): String? = getSession()?.givenName

    @Suppress("TooGenericExceptionCaught")
    override suspend fun resetPassword(): Boolean = withContext(contextProvider.io) {
        val username = getPreferredUsername() ?: getEmail() ?: return@withContext false

        try {
            // The reset is a two-step form post. A GET reads the form action and the
            // AUTH_SESSION_ID cookie, then a POST sends the username to that action with the
            // cookie. A missing form or cookie throws and lands in the catch as false.
            val formResponse = Jsoup.connect(getEnvironmentConfig().getKeycloakResetPasswordUrl()).method(Connection.Method.GET).execute()
            val formAction = formResponse.parse().getElementById("kc-reset-password-form")!!.attr("action")
            val cookie = formResponse.cookies()["AUTH_SESSION_ID"]

            val resetPasswordResponse =
                Jsoup.connect(formAction).cookie("AUTH_SESSION_ID", cookie!!).data("username", username).method(Connection.Method.POST).execute()
            resetPasswordResponse.statusCode() == 200
        } catch (e: Exception) {
            Log.e("AuthService", "Failed to reset password", e)
            false
        }
    }

    /**
     * The full name is withheld whenever the session has no preferred username.
     */
    override fun getFullName(): String? = if (getPreferredUsername().isNullOrEmpty()) null else getSession()?.name

    /**
     * Only one callback is kept, and a new registration replaces the previous one.
     */
    override fun registerCallback(callback: () -> Unit) {
        onStateChanged = callback
    }

    override fun getPreferredUsername(): String? = getSession()?.preferredUsername

    /**
     * The engineer_id entry is kept. Nulling the session makes every profile getter return null.
     */
    private fun clearStoredSession() {
        with(prefs.edit()) {
            remove("username")
            remove("one_time_token")
            remove("password")
            remove("accessToken")
            remove("refreshToken")
            apply()
        }
        setSession(null)
    }

    /**
     * With no refresh token, state is cleared locally and the user is logged out. A remote success
     * also clears state and logs out. A remote failure keeps all stored values and leaves the flag
     * true, so this posts false and returns false.
     */
    override suspend fun logout(): Boolean {
        val refreshToken = prefs.getString("refreshToken", "")
        setLoggedIn(
            when {
                refreshToken.isNullOrEmpty() -> {
                    Log.e("AuthService", "Refresh token not present")
                    clearStoredSession()
                    false
                }
                else -> {
                    val api = getKeycloakApi()
                    val clientId: String = getEnvironmentConfig().getKeycloakClientId()
                    val result: Result<Any?> = api.logout(refreshToken, clientId).toResult()

                    when (result) {
                        is Result.Success -> {
                            clearStoredSession()
                            false
                        }
                        is Result.Failure -> {
                            Log.e("AuthService", "Error while logging out", result.error)
                            true
                        }
                    }
                }
            }
        )
        loginState.postValue(SingleEvent(!isOnline()))
        return !isOnline()
    }

    /**
     * This reports only the logged-in flag kept by setLoggedIn.
     */
    override fun isOnline(): Boolean = loggedIn

    @Throws(SessionException::class)
    override suspend fun fetchSessionResult(): Result<TokenResponse> {
        // Both a stored username and the in-memory password are needed; otherwise Unavailable is
        // returned without any network call.
        val username = prefs.getString("username", null)
        if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
            return loginWithRefreshToken(username)
        }
        return Result.Failure(SessionException.Unavailable.INSTANCE)
    }

    override fun getFamilyName(): String? = getSession()?.familyName

    fun getSession(): KeycloakToken? = session

    fun getOnStateChanged(): (() -> Unit)? = onStateChanged

    fun setSession(session: KeycloakToken?) {
        this.session = session
    }

    // Notifies the registered callback on every login state change.
    fun setLoggedIn(loggedIn: Boolean) {
        // The flag is set before the callback runs, so the callback already sees the new isOnline
        // value.
        this.loggedIn = loggedIn
        getOnStateChanged()?.invoke()
    }
}
