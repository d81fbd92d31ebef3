package com.jaldelin.applicationservice.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.s;
import androidx.lifecycle.t;

import kotlin.collections.ArraysKt;

import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.mail.MessagingException;

import retrofit2.HttpException;

public final class NetworkExceptionObserverService {
   /**
    * Holds one shared observer per type, created lazily by observe(). The map is not synchronized.
    */
   private final Map<ExceptionType, s<Exception>> observersByType = new LinkedHashMap<>();

   private static final void forwardException(q<Exception> mediator, Exception exception) {
      mediator.l(exception);
   }

   /**
    * MessagingException is checked on the exception itself, but Http and Timeout only on its
    * direct cause. A bare HttpException with no wrapping cause falls through to Exception.
    */
   private final ExceptionType classify(Exception e) {
      return e instanceof MessagingException
         ? ExceptionType.Messaging
         : (
            e.getCause() instanceof HttpException
               ? ExceptionType.Http
               : (e.getCause() instanceof SocketTimeoutException ? ExceptionType.Timeout : ExceptionType.Exception)
         );
   }

   /**
    * An exception whose type nobody has observed yet is dropped, because no observer exists for
    * that type.
    */
   public final void notifyException(Exception e) {
      s<Exception> observer = this.observersByType.get(this.classify(e));
      if (observer != null) {
         observer.l(e);
      }

   }

   /**
    * Each call returns a new merged LiveData. Observers are shared per type, so every caller
    * watching a type receives each of its exceptions.
    */
   public final LiveData<Exception> observe(ExceptionType... types) {
      q<Exception> result = new q<>();

      for (ExceptionType type : ArraysKt.distinct(types)) {
         s<Exception> observer = this.observersByType.get(type);
         if (observer == null) {
            observer = new s<>();
            this.observersByType.put(type, observer);
         }

         result.o(observer, (t<Exception>) e -> forwardException(result, e));
      }

      return result;
   }
}
