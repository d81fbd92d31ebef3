/*
 * Link subtype that adds a templated flag; equality and hash use only that flag, so the inherited
 * href plays no part and any two links with the same flag are equal.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

public final class DataProviderLink extends Link {
    @SerializedName("templated")
    private boolean templated;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DataProviderLink)) {
            return false;
        } else {
            DataProviderLink link = (DataProviderLink)other;
            return this.templated == link.templated;
        }
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false hashes to 0.
        int templatedHash = this.templated ? 1 : 0;

        return templatedHash;
    }

    @Override
    public String toString() {
        return "DataProviderLink(templated=" + this.templated + ")";
    }
}
