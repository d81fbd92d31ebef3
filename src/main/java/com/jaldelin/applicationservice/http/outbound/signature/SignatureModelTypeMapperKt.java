/*
 * Named constants that match the literals the signature mapper passes inline: document type,
 * description, MIME type, file type and the milliseconds-per-second divisor.
 */
package com.jaldelin.applicationservice.http.outbound.signature;

public final class SignatureModelTypeMapperKt {
        private static final String OUTBOUND_SIGNATURE_DOC_TYPE = "Signature";
        private static final String OUTBOUND_SIGNATURE_DESCRIPTION = "Customer signature for ticket report";
        private static final String OUTBOUND_SIGNATURE_MIME_TYPE = "image/png";
        private static final String OUTBOUND_SIGNATURE_FILE_TYPE = "png";
        private static final int MILLIS_IN_A_SECOND = 1000;
}
