/*
 * Turns a captured signature and its ticket assignment into an upload payload: the raw image bytes
 * are Base64-encoded, fixed labels and a PNG file and MIME type are attached, and the upload is
 * stamped with the current time in whole seconds. Only the forward direction is implemented, and
 * reverseMap throws.
 */
package com.jaldelin.applicationservice.http.outbound.signature;

import android.util.Base64;

import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper;
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload;

import app.core.util.MiscUtilsKt;
import app.core.util.TimeUtils;
import app.ticket.TicketAssignment;

import kotlin.jvm.internal.StringCompanionObject;

public final class SignatureModelTypeMapper extends AbstractTypeMapper<SignatureModel, OutboundSignatureUpload> {

    @Override
    public OutboundSignatureUpload map(SignatureModel input) {
        TicketAssignment assignment = input.getAssignment();
        byte[] fileContent = input.getSignatureByteArray();
        // Integer division truncates rather than rounds, so 12_999 ms becomes 12 s.
        long currentTimeSeconds = TimeUtils.currentTimeMillis() / 1000;
        String projectIdText = assignment.getProjectIdText();

        // A null project id text is replaced with MiscUtilsKt.empty, so the upload never carries a
        // null there.
        return new OutboundSignatureUpload(
                projectIdText == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : projectIdText,
                String.valueOf(assignment.getCni()),
                "Signature",
                Base64.encodeToString(fileContent, Base64.DEFAULT),
                "Customer signature for ticket report",
                "png",
                "image/png",
                currentTimeSeconds,
                assignment.getTicketId()
        );
    }

    @Override
    public SignatureModel reverseMap(OutboundSignatureUpload input) {
        throw new UnsupportedOperationException();
    }
}
