/*
 * A CarrierFieldData describes one input field that a carrier asks for: its type string, label,
 * whether it is mandatory, an optional validation string, a default value and a url. It is built
 * from JSON through Gson keys, from a Parcel through CREATOR, or from the fixed entries in
 * CarrierFieldDefaults, and Carrier parcels each entry inline through writeToParcel and CREATOR.
 * getFindType maps the free-text type to a CarrierFieldType, ignoring case. type and label are
 * required, while validation, defaultValue and url may be null, and equals, hashCode and toString
 * allow for that.
 */
package com.jaldelin.applicationservice.domain.part.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CarrierFieldData implements Parcelable {
    public static final Parcelable.Creator<CarrierFieldData> CREATOR = new Parcelable.Creator<CarrierFieldData>() {
        @Override
        public final CarrierFieldData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the nine reads run in constructor
            // parameter order, which matches writeToParcel. Reordering the parameters without
            // reordering the writes would scramble the values.
            return new CarrierFieldData(parcel.readLong(), parcel.readInt() != 0, parcel.readInt(),
                    parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public final CarrierFieldData[] newArray(int size) {
            return new CarrierFieldData[size];
        }
    };

    @SerializedName("id")
    private final long id;
    @SerializedName("active")
    private final boolean active;
    @SerializedName("position")
    private final int position;
    @SerializedName("type")
    private final String type;
    @SerializedName("mandatory")
    private final boolean isMandatory;
    @SerializedName("validation")
    private final String validation;
    @SerializedName("label")
    private final String label;
    @SerializedName("defaultValue")
    private final String defaultValue;
    private final String url;

    /**
     * type and label must be non-null; validation, defaultValue and url may be null.
     */
    public CarrierFieldData(long id, boolean active, int position, String type, boolean isMandatory,
            String validation, String label, String defaultValue, String url) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.active = active;
        this.position = position;
        this.type = type;
        this.isMandatory = isMandatory;
        this.validation = validation;
        this.label = label;
        this.defaultValue = defaultValue;
        this.url = url;
    }

    // Bit 0x100 of mask means url was left out; it is null then.
    public CarrierFieldData(long id, boolean active, int position, String type, boolean isMandatory,
            String validation, String label, String defaultValue, String url, int mask,
            DefaultConstructorMarker marker) {
        // For example, CarrierFieldDefaults passes mask 256 (0x100), so url becomes null whatever
        // value is passed; no other bit is checked here.
        this(id, active, position, type, isMandatory, validation, label, defaultValue,
                (mask & 0x100) != 0 ? null : url);
    }

    public final boolean getActive() {
        return active;
    }

    public final String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Scans the CarrierFieldType values in declaration order and returns the first whose value
     * equals type, ignoring case, so "Scanner" gives TextScanner. A type that matches no value
     * gives null, which callers must handle.
     */
    public final CarrierFieldType getFindType() {
        CarrierFieldType[] types = CarrierFieldType.values();
        int length = types.length;
        for (int index = 0; index < length; index++) {
            CarrierFieldType fieldType = types[index];
            if (StringsKt.equals(fieldType.getValue(), getType(), true)) {
                return fieldType;
            }
        }
        return null;
    }

    public final long getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final int getPosition() {
        return position;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final String getValidation() {
        return validation;
    }

    public final boolean isMandatory() {
        return isMandatory;
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static CarrierFieldData copy$default(CarrierFieldData data, long id, boolean active, int position,
            String type, boolean isMandatory, String validation, String label, String defaultValue, String url,
            int mask, Object marker) {
        // One bit per parameter in order, from 1 for id to 0x100 for url. For example, mask 0x108
        // keeps the current type and url and takes every other value from the arguments.
        return data.copy((mask & 1) != 0 ? data.id : id, (mask & 2) != 0 ? data.active : active,
                (mask & 4) != 0 ? data.position : position, (mask & 8) != 0 ? data.type : type,
                (mask & 0x10) != 0 ? data.isMandatory : isMandatory,
                (mask & 0x20) != 0 ? data.validation : validation, (mask & 0x40) != 0 ? data.label : label,
                (mask & 0x80) != 0 ? data.defaultValue : defaultValue, (mask & 0x100) != 0 ? data.url : url);
    }

    public final CarrierFieldData copy(long id, boolean active, int position, String type, boolean isMandatory,
            String validation, String label, String defaultValue, String url) {
        // copy repeats the constructor's null rules for type and label.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(label, "label");
        return new CarrierFieldData(id, active, position, type, isMandatory, validation, label, defaultValue, url);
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
        if (!(other instanceof CarrierFieldData)) {
            return false;
        }
        CarrierFieldData data = (CarrierFieldData) other;
        // All nine properties are compared; the nullable ones go through areEqual, which treats
        // two nulls as equal.
        if (id != data.id) {
            return false;
        }
        if (active != data.active) {
            return false;
        }
        if (position != data.position) {
            return false;
        }
        if (!Intrinsics.areEqual(type, data.type)) {
            return false;
        }
        if (isMandatory != data.isMandatory) {
            return false;
        }
        if (!Intrinsics.areEqual(validation, data.validation)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, data.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultValue, data.defaultValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, data.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each property adds to a running sum that is multiplied by 31, booleans count as 1 or 0,
        // and null validation, defaultValue or url counts as 0.
        int result = Long.hashCode(id) * 31;
        result = (((result + (active ? 1 : 0)) * 31 + position) * 31 + type.hashCode()) * 31;
        result = (result + (isMandatory ? 1 : 0)) * 31;
        result = ((result + (validation == null ? 0 : validation.hashCode())) * 31 + label.hashCode()) * 31;
        result = (result + (defaultValue == null ? 0 : defaultValue.hashCode())) * 31;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CarrierFieldData(id=" + id + ", active=" + active + ", position=" + position + ", type=" + type
                + ", isMandatory=" + isMandatory + ", validation=" + validation + ", label=" + label
                + ", defaultValue=" + defaultValue + ", url=" + url + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order must match the argument order in createFromParcel, with booleans written as 1
        // or 0.
        out.writeLong(id);
        out.writeInt(active ? 1 : 0);
        out.writeInt(position);
        out.writeString(type);
        out.writeInt(isMandatory ? 1 : 0);
        out.writeString(validation);
        out.writeString(label);
        out.writeString(defaultValue);
        // writeString accepts null and readString returns it as null, so a null url survives the
        // round trip.
        out.writeString(url);
    }
}
