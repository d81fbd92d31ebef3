/*
 * CarriersConfiguration wraps a list of CarrierIdentify entries so that the whole list travels as
 * one Parcelable. writeToParcel writes a count and then each entry inline. CREATOR reads the
 * count, sizes a list and reads that many entries back through CarrierIdentify.CREATOR, so the two
 * must stay in step. equals and hashCode delegate to the list, so order and duplicates both count.
 * Companion holds nothing.
 */
package com.jaldelin.applicationservice.domain.part.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarriersConfiguration implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<CarriersConfiguration> CREATOR =
            new Parcelable.Creator<CarriersConfiguration>() {
                @Override
                public final CarriersConfiguration createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // A negative count makes the ArrayList constructor throw; zero gives an empty
                    // list without reading any entry.
                    int size = parcel.readInt();
                    ArrayList<CarrierIdentify> carriersIdentify = new ArrayList<>(size);
                    for (int index = 0; index != size; index++) {
                        carriersIdentify.add(CarrierIdentify.CREATOR.createFromParcel(parcel));
                    }
                    return new CarriersConfiguration(carriersIdentify);
                }

                @Override
                public final CarriersConfiguration[] newArray(int size) {
                    return new CarriersConfiguration[size];
                }
            };

    private final List<CarrierIdentify> carriersIdentify;

    public CarriersConfiguration(List<CarrierIdentify> carriersIdentify) {
        Intrinsics.checkNotNullParameter(carriersIdentify, "carriersIdentify");
        // The list is kept as passed, and getCarriersIdentify returns that same list.
        this.carriersIdentify = carriersIdentify;
    }

    public final List<CarrierIdentify> getCarriersIdentify() {
        return carriersIdentify;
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
        if (!(other instanceof CarriersConfiguration)) {
            return false;
        }
        CarriersConfiguration configuration = (CarriersConfiguration) other;
        // List equality compares elements pairwise in order, so the same entries in a different
        // order are not equal.
        if (!Intrinsics.areEqual(carriersIdentify, configuration.carriersIdentify)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return carriersIdentify.hashCode();
    }

    @Override
    public String toString() {
        return "CarriersConfiguration(carriersIdentify=" + carriersIdentify + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<CarrierIdentify> carriersIdentify = this.carriersIdentify;
        // The count goes first so the reader knows when to stop; entries carry no type marker, so
        // the reader must use CarrierIdentify.CREATOR.
        out.writeInt(carriersIdentify.size());
        for (CarrierIdentify identify : carriersIdentify) {
            identify.writeToParcel(out, flags);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
