package com.jaldelin.applicationservice.database.repository.appinfo2;

import app.update.dto.AppInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Saves and loads one AppInfo, and reports the session id and whether the session is active or
 * expired.
 */
public interface SessionStore {
    Object save(AppInfo appInfo, Continuation<? super Unit> cont);
    Object load(Continuation<? super AppInfo> cont);
    Object getSessionId(Continuation<? super String> cont);
    Object isSessionActive(Continuation<? super Boolean> cont);
    Object isSessionExpired(Continuation<? super Boolean> cont);
}
