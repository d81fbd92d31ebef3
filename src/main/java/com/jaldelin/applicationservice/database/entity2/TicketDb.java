/*
 * Holds one ticket assignment as a flat database row: numbers stay numbers, most flags become
 * ints, dates become formatted strings, nested lists, maps and the raw ticket become JSON text,
 * and the location is split into a LocationDb plus a city string. TicketDbMapper builds a row
 * through the full constructor and rebuilds the model by reading the getters, so both sides must
 * agree on which column holds which model value. Only deviceHistory and ticketHistory have
 * setters; every other field is fixed once constructed. equals, hashCode and toString all walk the
 * 32 fields in declaration order.
 */
package com.jaldelin.applicationservice.database.entity2;

import com.jaldelin.applicationservice.database.mapping.DbEntity;
import com.jaldelin.applicationservice.database.mapping.location.LocationDb;

import java.util.Objects;

final public class TicketDb implements DbEntity {
    /**
     * Compared first in equals; the mapper fills it from the ticket id and passes it back as the
     * first TicketAssignment constructor argument.
     */
    private long id;
    /**
     * Int code of the model's status2 state, written from getState() and turned back into a state
     * by TicketState.Companion.fromState.
     */
    private int assignmentState;
    private String city;
    /**
     * Completed flag stored as an int via NumberUtils.toInt and read back through
     * NumberUtils.isPositive.
     */
    private int dataIsReady;
    /**
     * JSON text of the data providers list, parsed back with HistoryItemListTypeToken.
     */
    private String dataProviderHrefs;
    /**
     * Boxed so it can hold null; carries the model's sort key and is compared with Objects.equals.
     */
    private Long eventId;
    /**
     * Holds the model's changed flag; the only flag kept as a boolean rather than an int.
     */
    private boolean isConfirmed;
    /**
     * Modified-at time in the ISO date format; hashCode calls date.hashCode() without a null
     * check, so it must be non-null whenever the row is hashed.
     */
    private String date;
    /**
     * JSON list of linked ids, read back as List<Long>.
     */
    private String dependsOn;
    /**
     * Holds the model's footer value as written by the mapper, not a separate link.
     */
    private String deviceHistoryHref;
    /**
     * Closed flag as an int, written via NumberUtils.toInt(isClosed()) and read back through
     * NumberUtils.isPositive.
     */
    private int disabled;
    /**
     * Holds the model's label; like date, lastModified and locationDb it is hashed with no null
     * check.
     */
    private String discriminator;
    /**
     * Holds the model's customer value.
     */
    private String formHref;
    /**
     * Holds the model's subject value.
     */
    private String formTranslationHref;
    /**
     * JSON text of the model's bindings.
     */
    private String inputDescriptors;
    /**
     * Written with the seconds-zone format; must be non-null for hashCode.
     */
    private String lastModified;
    /**
     * Latitude and longitude copied from the model's geo location; equals and hashCode defer to
     * LocationDb's own methods, and hashCode needs it non-null.
     */
    private LocationDb locationDb;
    /**
     * JSON text of the model's extra bindings.
     */
    private String outputDescriptors;
    /**
     * Holds the model's remark value.
     */
    private String partsHref;
    /**
     * Holds the model's ticket number; the no-arg constructor sets -1 rather than 0.
     */
    private int position;
    /**
     * Holds the model's status string, separate from the int assignmentState.
     */
    private String postTicketHref;
    /**
     * Holds the model's subtitle value.
     */
    private String ticketHistoryHref;
    /**
     * Holds the model's ticketNr value.
     */
    private String ticketHref;
    /**
     * JSON text of the info entries; one of the two fields that can change after construction.
     */
    private String deviceHistory;
    /**
     * JSON text of the raw ticket; null here reads back as a null raw ticket.
     */
    private String rawJson;
    /**
     * JSON text of the comments; the other field with a setter.
     */
    private String ticketHistory;
    /**
     * JSON text of the attachments list.
     */
    private String usedSpares;
    /**
     * JSON text of the attributes map.
     */
    private String volatileProperties;
    /**
     * Scheduled end in the seconds-zone format, or null when the model has none.
     */
    private String dateOfCompletion;
    /**
     * Escalated flag stored as an int.
     */
    private int rescheduleRequestSent;
    /**
     * Holds the model's workflow step.
     */
    private int unSeenInfoCount;
    /**
     * Holds the model's total count.
     */
    private int partsCount;

