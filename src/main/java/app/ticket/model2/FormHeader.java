/*
 * Gson model that pairs a form id with its links; equals checks the id first and then the links,
 * and hashCode mixes the same two values.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FormHeader {
    @SerializedName("id")
    private long id;

    @SerializedName("_links")
    private FormLinks links;

    public final FormLinks getLinks() {
        return this.links;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FormHeader)) {
            return false;
        } else {
            FormHeader header = (FormHeader)other;
            if (this.id != header.id) {
                return false;
            } else {
                return Intrinsics.areEqual(this.links, header.links);
            }
        }
    }

    @Override
    public int hashCode() {
        // links must be non-null here; for id 2 the result is 2 * 31 = 62 plus the links hash.
        return Long.hashCode(this.id) * 31 + this.links.hashCode();
    }

    @Override
    public String toString() {
        return "FormHeader(id=" + this.id + ", links=" + this.links + ")";
    }
}
