/*
 * Categories passed to the log service with each entry; addEventLog uses Data.
 */
package com.jaldelin.applicationservice.sync;

public enum LogGroup {
   Health,
   LifeCycle,
   Domain,
   Data,
   Permissions,
   Trace
}