    /**
     * Stores every argument as given, with no checks or copies. Parameters follow field order, and
     * many neighbours share the type String or int, so a swapped argument in
     * TicketDbMapper.toEntity still compiles and silently puts data in the wrong column.
     */
    public TicketDb(long id, int assignmentState, String city, int dataIsReady, String dataProviderHrefs, Long eventId, boolean isConfirmed, String date, String dependsOn, String deviceHistoryHref, int disabled, String discriminator, String formHref, String formTranslationHref, String inputDescriptors, String lastModified, LocationDb locationDb, String outputDescriptors, String partsHref, int position, String postTicketHref, String ticketHistoryHref, String ticketHref, String deviceHistory, String rawJson, String ticketHistory, String usedSpares, String volatileProperties, String dateOfCompletion, int rescheduleRequestSent, int unSeenInfoCount, int partsCount) {
        this.id = id;
        this.assignmentState = assignmentState;
        this.city = city;
        this.dataIsReady = dataIsReady;
        this.dataProviderHrefs = dataProviderHrefs;
        this.eventId = eventId;
        this.isConfirmed = isConfirmed;
        this.date = date;
        this.dependsOn = dependsOn;
        this.deviceHistoryHref = deviceHistoryHref;
        this.disabled = disabled;
        this.discriminator = discriminator;
        this.formHref = formHref;
        this.formTranslationHref = formTranslationHref;
        this.inputDescriptors = inputDescriptors;
        this.lastModified = lastModified;
        this.locationDb = locationDb;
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
        this.dateOfCompletion = dateOfCompletion;
        this.rescheduleRequestSent = rescheduleRequestSent;
        this.unSeenInfoCount = unSeenInfoCount;
        this.partsCount = partsCount;
    }

    public final String getTicketHistoryHref() {
        return this.ticketHistoryHref;
    }

    public final String getTicketHref() {
        return this.ticketHref;
    }

    public final int getUnSeenInfoCount() {
        return this.unSeenInfoCount;
    }

    public final String getUsedSpares() {
        return this.usedSpares;
    }

    public final String getVolatileProperties() {
        return this.volatileProperties;
    }

    public final boolean isConfirmed() {
        return this.isConfirmed;
    }

    /**
     * Replacing this changes equals and hashCode, so a row must not be mutated while it is a key
     * in a hash-based collection.
     */
    public final void setDeviceHistory(String str) {
        this.deviceHistory = str;
    }

    public final void setTicketHistory(String str) {
        this.ticketHistory = str;
    }

    public final int getAssignmentState() {
        return this.assignmentState;
    }

    public final String getCity() {
        return this.city;
    }

    public final int getDataIsReady() {
        return this.dataIsReady;
    }

