/*
 * Status values for a database reset: Idle, plus the outcomes Successful and UnSuccessful.
 */
package com.jaldelin.applicationservice.sync;

public enum ResetDbResult {
   Idle,
   Successful,
   UnSuccessful
}
