/*
 * Holds one pending ticket as a flat database row, with scalar columns, JSON text columns for the
 * lists and maps, and int columns for flags. The full constructor sets every field, and the
 * no-argument constructor supplies defaults. After that the fields are only read, since the class
 * has getters but no setters. equals, hashCode and toString all cover the same 26 fields, so two
 * rows are equal exactly when every column matches. PendingTicketDbMapper builds these rows from
 * ProjectTicket2 and reads them back.
 */
package com.jaldelin.applicationservice.database.entity2;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * The fields are not declared final, but nothing in this class writes them after construction.
 */
public final class PendingTicketDb implements DbEntity {
    /**
     * Primary key; the mapper fills it from the ticket id, and toString labels it id.
     */
    private long databaseId;
    /**
     * Stored as an int; the mapper turns it back into a TicketState through
     * TicketState.Companion.fromState.
     */
    private int assignmentState;
    private String city;
    /**
     * Flag kept as an int; the mapper writes it with NumberUtils.toInt and reads it back as a
     * boolean through NumberUtils.isPositive. disabled works the same way.
     */
    private int dataIsReady;
    /**
     * This and the other JSON columns (dependsOn, inputDescriptors, outputDescriptors,
     * deviceHistory, rawJson, ticketHistory, usedSpares, volatileProperties) hold Gson output;
     * when one of them is null, the mapper reads it back as an empty list or an empty object.
     */
    private String dataProviderHrefs;
    /**
     * Written by the mapper with DateUtilsKt's date-time format, and parsed back with that same
     * format.
     */
    private String date;
    private String dependsOn;
    /**
     * The mapper stores plain ticket text in the *Href columns: deviceHistoryHref holds the
     * footer, formHref the customer, formTranslationHref the subject, partsHref the remark,
     * postTicketHref the status, ticketHistoryHref the subtitle and ticketHref the ticket number
     * text.
     */
    private String deviceHistoryHref;
    private int disabled;
    /**
     * Holds the ticket label; the no-argument constructor sets it to the empty string.
     */
    private String discriminator;
    private String formHref;
    private String formTranslationHref;
    private String inputDescriptors;
    /**
     * Written with the seconds-with-zone format; the mapper passes it to the ProjectTicket2
     * constructor after parsing it with a null format argument.
     */
    private String lastModified;
    private String outputDescriptors;
    private String partsHref;
    /**
     * Filled from getTicketNumber and passed back as the second ProjectTicket2 constructor
     * argument; the no-argument constructor sets it to -1.
     */
    private int position;
    private String postTicketHref;
    private String ticketHistoryHref;
    private String ticketHref;
    private String deviceHistory;
    private String rawJson;
    private String ticketHistory;
    private String usedSpares;
    private String volatileProperties;
    /**
     * The no-argument constructor fills it with MiscUtilsKt.empty for String rather than null.
     */
    private String project;

    public final int getAssignmentState() {
        return assignmentState;
    }

    public final String getCity() {
        return city;
    }

    public final int getDataIsReady() {
        return dataIsReady;
    }

    public final String getDataProviderHrefs() {
        return dataProviderHrefs;
    }

    public final String getDate() {
        return date;
    }

    public final String getDependsOn() {
        return dependsOn;
    }

    public final String getDeviceHistory() {
        return deviceHistory;
    }

    public final String getDeviceHistoryHref() {
        return deviceHistoryHref;
    }

    public final int getDisabled() {
        return disabled;
    }

    public final String getDiscriminator() {
        return discriminator;
    }

    public final String getFormHref() {
        return formHref;
    }

    public final String getFormTranslationHref() {
        return formTranslationHref;
    }

    public final long getDatabaseId() {
        return databaseId;
    }

    public final String getInputDescriptors() {
        return inputDescriptors;
    }

    public final String getLastModified() {
        return lastModified;
    }

    public final String getOutputDescriptors() {
        return outputDescriptors;
    }

    public final String getPartsHref() {
        return partsHref;
    }

