/*
 * Declares storage for Template reports by module name. hasReport resolves to a Boolean, getReport
 * resolves to the Template, and saveReport stores one; all three are suspend functions taking a
 * Continuation.
 */
package com.jaldelin.applicationservice.database.repository.templates;

import com.jaldelin.applicationservice.domain.reporting.Template;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReportDao {
  @Nullable
  Object getReport(@NotNull final String moduleName,
      @NotNull final Continuation<? super Template> continuation);
  @Nullable
  Object hasReport(@NotNull final String moduleName,
      @NotNull final Continuation<? super Boolean> continuation);
  @Nullable
  Object saveReport(@NotNull final Template report,
      @NotNull final Continuation<? super Unit> continuation);
}
