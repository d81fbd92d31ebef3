/*
 * Maps an info item to its outbound form. A null message is replaced with MiscUtilsKt.empty, and
 * the type string from the item's constant is checked against five known InfoType values. When it
 * matches, that InfoType's value is sent, which is the same string that came in but now validated.
 * Any other type throws UnsupportedOperationException, and so does a missing constant unless it
 * matches, which aborts the whole mapping.
 */
package com.jaldelin.applicationservice.http.outbound.ticket;

import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoType;
import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper;

import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class OutboundTicketInfoMapper extends AbstractTypeMapper<InfoItem, OutboundTicketInfoItem> {


    @Override
    public OutboundTicketInfoItem map(InfoItem input) {
        String message = input.getMessage();
        Constant infoTypeConstant = input.getInfoTypeConstant();
        // The type passes through getInfoType only for validation: the output value is the matched
        // InfoType's own value.
        return new OutboundTicketInfoItem(message == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : message,
                getInfoType(infoTypeConstant == null ? null : infoTypeConstant.getEnumeration()).getValue());
    }

    @Override
    public InfoItem reverseMap(OutboundTicketInfoItem input) {
        throw new UnsupportedOperationException();
    }

    /**
     * Intrinsics.areEqual compares without failing on null. The checks run in order and the first
     * match wins.
     */
    private InfoType getInfoType(String type) {
        if (Intrinsics.areEqual(type, InfoType.RescheduleRequestInfo.getValue())) {
            return InfoType.RescheduleRequestInfo;
        } else if (Intrinsics.areEqual(type, InfoType.PartRequestInfo.getValue())) {
            return InfoType.PartRequestInfo;
        } else if (Intrinsics.areEqual(type, InfoType.StatusUpdateInfo.getValue())) {
            return InfoType.StatusUpdateInfo;
        } else if (Intrinsics.areEqual(type, InfoType.EngineerFeedBackInfo.getValue())) {
            return InfoType.EngineerFeedBackInfo;
        } else if (Intrinsics.areEqual(type, InfoType.EngineerDelayInfo.getValue())) {
            return InfoType.EngineerDelayInfo;
        } else {
            // Reached for any type string that is not among the five values above.
            throw new UnsupportedOperationException();
        }
    }
}
