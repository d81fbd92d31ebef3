/*
 * Wraps TicketItemDao for ticket group colors. updateColors writes a list through insertItems, and
 * getColors returns the DAO's LiveData stream directly, with no mapping.
 */
package com.jaldelin.applicationservice.sync;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.repository.ticket.groupcolors.TicketItemDao;

import app.ticket.TicketGroupColor;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TicketGroupColorsService {
   private final TicketItemDao repository;

   public final Object updateColors(List<TicketGroupColor> colors, Continuation<? super Unit> completion) {
      Object status = this.repository.insertItems(colors, completion);
      // Returns the suspension marker if the insert suspends, and Unit otherwise, as the
      // suspend-style convention requires.
      return status == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? status : Unit.INSTANCE;
   }

   public final LiveData<List<TicketGroupColor>> getColors() {
      return this.repository.observeItems();
   }

   public TicketGroupColorsService(TicketItemDao ticketGroupColorsRepository) {
      super();
      this.repository = ticketGroupColorsRepository;
   }
}
