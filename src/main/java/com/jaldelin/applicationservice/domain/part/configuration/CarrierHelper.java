/*
 * Provides helpers for Carrier: two built-in carriers assembled once in the static initializer
 * from CarrierFieldDefaults, a date comparison, mappings between Carrier and the CarrierDb
 * database entity, and a text dump of many carriers. The mappings copy each property across one by
 * one, so a property added on one side must be added on the other.
 */
package com.jaldelin.applicationservice.domain.part.configuration;

import app.core.util.DateUtilsKt;

import com.jaldelin.applicationservice.database.entity.CarrierDb;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarrierHelper {
    private static final Carrier defaultCarrier;
    private static final Carrier disposalCarrier;

    static {
        List<CarrierFieldData> defaultFields = CollectionsKt.listOf(CarrierFieldDefaults.getReturnTrackingNumber(),
                CarrierFieldDefaults.getReferenceNumber(), CarrierFieldDefaults.getCustomerCompany(),
                CarrierFieldDefaults.getCustomerName(), CarrierFieldDefaults.getStreet());
        // Mask 32 is bit 0x20, so the null validFrom becomes the empty string before Carrier's
        // null check runs; passing 0 here would throw while the class initializes.
        defaultCarrier = new Carrier(9999L, "GO! Service", true, false, true, null, 1, defaultFields, 32, null);
        List<CarrierFieldData> disposalFields = CollectionsKt.listOf(CarrierFieldDefaults.getSignature(),
                CarrierFieldDefaults.getCustomerName());
        disposalCarrier = new Carrier(9998L, "DISPOSAL", true, true, true, null, 2, disposalFields, 32, null);
    }

    // An unparsable date is never after; an unparsable other date is always passed.
    public static final boolean isDateAfter(String date, String otherDate) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(otherDate, "otherDate");
        Calendar current = DateUtilsKt.parseDateOrNull(date, null);
        if (current == null) {
            return false;
        }
        Calendar other = DateUtilsKt.parseDateOrNull(otherDate, null);
        if (other == null) {
            return true;
        }
        // Calendar.after is strict, so two dates that parse to the same instant return false.
        return current.after(other);
    }

    public static final CarrierDb toEntity(Carrier carrier) {
        Intrinsics.checkNotNullParameter(carrier, "<this>");
        // CarrierDb takes the id, the three flags, then position, name, validFrom and fields, an
        // order that differs from Carrier's constructor; toModel's getters must stay matched to
        // it.
        return new CarrierDb(
                carrier.getCarrierId(),
                carrier.getActive(),
                carrier.getAvailableOnsite(),
                carrier.getAvailableLater(),
                carrier.getPosition(),
                carrier.getName(),
                carrier.getValidFrom(),
                carrier.getFields());
    }

    public static final Carrier toModel(CarrierDb carrierDb) {
        Intrinsics.checkNotNullParameter(carrierDb, "<this>");
        return new Carrier(
                carrierDb.getId(),
                carrierDb.getName(),
                carrierDb.isActive(),
                carrierDb.isAvailableOnSite(),
                carrierDb.isAvailableLater(),
                carrierDb.getValidFrom(),
                carrierDb.getPosition(),
                carrierDb.getFields());
    }

    public static final String describe(List<Carrier> carriers) {
        Intrinsics.checkNotNullParameter(carriers, "<this>");
        // Carriers are separated by a blank line and, with no limit, every carrier is written; an
        // empty list gives an empty string.
        return CollectionsKt.joinToString(carriers, "\n\n", "", "", -1, "...", CarrierFormatter.instance);
    }
}
