/*
 * Declares storage for BillingException entries keyed by ticket id, plus a separate list of
 * Constant values. Reads and writes are Kotlin suspend functions seen from Java: each takes a
 * Continuation and returns Object, either the result or the suspension marker.
 */
package com.jaldelin.applicationservice.database.repository.billingexceptions;

import androidx.lifecycle.LiveData;

import app.ticket.billing.BillingException;

import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface BillingStore {

    /**
     * Unlike loadEntries, this gives a LiveData that an observer can watch instead of a single
     * suspended read.
     */
    LiveData<List<BillingException>> observeEntries(long ticketId);

    Object loadEntries(long ticketId, Continuation<? super List<BillingException>> context);

    Object insertEntry(BillingException billingException, Continuation<? super Unit> context);

    Object insertConstants(List<Constant> constants, Continuation<? super Unit> context);

    Object updateEntry(BillingException billingException, Continuation<? super Unit> context);

    Object getBillingExceptionConstants(Continuation<? super List<Constant>> context);
}
