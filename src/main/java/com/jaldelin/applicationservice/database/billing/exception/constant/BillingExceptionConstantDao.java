/*
 * Adds a full-table read and a single-row insert that returns the row id to the shared Dao
 * operations for constants.
 */
package com.jaldelin.applicationservice.database.billing.exception.constant;

import com.jaldelin.applicationservice.database.mapping.Dao;

import java.util.List;

public interface BillingExceptionConstantDao extends Dao<BillingExceptionConstantEntity> {
  List<BillingExceptionConstantEntity> getAll();

  long insertConstant(BillingExceptionConstantEntity constant);
}
