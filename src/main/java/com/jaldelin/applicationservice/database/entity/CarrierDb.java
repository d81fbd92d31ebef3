/*
 * Holds one carrier row as an immutable value: an id, three flags, a position, a name, a validity
 * string and a list of carrier fields. Value equality covers all eight fields, and `hashCode`
 * combines the same fields, so equal carriers always hash alike.
 */
package com.jaldelin.applicationservice.database.entity;

import com.jaldelin.applicationservice.database.mapping.DbEntity;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

import app.core.util.MiscUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class CarrierDb implements DbEntity {

    /**
     * Kept as the caller's list reference; the DAO turns it into a single string column through
     * the converter.
     */
    @NotNull
    private final List<CarrierFieldData> fields;

    private final long id;

    private final boolean active;

    private final boolean availableOnSite;

    private final boolean availableLater;

    private final int position;

    @NotNull
    private final String name;


    @NotNull private final String validFrom;

    /**
     * Create Carrier Entity with parameters.
     *
     * @param id                Id of the carrier.
     * @param active            If carrier is active or not.
     * @param availableOnSite If carrier is available on site.
     * @param availableLater  If carrier is available later
     * @param position          Position of the carrier.
     * @param name              Name of the carrier.
     * @param fields            Fields of the CarrierFieldData
     */
    public CarrierDb(
            long id,
            boolean active,
            boolean availableOnSite,
            boolean availableLater,
            int position,
            @NotNull String name,
            @NotNull String validFrom,
            @NotNull List<CarrierFieldData> fields
    ) {
        this.id = id;
        this.active = active;
        this.availableOnSite = availableOnSite;
        this.availableLater = availableLater;
        this.position = position;
        this.name = name;
        this.validFrom = validFrom;
        this.fields = fields;
    }

    /**
     * Placeholder carrier with id -1 and position -1, marked available on site but not active and
     * not available later, with no fields.
     */
    public CarrierDb() {
        this(-1, false, true, false, -1, MiscUtilsKt.empty(StringCompanionObject.INSTANCE), MiscUtilsKt.empty(StringCompanionObject.INSTANCE), CollectionsKt.emptyList());
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getValidFrom() {
        return validFrom;
    }

    public final long getId() {
        return id;
    }


    public final boolean isActive() {
        return active;
    }

    public final boolean isAvailableOnSite() {
        return availableOnSite;
    }

    public final boolean isAvailableLater() {
        return availableLater;
    }

    public final int getPosition() {
        return position;
    }

    @NotNull
    public final List<CarrierFieldData> getFields() {
        return fields;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarrierDb)) {
            return false;
        }

        final CarrierDb other = (CarrierDb) obj;
        if (!(this.id == other.id)) {
            return false;
        }
        if (!(this.active == other.active)) {
            return false;
        }
        if (!(this.availableOnSite == other.availableOnSite)) {
            return false;
        }
        if (!(this.availableLater == other.availableLater)) {
            return false;
        }
        if (!(this.position == other.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validFrom, other.validFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fields, other.fields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The `Long.hashCode` of the id is folded with each following field by multiplying by 31
        // and adding; for example, id 1 with `active` true gives 1*31+1 = 32 before the next flag
        // is folded in.
        int hash = Long.hashCode(this.id);
        hash = (hash * 31) + (this.active ? 1 : 0);
        hash = (hash * 31) + (this.availableOnSite ? 1 : 0);
        hash = (hash * 31) + (this.availableLater ? 1 : 0);
        hash = (hash * 31) + this.position;
        hash = (hash * 31) + this.name.hashCode();
        hash = (hash * 31) + this.validFrom.hashCode();
        hash = (hash * 31) + this.fields.hashCode();
        return hash;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints the id under the label `carrierId`, so log output shows that label rather than
        // the field name.
        return "CarrierDb(carrierId=" + this.id
                + ", active=" + this.active
                + ", availableOnSite=" + this.availableOnSite
                + ", availableLater=" + this.availableLater
                + ", position=" + this.position
                + ", name=" + this.name
                + ", validFrom=" + this.validFrom
                + ", fields=" + this.fields
                + ")";
    }

}
