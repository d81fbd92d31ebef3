/*
 * CarrierIdentify pairs a carrier id with a configuration date string, the same pair Carrier reads
 * from the carrierId and carrierCfgDate JSON keys. It is Parcelable so that CarriersConfiguration
 * can write a list of them inline. equals and hashCode use both values, so the same id with a
 * different date counts as a different entry.
 */
package com.jaldelin.applicationservice.domain.part.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CarrierIdentify implements Parcelable {
    public static final Parcelable.Creator<CarrierIdentify> CREATOR = new Parcelable.Creator<CarrierIdentify>() {
        @Override
        public final CarrierIdentify createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the long and then the string, in the order writeToParcel writes them; a null
            // string makes the constructor throw.
            return new CarrierIdentify(parcel.readLong(), parcel.readString());
        }

        @Override
        public final CarrierIdentify[] newArray(int size) {
            return new CarrierIdentify[size];
        }
    };

    private final long carrierId;
    private final String carrierCfgDate;

    public CarrierIdentify(long carrierId, String carrierCfgDate) {
        Intrinsics.checkNotNullParameter(carrierCfgDate, "carrierCfgDate");
        this.carrierId = carrierId;
        this.carrierCfgDate = carrierCfgDate;
    }

    public final String getCarrierCfgDate() {
        return carrierCfgDate;
    }

    public final long getCarrierId() {
        return carrierId;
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
        if (!(other instanceof CarrierIdentify)) {
            return false;
        }
        CarrierIdentify identify = (CarrierIdentify) other;
        if (carrierId != identify.carrierId) {
            return false;
        }
        if (!Intrinsics.areEqual(carrierCfgDate, identify.carrierCfgDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 5 with date d gives 5 * 31 + d.hashCode(), since Long.hashCode(5) is 5.
        return Long.hashCode(carrierId) * 31 + carrierCfgDate.hashCode();
    }

    @Override
    public String toString() {
        return "CarrierIdentify(carrierId=" + carrierId + ", carrierCfgDate=" + carrierCfgDate + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(carrierId);
        out.writeString(carrierCfgDate);
    }
}
