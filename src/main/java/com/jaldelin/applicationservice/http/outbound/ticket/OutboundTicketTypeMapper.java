/*
 * Converts a ticket assignment into the OutboundTicket payload. It first edits the raw ticket
 * object in place. Every reported duration's start and end are converted to ISO date-time.
 * Checklist logs whose value id is missing or zero are dropped, both on the last intervention and
 * at ticket level. The edited raw ticket is then bundled with the used items, converted by the
 * injected part mapper, and the status.
 */
package com.jaldelin.applicationservice.http.outbound.ticket;

import static java.util.Optional.ofNullable;

import com.jaldelin.applicationservice.database.rawjson.ticket.ChecklistItemValue;
import com.jaldelin.applicationservice.database.rawjson.ticket.ChecklistLogsItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.InterventionsItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.Reporting;
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson;
import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPart;

import app.core.util.DateUtilsKt;
import app.part.model.Part2;
import app.ticket.TicketAssignment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class OutboundTicketTypeMapper extends AbstractTypeMapper<TicketAssignment, OutboundTicket> {

    /**
     * Converts the assignment's used items into outbound parts. It is supplied by the constructor
     * so part mapping stays separate from ticket mapping.
     */
    private final ITypeMapper<Part2, OutboundPart> partMapper;

    public OutboundTicketTypeMapper(ITypeMapper<Part2, OutboundPart> partMapper) {
        this.partMapper = partMapper;
    }

    @Override
    public OutboundTicket map(TicketAssignment input) {

        // A missing raw ticket is replaced by a new empty TicketRawJson, so the steps below need
        // no null checks and that empty object is what gets sent.
        TicketRawJson rawTicket = ofNullable(input.getRawTicket()).orElse(new TicketRawJson());

        List<ChecklistLogsItem> removedList;

        // Converts the start and end of every reported duration to ISO date-time
        if (rawTicket.getInterventions() != null) {
            // Interventions without reporting, and reporting without durations, are skipped
            // instead of failing.
            rawTicket.getInterventions()
                    .stream()
                    .map(InterventionsItem::getReporting)
                    .filter(Objects::nonNull)
                    .map(Reporting::getDurations)
                    .filter(Objects::nonNull)
                    .forEach(durationsItems -> {
                        durationsItems.forEach(duration -> {
                            duration.setStart(DateUtilsKt.toIsoDateTime(duration.getStart()));
                            duration.setEnd(DateUtilsKt.toIsoDateTime(duration.getEnd()));
                        });
                    });
        }

        // Checklist logs without a set value are dropped
        Optional.ofNullable(rawTicket.getInterventions())
                .map(CollectionsKt::lastOrNull)
                .ifPresent(intervention -> intervention.setChecklistLogs(
                        Optional.ofNullable(intervention.getChecklistLogs())
                                .map(this::removeUnsetCheckListLogs)
                                .orElse(null)));

        // The ticket-level logs are filtered by the same rule; a null list stays null rather than
        // becoming empty.
        removedList = Optional.ofNullable(rawTicket.getChecklistLogs())
                .map(this::removeUnsetCheckListLogs)
                .orElse(null);
        rawTicket.setChecklistLogs(removedList);

        // A missing status is sent as an empty string, and the final flag is always false here.
        return new OutboundTicket(input.getTicketId(),
                rawTicket,
                partMapper.map(input.getUsedItems()),
                ofNullable(input.getStatus()).orElse(""),
                false);
    }

    @Override
    public TicketAssignment reverseMap(OutboundTicket input) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns a new list, in the original order, that keeps only logs whose value id is non-zero.
     * A missing value or id counts as 0, so ids [5, 0, null] keep only the first. The input list
     * is not modified.
     */
    private List<ChecklistLogsItem> removeUnsetCheckListLogs(List<ChecklistLogsItem> checkListLogs) {
        List<ChecklistLogsItem> removedList = new ArrayList<>();
        for (ChecklistLogsItem item: checkListLogs) {
            long typeId = Optional.ofNullable(item.getChecklistItemValue())
                    .map(ChecklistItemValue::getId)
                    .orElse(0L);
            if (typeId != 0L)
                removedList.add(item);
        }
        return removedList;
    }

}
