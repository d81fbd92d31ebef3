/*
 * Holds one part line of a device history entry, a position id and a description, both set by Gson
 * from JSON. DeviceHistoryEntry.getPartsText prints the two side by side.
 */
package app.ticket;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceHistoryPart
{
    @SerializedName(value="positionId")
    private String positionId;
    @SerializedName(value="positionDeviceDescription")
    private String positionDeviceDescription;
    
    public final String getPositionDeviceDescription() {
        return this.positionDeviceDescription;
    }
    
    public final String getPositionId() {
        return this.positionId;
    }
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeviceHistoryPart)) {
            return false;
        }
        DeviceHistoryPart other = (DeviceHistoryPart) object;
        if (!Intrinsics.areEqual(this.positionId, other.positionId)) {
            return false;
        }
        return Intrinsics.areEqual(this.positionDeviceDescription, other.positionDeviceDescription);
    }
    
    @Override
    public int hashCode() {
        // Dereferences both fields, so hashing needs both to be non-null, while equals accepts
        // nulls.
        return this.positionId.hashCode() * 31 + this.positionDeviceDescription.hashCode();
    }

  
    @Override
    public String toString() {
        return "DeviceHistoryPart(positionId=" + this.positionId + ", positionDeviceDescription=" + this.positionDeviceDescription + ")";
    }
}
