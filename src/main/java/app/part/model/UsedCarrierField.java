/*
 * Holds one carrier field as an id with an optional value and url, and gives it value semantics:
 * equals, hashCode and toString all read the same three fields, so two instances with equal
 * strings act as one key in hash sets and maps.
 */
package app.part.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only id is required. value and url may be null, and all three take part in equality.
 */
public final class UsedCarrierField {
    private final String id;
    private final String value;
    private final String url;

    public UsedCarrierField(String id, String value, String url) {
        // Throws at once on a null id, so hashCode can call id.hashCode() without a check; value
        // and url pass through unchecked.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.value = value;
        this.url = url;
    }

    public final String getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UsedCarrierField)) {
            return false;
        } else {
            UsedCarrierField that = (UsedCarrierField) other;
            // Intrinsics.areEqual treats two nulls as equal, so two instances that both lack a
            // value or a url still match.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Null value or url hashes as 0. With both null the result is idHash * 961.
        int idHash = this.id.hashCode();
        String text = this.value;
        int valueHash;
        if (text != null) {
            valueHash = text.hashCode();
        } else {
            valueHash = 0;
        }

        text = this.url;
        int urlHash;
        if (text != null) {
            urlHash = text.hashCode();
        } else {
            urlHash = 0;
        }

        // Int arithmetic wraps on overflow. Example: id "a" (97), value "b" (98), url null gives
        // (97*31+98)*31+0 = 96255.
        return (idHash * 31 + valueHash) * 31 + urlHash;
    }

    @Override
    public String toString() {
        return "UsedCarrierField(id=" + this.id + ", value=" + this.value + ", url=" + this.url + ")";
    }
}
