/*
 * Declares the storage contract for ProjectJsonTemplate logs: load one by directory, delete
 * several by file name, or save one. The save flag chooses whether Firebase metadata is included,
 * and every call completes through a Kotlin Continuation.
 */
package com.jaldelin.applicationservice.database.jsontemplate;

import app.ticket.template.ProjectJsonTemplate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface LogRepository {
    Object loadLog(String directory, Continuation<? super ProjectJsonTemplate> continuation);

    Object deleteLogs(List<String> fileNames, Continuation<? super Unit> continuation);

    Object saveLog(boolean includeFirebaseMetaData, ProjectJsonTemplate log, Continuation<? super Unit> continuation);
}
