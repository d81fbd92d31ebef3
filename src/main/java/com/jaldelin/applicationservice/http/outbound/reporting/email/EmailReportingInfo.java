/*
 * Holds the name and schema pair that Gson serializes under those keys. The constructor is
 * private, so instances come only from Companion.buildEmailReportingInfo.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email;

import com.google.gson.annotations.SerializedName;

public final class EmailReportingInfo {

    public static final Companion Companion = new Companion();

    @SerializedName("name")
    private final String name;

    @SerializedName("schema")
    private final String schema;

    private EmailReportingInfo(final String name, final String schema){
        this.name = name;
        this.schema = schema;
    }

    public final String getName() {
        return name;
    }

    public final String getSchema() {
        return schema;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The name joins a fixed prefix, the tech ident and the version, so ident T1 and version 3
         * give FSA_MANUAL_HANDLING_T1.3. A null ident appears as the text null, and the schema is
         * always the same fixed URL.
         */
        public final EmailReportingInfo buildEmailReportingInfo(final String techIdent, final long version){
            final String name = "FSA_MANUAL_HANDLING_" + techIdent + "." + version;

            return new EmailReportingInfo(name, "https://schema.getpostman.com/json/collection/v2.1.0/collection.json");
        }
    }
}
