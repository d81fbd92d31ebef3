/*
 * Wraps the one self link of a data provider header. Gson fills self from the "self" key, and
 * equality and hash follow that link.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * The "_links" object of a data provider header; self carries the provider's href and templated flag.
 */
public final class DataProviderLinks {
    @SerializedName("self")
    private DataProviderLink self;

    public final DataProviderLink getSelf() {
        return this.self;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DataProviderLinks)) {
            return false;
        } else {
            // Two wrappers are equal when their self links are, with two null links counting as
            // equal.
            return Intrinsics.areEqual(this.self, ((DataProviderLinks)other).self);
        }
    }

    @Override
    public int hashCode() {
        return this.self.hashCode();
    }

    @Override
    public String toString() {
        return "DataProviderLinks(self=" + this.self + ")";
    }
}
