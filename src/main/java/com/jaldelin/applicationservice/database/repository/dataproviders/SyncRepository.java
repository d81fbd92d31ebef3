/*
 * Declares suspend operations over DataProviderValuesForSelection records: sending an array of
 * them in one call, fetching one by a string key, and returning a list of strings for a collection
 * of references.
 */
package com.jaldelin.applicationservice.database.repository.dataproviders;

import app.ticket.dataprovider.DataProviderValuesForSelection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.List;

public interface SyncRepository {

    Object sendBatch(DataProviderValuesForSelection[] listOfData, Continuation<? super Unit> continuation);

    Object findRecord(String cacheHit, Continuation<? super DataProviderValuesForSelection> continuation);

    Object filterKnown(Collection<String> requestedRefs, Continuation<? super List<String>> continuation);
}
