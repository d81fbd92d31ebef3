/*
 * Builds an OutboundPartConfirmation from a Part2 in one direction only, and reverseMap throws
 * UnsupportedOperationException.
 */
package com.jaldelin.applicationservice.http.outbound.part;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;
import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper;

import app.part.model.Part2;
import app.core.util.DateUtilsKt;

import kotlin.collections.CollectionsKt;

import java.util.Calendar;

public final class PartConfirmationTypeMapper extends AbstractTypeMapper<Part2, OutboundPartConfirmation> {

    @Override
    public OutboundPartConfirmation map(Part2 input) {
        final Carrier usedCarrier = input.getUsedCarrier();

        // The timestamp is the moment of mapping, not a value from the part, and the position
        // ident is wrapped in a one-element string list. A null local status throws
        // NullPointerException at name(), while a missing carrier just sends a null name.
        return new OutboundPartConfirmation(
                CollectionsKt.listOf(String.valueOf(input.getPositionIdent())),
                DateUtilsKt.formatCalendar(Calendar.getInstance(), DateUtilsKt.getIsoSecondsZoneFormat()),
                input.getLocalStatus().name(),
                usedCarrier != null ? usedCarrier.getName() : null,
                input.getReturnTracking()
        );
    }

    @Override
    public Part2 reverseMap(OutboundPartConfirmation input) {
        throw new UnsupportedOperationException();
    }
}
