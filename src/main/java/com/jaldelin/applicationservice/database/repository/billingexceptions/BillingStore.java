package com.jaldelin.applicationservice.database.repository.billingexceptions;

import androidx.lifecycle.LiveData;

import app.ticket.billing.BillingException;

import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;

import f.t;
import f.w.d_2;

import java.util.List;

public interface BillingStore {

    /**
     * Entries are keyed by ticket id. This LiveData form lets observers see later changes, while
     * loadEntries reads the same ticket's entries once.
     */
    LiveData<List<BillingException>> observeEntries(long ticketId);

    Object loadEntries(long ticketId, d_2<? super List<BillingException>> context);

    Object insertEntry(BillingException billingException, d_2<? super t> context);

    /**
     * Constants are stored apart from entries and are read back through
     * getBillingExceptionConstants.
     */
    Object insertConstants(List<Constant> constants, d_2<? super t> context);

    Object updateEntry(BillingException billingException, d_2<? super t> context);

    Object getBillingExceptionConstants(d_2<? super List<Constant>> context);
}
