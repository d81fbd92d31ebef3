/*
 * Describes a binding as a type, a path and the id of a data provider configuration, read from
 * JSON by Gson through the SerializedName keys. Equals, hashCode and toString all use these three
 * values.
 */
package app.ticket;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable; all three fields are immutable and named after their JSON keys.
 */
public final class BindingDescriptor implements Serializable {
    
    @SerializedName(value="type")
    private final String type;
    
    @SerializedName(value="path")
    private final String path;
    
    @SerializedName(value="dataProviderConfigId")
    private final long dataProviderConfigId;
    
    /**
     * No argument is checked here, so type and path may arrive as null.
     */
    public BindingDescriptor(String type, String path, long dataProviderConfigId) {
        this.type = type;
        this.path = path;
        this.dataProviderConfigId = dataProviderConfigId;
    }
    
    public final long getDataProviderConfigId() {
        return this.dataProviderConfigId;
    }
    
    public final String getPath() {
        return this.path;
    }
    
    public final String getType() {
        return this.type;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BindingDescriptor)) {
            return false;
        }
        BindingDescriptor other = (BindingDescriptor) o;
        // The strings are compared with null-tolerant equality, and the long id is compared by
        // value last.
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        return this.dataProviderConfigId == other.dataProviderConfigId;
    }
    
    /**
     * Needs non-null type and path. equals would accept nulls, but this hashCode throws on them.
     */
    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together. Example: type "a" (97), path "b"
        // (98) and id 5 give (97*31+98)*31+5 = 96260.
        return (this.type.hashCode() * 31 + this.path.hashCode()) * 31 + Long.hashCode(this.dataProviderConfigId);
    }
    
    /**
     * The log label is the class name, BindingDescriptor.
     */
    @Override
    public String toString() {
        return "BindingDescriptor(type=" + this.type + ", path=" + this.path + ", dataProviderConfigId=" + this.dataProviderConfigId + ")";
    }
}
