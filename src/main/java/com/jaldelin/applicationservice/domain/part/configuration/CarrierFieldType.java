/*
 * Lists the field kinds a carrier can ask for, each tied to the lowercase type string that
 * CarrierFieldData.getFindType compares against, ignoring case.
 */
package com.jaldelin.applicationservice.domain.part.configuration;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CarrierFieldType {
    Text("text"),
    TextScanner("scanner"),
    Numeric("numeric"),
    Signature("signature"),
    Photo("photo");

    public static final Companion Companion = new Companion(null);
    /**
     * Text, TextScanner and Numeric form the read-only textTypes list, which the static accessor
     * below returns.
     */
    private static final List<CarrierFieldType> textTypes = CollectionsKt.listOf(Text, TextScanner, Numeric);
    private final String value;

    CarrierFieldType(String value) {
        this.value = value;
    }

    public static final List<CarrierFieldType> access$getTextTypes$cp() {
        return textTypes;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
