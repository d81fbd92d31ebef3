/*
 * Converts a Part2 into an OutboundPart for sending, copying most fields directly. Only this
 * direction works: reverseMap throws UnsupportedOperationException.
 */
package com.jaldelin.applicationservice.http.outbound.part;

import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper;

import app.part.model.Part2;
import app.core.util.DateUtilsKt;
import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.StringCompanionObject;

public final class OutboundPartTypeMapper extends AbstractTypeMapper<Part2, OutboundPart> {
    @Override
    public OutboundPart map(Part2 input) {
        // A different-part return is encoded as -1 and anything else as 0. A null feedback status,
        // return part description or failure code is replaced by MiscUtilsKt's empty String value,
        // and the sent time goes through toIsoDateTime.
        return new OutboundPart(
                input.getPositionIdent(),
                input.isDifferentPartReturn() ? -1 : 0,
                input.getRemovedPartNumber(),
                input.getFeedbackStatus() == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : input.getFeedbackStatus(),
                input.getFeedbackDesc(),
                input.getErrorCode(),
                input.getReturnPartDescription() == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : input.getReturnPartDescription(),
                DateUtilsKt.toIsoDateTime(input.getGsemSent()),
                input.getPartUsage(),
                input.getGsemFailureCode() == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : input.getGsemFailureCode()
        );
    }

    @Override
    public Part2 reverseMap(OutboundPart input) {
        throw new UnsupportedOperationException();
    }
}
