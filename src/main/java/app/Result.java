package app;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ergebnis-Einheit: Erfolg mit Daten oder Fehler mit Exception
 */
public abstract sealed class Result<T> permits Result.Success, Result.Failure {
    /**
     * Only classes nested in Result can call this constructor, so Success and Failure are the only
     * subtypes and the final throws in getOrNull and getOrThrow are never reached.
     */
    private Result() {}

    public static final class Success<T> extends Result<T> {
        private final T data;
        public Success(T data) { this.data = data; }

        public final T getData() { return this.data; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.Success)) {
                return false;
            }
            Result.Success other = (Result.Success) o;
            // Intrinsics.areEqual is a null-safe equals, so two Successes holding null data are
            // equal.
            if (!Intrinsics.areEqual(this.data, other.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T value = this.data;
            // Null data hashes to 0, which keeps hashCode consistent with the null-safe equals
            // above.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    /**
     * Failure extends the raw Result, so one Failure can stand in for a Result of any data type.
     */
    public static final class Failure extends Result {
        private final Exception error;
        public Failure(Exception error) {
            this.error = error;
        }

        public final Exception getError() { return this.error; }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.Failure)) {
                return false;
            }
            Result.Failure other = (Result.Failure) o;
            if (!Intrinsics.areEqual(this.error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The error must not be null here, because hashCode dereferences it directly.
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    /**
     * A null return cannot tell a Failure apart from a Success whose data is null.
     */
    public final T getOrNull() {
        if (this instanceof Success) {
            return ((Success<T>) this).getData();
        }
        if (this instanceof Failure) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    public final T getOrThrow() {
        if (this instanceof Success) {
            return ((Success<T>) this).getData();
        }
        if (this instanceof Failure) {
            // the stored error may be a checked exception; it is rethrown undeclared
            throw Result.<RuntimeException>throwUnchecked(((Failure) this).getError());
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The cast to E is erased at runtime, so a checked exception escapes without being declared.
     * The method always throws; the return type only lets callers write throw in front of the
     * call.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
