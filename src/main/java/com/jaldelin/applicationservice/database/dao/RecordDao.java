/*
 * Declares data access for ProjectTicket records. observeAll returns LiveData that emits the full
 * list. Each other method takes a Continuation as its last parameter, the JVM form of a Kotlin
 * suspend function, and delivers its result through it.
 */
package com.jaldelin.applicationservice.database.dao;

import androidx.lifecycle.LiveData;

import app.ticket.ProjectTicket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface RecordDao {
	LiveData<List<ProjectTicket>> observeAll();

	/**
	 * Changes only the synchronized flag of the record that matches key.
	 */
	Object updateSyncState( final String key, final boolean isSynchronized, final Continuation<? super Unit> continuation );

	Object insertAll( final ProjectTicket[] array, final Continuation<? super Unit> continuation );

	Object deleteAll( final ProjectTicket[] records, final Continuation<? super Unit> continuation );

	Object loadAll( final Continuation<? super List<ProjectTicket>> continuation );

	Object findByKey( final String key, final Continuation<? super ProjectTicket> continuation );
}
