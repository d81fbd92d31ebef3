/*
 * Records one logged event as a reason, a timestamp string and an optional result, with value
 * equality over all three.
 */
package app.ticket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventLog
{
    private String reason;
    private String timestamp;
    private String result;
   
    public EventLog(String reason, String timestamp, String result) {
        super();
        this.reason = reason;
        this.timestamp = timestamp;
        this.result = result;
    }
    
    public final String getReason() {
        return this.reason;
    }
    
    public final String getTimestamp() {
        return this.timestamp;
    }
    
    /**
     * Kotlin default-argument constructor. Bit 4 of mask nulls result, while other bits and the
     * marker have no effect, so reason and timestamp always pass through unchanged.
     */
    public EventLog(String reason, String timestamp, String result, int mask, DefaultConstructorMarker marker) {
        this(reason, timestamp, (mask & 4) != 0 ? null : result);
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EventLog)) {
            return false;
        }
        EventLog other = (EventLog) object;
        if (!Intrinsics.areEqual(this.reason, other.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, other.timestamp)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, other.result);
    }
    
    @Override
    public int hashCode() {
        // reason and timestamp are dereferenced and must be non-null, while a null result adds 0.
        // result has no getter and is read only here, in equals and in toString.
        int n2 = (this.reason.hashCode() * 31 + this.timestamp.hashCode()) * 31;
        String s = this.result;
        return n2 + (s == null ? 0 : s.hashCode());
    }

    @Override
    public String toString() {
        return "EventLog(reason=" + this.reason + ", timestamp=" + this.timestamp + ", result=" + this.result + ")";
    }
}
