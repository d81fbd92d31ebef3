/*
 * Declares storage for TicketGroupColor entries. insertItems saves a list as a suspend function
 * resolving to Unit, and observeItems exposes the stored list as LiveData.
 */
package com.jaldelin.applicationservice.database.repository.ticket.groupcolors;

import androidx.lifecycle.LiveData;

import app.ticket.TicketGroupColor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface TicketItemDao  {
    @Nullable
    Object insertItems(@NotNull final List<TicketGroupColor> colors, @NotNull final Continuation<? super Unit> continuation);
    @NotNull LiveData<List<TicketGroupColor>> observeItems();
}
