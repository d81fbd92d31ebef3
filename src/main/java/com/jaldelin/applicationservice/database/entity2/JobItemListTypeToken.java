/*
 * Captures List<DeviceHistoryEntry> for Gson; TicketDbMapper reads the deviceHistory column into
 * the info entries.
 */
package com.jaldelin.applicationservice.database.entity2;

import app.ticket.DeviceHistoryEntry;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JobItemListTypeToken extends TypeToken<List<DeviceHistoryEntry>> {
    JobItemListTypeToken() {}
}
