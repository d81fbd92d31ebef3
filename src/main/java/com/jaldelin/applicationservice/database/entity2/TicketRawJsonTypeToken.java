/*
 * Captures TicketRawJson for Gson; TicketDbMapper parses the rawJson column into the model's raw
 * ticket with it.
 */
package com.jaldelin.applicationservice.database.entity2;

import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson;

public final class TicketRawJsonTypeToken extends TypeToken<TicketRawJson> {
    TicketRawJsonTypeToken() {}
}
