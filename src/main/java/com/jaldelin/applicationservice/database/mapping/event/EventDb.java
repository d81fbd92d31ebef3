/*
 * Holds one Events row: nullable id, date text, entry type, coordinates, raw JSON text and ticket
 * id, none changed after construction. EventDaoImpl binds these getters into its statements and
 * rebuilds instances from cursors, and EventMapper converts them to and from Event. Equality and
 * hashing cover all seven fields.
 */
package com.jaldelin.applicationservice.database.mapping.event;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import java.util.Objects;

public final class EventDb implements DbEntity {
    private Long id;

    private String date;

    private int entryType;

    private double latitude;

    private double longitude;

    private String rawJson;

    private long ticketId;

    public EventDb(Long id, String date, int entryType, double latitude,
                   double longitude, String rawJson, long ticketId) {
        this.id = id;
        this.date = date;
        this.entryType = entryType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.rawJson = rawJson;
        this.ticketId = ticketId;
    }

    public final String getDate() {
        return date;
    }

    public final int getEntryType() {
        return entryType;
    }

    public final Long getId() {
        return id;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final String getRawJson() {
        return rawJson;
    }

    public final long getTicketId() {
        return ticketId;
    }

    /**
     * Sets id to 0 rather than null, so a default instance carries a concrete Id when it is bound
     * into an insert.
     */
    public EventDb() {
        this(0L, "", 0, 0.0d, 0.0d, (String) null, 0L);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventDb)) {
            return false;
        }
        EventDb other = (EventDb) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(date, other.date)) {
            return false;
        }
        if (entryType != other.entryType) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal objects hash alike.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, other.longitude) != 0) {
            return false;
        }
        if (!Objects.equals(rawJson, other.rawJson)) {
            return false;
        }
        return ticketId == other.ticketId;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with a factor of 31 per step. A null id, date
        // or rawJson contributes 0.
        int result = (((((id == null ? 0 : id.hashCode()) * 31 + (date == null ? 0 : date.hashCode())) * 31 + entryType) * 31
                + Double.hashCode(latitude)) * 31 + Double.hashCode(longitude)) * 31;
        return (result + (rawJson != null ? rawJson.hashCode() : 0)) * 31 + Long.hashCode(ticketId);
    }

    @Override
    public String toString() {
        return "EventDb(id=" + id + ", date=" + date + ", entryType=" + entryType + ", latitude=" + latitude
                + ", longitude=" + longitude + ", rawJson=" + rawJson + ", ticketId=" + ticketId + ")";
    }
}
