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
import app.ticket.ProjectTicket;
import app.ticket.TicketHistoryEntry;
import app.core.util.DateUtilsKt;
import app.core.util.NumberUtils;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Columns do not always hold what their names suggest. references go to dataProviderHrefs,
 * linkedIds to dependsOn, comments to ticketHistory and spares to usedSpares. output2Input goes to
 * inputDescriptors and input2Output to outputDescriptors.
 */
public final class PendingTicketDbMapper implements EntityMapper<PendingTicketDb, ProjectTicket> {
    private final Gson gson;

    public PendingTicketDbMapper(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public PendingTicketDb toEntity(final ProjectTicket source) {
        // Gson writes a null value as the text "null". Columns written here are therefore never
        // Java null, and reading "null" back gives null, not the empty fallbacks in toRaw.
        final String referencesJson = gson.toJson(source.getReferences());
        final String linkedIdsJson = gson.toJson(source.getLinkedIds());
        final String output2InputJson = gson.toJson(source.getOutput2Input());
        final String input2OutputJson = gson.toJson(source.getInput2Output());
        // lastModified uses the default formatCalendar format, while date uses
        // getDateTimeFormat(). toRaw parses each with the matching call, so a format change must
        // be made on both sides.
        final String lastModified = DateUtilsKt.formatCalendar(source.getLastModified());

        final String comments = gson.toJson(source.getComments());
        final String deviceHistory = gson.toJson(source.getDeviceHistory());
        final String spares = gson.toJson(source.getSpares());

        // getAssignmentState() and getAddress() are dereferenced, so both must be non-null. The
        // ticket id becomes databaseId.
        return new PendingTicketDb(
                source.getTicketId(),
                source.getAssignmentState().getState(),
                source.getAddress().getCity(),
                NumberUtils.toInt(source.getDataIsReady()),
                referencesJson,
                DateUtilsKt.formatCalendar(source.getDate(), DateUtilsKt.getDateTimeFormat()),
                linkedIdsJson,
                source.getDeviceHistoryHref(),
                NumberUtils.toInt(source.getDisabled()),
                source.getDiscriminator(),
                source.getFormHref(),
                source.getFormTranslationHref(),
                output2InputJson,
                lastModified,
                input2OutputJson,
                source.getPartsHref(),
                source.getPosition(),
                source.getPostTicketHref(),
                source.getTicketHistoryHref(),
                source.getTicketHref(),
                deviceHistory,
                gson.toJson(source.getRawJson()),
                comments,
                spares,
                gson.toJson(source.getVolatileProperties()),
                source.getProject()
        );
    }

    @Override
    public List<PendingTicketDb> toEntities(final ProjectTicket... entities) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, entities);
    }

    @Override
    public ProjectTicket toModel(final PendingTicketDb source) {
        // Only id, position, the parsed lastModified and project go through the constructor.
        // Everything else is set afterwards.
        final ProjectTicket result = new ProjectTicket(
                source.getDatabaseId(),
                source.getPosition(),
                DateUtilsKt.parseDate(source.getLastModified()),
                source.getProject()
        );
        String json;

        json = source.getRawJson();
        // A null rawJson column is read as an empty object, not as null.
        if (null == json) {
            json = "{}";
        }
        result.setRawJson(gson.fromJson(json, typeOf(new RawJsonTypeToken())));

        // A null volatileProperties column is read as an empty map.
        json = source.getVolatileProperties();
        if (null == json) {
            json = new JsonObject().toString();
        }
        result.setVolatileProperties(gson.fromJson(json, typeOf(new ObjectMapTypeToken())));
        result.setAssignmentState(TicketState.Companion.fromState(source.getAssignmentState()));
        // Null list columns fall back to mutable ArrayLists.
        result.setReferences(null != source.getDataProviderHrefs()
                ? gson.fromJson(source.getDataProviderHrefs(), typeOf(new ReferenceListTypeToken()))
                : new ArrayList<>()
        );
        result.setLinkedIds(null != source.getDependsOn()
                ? gson.fromJson(source.getDependsOn(), typeOf(new IdListTypeToken()))
                : new ArrayList<>());
        // Read crosswise: the inputDescriptors column feeds setOutputDescriptors and
        // outputDescriptors feeds setInputDescriptors. Null falls back to an immutable emptyList,
        // unlike the other lists.
        result.setOutputDescriptors(null != source.getInputDescriptors()
                ? gson.fromJson(source.getInputDescriptors(), typeOf(new InputDescriptorListTypeToken()))
                : CollectionsKt.emptyList());
        result.setInputDescriptors(null != source.getOutputDescriptors()
                ? gson.fromJson(source.getOutputDescriptors(), typeOf(new OutputDescriptorListTypeToken()))
                : CollectionsKt.emptyList());

        result.setComments(null != source.getTicketHistory()
                ? gson.fromJson(source.getTicketHistory(), typeOf(new TicketHistoryListTypeToken()))
                : new ArrayList<>());
        result.setDeviceHistory(null != source.getDeviceHistory()
                ? gson.fromJson(source.getDeviceHistory(), typeOf(new DeviceHistoryListTypeToken()))
                : new ArrayList<>());

        // The date column is parsed with getDateTimeFormat() to match toDatabase, and the result
        // is stored as modifiedAt.
        result.setModifiedAt(DateUtilsKt.parseDate(source.getDate(), DateUtilsKt.getDateTimeFormat()));
        result.setCompleted(NumberUtils.isPositive(source.getDataIsReady()));
        result.setClosed(NumberUtils.isPositive(source.getDisabled()));
        result.setLabel(source.getDiscriminator());
        // A null usedSpares column parses from "[]" and gives an empty list.
        result.setSpares(gson.fromJson(
                null != source.getUsedSpares() ? source.getUsedSpares() : "[]",
                typeOf(new VolatilePropertyListTypeToken())
        ));
        // The href columns are read into fields with different names: ticketNr, status, customer,
        // subject, remark, subtitle and footer.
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
    public List<ProjectTicket> toModels(final PendingTicketDb... entities) {
        return EntityMapper.EntityMapperDefaults.toModels(this, entities);
    }

    // Resolves the token like kotson's typeToken(): all-wildcard parameterized types become their raw type,
    // otherwise wildcards are stripped from the type arguments
    private static Type typeOf(final TypeToken<?> token) {
        final Type type = token.getType();
        if (type instanceof ParameterizedType && GsonBuilderKt.isWildcard((ParameterizedType) type)) {
            return ((ParameterizedType) type).getRawType();
        }
        return GsonBuilderKt.removeTypeWildcards(type);
    }

    /**
     * Each token is a named subclass so that TypeToken records the generic supertype for
     * getType(). The constructors are package-private.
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

    public static final class VolatilePropertyListTypeToken extends TypeToken<List<? extends Spare>> {
        VolatilePropertyListTypeToken() {}
    }
}
