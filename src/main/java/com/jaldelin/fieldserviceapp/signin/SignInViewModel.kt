/*
 * Drives the sign-in screen. login checks connectivity and non-empty credentials, then calls
 * SessionManager.login on the IO context, while onStart tries an automatic sign-in from the
 * existing session. Both paths end in onLoginSuccess or onFailure, which publish a LoginMessage
 * through a single-shot LiveData event. The loading flag is set before each attempt and cleared
 * only on failure. The saved-state bundle passes the observed date and part reminder event on
 * through getArguments.
 */
package com.jaldelin.fieldserviceapp.signin

import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import app.Result
import app.auth.SessionManager
import app.network.NetworkStatus
import app.session.error.SessionException
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.signin.SignInViewModel.LoginMessage.*
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "SignInViewModel"

class SignInViewModel @Inject constructor(
    private val authService: SessionManager,
    private val networkProvider: NetworkStatus
) : BaseCoroutineViewModel() {

    /**
     * Observable so data binding can track it; the private setter keeps the same instance, so
     * observers stay attached.
     */
    var loading = ObservableBoolean(false)
        private set

    /**
     * Exposed only as read-only LiveData through messages, so only this class emits events.
     */
    private var messagesEvent = SingleLiveEvent<LoginMessage>()
    val messages: LiveData<LoginMessage>
        get() = messagesEvent
    private val savedStateBundle = Bundle()

    override fun getArguments(): Bundle? = savedStateBundle

    /**
     * A missing or wrongly typed entry becomes null. observedDate is stored only when present,
     * while partReminderEvent is always stored, possibly as null.
     */
    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        val observedDate = bundle?.getSerializable("observedDate") as? Calendar
        val partReminderEvent = bundle?.getSerializable("partReminderEvent") as? String
        observedDate?.let { savedStateBundle.putSerializable("observedDate", it) }
        savedStateBundle.putSerializable("partReminderEvent", partReminderEvent)
    }

    fun login(username: String, password: String, oneTimeToken: String) {

        // The network check runs before validation, so empty fields with no connection yield
        // MESSAGE_NO_NETWORK, not MESSAGE_CREDENTIALS_EMPTY.
        if (!networkProvider.isConnected()) {
            messagesEvent.value = MESSAGE_NO_NETWORK
            return
        }

        // Empty input is reported as SessionException.Unavailable, which onFailure maps to
        // MESSAGE_CREDENTIALS_EMPTY.
        if (username.isEmpty() || password.isEmpty()) {
            onFailure(SessionException.Unavailable.INSTANCE, true)
            return
        }

        logService.writeLog(
            LogEntryType.LogLevel.Info,
            LogGroup.Domain,
            SignInViewModel::class.java.simpleName,
            "user try to login with credentials in app",
        )

        // The login call runs on the IO context. Any exception it throws reaches the catch below
        // with showMessage true, so the user always sees a message.
        scope.launch {
            loading.set(true)
            try {
                withContext(contextProvider.io) {
                    when (val result = authService.login(username, password, oneTimeToken)) {
                        is Result.Success -> onLoginSuccess()
                        is Result.Failure -> onFailure(result.error, true)
                    }
                }
            } catch (e: Exception) {
                onFailure(e, true)
            }
        }
    }

    fun onStart() {
        // Auto-login failures go to onFailure without showMessage, so loading is cleared but no
        // message is shown.
        launch(contextProvider.io) {
            try {
                doAutoLogin()
            } catch (e: Exception) {
                onFailure(e)
            }
        }
    }

    private suspend fun doAutoLogin() {

        // Both early returns happen before loading is set, so nothing changes and no event is
        // emitted.
        if (!authService.isOnline()) {
            return
        }

        if (!networkProvider.isConnected()) {
            return
        }
        logService.writeLog(
            LogEntryType.LogLevel.Info,
            LogGroup.Domain,
            SignInViewModel::class.java.simpleName,
            "user try to auto login in app",
        )
        loading.set(true)
        Log.d(TAG, "doAutoLogin do")
        when(val result = authService.fetchSessionResult()) {
            is Result.Success -> onLoginSuccess()
            is Result.Failure -> onFailure(result.error)
        }
    }

    private fun onFailure(e: Exception, showMessage: Boolean = false) {
        loading.set(false)
        Log.d(TAG, "onFailure $e")
        if (showMessage) {
            val message = when (e) {
                is SessionException.Unauthenticated -> MESSAGE_INVALID_CREDENTIALS
                is SessionException.Unavailable -> MESSAGE_CREDENTIALS_EMPTY
                else -> MESSAGE_LOGIN_FAILED
            }
            // postValue allows publishing from the IO context used by both login paths; observers
            // receive the value on the main thread.
            messagesEvent.postValue(message)
        }
    }

    /**
     * loading is not reset here, so it stays true after a successful login.
     */
    private fun onLoginSuccess() {
        logService.writeLog(
            LogEntryType.LogLevel.Info,
            LogGroup.Data,
            SignInViewModel::class.java.simpleName,
            "user with id:*** has logged successfully ",
        )
        messagesEvent.postValue(MESSAGE_LOGIN_SUCCESS)
    }

    enum class LoginMessage {
        MESSAGE_LOGIN_SUCCESS,
        MESSAGE_LOGIN_FAILED,
        MESSAGE_CREDENTIALS_EMPTY,
        MESSAGE_INVALID_CREDENTIALS,
        MESSAGE_NO_NETWORK,
    }
}
