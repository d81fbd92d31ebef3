/*
 * Gson pair of a type and a path, with equality over both fields and a hash of the form
 * type.hashCode() * 31 plus the path hash.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BindingDescriptor {
    @SerializedName("type")
    private String type;
    @SerializedName("path")
    private String path;

    public final String getPath() {
        return this.path;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BindingDescriptor)) {
            return false;
        } else {
            BindingDescriptor descriptor = (BindingDescriptor)other;
            if (!Intrinsics.areEqual(this.type, descriptor.type)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.path, descriptor.path);
            }
        }
    }

    @Override
    public int hashCode() {
        // type must be non-null, but path may be null and then adds 0; for example, type "a" with
        // a null path hashes to 97 * 31 = 3007.
        int result = this.type.hashCode() * 31;
        int pathHash;
        if (this.path == null) {
            pathHash = 0;
        } else {
            pathHash = this.path.hashCode();
        }

        result += pathHash;
        return result;
    }

    @Override
    public String toString() {
        return "BindingDescriptor(type=" + this.type + ", path=" + this.path + ")";
    }
}
