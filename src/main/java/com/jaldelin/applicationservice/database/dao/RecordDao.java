package com.jaldelin.applicationservice.database.dao;

import androidx.lifecycle.LiveData;

import data.core.app.records.entity.RecordDatabaseEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface RecordDao {
	LiveData<List<RecordDatabaseEntity>> observeAll();

	/**
	 * Each suspending call returns either its result or a suspension marker, and the outcome is
	 * delivered to the given continuation.
	 */
	Object updateSyncState( final String key, final boolean isSynchronized, final Continuation<? super Unit> continuation );

	Object insertAll( final RecordDatabaseEntity[] array, final Continuation<? super Unit> continuation );

	Object deleteAll( final RecordDatabaseEntity[] records, final Continuation<? super Unit> continuation );

	Object loadAll( final Continuation<? super List<RecordDatabaseEntity>> continuation );

	Object findByKey( final String key, final Continuation<? super RecordDatabaseEntity> continuation );
}
