/*
 * Reasons a part can be left unconfirmed, each with the display label shown in the not-confirmed
 * spinner. Undefined comes first with a blank label, and getReasons returns the rest.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;

public enum UnconfirmedReason {
	Undefined(" "),
	NotDelivered("Not delivered"),
	WrongPart("Wrong part"),
	PUDOClosed("PUDO closed"),
	NotNeeded("Not needed");

    private final String label;

	public static final Companion Companion = new Companion(null);
    // All reasons except the leading blank placeholder
    private static final List<UnconfirmedReason> reasons = ArraysKt.slice(values(), new IntRange(1, values().length - 1));

    UnconfirmedReason(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

	public static final class Companion {
		public final List<UnconfirmedReason> getReasons() {
			// Delegates to the static getter, so both return the same list.
			return UnconfirmedReason.getReasons();
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

    public static List<UnconfirmedReason> getReasons() {
        return reasons;
    }
}
