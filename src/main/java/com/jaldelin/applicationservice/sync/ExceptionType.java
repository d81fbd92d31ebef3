/*
 * Categories that NetworkExceptionObserverService assigns to reported exceptions, with Exception
 * as the fallback.
 */
package com.jaldelin.applicationservice.sync;

public enum ExceptionType {
   Exception,
   Http,
   Timeout,
   Messaging
}
