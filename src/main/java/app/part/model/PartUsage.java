/*
 * Lists the three usage states of a part, each with a display description. The companion resolves
 * a description back to its usage and maps usages to ReceivedPart codes.
 */
package app.part.model;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ReceivedPart;

import java.util.Map;

public enum PartUsage {
    Unused("Unused"),
    UsedConsumed("Used+Consumed"),
    UsedNotConsumed("Used+Not Consumed");

    public static final PartUsageLookup Companion = new PartUsageLookup(null);
    private final String description;

    public final String getDescription() {
        return this.description;
    }

    PartUsage(String description) {
        this.description = description;
    }

    public static final class PartUsageLookup {
        private PartUsageLookup() {
        }

        public PartUsageLookup(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Exact, case-sensitive match on the description, so "Used+Consumed" gives UsedConsumed
         * and any other text gives null.
         */
        public final PartUsage fromDescription(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            for (PartUsage usage : PartUsage.values()) {
                if (Intrinsics.areEqual(usage.getDescription(), value)) {
                    return usage;
                }
            }

            return null;
        }

        /**
         * The map has entries only for Unused and UsedNotConsumed, so a lookup of UsedConsumed in
         * it returns null.
         */
        public final Map<PartUsage, Integer> getCodesByUsage() {
            return MapsKt.mapOf(TuplesKt.to(PartUsage.Unused, ReceivedPart.unused), TuplesKt.to(PartUsage.UsedNotConsumed, ReceivedPart.usedNotConsumed));
        }
    }
}
