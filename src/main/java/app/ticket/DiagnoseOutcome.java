/*
 * Models a diagnosis outcome as one of two nested variants: DiagnoseHolder wraps a Diagnose object
 * and DiagnoseResult wraps a result string. Callers tell the variants apart by their type and read
 * the wrapped value through that variant's getter. Each variant has value equality on its single
 * field, and an instance of one variant never equals an instance of the other.
 */
package app.ticket;

import com.jaldelin.applicationservice.database.rawjson.ticket.Diagnose;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiagnoseOutcome {

    private DiagnoseOutcome() {
    }
    
    /**
     * Ignores the marker argument. Both variants pass null here to reach the private constructor.
     */
    public DiagnoseOutcome(DefaultConstructorMarker marker) {
        this();
    }

    public static final class DiagnoseHolder extends DiagnoseOutcome {
        private final Diagnose diagnose;

        public DiagnoseHolder(Diagnose diagnose) {
            super(null);
            this.diagnose = diagnose;
        }

        @Override
        public boolean equals(Object that) {
            boolean equal = true;
            if (this == that) return equal;
            if (!(that instanceof DiagnoseHolder)) return false;
            DiagnoseHolder diagnoseHolder = (DiagnoseHolder) that;
            return Intrinsics.areEqual(this.diagnose, diagnoseHolder.diagnose);
        }

        public final Diagnose getDiagnose() {
            Diagnose diagnose = this.diagnose;
            return diagnose;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on the wrapped Diagnose directly, so it must be non-null, although
            // equals accepts null.
            return diagnose.hashCode();
        }

        @Override
        public String toString() {
            return "DiagnoseHolder(diagnose=" + this.diagnose + ")";
        }
    }

    public static final class DiagnoseResult extends DiagnoseOutcome {
        private final String result;

        public DiagnoseResult(String result) {
            super(null);
            this.result = result;
        }

        @Override
        public boolean equals(Object that) {
            boolean equal = true;
            if (this == that) return equal;
            if (!(that instanceof DiagnoseResult)) return false;
            DiagnoseResult diagnoseResult = (DiagnoseResult) that;
            return Intrinsics.areEqual(this.result, diagnoseResult.result);
        }

        public final String getResult() {
            return this.result;
        }

        @Override
        public int hashCode() {
            // As in DiagnoseHolder, result must be non-null for hashing but may be null for
            // equals.
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return "DiagnoseResult(result=" + this.result + ")";
        }
    }
}
