/*
 * Forwards the Android Application to LibraryInitializer so the expression library is initialized,
 * rejecting a null app first.
 */
package com.jaldelin.applicationservice.domain.reporting;

import android.app.Application;

import app.expression.LibraryInitializer;

import kotlin.jvm.internal.Intrinsics;

public final class ReportingBootstrap {
   public static final void initialize(Application app) {
      Intrinsics.checkNotNullParameter(app, "app");
      LibraryInitializer.INSTANCE.initialize(app);
   }
}
