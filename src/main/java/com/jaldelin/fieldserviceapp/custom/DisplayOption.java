/*
 * Pairs a value with the text shown for it. toString returns that text, so adapters that show
 * items through toString display the label.
 */
package com.jaldelin.fieldserviceapp.custom;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayOption<T> {

    private final T value;
    private final String displayText;

    public DisplayOption(final T value, final String displayText) {
        this.value = value;
        this.displayText = displayText;
    }

    public final T getValue() {
        return value;
    }

    public final String getDisplayText() {
        return displayText;
    }

    @Override
    public String toString() {
        return displayText;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;

        if (!(o instanceof DisplayOption))
            return false;

        @SuppressWarnings("rawtypes") final DisplayOption option = (DisplayOption) o;

        // Equal only when both the value and the display text match, so equal values with
        // different labels stay distinct.
        if (!Intrinsics.areEqual(value, option.value))
            return false;

        if (!Intrinsics.areEqual(displayText, option.displayText))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null value hashes as 0, but the display text must not be null here, or hashing throws.
        return (value == null ? 0 : value.hashCode()) * 31 + displayText.hashCode();
    }

    public static final class Companion {

        private Companion() {}

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final <T> DisplayOption<T> empty() {
            // Blank entry with a null value and empty text.
            return new DisplayOption<>(null, "");
        }
    }

    public static final Companion companion = new Companion(null);
}
