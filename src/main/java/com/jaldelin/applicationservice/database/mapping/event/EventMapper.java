/*
 * Converts between Event models and EventDb rows with the injected Gson. toEntity turns the raw
 * JSON element into text and formats the date, and toModel parses both back. The list forms hand
 * their arrays and this mapper to EntityMapperDefaults.
 */
package com.jaldelin.applicationservice.database.mapping.event;

import app.ticket.event.Event;
import app.core.util.DateUtilsKt;

import com.github.salomonbrys.kotson.GsonBuilderKt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.jaldelin.applicationservice.database.mapping.EntityMapper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class EventMapper implements EntityMapper<EventDb, Event> {
    private final Gson gson;

    public EventMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public EventDb toEntity(Event source) {
        final String rawJson;
        final JsonElement rawJsonElement = source.getRawJson();

        if (rawJsonElement == null) {
            rawJson = null;
        } else {
            // toString on a JsonElement yields its JSON text, which toModel parses back. A null
            // element stays a null column.
            rawJson = rawJsonElement.toString();
        }

        // The date is written as ISO text so that toModel can parse it when reading it back.
        return new EventDb(source.getId(), DateUtilsKt.formatCalendar(source.getDate(), DateUtilsKt.getIsoSecondsZoneFormat()),
                source.getEntityType(), source.getLatitude(), source.getLongitude(),
                rawJson, source.getTicketId());
    }

    @Override
    public List<EventDb> toEntities(Event... source) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, source);
    }

    @Override
    public Event toModel(EventDb source) {
        final JsonObject rawJsonElement;
        final String rawJson = source.getRawJson();

        if (rawJson == null) {
            rawJsonElement = null;
        } else {
            // Resolve the type to deserialize into from the token
            Type type = new EventJsonToken().getType();
            Type rawType;
            // EventJsonToken's type is JsonObject, a plain class rather than a ParameterizedType,
            // so the else branch runs. The type then passes through removeTypeWildcards before
            // fromJson.
            if (type instanceof ParameterizedType && GsonBuilderKt.isWildcard((ParameterizedType) type)) {
                rawType = ((ParameterizedType) type).getRawType();
            } else {
                rawType = GsonBuilderKt.removeTypeWildcards(type);
            }
            rawJsonElement = gson.fromJson(rawJson, rawType);
        }

        // Id, entry type, coordinates and ticket id pass through unchanged; only the date and the
        // raw JSON are converted.
        return new Event(source.getId(), DateUtilsKt.parseDate(source.getDate(), null),
                source.getEntryType(), source.getLatitude(), source.getLongitude(),
                rawJsonElement, source.getTicketId());
    }

    @Override
    public List<Event> toModels(EventDb... source) {
        return EntityMapper.EntityMapperDefaults.toModels(this, source);
    }
}
