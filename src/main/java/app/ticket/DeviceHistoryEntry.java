/*
 * Holds one past service entry for a device as Gson reads it from JSON: the engineer, the date,
 * the problem, the completion text and the parts used. No constructor takes values, so every field
 * stays null unless Gson sets it. getPartsText turns the parts list into display text with one
 * line per DeviceHistoryPart.
 */
package app.ticket;

import com.google.gson.annotations.SerializedName;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceHistoryEntry
{
    @SerializedName(value="engineer")
    private String engineer;
    @SerializedName(value="date")
    private String date;
    @SerializedName(value="problemDescription")
    private String problemDescription;
    @SerializedName(value="completionText")
    private String completionText;
    @SerializedName(value="parts")
    private List<DeviceHistoryPart> parts;
    
    public final String getCompletionText() {
        return this.completionText;
    }
    
    public final String getDate() {
        return this.date;
    }
    
    public final String getEngineer() {
        return this.engineer;
    }
    
    public final String getProblemDescription() {
        return this.problemDescription;
    }
    
    /**
     * Puts a line break before each part, so the text itself begins with one. Parts (10, Pump) and
     * (20, Valve) give "\n10  Pump\n20  Valve", and an empty list gives an empty string. parts
     * must be non-null, because its iterator is taken directly.
     */
    public final String getPartsText() {
        String str = "";
        Iterator<DeviceHistoryPart> localIterator = parts.iterator();
        while(localIterator.hasNext()) {
            DeviceHistoryPart localDeviceHistoryPart = localIterator.next();
            str = str + "\n" + localDeviceHistoryPart.getPositionId() + "  " + localDeviceHistoryPart.getPositionDeviceDescription();
        }
        return str;
    }
    
    @Override
    public boolean equals(Object that) {
        boolean equal = true;
        if (this == that) return equal;
        if (!(that instanceof DeviceHistoryEntry)) return false;
        DeviceHistoryEntry localDeviceHistoryEntry = (DeviceHistoryEntry) that;
        if (!Intrinsics.areEqual(engineer, localDeviceHistoryEntry.engineer)) return false;
        if (!Intrinsics.areEqual(date, localDeviceHistoryEntry.date)) return false;
        if (!Intrinsics.areEqual(problemDescription, localDeviceHistoryEntry.problemDescription)) return false;
        if (!Intrinsics.areEqual(completionText, localDeviceHistoryEntry.completionText)) return false;
        return Intrinsics.areEqual(parts, localDeviceHistoryEntry.parts);
    }
    
    @Override
    public int hashCode() {
        // Null-checks only date and completionText. engineer, problemDescription and parts are
        // dereferenced directly and must be non-null for hashing.
        int result = engineer.hashCode() * 31;
        String s = date;
        result = ((result + (s == null ? 0 : s.hashCode())) * 31 + problemDescription.hashCode()) * 31;
        s = completionText;
        return (result + (s != null ? s.hashCode() : 0)) * 31 + parts.hashCode();
    }

  
    @Override
    public String toString() {
        return "DeviceHistoryEntry(engineer=" + this.engineer + ", date=" + this.date + ", problemDescription=" + this.problemDescription + ", completionText=" + this.completionText + ", parts=" + this.parts + ")"; 
    }
}
