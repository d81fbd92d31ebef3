/*
 * Captures List<DataProviderHeader> for Gson; TicketDbMapper reads the dataProviderHrefs column
 * into the data providers.
 */
package com.jaldelin.applicationservice.database.entity2;

import app.ticket.DataProviderHeader;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class HistoryItemListTypeToken extends TypeToken<List<DataProviderHeader>> {
    HistoryItemListTypeToken() {}
}
