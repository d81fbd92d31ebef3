package app.auth;

import androidx.lifecycle.LiveData;

import app.Result;
import app.core.util.SingleEvent;
import app.ticket.model.TokenResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Public surface area of the session service.
 *
 * The implementation can be found in {@link AuthenticationService}.
 */
public interface SessionManager {

    /**
     * Stores a no-argument callback. When it runs depends on the implementation.
     */
    void registerCallback(final Function0<Unit> onComplete);

    /**
     * Asks the server to send a password reset for the signed-in user; true when it accepted.
     */
    Object resetPassword(final Continuation<? super Boolean> callback);

    /**
     * The outcome is delivered to the Continuation, following the Kotlin coroutine calling
     * convention. The returned Object is not the result itself.
     */
    Object fetchSessionResult(final Continuation<? super Result<TokenResponse>> callback);

    /**
     * Initiate an authentication flow with the server.
     *
     * @param username the username to connect with
     * @param password the password to connect with
     * @param server   the server to authenticate against
     */
    Object login(final String username,
                 final String password,
                 final String server,
                 final Continuation<? super Result<TokenResponse>> callback);


    /**
     * Ends the session on the server and forgets the stored tokens.
     */
    Object logout(final Continuation<? super Boolean> callback);

    /**
     * Callers should not cache this value: the name comes from whatever session or login is
     * current.
     */
    String getGivenName();

    /**
     * Session-state changes are published as SingleEvent values wrapped in LiveData.
     */
    LiveData<SingleEvent<Boolean>> observeSessionState();


    String getEmail();

    String getEngineerId();

    boolean isOnline();

    String getFamilyName();

    String getPreferredUsername();

    String getFullName();
}
