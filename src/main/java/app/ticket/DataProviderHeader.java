/*
 * Describes one data provider as an immutable record filled by Gson: a config id, a link, a type
 * and an executable flag. The JSON key isExecutable maps onto the field executable, and toString
 * prints the flag under the JSON name. TicketBase keeps a list of these records.
 */
package app.ticket;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DataProviderHeader {
    
    @SerializedName(value="dataProviderConfigId")
    private final long dataProviderConfigId;
    
   @SerializedName(value="link")
   private final String link;
  
    /**
     * Has no getter; only equals, hashCode and toString read it, and it may be null.
     */
    @SerializedName(value="type")
    private final String type;
    @SerializedName(value="isExecutable")
    private final boolean executable;
    
    public DataProviderHeader(long dataProviderConfigId, String link, String type, boolean executable) {
        this.dataProviderConfigId = dataProviderConfigId;
        this.link = link;
        this.type = type;
        this.executable = executable;
    }
    
    public final long getDataProviderConfigId() {
        return this.dataProviderConfigId;
    }
    
    public final String getLink() {
        return this.link;
    }
    
    public final boolean getExecutable() {
        return this.executable;
    }
    
    @Override
    public boolean equals(Object that) {
        boolean equal = true;
        if (this == that) return equal;
        if (!(that instanceof DataProviderHeader)) return false;
        DataProviderHeader dataProviderHeader = (DataProviderHeader) that;
        if (this.dataProviderConfigId != dataProviderHeader.dataProviderConfigId) return false;
        if (!Intrinsics.areEqual(this.link, dataProviderHeader.link)) return false;
        if (!Intrinsics.areEqual(this.type, dataProviderHeader.type)) return false;
        return this.executable == dataProviderHeader.executable;
    }
    
    @Override
    public int hashCode() {
        // Dereferences link directly, so a header with a null link can be compared but not hashed.
        // type is null-checked and adds 0 when missing, and the flag adds 1 or 0.
        int result = (Long.hashCode(this.dataProviderConfigId) * 31 + this.link.hashCode()) * 31;
        String s = this.type;
        result = (result + (s == null ? 0 : s.hashCode())) * 31;
        return result + (this.executable ? 1 : 0);
    }
    
    @Override
    public String toString() {
        return "DataProviderHeader(dataProviderConfigId=" + this.dataProviderConfigId + ", link=" + this.link + ", type=" + this.type + ", isExecutable=" + this.executable + ")";
    }
}
