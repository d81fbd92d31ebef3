/*
 * Carrier is an immutable carrier record. It is read from JSON through Gson's @SerializedName
 * keys, copied with the copy methods and passed between Android components as a Parcelable. Its
 * list of CarrierFieldData entries travels with it: writeToParcel writes the scalar properties,
 * then a count, then each entry, and CREATOR reads them back in the same order, so the two must
 * change together. equals, hashCode and toString cover all eight properties. Two carriers are
 * equal only when their field lists hold equal entries in the same order.
 */
package com.jaldelin.applicationservice.domain.part.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.util.MiscUtilsKt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class Carrier implements Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel has no keys, so moving
     * one read shifts every value after it.
     */
    public static final Parcelable.Creator<Carrier> CREATOR = new Parcelable.Creator<Carrier>() {
        @Override
        public final Carrier createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long carrierId = parcel.readLong();
            // readString can return null, and the constructor's null checks then throw rather than
            // build a carrier without a name or date.
            String name = parcel.readString();
            boolean active = parcel.readInt() != 0;
            boolean availableOnsite = parcel.readInt() != 0;
            boolean availableLater = parcel.readInt() != 0;
            String validFrom = parcel.readString();
            int position = parcel.readInt();
            // The count written by writeToParcel sizes the list; a negative count makes the
            // ArrayList constructor throw before any entry is read, and zero reads no entries.
            int size = parcel.readInt();
            ArrayList<CarrierFieldData> fields = new ArrayList<>(size);
            // Each entry is read in place from the same Parcel, so the loop must consume exactly
            // as many CarrierFieldData entries as were written.
            for (int index = 0; index != size; index++) {
                fields.add(CarrierFieldData.CREATOR.createFromParcel(parcel));
            }
            return new Carrier(carrierId, name, active, availableOnsite, availableLater, validFrom, position, fields);
        }

        @Override
        public final Carrier[] newArray(int size) {
            return new Carrier[size];
        }
    };

    @SerializedName("carrierId")
    private final long carrierId;
    @SerializedName("name")
    private final String name;
    @SerializedName("active")
    private final boolean active;
    @SerializedName("available_onsite")
    private final boolean availableOnsite;
    @SerializedName("available_later")
    private final boolean availableLater;
    /**
     * The JSON key carrierCfgDate is stored as validFrom, the name this class and CarrierHelper
     * use everywhere else.
     */
    @SerializedName("carrierCfgDate")
    private final String validFrom;
    @SerializedName("position")
    private final int position;
    /**
     * The JSON array under "parameters" fills fields.
     */
    @SerializedName("parameters")
    private final List<CarrierFieldData> fields;

    /**
     * name, validFrom and fields must be non-null. The list is kept as passed and getFields
     * returns that same list, so a caller that changes it also changes this carrier.
     */
    public Carrier(long carrierId, String name, boolean active, boolean availableOnsite, boolean availableLater,
            String validFrom, int position, List<CarrierFieldData> fields) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(validFrom, "validFrom");
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.carrierId = carrierId;
        this.name = name;
        this.active = active;
        this.availableOnsite = availableOnsite;
        this.availableLater = availableLater;
        this.validFrom = validFrom;
        this.position = position;
        this.fields = fields;
    }

    // Bit 0x20 of mask means validFrom was left out; an empty string is used then.
    public Carrier(long carrierId, String name, boolean active, boolean availableOnsite, boolean availableLater,
            String validFrom, int position, List<CarrierFieldData> fields, int mask, DefaultConstructorMarker marker) {
        // For example, CarrierHelper passes a null validFrom with mask 32 (0x20), so the empty
        // string replaces the null before the null check runs; without that bit the null would
        // throw.
        this(carrierId, name, active, availableOnsite, availableLater,
                (mask & 0x20) != 0 ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : validFrom, position, fields);
    }

    public final boolean getActive() {
        return active;
    }

    public final boolean getAvailableLater() {
        return availableLater;
    }

    public final boolean getAvailableOnsite() {
        return availableOnsite;
    }

    public final List<CarrierFieldData> getFields() {
        return fields;
    }

    public final long getCarrierId() {
        return carrierId;
    }

    public final String getName() {
        return name;
    }

    public final int getPosition() {
        return position;
    }

    public final String getValidFrom() {
        return validFrom;
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static Carrier copy$default(Carrier carrier, long carrierId, String name, boolean active,
            boolean availableOnsite, boolean availableLater, String validFrom, int position,
            List<CarrierFieldData> fields, int mask, Object marker) {
        // Bits map to parameters in order, from 1 for carrierId to 0x80 for fields. For example,
        // mask 0xC0 keeps the current position and fields and takes the other six values from the
        // arguments, while mask 0 takes every argument.
        return carrier.copy((mask & 1) != 0 ? carrier.carrierId : carrierId, (mask & 2) != 0 ? carrier.name : name,
                (mask & 4) != 0 ? carrier.active : active,
                (mask & 8) != 0 ? carrier.availableOnsite : availableOnsite,
                (mask & 0x10) != 0 ? carrier.availableLater : availableLater,
                (mask & 0x20) != 0 ? carrier.validFrom : validFrom, (mask & 0x40) != 0 ? carrier.position : position,
                (mask & 0x80) != 0 ? carrier.fields : fields);
    }

    public final Carrier copy(long carrierId, String name, boolean active, boolean availableOnsite,
            boolean availableLater, String validFrom, int position, List<CarrierFieldData> fields) {
        // copy repeats the constructor's null rules, so it cannot build a carrier the constructor
        // would refuse.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(validFrom, "validFrom");
        Intrinsics.checkNotNullParameter(fields, "fields");
        return new Carrier(carrierId, name, active, availableOnsite, availableLater, validFrom, position, fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Carrier)) {
            return false;
        }
        Carrier carrier = (Carrier) other;
        if (carrierId != carrier.carrierId) {
            return false;
        }
        if (!Intrinsics.areEqual(name, carrier.name)) {
            return false;
        }
        if (active != carrier.active) {
            return false;
        }
        if (availableOnsite != carrier.availableOnsite) {
            return false;
        }
        if (availableLater != carrier.availableLater) {
            return false;
        }
        if (!Intrinsics.areEqual(validFrom, carrier.validFrom)) {
            return false;
        }
        if (position != carrier.position) {
            return false;
        }
        // List equality compares the entries pairwise in order, using CarrierFieldData.equals.
        if (!Intrinsics.areEqual(fields, carrier.fields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same properties that equals compares, each step multiplying by 31 and
        // counting booleans as 1 or 0, so equal carriers get equal hashes. For example, carrierId
        // 1 starts the sum as (1 * 31 + name.hashCode()) * 31.
        int result = (Long.hashCode(carrierId) * 31 + name.hashCode()) * 31;
        result = (result + (active ? 1 : 0)) * 31;
        result = (result + (availableOnsite ? 1 : 0)) * 31;
        return (((result + (availableLater ? 1 : 0)) * 31 + validFrom.hashCode()) * 31 + position) * 31
                + fields.hashCode();
    }

    @Override
    public String toString() {
        // The labels "id" and "availableOnSite" differ from the property names, so log text will
        // not match a search for carrierId or availableOnsite.
        return "Carrier(id=" + carrierId + ", name=" + name + ", active=" + active + ", availableOnSite="
                + availableOnsite + ", availableLater=" + availableLater + ", validFrom=" + validFrom + ", position="
                + position + ", fields=" + fields + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is the contract CREATOR reads against.
        out.writeLong(carrierId);
        out.writeString(name);
        // Booleans go out as 1 or 0, and CREATOR treats any nonzero int as true.
        out.writeInt(active ? 1 : 0);
        out.writeInt(availableOnsite ? 1 : 0);
        out.writeInt(availableLater ? 1 : 0);
        out.writeString(validFrom);
        out.writeInt(position);
        List<CarrierFieldData> fields = this.fields;
        // The count goes first so CREATOR knows how many entries to read back.
        out.writeInt(fields.size());
        for (CarrierFieldData data : fields) {
            // Entries are written inline with the same flags, with no type marker, so the reader
            // must use CarrierFieldData.CREATOR directly.
            data.writeToParcel(out, flags);
        }
    }
}