    public final int getPosition() {
        return position;
    }

    public final String getPostTicketHref() {
        return postTicketHref;
    }

    public final String getProject() {
        return project;
    }

    public final String getRawJson() {
        return rawJson;
    }

    public final String getTicketHistory() {
        return ticketHistory;
    }

    public final String getTicketHistoryHref() {
        return ticketHistoryHref;
    }

    public final String getTicketHref() {
        return ticketHref;
    }

    public final String getUsedSpares() {
        return usedSpares;
    }

    public final String getVolatileProperties() {
        return volatileProperties;
    }

    /**
     * Assigns each argument unchanged, without validation or copying. The parameter order matches
     * the field declaration order, so callers passing adjacent Strings must keep that order or the
     * values land in the wrong columns.
     */
    public PendingTicketDb(
            final long databaseId,
            final int assignmentState,
            final String city,
            final int dataIsReady,
            final String dataProviderHrefs,
            final String date,
            final String dependsOn,
            final String deviceHistoryHref,
            final int disabled,
            final String discriminator,
            final String formHref,
            final String formTranslationHref,
            final String inputDescriptors,
            final String lastModified,
            final String outputDescriptors,
            final String partsHref,
            final int position,
            final String postTicketHref,
            final String ticketHistoryHref,
            final String ticketHref,
            final String deviceHistory,
            final String rawJson,
            final String ticketHistory,
            final String usedSpares,
            final String volatileProperties,
            final String project) {
        this.databaseId = databaseId;
        this.assignmentState = assignmentState;
        this.city = city;
        this.dataIsReady = dataIsReady;
        this.dataProviderHrefs = dataProviderHrefs;
        this.date = date;
        this.dependsOn = dependsOn;
        this.deviceHistoryHref = deviceHistoryHref;
        this.disabled = disabled;
        this.discriminator = discriminator;
        this.formHref = formHref;
        this.formTranslationHref = formTranslationHref;
        this.inputDescriptors = inputDescriptors;
        this.lastModified = lastModified;
        this.outputDescriptors = outputDescriptors;
        this.partsHref = partsHref;
        this.position = position;
        this.postTicketHref = postTicketHref;
        this.ticketHistoryHref = ticketHistoryHref;
        this.ticketHref = ticketHref;
        this.deviceHistory = deviceHistory;
        this.rawJson = rawJson;
        this.ticketHistory = ticketHistory;
        this.usedSpares = usedSpares;
        this.volatileProperties = volatileProperties;
        this.project = project;
    }

