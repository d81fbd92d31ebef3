/*
 * Wraps a Location string and extracts a numeric id from it; equality, hash and toString all
 * depend on that one string.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class NoteLocation {
    public static final NoteLocation.Companion COMPANION = new NoteLocation.Companion(null);
    @SerializedName("Location")
    private String location;

    // Takes the numeric id at the end of the location path, or null when there is none
    public final Long parseId() {
        // Greedy .+ makes find() pick the last slash followed by digits, with at least one
        // character before it: "/notes/42" gives 42, "/42" gives null, and "a/7x" gives 7 because
        // the match need not reach the end.
        Regex regex = new Regex("(.+)/(\\d+)");
        String location = this.location;
        Long id = null;
        MatchResult match = regex.find(location, 0);
        if (match != null) {
            MatchResult.Destructured destructured = match.getDestructured();
            if (destructured != null) {
                // Group 2 is the digit run; index 0 would be the whole match.
                String value = destructured.getMatch().getGroupValues().get(2);
                if (value != null) {
                    // A digit run outside the long range makes parseLong throw
                    // NumberFormatException rather than return null.
                    id = Long.parseLong(value);
                }
            }
        }

        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NoteLocation)) {
            return false;
        } else {
            NoteLocation noteLocation = (NoteLocation)other;
            return Intrinsics.areEqual(this.location, noteLocation.location);
        }
    }

    @Override
    public int hashCode() {
        // location must be non-null here.
        return this.location.hashCode();
    }

    @Override
    public String toString() {
        return "NoteLocation(value=" + this.location + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
