package app.http.client;

import app.update.dto.AppInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccountApi {
    Object getAccountDetails(String userId, String deviceId, Continuation<? super AppInfo> continuation);

    /**
     * updateAccount sends the token and app version alongside the same user and device ids.
     */
    Object updateAccount(String userId, String deviceId, String token, String appVersion, Continuation<? super Unit> continuation);
}
