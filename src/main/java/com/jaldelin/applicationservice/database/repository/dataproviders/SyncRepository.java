package com.jaldelin.applicationservice.database.repository.dataproviders;

import app.ticket.dataprovider.DataProviderValuesForSelection;

import f.t;
import f.w.d_2;

import java.util.Collection;
import java.util.List;

public interface SyncRepository {

    Object sendBatch(DataProviderValuesForSelection[] listOfData, d_2<? super t> continuation);

    /**
     * Returns a single record for the given key string.
     */
    Object findRecord(String cacheHit, d_2<? super DataProviderValuesForSelection> continuation);

    /**
     * Accepts any Collection, so order and duplicates in the input are up to the caller.
     */
    Object filterKnown(Collection<String> requestedRefs, d_2<? super List<String>> continuation);
}
