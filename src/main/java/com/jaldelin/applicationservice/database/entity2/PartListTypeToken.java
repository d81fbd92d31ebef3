/*
 * Captures List<TicketHistoryEntry> for Gson; TicketDbMapper reads the ticketHistory column into
 * the comments.
 */
package com.jaldelin.applicationservice.database.entity2;

import app.ticket.TicketHistoryEntry;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PartListTypeToken extends TypeToken<List<TicketHistoryEntry>> {
    PartListTypeToken() {}
}
