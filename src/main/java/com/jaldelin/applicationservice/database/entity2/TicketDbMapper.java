/*
 * Converts between the TicketAssignment model and the flat TicketDb row using one injected Gson.
 * toEntity serialises each list, map and the raw ticket to JSON text, formats dates through
 * DateUtilsKt and turns boolean flags into ints; toModel reverses each step, parsing JSON columns
 * with the type tokens passed through resolveType and substituting empty values for null columns.
 * Several model values sit in columns with unrelated names, such as the footer in
 * deviceHistoryHref, so both methods must keep the same pairing. The batch methods delegate to
 * EntityMapper's defaults.
 */
package com.jaldelin.applicationservice.database.entity2;

import com.github.salomonbrys.kotson.GsonBuilderKt;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaldelin.applicationservice.database.mapping.EntityMapper;
import com.jaldelin.applicationservice.database.mapping.location.LocationDb;
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;

import app.ticket.TicketAssignment;
import app.core.util.DateUtilsKt;
import app.core.util.NumberUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TicketDbMapper implements EntityMapper<TicketDb, TicketAssignment> {

    /**
     * Used in both directions, so its configuration decides the JSON shape in the text columns and
     * must match whatever wrote existing rows.
     */
    private final Gson gson;

    public TicketDbMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public TicketDb toEntity(TicketAssignment ticketAssignment) {
        // Gson's toJson writes a null collection as the text null, which toModel later parses back
        // to null rather than to the empty fallback.
        final String dataProviders = gson.toJson(ticketAssignment.getDataProviders());
        final String dependsOn = gson.toJson(ticketAssignment.getLinkedIds());
        final String inputDescriptors = gson.toJson(ticketAssignment.getBindings());
        final String outputDescriptors = gson.toJson(ticketAssignment.getExtraBindings());
        // getGeoLocation() is read here and again for the city, so it must be non-null; the
        // coordinates go into LocationDb and the city into its own column.
        final LocationDb mapSql = new LocationDb(ticketAssignment.getGeoLocation().getLatitude(), ticketAssignment.getGeoLocation().getLongitude());
        final String ticketHistory = gson.toJson(ticketAssignment.getComments());
        final String deviceHistory = gson.toJson(ticketAssignment.getInfoEntries());
        final String usedSpares = gson.toJson(ticketAssignment.getAttachments());
        final String rawJson = gson.toJson(ticketAssignment.getRawTicket());
        // lastModified uses the seconds-zone format, while modifiedAt below uses the ISO date
        // format, which toModel parses with the same ISO format.
        final String lastModified = DateUtilsKt.formatCalendar(ticketAssignment.getLastModified(), DateUtilsKt.getSecondsZoneFormat());
        final String volatileProperties = gson.toJson(ticketAssignment.getAttributes());
        // Arguments follow TicketDb's parameter order exactly; for example getTicketNumber() lands
        // in position, getStatus() in postTicketHref and getTicketNr() in ticketHref, and toModel
        // reads each back from that same getter.
        return new TicketDb(
                ticketAssignment.getTicketId(),
                ticketAssignment.getStatus2().getState(),
                ticketAssignment.getGeoLocation().getCity(),
                NumberUtils.toInt(ticketAssignment.getCompleted()),
                dataProviders,
                ticketAssignment.getSortKey(),
                ticketAssignment.isChanged(),
                DateUtilsKt.formatCalendar(ticketAssignment.getModifiedAt(), DateUtilsKt.getIsoDateFormat()),
                dependsOn,
                ticketAssignment.getFooter(),
                NumberUtils.toInt(ticketAssignment.isClosed()),
                ticketAssignment.getLabel(),
                ticketAssignment.getCustomer(),
                ticketAssignment.getSubject(),
                inputDescriptors,
                lastModified,
                mapSql,
                outputDescriptors,
                ticketAssignment.getRemark(),
                ticketAssignment.getTicketNumber(),
                ticketAssignment.getStatus(),
                ticketAssignment.getSubtitle(),
                ticketAssignment.getTicketNr(),
                deviceHistory,
                rawJson,
                ticketHistory,
                usedSpares,
                volatileProperties,
                DateUtilsKt.formatCalendarOrNull(ticketAssignment.getScheduledEnd(), DateUtilsKt.getSecondsZoneFormat()),
                NumberUtils.toInt(ticketAssignment.isEscalated()),
                ticketAssignment.getWorkflowStep(),
                ticketAssignment.getTotalCount()
        );
    }

    @Override
    public List<TicketDb> toEntities(TicketAssignment... ticketAssignments) {
        // Batch form; the per-item work is this class's toEntity.
        return EntityMapper.EntityMapperDefaults.toEntities(this, ticketAssignments);
    }

    @Override
    public TicketAssignment toModel(TicketDb ticketDb) {
        // Starts from id, position and lastModified; lastModified is parsed with a null format
        // argument, whereas date below passes the ISO format.
        final TicketAssignment ticketAssignment = new TicketAssignment(
                ticketDb.getId(),
                ticketDb.getPosition(),
                DateUtilsKt.parseDate(ticketDb.getLastModified(), null));

        String rawJson = ticketDb.getRawJson();
        // An empty string makes Gson's fromJson return null, so a missing raw JSON column gives a
        // null raw ticket instead of an exception.
        if (rawJson == null) {
            rawJson = "";
        }
        ticketAssignment.setRawTicket(gson.fromJson(rawJson, resolveType(new TicketRawJsonTypeToken().getType())));
        ticketAssignment.setChanged(ticketDb.isConfirmed());
        String volatileProperties = ticketDb.getVolatileProperties();
        // Null becomes the text of an empty JsonObject, so attributes come back as an empty map
        // rather than null.
        if (volatileProperties == null) {
            volatileProperties = new JsonObject().toString();
        }
        ticketAssignment.setAttributes(gson.fromJson(volatileProperties, resolveType(new MapTypeToken().getType())));
        ticketAssignment.setStatus2(TicketState.Companion.fromState(ticketDb.getAssignmentState()));

        // Missing list columns fall back to empty lists instead of being parsed
        final String dataProviderHrefs = ticketDb.getDataProviderHrefs();
        // This fallback and those for linkedIds, comments and infoEntries are mutable ArrayLists;
        // a stored JSON null still parses to null and replaces the fallback.
        List dataProviders = new ArrayList<>();
        if (dataProviderHrefs != null) {
            dataProviders = gson.fromJson(dataProviderHrefs, resolveType(new HistoryItemListTypeToken().getType()));
        }
        ticketAssignment.setDataProviders(dataProviders);
        ticketAssignment.setSortKey(ticketDb.getEventId());
        final String dependsOn = ticketDb.getDependsOn();
        List linkedIds = new ArrayList<>();
        if (dependsOn != null) {
            linkedIds = gson.fromJson(dependsOn, resolveType(new LongListTypeToken().getType()));
        }
        ticketAssignment.setLinkedIds(linkedIds);
        final String inputDescriptors = ticketDb.getInputDescriptors();
        // Unlike the ArrayList fallbacks, bindings and extraBindings default to an immutable empty
        // list, so adding to them throws UnsupportedOperationException.
        List bindings = Collections.emptyList();
        if (inputDescriptors != null) {
            bindings = gson.fromJson(inputDescriptors, resolveType(new DescriptorJsonListTypeToken().getType()));
        }
        ticketAssignment.setBindings(bindings);
        final String outputDescriptors = ticketDb.getOutputDescriptors();
        List extraBindings = Collections.emptyList();
        if (outputDescriptors != null) {
            extraBindings = gson.fromJson(outputDescriptors, resolveType(new ParamListTypeToken().getType()));
        }
        ticketAssignment.setExtraBindings(extraBindings);
        final String ticketHistory = ticketDb.getTicketHistory();
        List comments = new ArrayList<>();
        if (ticketHistory != null) {
            comments = gson.fromJson(ticketHistory, resolveType(new PartListTypeToken().getType()));
        }
        ticketAssignment.setComments(comments);
        final String deviceHistory = ticketDb.getDeviceHistory();
        List infoEntries = new ArrayList<>();
        if (deviceHistory != null) {
            infoEntries = gson.fromJson(deviceHistory, resolveType(new JobItemListTypeToken().getType()));
        }
        ticketAssignment.setInfoEntries(infoEntries);
        ticketAssignment.setModifiedAt(DateUtilsKt.parseDate(ticketDb.getDate(), DateUtilsKt.getIsoDateFormat()));
        // Int flags return to booleans through NumberUtils.isPositive, the counterpart to
        // NumberUtils.toInt in toEntity.
        ticketAssignment.setCompleted(NumberUtils.isPositive(ticketDb.getDataIsReady()));
        ticketAssignment.setClosed(NumberUtils.isPositive(ticketDb.getDisabled()));
        ticketAssignment.setLabel(ticketDb.getDiscriminator());
        String usedSpares = ticketDb.getUsedSpares();
        if (usedSpares == null) {
            // Null becomes an empty JSON array, so attachments come back as an empty list rather
            // than null.
            usedSpares = "[]";
        }
        ticketAssignment.setAttachments(gson.fromJson(usedSpares, resolveType(new DescriptorListTypeToken().getType())));
        // The href-named columns hold plain model values, so ticketHref feeds ticketNr,
        // postTicketHref feeds status, formHref feeds customer, and so on, mirroring toEntity.
        ticketAssignment.setTicketNr(ticketDb.getTicketHref());
        ticketAssignment.setStatus(ticketDb.getPostTicketHref());
        ticketAssignment.setCustomer(ticketDb.getFormHref());
        ticketAssignment.setSubject(ticketDb.getFormTranslationHref());
        ticketAssignment.setRemark(ticketDb.getPartsHref());
        ticketAssignment.setSubtitle(ticketDb.getTicketHistoryHref());
        ticketAssignment.setFooter(ticketDb.getDeviceHistoryHref());
        // parseDateOrNull pairs with formatCalendarOrNull in toEntity, so a missing completion
        // date round-trips as null.
        ticketAssignment.setScheduledEnd(DateUtilsKt.parseDateOrNull(ticketDb.getDateOfCompletion(), DateUtilsKt.getSecondsZoneFormat()));
        ticketAssignment.setEscalated(NumberUtils.isPositive(ticketDb.getRescheduleRequestSent()));
        // unSeenInfoCount feeds workflowStep and partsCount feeds totalCount, the reverse of the
        // last two toEntity arguments.
        ticketAssignment.setWorkflowStep(ticketDb.getUnSeenInfoCount());
        ticketAssignment.setTotalCount(ticketDb.getPartsCount());

        return ticketAssignment;
    }

    @Override
    public List<TicketAssignment> toModels(TicketDb... ticketDbs) {
        // Batch form; the per-item work is this class's toModel.
        return EntityMapper.EntityMapperDefaults.toModels(this, ticketDbs);
    }

    /**
     * Resolves a type token's type for Gson through kotson's type helpers,
     * using the raw type of a parameterized type where kotson accepts it.
     */
    private static Type resolveType(Type type) {
        // Token types such as List<? extends Spare> carry wildcard arguments; when kotson's
        // isWildcard accepts one, Gson receives only the raw List and so gets no element type.
        if (type instanceof ParameterizedType && GsonBuilderKt.isWildcard((ParameterizedType) type)) {
            return ((ParameterizedType) type).getRawType();
        }
        // Every other type, including the non-parameterized TicketRawJson, goes through kotson's
        // removeTypeWildcards before reaching Gson.
        return GsonBuilderKt.removeTypeWildcards(type);
    }
}