    /**
     * Defaults are 0 for the id, state and flags, -1 for position, the empty string for date,
     * discriminator and lastModified, MiscUtilsKt.empty for project, and null for every other
     * reference.
     */
    public PendingTicketDb() {
        this(0, 0,
                null,
                0,
                null,
                "",
                null,
                null,
                0,
                "",
                null,
                null,
                null,
                "",
                null,
                null,
                -1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE)
        );
    }

    /**
     * Identity returns true at once, and instanceof returns false for null or any other type. The
     * fields are then compared in declaration order, primitives with != and references with
     * Intrinsics.areEqual, which treats two nulls as equal. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingTicketDb)) {
            return false;
        }
        PendingTicketDb that = (PendingTicketDb) other;
        if (this.databaseId != that.databaseId) {
            return false;
        }
        if (this.assignmentState != that.assignmentState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
        }
        if (this.dataIsReady != that.dataIsReady) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataProviderHrefs, that.dataProviderHrefs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dependsOn, that.dependsOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceHistoryHref, that.deviceHistoryHref)) {
            return false;
        }
        if (this.disabled != that.disabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discriminator, that.discriminator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formHref, that.formHref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formTranslationHref, that.formTranslationHref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputDescriptors, that.inputDescriptors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastModified, that.lastModified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outputDescriptors, that.outputDescriptors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partsHref, that.partsHref)) {
            return false;
        }
        if (this.position != that.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postTicketHref, that.postTicketHref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketHistoryHref, that.ticketHistoryHref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketHref, that.ticketHref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceHistory, that.deviceHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawJson, that.rawJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketHistory, that.ticketHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usedSpares, that.usedSpares)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.volatileProperties, that.volatileProperties)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.project, that.project)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as hash = 31 * hash + fieldHash, using 0 for a null
     * reference. For example, databaseId 5 and assignmentState 2 give 31 * 5 + 2 = 157 before city
     * is mixed in. Overflow wraps in int arithmetic, and every field that equals compares is
     * included, so equal rows hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 31 * (Long.hashCode(databaseId))  + assignmentState;
        hash = 31 * hash + (null == city ? 0 : city.hashCode());
        hash = 31 * hash + dataIsReady;
        hash = 31 * hash + (null == dataProviderHrefs ? 0 : dataProviderHrefs.hashCode());
        // date, discriminator, lastModified and project are hashed without a null check, so
        // hashCode requires all four to be non-null.
        hash = 31 * hash + date.hashCode();
        hash = 31 * hash + (null == dependsOn ? 0 : dependsOn.hashCode());
        hash = 31 * hash + (null == deviceHistoryHref ? 0 : deviceHistoryHref.hashCode());
        hash = 31 * hash + disabled;
        hash = 31 * hash + discriminator.hashCode();
        hash = 31 * hash + (null == formHref ? 0 : formHref.hashCode());
        hash = 31 * hash + (null == formTranslationHref ? 0 : formTranslationHref.hashCode());
        hash = 31 * hash + (null == inputDescriptors ? 0 : inputDescriptors.hashCode());
        hash = 31 * hash + lastModified.hashCode();
        hash = 31 * hash + (null == outputDescriptors ? 0 : outputDescriptors.hashCode());
        hash = 31 * hash + (null == partsHref ? 0 : partsHref.hashCode());
        hash = 31 * hash + position;
        hash = 31 * hash + (null == postTicketHref ? 0 : postTicketHref.hashCode());
        hash = 31 * hash + (null == ticketHistoryHref ? 0 : ticketHistoryHref.hashCode());
        hash = 31 * hash + (null == ticketHref ? 0 : ticketHref.hashCode());
        hash = 31 * hash + (null == deviceHistory ? 0 : deviceHistory.hashCode());
        hash = 31 * hash + (null == rawJson ? 0 : rawJson.hashCode());
        hash = 31 * hash + (null == ticketHistory ? 0 : ticketHistory.hashCode());
        hash = 31 * hash + (null == usedSpares ? 0 : usedSpares.hashCode());
        hash = 31 * hash + (null == volatileProperties ? 0 : volatileProperties.hashCode());
        hash = 31 * hash + project.hashCode();
        return hash;
    }

    /**
     * Prints every field in declaration order, with databaseId labelled id and the JSON columns
     * printed whole.
     */
    @Override
    public String toString() {
        return "PendingTicketDb(id=" + databaseId + ", assignmentState=" + assignmentState + ", city=" + city + ", dataIsReady=" + dataIsReady + ", dataProviderHrefs=" + dataProviderHrefs + ", date=" + date + ", dependsOn=" + dependsOn + ", deviceHistoryHref=" + deviceHistoryHref + ", disabled=" + disabled + ", discriminator=" + discriminator + ", formHref=" + formHref + ", formTranslationHref=" + formTranslationHref + ", inputDescriptors=" + inputDescriptors + ", lastModified=" + lastModified + ", outputDescriptors=" + outputDescriptors + ", partsHref=" + partsHref + ", position=" + position + ", postTicketHref=" + postTicketHref + ", ticketHistoryHref=" + ticketHistoryHref + ", ticketHref=" + ticketHref + ", deviceHistory=" + deviceHistory + ", rawJson=" + rawJson + ", ticketHistory=" + ticketHistory + ", usedSpares=" + usedSpares + ", volatileProperties=" + volatileProperties + ", project=" + project + ")";
    }
}
