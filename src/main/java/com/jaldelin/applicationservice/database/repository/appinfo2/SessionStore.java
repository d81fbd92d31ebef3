package com.jaldelin.applicationservice.database.repository.appinfo2;

import app.update.dto.AppInfo;

import f.t;
import f.w.d_2;

/**
 * Saves and loads one AppInfo, and reports the session id and whether the session is active or
 * expired.
 */
public interface SessionStore {
    Object save(AppInfo appInfo, d_2<? super t> cont);
    Object load(d_2<? super AppInfo> cont);
    Object getSessionId(d_2<? super String> cont);
    Object isSessionActive(d_2<? super Boolean> cont);
    Object isSessionExpired(d_2<? super Boolean> cont);
}
