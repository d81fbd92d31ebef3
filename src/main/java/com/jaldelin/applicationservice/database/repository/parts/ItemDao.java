/*
 * Declares storage access for Part2 records. Suspend functions read, save and delete parts, one at
 * a time or as lists, and return their result through a Continuation; observeParts exposes the
 * stored parts as LiveData.
 */
package com.jaldelin.applicationservice.database.repository.parts;

import androidx.lifecycle.LiveData;

import app.part.model.Part2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface ItemDao {
  @Nullable
  Object getPart(@Nullable final Long ticketId,
      long positionIdent, @NotNull final Continuation<? super Part2> continuation);
  @NotNull
  Object getItems(@NotNull final Continuation<? super List<Part2>> continuation);
  @Nullable
  Object saveParts(@NotNull final List<Part2> parts,
      @NotNull final Continuation<? super Unit> continuation);
  /**
   * observeParts returns LiveData directly, so it is not a suspend call and takes no Continuation.
   */
  @NotNull
  LiveData<List<Part2>> observeParts();
  @Nullable
  Object deleteParts(@NotNull final List<Part2> parts,
      @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object savePart(@NotNull final Part2 part, @NotNull final Continuation<? super Unit> continuation);
}
