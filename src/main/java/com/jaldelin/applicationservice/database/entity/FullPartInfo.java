/*
 * Bundles a part with its chosen carrier and the carriers it may use, as one value object. The
 * part and the chosen carrier may each be null, while the list of available carriers is never
 * null. Equality and hashing cover all three fields.
 */
package com.jaldelin.applicationservice.database.entity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class FullPartInfo {

    @Nullable
    private PartDb part;

    @Nullable
    private CarrierDb carrierDb;

    /**
     * Never null; the no-argument constructor starts it as an empty list.
     */
    @NotNull
    private List<CarrierDb> availableCarriers;

    /**
     * Constructor parameters.
     *
     * @param part        {@link PartDb}
     * @param carrierDb   {@link CarrierDb}
     * @param availableCarriers List of {@link CarrierDb}
     */
    public FullPartInfo(@Nullable PartDb part,
                        @Nullable CarrierDb carrierDb,
                        @NotNull List<CarrierDb> availableCarriers) {
        super();

        this.part = part;
        this.carrierDb = carrierDb;
        this.availableCarriers = availableCarriers;
    }

    public FullPartInfo() {
        // With no part and no carrier, equality holds only against another empty `FullPartInfo`.
        this(null, null, CollectionsKt.emptyList());
    }

    @NotNull
    public final List<CarrierDb> getAvailableCarriers() {
        return this.availableCarriers;
    }

    @Nullable
    public final CarrierDb getCarrierDb() {
        return this.carrierDb;
    }

    @Nullable
    public final PartDb getPart() {
        return this.part;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FullPartInfo)) {
            return false;
        } else {
            FullPartInfo info = (FullPartInfo) other;
            if (!Intrinsics.areEqual(this.part, info.part)) {
                return false;
            } else if (!Intrinsics.areEqual(this.carrierDb, info.carrierDb)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.availableCarriers, info.availableCarriers);
            }
        }
    }

    @Override
    public int hashCode() {

        // A null part or carrier counts as 0; for example, with both null and an empty list, the
        // result is (0*31+0)*31 + 1 = 1, because an empty `List` hashes to 1.
        final int result = ((part == null) ? 0 : this.part.hashCode());
        final int rest = ((carrierDb == null) ? 0 : this.carrierDb.hashCode());
        return ((result * 31 + rest) * 31) + this.availableCarriers.hashCode();
    }

    @NotNull
    public String toString() {
        return "FullPartInfo(part=" + this.part + ", carrierDb=" + this.carrierDb + ", availableCarriers=" + this.availableCarriers + ")";
    }
}
