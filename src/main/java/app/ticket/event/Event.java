/*
 * Records an event tied to a ticket: a date, an entity type, coordinates and an optional raw JSON
 * object. Identity is the id alone, so equals and hashCode ignore every other field. The courtesy
 * call result is not a field of its own; its getter and setter read and write the
 * courtesyCallResult key of the raw JSON.
 */
package app.ticket.event;

import com.github.salomonbrys.kotson.ElementKt;
import com.github.salomonbrys.kotson.MutableKt;
import com.google.gson.JsonObject;

import app.update.AppInfoModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Objects;

public final class Event implements AppInfoModel {
    private Long id;
    private Calendar date;
    private int entityType;
    private double latitude;
    private double longitude;
    /**
     * Holds extra values by key; it may be null until the courtesy call setter creates it.
     */
    private JsonObject rawJson;
    private long ticketId;

    /**
     * Only date is required; id and rawJson may be null.
     */
    public Event(Long id, Calendar date, int entityType, double latitude, double longitude, JsonObject rawJson, long ticketId) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;

        this.date = date;
        this.entityType = entityType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.rawJson = rawJson;
        this.ticketId = ticketId;
    }

    // Applies the default (null) id and rawJson for the bits set in the mask
    public Event(Long id, Calendar date, int entityType, double latitude, double longitude, JsonObject rawJson, long ticketId, int mask, DefaultConstructorMarker marker) {
        // Bit 0x01 stands for id and bit 0x20 for rawJson; for example mask 0x21 clears both,
        // while mask 0 keeps every argument.
        this((mask & 1) != 0 ? null : id, date, entityType, latitude, longitude, (mask & 0x20) != 0 ? null : rawJson, ticketId);
    }

    public final Calendar getDate() {
        return this.date;
    }

    public final int getEntityType() {
        return this.entityType;
    }

    public final Long getId() {
        return this.id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final JsonObject getRawJson() {
        return this.rawJson;
    }

    public final long getTicketId() {
        return this.ticketId;
    }

    public boolean equals(Object other) {
        // Compares ids only: any two events with null ids are equal, and an event with the same id
        // but different data is equal too. A non-Event argument returns false.
        Long otherId = (other instanceof Event ? (Event) other : null) != null ? ((Event) other).id : null;
        if ((other instanceof Event ? (Event) other : null) == null) {
            return false;
        } else {
            return Intrinsics.areEqual(this.id, otherId);
        }
    }

    public int hashCode() {
        // Objects.hash on the id alone gives 31 for a null id, consistent with the id-only equals.
        return Objects.hash(this.id);
    }

    public final Integer getCourtesyCallResult() {
        // Returns null when there is no raw JSON; otherwise it returns what kotson's getNullInt
        // reads from that key.
        return this.rawJson != null ? ElementKt.getNullInt(this.rawJson.get("courtesyCallResult")) : null;
    }

    public final void setCourtesyCallResult(Integer value) {
        // Creates the JSON object on first write, so an event built without raw JSON can still
        // store the value.
        if (this.rawJson == null) {
            this.rawJson = new JsonObject();
        }

        JsonObject json = this.rawJson;

        MutableKt.set(json, "courtesyCallResult", value);
    }

    public String toString() {
        // Lists every field, unlike equals, which looks only at id.
        return "Event(id=" + id + ", date=" + date + ", entityType=" + entityType + ", latitude=" + latitude + ", longitude=" + longitude + ", rawJson=" + rawJson + ", ticketId=" + ticketId + ")";
    }
}
