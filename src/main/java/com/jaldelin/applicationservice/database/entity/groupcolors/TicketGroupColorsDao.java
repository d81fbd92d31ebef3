/*
 * Group color row access: the inherited writes plus an observable list of all stored rows.
 */
package com.jaldelin.applicationservice.database.entity.groupcolors;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface TicketGroupColorsDao extends com.jaldelin.applicationservice.database.mapping.Dao<TicketGroupColorsDb> {

  LiveData<List<TicketGroupColorsDb>> observeAll();
}
