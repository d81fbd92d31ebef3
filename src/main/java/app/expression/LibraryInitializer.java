/*
 * Single entry point that hands the Application to the startup library's initializer.
 */
package app.expression;

import android.app.Application;

import lib.startup.StartupInitializer;

public final class LibraryInitializer {
   public static final LibraryInitializer INSTANCE = new LibraryInitializer();

   private LibraryInitializer() {
   }

   public final void initialize(Application context) {
      StartupInitializer.init(context);
   }
}