    public final String getDataProviderHrefs() {
        return this.dataProviderHrefs;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDateOfCompletion() {
        return this.dateOfCompletion;
    }

    public final String getDependsOn() {
        return this.dependsOn;
    }

    public final String getDeviceHistory() {
        return this.deviceHistory;
    }

    public final String getDeviceHistoryHref() {
        return this.deviceHistoryHref;
    }

    public final int getDisabled() {
        return this.disabled;
    }

    public final String getDiscriminator() {
        return this.discriminator;
    }

    public final Long getEventId() {
        return this.eventId;
    }

    public final String getFormHref() {
        return this.formHref;
    }

    public final String getFormTranslationHref() {
        return this.formTranslationHref;
    }

    public final long getId() {
        return this.id;
    }

    public final String getInputDescriptors() {
        return this.inputDescriptors;
    }

    public final String getLastModified() {
        return this.lastModified;
    }

    public final LocationDb getLocationDb() {
        return this.locationDb;
    }

    public final String getOutputDescriptors() {
        return this.outputDescriptors;
    }

    public final int getPartsCount() {
        return this.partsCount;
    }

    public final String getPartsHref() {
        return this.partsHref;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getPostTicketHref() {
        return this.postTicketHref;
    }

    public final String getRawJson() {
        return this.rawJson;
    }

    public final int getRescheduleRequestSent() {
        return this.rescheduleRequestSent;
    }

    public final String getTicketHistory() {
        return this.ticketHistory;
    }

    /**
     * Empty row: numbers 0, position -1, isConfirmed false, a new LocationDb, date, discriminator
     * and lastModified as empty strings, and every other reference null. Those four non-null
     * defaults are exactly the fields hashCode dereferences directly.
     */
    public TicketDb() {
        this(0, 0, null, 0, null, null, false, "", null, null, 0, "", null, null, null, "", new LocationDb(), null, null, -1, null, null, null, null, null, null, null, null, null, 0, 0, 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Same instance is equal without checking fields.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass can make this
        // comparison asymmetric.
        if (!(obj instanceof TicketDb)) {
            return false;
        }
        TicketDb ticketDb = (TicketDb) obj;
        // Fields are compared in declaration order, primitives with != and references with
        // Objects.equals, so two nulls count as equal; the first difference returns false.
        if (this.id != ticketDb.id) {
            return false;
        }
        if (this.assignmentState != ticketDb.assignmentState) {
            return false;
        }
        if (!Objects.equals(this.city, ticketDb.city)) {
            return false;
        }
        if (this.dataIsReady != ticketDb.dataIsReady) {
            return false;
        }
        if (!Objects.equals(this.dataProviderHrefs, ticketDb.dataProviderHrefs)) {
            return false;
        }
        if (!Objects.equals(this.eventId, ticketDb.eventId)) {
            return false;
        }
        if (this.isConfirmed != ticketDb.isConfirmed) {
            return false;
        }
        if (!Objects.equals(this.date, ticketDb.date)) {
            return false;
        }
        if (!Objects.equals(this.dependsOn, ticketDb.dependsOn)) {
            return false;
        }
        if (!Objects.equals(this.deviceHistoryHref, ticketDb.deviceHistoryHref)) {
            return false;
        }
        if (this.disabled != ticketDb.disabled) {
            return false;
        }
        if (!Objects.equals(this.discriminator, ticketDb.discriminator)) {
            return false;
        }
        if (!Objects.equals(this.formHref, ticketDb.formHref)) {
            return false;
        }
        if (!Objects.equals(this.formTranslationHref, ticketDb.formTranslationHref)) {
            return false;
        }
        if (!Objects.equals(this.inputDescriptors, ticketDb.inputDescriptors)) {
            return false;
        }
        if (!Objects.equals(this.lastModified, ticketDb.lastModified)) {
            return false;
        }
        // Relies on LocationDb's own equals for the coordinates.
        if (!Objects.equals(this.locationDb, ticketDb.locationDb)) {
            return false;
        }
        if (!Objects.equals(this.outputDescriptors, ticketDb.outputDescriptors)) {
            return false;
        }
        if (!Objects.equals(this.partsHref, ticketDb.partsHref)) {
            return false;
        }
        if (this.position != ticketDb.position) {
            return false;
        }
        if (!Objects.equals(this.postTicketHref, ticketDb.postTicketHref)) {
            return false;
        }
        if (!Objects.equals(this.ticketHistoryHref, ticketDb.ticketHistoryHref)) {
            return false;
        }
        if (!Objects.equals(this.ticketHref, ticketDb.ticketHref)) {
            return false;
        }
        if (!Objects.equals(this.deviceHistory, ticketDb.deviceHistory)) {
            return false;
        }
        if (!Objects.equals(this.rawJson, ticketDb.rawJson)) {
            return false;
        }
        if (!Objects.equals(this.ticketHistory, ticketDb.ticketHistory)) {
            return false;
        }
        if (!Objects.equals(this.usedSpares, ticketDb.usedSpares)) {
            return false;
        }
        if (!Objects.equals(this.volatileProperties, ticketDb.volatileProperties)) {
            return false;
        }
        if (!Objects.equals(this.dateOfCompletion, ticketDb.dateOfCompletion)) {
            return false;
        }
        if (this.rescheduleRequestSent != ticketDb.rescheduleRequestSent) {
            return false;
        }
        if (this.unSeenInfoCount != ticketDb.unSeenInfoCount) {
            return false;
        }
        // Last field decides the result directly once all earlier fields matched.
        return this.partsCount == ticketDb.partsCount;
    }

    @Override
    public int hashCode() {
        // Folds fields in the same order as equals, each step being (acc + hash(field)) * 31, with
        // nullable references adding 0 when null. Example with id=1, assignmentState=2 and a null
        // city: (1*31 + 2)*31 = 1023, plus 0 for city, then 1023*31 = 31713 before dataIsReady.
        // Intermediate values wrap on int overflow.
        int iHashCode = ((((((Long.hashCode(this.id) * 31) + this.assignmentState) * 31) + ((this.city == null) ? 0 : this.city.hashCode())) * 31) + this.dataIsReady) * 31;
        String str = this.dataProviderHrefs;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.eventId;
        int iHashCode3 = (iHashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        boolean z = this.isConfirmed;
        // isConfirmed adds 1 for true and 0 for false; date is hashed directly and must be
        // non-null.
        int iHashCode4 = (((iHashCode3 + (z ? 1 : z ? 1 : 0)) * 31) + this.date.hashCode()) * 31;
        String str2 = this.dependsOn;
        int iHashCode5 = (iHashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.deviceHistoryHref;
        // discriminator is hashed directly, without the null guard the other strings get.
        int iHashCode6 = (((((iHashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31) + this.disabled) * 31) + this.discriminator.hashCode()) * 31;
        String str4 = this.formHref;
        int iHashCode7 = (iHashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.formTranslationHref;
        int iHashCode8 = (iHashCode7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.inputDescriptors;
        // lastModified and locationDb are hashed directly; a row built with null for either throws
        // here.
        int iHashCode10 = (((((iHashCode8 + (str6 == null ? 0 : str6.hashCode())) * 31) + this.lastModified.hashCode()) * 31) + this.locationDb.hashCode()) * 31;
        String str8 = this.outputDescriptors;
        int iHashCode11 = (iHashCode10 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.partsHref;
        int iHashCode12 = (((iHashCode11 + (str9 == null ? 0 : str9.hashCode())) * 31) + this.position) * 31;
        String str10 = this.postTicketHref;
        int iHashCode13 = (iHashCode12 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.ticketHistoryHref;
        int iHashCode14 = (iHashCode13 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.ticketHref;
        int iHashCode15 = (iHashCode14 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.deviceHistory;
        int iHashCode16 = (iHashCode15 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.rawJson;
        int iHashCode17 = (iHashCode16 + (str14 == null ? 0 : str14.hashCode())) * 31;
        String str15 = this.ticketHistory;
        int iHashCode18 = (iHashCode17 + (str15 == null ? 0 : str15.hashCode())) * 31;
        String str16 = this.usedSpares;
        int iHashCode19 = (iHashCode18 + (str16 == null ? 0 : str16.hashCode())) * 31;
        String str17 = this.volatileProperties;
        int iHashCode20 = (iHashCode19 + (str17 == null ? 0 : str17.hashCode())) * 31;
        String str18 = this.dateOfCompletion;
        // partsCount is added last with no trailing multiply, matching the final comparison in
        // equals.
        return ((((((iHashCode20 + (str18 != null ? str18.hashCode() : 0)) * 31) + this.rescheduleRequestSent) * 31) + this.unSeenInfoCount) * 31) + this.partsCount;
    }

    @Override
    public String toString() {
        // Copies each field to a local, then appends name=value pairs in declaration order, e.g.
        // TicketDb(id=5, assignmentState=0, city=null, ...); null references print as null and
        // locationDb uses its own toString.
        long j = this.id;
        int i = this.assignmentState;
        String str = this.city;
        int i2 = this.dataIsReady;
        String str2 = this.dataProviderHrefs;
        Long l = this.eventId;
        boolean z = this.isConfirmed;
        String str3 = this.date;
        String str4 = this.dependsOn;
        String str5 = this.deviceHistoryHref;
        int i3 = this.disabled;
        String str6 = this.discriminator;
        String str7 = this.formHref;
        String str8 = this.formTranslationHref;
        String str9 = this.inputDescriptors;
        String str10 = this.lastModified;
        LocationDb locationDb = this.locationDb;
        String str11 = this.outputDescriptors;
        String str12 = this.partsHref;
        int i4 = this.position;
        String str13 = this.postTicketHref;
        String str14 = this.ticketHistoryHref;
        String str15 = this.ticketHref;
        String str16 = this.deviceHistory;
        String str17 = this.rawJson;
        String str18 = this.ticketHistory;
        String str19 = this.usedSpares;
        String str20 = this.volatileProperties;
        String str21 = this.dateOfCompletion;
        int i5 = this.rescheduleRequestSent;
        int i6 = this.unSeenInfoCount;
        int i7 = this.partsCount;
        StringBuilder sb = new StringBuilder();
        sb.append("TicketDb(id=");
        sb.append(j);
        sb.append(", assignmentState=");
        sb.append(i);
        sb.append(", city=");
        sb.append(str);
        sb.append(", dataIsReady=");
        sb.append(i2);
        sb.append(", dataProviderHrefs=");
        sb.append(str2);
        sb.append(", eventId=");
        sb.append(l);
        sb.append(", isConfirmed=");
        sb.append(z);
        sb.append(", date=");
        sb.append(str3);
        sb.append(", dependsOn=");
        sb.append(str4);
        sb.append(", deviceHistoryHref=");
        sb.append(str5);
        sb.append(", disabled=");
        sb.append(i3);
        sb.append(", discriminator=");
        sb.append(str6);
        sb.append(", formHref=");
        sb.append(str7);
        sb.append(", formTranslationHref=");
        sb.append(str8);
        sb.append(", inputDescriptors=");
        sb.append(str9);
        sb.append(", lastModified=");
        sb.append(str10);
        sb.append(", locationDb=");
        sb.append(locationDb);
        sb.append(", outputDescriptors=");
        sb.append(str11);
        sb.append(", partsHref=");
        sb.append(str12);
        sb.append(", position=");
        sb.append(i4);
        sb.append(", postTicketHref=");
        sb.append(str13);
        sb.append(", ticketHistoryHref=");
        sb.append(str14);
        sb.append(", ticketHref=");
        sb.append(str15);
        sb.append(", deviceHistory=");
        sb.append(str16);
        sb.append(", rawJson=");
        sb.append(str17);
        sb.append(", ticketHistory=");
        sb.append(str18);
        sb.append(", usedSpares=");
        sb.append(str19);
        sb.append(", volatileProperties=");
        sb.append(str20);
        sb.append(", dateOfCompletion=");
        sb.append(str21);
        sb.append(", rescheduleRequestSent=");
        sb.append(i5);
        sb.append(", unSeenInfoCount=");
        sb.append(i6);
        sb.append(", partsCount=");
        sb.append(i7);
        sb.append(")");
        return sb.toString();
    }
}
