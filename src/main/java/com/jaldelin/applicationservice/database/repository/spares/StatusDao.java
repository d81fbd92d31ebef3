/*
 * Declares storage for Spare entries. It offers suspend inserts for one item or a list, plus two
 * LiveData streams: one with every stored entry and one with a Boolean synced flag.
 */
package com.jaldelin.applicationservice.database.repository.spares;

import androidx.lifecycle.LiveData;

import app.spare.Spare;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface StatusDao {
  @Nullable
  Object insert(@NotNull final Spare status, @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object insertAll(@NotNull final List<Spare> items,
      @NotNull final Continuation<? super Unit> continuation);
  @NotNull
  LiveData<List<Spare>> getAll();
  @NotNull
  LiveData<Boolean> observeSynced();
}
