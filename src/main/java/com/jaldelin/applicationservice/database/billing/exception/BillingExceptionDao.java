/*
 * Extends the shared Dao operations for exception rows with a one-shot lookup by ticket id and an
 * observable LiveData one.
 */
package com.jaldelin.applicationservice.database.billing.exception;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.mapping.Dao;

import java.util.List;

public interface BillingExceptionDao extends Dao<BillingExceptionEntity> {
  List<BillingExceptionEntity> getByTicketId(long ticketId);

  LiveData<List<BillingExceptionEntity>> observeByTicketId(long ticketId);
}
