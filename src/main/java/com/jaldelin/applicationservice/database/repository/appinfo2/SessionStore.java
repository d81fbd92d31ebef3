package com.jaldelin.applicationservice.database.repository.appinfo2;

import app.update.dto.AppInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Saves and loads one AppInfo, and reports the last known version, whether the change log was seen
 * and whether the agreement is accepted.
 */
public interface SessionStore {
    Object save(AppInfo appInfo, Continuation<? super Unit> cont);
    Object load(Continuation<? super AppInfo> cont);
    Object getLastKnownVersion(Continuation<? super String> cont);
    Object hasSeenChangeLog(Continuation<? super Boolean> cont);
    Object isAgreementAccepted(Continuation<? super Boolean> cont);
}
