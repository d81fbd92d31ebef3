/*
 * Renders a Carrier as readable text: its scalar properties first, then each field on its own line
 * through CarrierFieldFormatter. CarrierHelper.describe applies the shared instance to each
 * carrier in a list.
 */
package com.jaldelin.applicationservice.domain.part.configuration;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CarrierFormatter extends Lambda<CharSequence> implements Function1<Carrier, CharSequence> {
    public static final CarrierFormatter instance = new CarrierFormatter();

    CarrierFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Carrier carrier) {
        Intrinsics.checkNotNullParameter(carrier, "it");
        // The limit -1 means no limit, so the "..." truncation text is never added and every field
        // is listed; an empty field list leaves the text ending after "fields:".
        return "carrierId: " + carrier.getCarrierId() + ", " +
                "availableOnSite: " + carrier.getAvailableOnsite() + "," +
                "active: " + carrier.getActive() + ", " +
                "availableLater: " + carrier.getAvailableLater() + "," +
                "name: " + carrier.getName() + ", " +
                "validFrom: " + carrier.getValidFrom() + ", " +
                "position: " + carrier.getPosition() + ", \n fields: \n " +
                CollectionsKt.joinToString(carrier.getFields(), "\n", "", "", -1, "...",
                        CarrierFieldFormatter.instance);
    }
}
