/*
 * Flat row holding one ticket as ten values: project and last-modified text, four plain strings,
 * three JSON text columns and an int ready value. Values are fixed at construction and only read
 * back through getters, since no setters exist. equals, hashCode and toString each cover all ten
 * fields in the same order, so two rows built from the same values compare and hash alike.
 * TicketFormMapper builds it from a ProjectTicket and turns it back into one.
 */
package com.jaldelin.applicationservice.database.assignment;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import kotlin.jvm.internal.Intrinsics;

public final class TicketFormDb implements DbEntity {
    private String project;

    /**
     * Text form of the ticket's last-modified calendar as written by the mapper; the constructor
     * requires it to be non-null.
     */
    private String lastModified;

    /**
     * JSON text of the data-provider list, or null when none was stored, in which case the mapper
     * gives the ticket an empty list.
     */
    private String dataProviderHrefs;

    private String ticketHref;

    private String formHref;

    /**
     * Holds the ticket's status value, which the mapper copies here and reads back from here.
     */
    private String postTicketHref;

    private String formTranslationHref;

    /**
     * JSON text of the binding list; a null value is read back by the mapper as an empty list.
     */
    private String inputDescriptors;

    private String outputDescriptors;

    /**
     * Kept as an int rather than a boolean; the mapper passes it through NumberUtils.isPositive to
     * rebuild the completed flag.
     */
    private int dataIsReady;

    /**
     * Only project and lastModified are checked for null, and a null in either throws at once; the
     * other seven strings may be null, which is why equals and hashCode allow for nulls in exactly
     * those seven.
     */
    public TicketFormDb(String project,
                        String lastModified,
                        String dataProviderHrefs,
                        String ticketHref,
                        String formHref,
                        String postTicketHref,
                        String formTranslationHref,
                        String inputDescriptors,
                        String outputDescriptors,
                        int dataIsReady) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(lastModified, "lastModified");
        this.project = project;
        this.lastModified = lastModified;
        this.dataProviderHrefs = dataProviderHrefs;
        this.ticketHref = ticketHref;
        this.formHref = formHref;
        this.postTicketHref = postTicketHref;
        this.formTranslationHref = formTranslationHref;
        this.inputDescriptors = inputDescriptors;
        this.outputDescriptors = outputDescriptors;
        this.dataIsReady = dataIsReady;
    }

    public final int getDataIsReady() {
        return this.dataIsReady;
    }

    public final String getDataProviderHrefs() {
        return this.dataProviderHrefs;
    }

    public final String getFormHref() {
        return this.formHref;
    }

    public final String getFormTranslationHref() {
        return this.formTranslationHref;
    }

    public final String getInputDescriptors() {
        return this.inputDescriptors;
    }

    public final String getLastModified() {
        return this.lastModified;
    }

    public final String getOutputDescriptors() {
        return this.outputDescriptors;
    }

    public final String getPostTicketHref() {
        return this.postTicketHref;
    }

    public final String getProject() {
        return this.project;
    }

    public final String getTicketHref() {
        return this.ticketHref;
    }

    /**
     * Fills the two required strings with empty text so the constructor's null checks pass, and
     * leaves the optional fields null and dataIsReady at 0.
     */
    public TicketFormDb() {
        this("", "", null, null, null, null, null, null, null, 0);
    }

    /**
     * Fields are compared one by one in declaration order, stopping at the first mismatch;
     * Intrinsics.areEqual treats two nulls as equal, so rows with the same missing fields still
     * match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TicketFormDb)) {
            return false;
        } else {
            TicketFormDb otherForm = (TicketFormDb)other;
            if (!Intrinsics.areEqual(this.project, otherForm.project)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastModified, otherForm.lastModified)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataProviderHrefs, otherForm.dataProviderHrefs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ticketHref, otherForm.ticketHref)) {
                return false;
            } else if (!Intrinsics.areEqual(this.formHref, otherForm.formHref)) {
                return false;
            } else if (!Intrinsics.areEqual(this.postTicketHref, otherForm.postTicketHref)) {
                return false;
            } else if (!Intrinsics.areEqual(this.formTranslationHref, otherForm.formTranslationHref)) {
                return false;
            } else if (!Intrinsics.areEqual(this.inputDescriptors, otherForm.inputDescriptors)) {
                return false;
            } else if (!Intrinsics.areEqual(this.outputDescriptors, otherForm.outputDescriptors)) {
                return false;
            } else {
                return this.dataIsReady == otherForm.dataIsReady;
            }
        }
    }

    /**
     * Folds all ten fields in declaration order with the usual multiplier of 31, counting a null
     * string as 0, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        // project and lastModified are hashed without a null test because the constructor never
        // lets either be null.
        int result = ((this.project.hashCode() * 31 + this.lastModified.hashCode()) * 31
                + (this.dataProviderHrefs == null ? 0 : this.dataProviderHrefs.hashCode())) * 31;
        int ticketHrefHash;
        if (this.ticketHref == null) {
            ticketHrefHash = 0;
        } else {
            ticketHrefHash = this.ticketHref.hashCode();
        }

        result = (result + ticketHrefHash) * 31;
        int formHrefHash;
        if (this.formHref == null) {
            formHrefHash = 0;
        } else {
            formHrefHash = this.formHref.hashCode();
        }

        result = (result + formHrefHash) * 31;
        int postTicketHrefHash;
        if (this.postTicketHref == null) {
            postTicketHrefHash = 0;
        } else {
            postTicketHrefHash = this.postTicketHref.hashCode();
        }

        result = (result + postTicketHrefHash) * 31;
        int formTranslationHrefHash;
        if (this.formTranslationHref == null) {
            formTranslationHrefHash = 0;
        } else {
            formTranslationHrefHash = this.formTranslationHref.hashCode();
        }

        result = (result + formTranslationHrefHash) * 31;
        int inputDescriptorsHash;
        if (this.inputDescriptors == null) {
            inputDescriptorsHash = 0;
        } else {
            inputDescriptorsHash = this.inputDescriptors.hashCode();
        }

        result = (result + inputDescriptorsHash) * 31;
        int outputDescriptorsHash;
        if (this.outputDescriptors == null) {
            outputDescriptorsHash = 0;
        } else {
            outputDescriptorsHash = this.outputDescriptors.hashCode();
        }

        // dataIsReady is added last without a further multiply, so two rows that differ only by a
        // ready value of 0 versus 1 have hash codes exactly 1 apart.
        return (result + outputDescriptorsHash) * 31 + this.dataIsReady;
    }

    @Override
    public String toString() {
        // Prints every field, including the full JSON text columns, so the result can be long for
        // tickets with many bindings.
        return "TicketFormDb(project=" + this.project
                + ", lastModified=" + this.lastModified
                + ", dataProviderHrefs=" + this.dataProviderHrefs
                + ", ticketHref=" + this.ticketHref
                + ", formHref=" + this.formHref
                + ", postTicketHref=" + this.postTicketHref
                + ", formTranslationHref=" + this.formTranslationHref
                + ", inputDescriptors=" + this.inputDescriptors
                + ", outputDescriptors=" + this.outputDescriptors
                + ", dataIsReady=" + this.dataIsReady
                + ")";
    }
}
