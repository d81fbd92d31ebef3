/*
 * Declares storage for Carrier lists as Kotlin suspend functions. Each one takes a Continuation
 * that receives the result, and its returned Object is either that result or the coroutine
 * suspension marker.
 */
package com.jaldelin.applicationservice.database.repository.parts;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface CarrierDao {
  @Nullable
  Object deleteCarriers(@NotNull final List<Carrier> carriers, @NotNull final Continuation<? super Unit> continuation);
  @NotNull
  Object getCarriers(@NotNull final Continuation<? super List<Carrier>> continuation);
  @Nullable
  Object saveCarriers(@NotNull final List<Carrier> carriers,
      @NotNull final Continuation<? super Unit> continuation);
}
