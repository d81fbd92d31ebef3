package com.jaldelin.applicationservice.sync;

public final class NotificationServiceKt {
   /**
    * The simple class name of NotificationService, computed once when the class loads.
    */
   private static final String tag = NotificationService.class.getSimpleName();

   public static final String getTag() {
      return tag;
   }
}
