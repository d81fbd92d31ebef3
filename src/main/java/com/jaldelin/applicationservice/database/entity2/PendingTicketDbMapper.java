/*
 * Converts between the ProjectTicket2 model and the flat PendingTicketDb row, using the injected
 * Gson for every JSON column. toEntity serializes list and map properties to JSON text, formats
 * the two calendars as strings and turns booleans into ints. toModel reverses each step, parsing
 * JSON with the nested TypeToken subclasses as resolved by typeOf. A null JSON column reads back
 * as an empty list or object rather than failing.
 */
package com.jaldelin.applicationservice.database.entity2;

import com.github.salomonbrys.kotson.GsonBuilderKt;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.database.mapping.EntityMapper;
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson;
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;

import app.spare.Spare;
import app.ticket.BindingDescriptor;
import app.ticket.DataProviderHeader;
import app.ticket.DeviceHistoryEntry;
import app.ticket.ProjectTicket2;
import app.ticket.TicketHistoryEntry;
import app.core.util.DateUtilsKt;
import app.core.util.NumberUtils;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PendingTicketDbMapper implements EntityMapper<PendingTicketDb, ProjectTicket2> {
    /**
     * Used in both directions, so JSON written by toEntity is parsed by the same instance in
     * toModel.
     */
    private final Gson gson;

    public PendingTicketDbMapper(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public PendingTicketDb toEntity(final ProjectTicket2 source) {
        // Each property is serialized whole. Gson.toJson turns a null property into the text null
        // rather than a SQL null, so toModel's null fallbacks skip it and Gson parses it back to
        // null.
        final String referencesJson = gson.toJson(source.getDataProviders());
        final String linkedIdsJson = gson.toJson(source.getLinkedIds());
        final String output2InputJson = gson.toJson(source.getBindings());
        final String input2OutputJson = gson.toJson(source.getExtraBindings());
        // lastModified uses the seconds-with-zone format, while the date column below uses the
        // date-time format.
        final String lastModified = DateUtilsKt.formatCalendar(source.getLastModified(), DateUtilsKt.getSecondsZoneFormat());

        final String comments = gson.toJson(source.getComments());
        final String deviceHistory = gson.toJson(source.getInfoEntries());
        final String spares = gson.toJson(source.getAttachments());

        // getStatus2() and getGeoLocation() are dereferenced, so both must be non-null. The
        // ticket id becomes databaseId.
        return new PendingTicketDb(
                source.getTicketId(),
                source.getStatus2().getState(),
                source.getGeoLocation().getCity(),
                NumberUtils.toInt(source.getCompleted()),
                referencesJson,
                DateUtilsKt.formatCalendar(source.getModifiedAt(), DateUtilsKt.getDateTimeFormat()),
                linkedIdsJson,
                source.getFooter(),
                NumberUtils.toInt(source.isClosed()),
                source.getLabel(),
                source.getCustomer(),
                source.getSubject(),
                output2InputJson,
                lastModified,
                input2OutputJson,
                source.getRemark(),
                source.getTicketNumber(),
                source.getStatus(),
                source.getSubtitle(),
                source.getTicketNr(),
                deviceHistory,
                gson.toJson(source.getRawTicket()),
                comments,
                spares,
                gson.toJson(source.getAttributes()),
                source.getProject()
        );
    }

    /**
     * Delegates to EntityMapper's shared default, passing this mapper and the varargs array.
     */
    @Override
    public List<PendingTicketDb> toEntities(final ProjectTicket2... entities) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, entities);
    }

    @Override
    public ProjectTicket2 toModel(final PendingTicketDb source) {
        // The id, position, lastModified and project go through the constructor, and every other
        // property is set afterwards.
        final ProjectTicket2 result = new ProjectTicket2(
                source.getDatabaseId(),
                source.getPosition(),
                DateUtilsKt.parseDate(source.getLastModified(), null),
                source.getProject()
        );
        String json;

        // json is reused for the two non-list columns. A null rawJson becomes "{}" so Gson builds
        // a TicketRawJson object rather than returning null.
        json = source.getRawJson();
        if (null == json) {
            json = "{}";
        }
        result.setRawTicket(gson.fromJson(json, typeOf(new RawJsonTypeToken())));

        // new JsonObject().toString() gives "{}", so a null volatileProperties yields an empty
        // attribute map.
        json = source.getVolatileProperties();
        if (null == json) {
            json = new JsonObject().toString();
        }
        result.setAttributes(gson.fromJson(json, typeOf(new ObjectMapTypeToken())));
        // Reverses getStatus2().getState() from toEntity.
        result.setStatus2(TicketState.Companion.fromState(source.getAssignmentState()));
        // A null list column falls back to a new mutable ArrayList, except for the two binding
        // columns handled below.
        result.setDataProviders(null != source.getDataProviderHrefs()
                ? gson.fromJson(source.getDataProviderHrefs(), typeOf(new ReferenceListTypeToken()))
                : new ArrayList<>()
        );
        result.setLinkedIds(null != source.getDependsOn()
                ? gson.fromJson(source.getDependsOn(), typeOf(new IdListTypeToken()))
                : new ArrayList<>());
        // The inputDescriptors column holds the bindings and outputDescriptors the extra bindings,
        // as toEntity writes them. Null falls back to an immutable emptyList, unlike the other lists.
        result.setBindings(null != source.getInputDescriptors()
                ? gson.fromJson(source.getInputDescriptors(), typeOf(new InputDescriptorListTypeToken()))
                : CollectionsKt.emptyList());
        result.setExtraBindings(null != source.getOutputDescriptors()
                ? gson.fromJson(source.getOutputDescriptors(), typeOf(new OutputDescriptorListTypeToken()))
                : CollectionsKt.emptyList());

        result.setComments(null != source.getTicketHistory()
                ? gson.fromJson(source.getTicketHistory(), typeOf(new TicketHistoryListTypeToken()))
                : new ArrayList<>());
        result.setInfoEntries(null != source.getDeviceHistory()
                ? gson.fromJson(source.getDeviceHistory(), typeOf(new DeviceHistoryListTypeToken()))
                : new ArrayList<>());

        // Parsed with the same date-time format that toEntity used to write the date column.
        result.setModifiedAt(DateUtilsKt.parseDate(source.getDate(), DateUtilsKt.getDateTimeFormat()));
        // Reverses the NumberUtils.toInt conversion from toEntity.
        result.setCompleted(NumberUtils.isPositive(source.getDataIsReady()));
        result.setClosed(NumberUtils.isPositive(source.getDisabled()));
        result.setLabel(source.getDiscriminator());
        // A null usedSpares is parsed as "[]", so the attachments become an empty list of Spare.
        result.setAttachments(gson.fromJson(
                null != source.getUsedSpares() ? source.getUsedSpares() : "[]",
                typeOf(new VolatilePropertyListTypeToken())
        ));
        // Each string column goes back to the property toEntity read it from, for example
        // ticketHref to ticketNr and deviceHistoryHref to footer. Changing one direction without
        // the other swaps values between properties.
        result.setTicketNr(source.getTicketHref());
        result.setStatus(source.getPostTicketHref());
        result.setCustomer(source.getFormHref());
        result.setSubject(source.getFormTranslationHref());
        result.setRemark(source.getPartsHref());
        result.setSubtitle(source.getTicketHistoryHref());
        result.setFooter(source.getDeviceHistoryHref());
        return result;
    }

    @Override
    public List<ProjectTicket2> toModels(final PendingTicketDb... entities) {
        return EntityMapper.EntityMapperDefaults.toModels(this, entities);
    }

    // Resolves the token like kotson's typeToken(): all-wildcard parameterized types become their raw type,
    // otherwise wildcards are stripped from the type arguments
    private static Type typeOf(final TypeToken<?> token) {
        // getType returns the type argument that the TypeToken subclass captured.
        final Type type = token.getType();
        if (type instanceof ParameterizedType && GsonBuilderKt.isWildcard((ParameterizedType) type)) {
            return ((ParameterizedType) type).getRawType();
        }
        return GsonBuilderKt.removeTypeWildcards(type);
    }

    /**
     * Each target type needs its own TypeToken subclass because TypeToken reads the generic
     * argument from the subclass declaration. The constructors are package-private, so only this
     * package creates them.
     */
    public static final class ObjectMapTypeToken extends TypeToken<Map<String, Object>> {
        ObjectMapTypeToken() {}
    }

    public static final class RawJsonTypeToken extends TypeToken<TicketRawJson> {
        RawJsonTypeToken() {}
    }

    public static final class ReferenceListTypeToken extends TypeToken<List<DataProviderHeader>> {
        ReferenceListTypeToken() {}
    }

    public static final class IdListTypeToken extends TypeToken<List<Long>> {
        IdListTypeToken() {}
    }

    /**
     * The input and output binding tokens declare the same type, List<? extends
     * BindingDescriptor>, so both columns parse the same way through typeOf.
     */
    public static final class InputDescriptorListTypeToken extends TypeToken<List<? extends BindingDescriptor>> {
        InputDescriptorListTypeToken() {}
    }

    public static final class OutputDescriptorListTypeToken extends TypeToken<List<? extends BindingDescriptor>> {
        OutputDescriptorListTypeToken() {}
    }

    public static final class TicketHistoryListTypeToken extends TypeToken<List<TicketHistoryEntry>> {
        TicketHistoryListTypeToken() {}
    }

    public static final class DeviceHistoryListTypeToken extends TypeToken<List<DeviceHistoryEntry>> {
        DeviceHistoryListTypeToken() {}
    }

    /**
     * Used for usedSpares, which holds the spares list.
     */
    public static final class VolatilePropertyListTypeToken extends TypeToken<List<? extends Spare>> {
        VolatilePropertyListTypeToken() {}
    }
}
