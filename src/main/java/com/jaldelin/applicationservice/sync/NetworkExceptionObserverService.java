/*
 * Routes reported exceptions by category to LiveData streams. observe creates one MutableLiveData
 * per ExceptionType the first time that type is asked for, and merges the requested types into a
 * new MediatorLiveData. notifyException classifies an exception and posts it to that type's
 * stream. An exception whose type has never been observed is dropped.
 */
package com.jaldelin.applicationservice.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.collections.ArraysKt;

import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.mail.MessagingException;

import retrofit2.HttpException;

public final class NetworkExceptionObserverService {
   private final Map<ExceptionType, MutableLiveData<Exception>> observersByType = new LinkedHashMap<>();

   private static final void forwardException(MediatorLiveData<Exception> mediator, Exception exception) {
      mediator.postValue(exception);
   }

   private final ExceptionType classify(Exception e) {
      // MessagingException is matched on the exception itself, while HttpException and
      // SocketTimeoutException are matched only as the direct cause. A SocketTimeoutException with
      // no cause therefore falls into Exception.
      return e instanceof MessagingException
         ? ExceptionType.Messaging
         : (
            e.getCause() instanceof HttpException
               ? ExceptionType.Http
               : (e.getCause() instanceof SocketTimeoutException ? ExceptionType.Timeout : ExceptionType.Exception)
         );
   }

   public final void notifyException(Exception e) {
      MutableLiveData<Exception> observer = this.observersByType.get(this.classify(e));
      if (observer != null) {
         observer.postValue(e);
      }

   }

   public final LiveData<Exception> observe(ExceptionType... types) {
      MediatorLiveData<Exception> result = new MediatorLiveData<>();

      // Duplicate types are removed because MediatorLiveData rejects the same source added a
      // second time with a different observer.
      for (ExceptionType type : ArraysKt.distinct(types)) {
         MutableLiveData<Exception> observer = this.observersByType.get(type);
         if (observer == null) {
            observer = new MutableLiveData<>();
            this.observersByType.put(type, observer);
         }

         result.addSource(observer, (Observer<Exception>) e -> forwardException(result, e));
      }

      return result;
   }
}
