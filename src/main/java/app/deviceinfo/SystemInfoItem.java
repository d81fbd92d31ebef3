/*
 * Holds one row of the system info list: its SystemInfoType, an int that SystemInfoProvider fills
 * with a string resource id, and a mutable text value. Equality and hashing cover all three
 * fields, with value compared null-safely.
 */
package app.deviceinfo;

import kotlin.jvm.internal.Intrinsics;

public final class SystemInfoItem {
    private final SystemInfoType type;
    private final int description;
    /**
     * The only mutable field; SystemInfoProvider rewrites it in place when session details change.
     */
    private String value;

    public SystemInfoItem(SystemInfoType type, int description, String value) {
        this.type = type;
        this.description = description;
        this.value = value;
    }

    public int getDescription() {
        return this.description;
    }

    public SystemInfoType getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SystemInfoItem)) {
                return false;
            }
            SystemInfoItem settingsSystemInfoItem = (SystemInfoItem) obj;
            if (!(this.type == settingsSystemInfoItem.type && this.description == settingsSystemInfoItem.description && Intrinsics.areEqual(this.value, settingsSystemInfoItem.value))) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // value feeds the hash, so setValue alters hashCode; an item should not sit in a
        // hash-based collection while its value changes. A null value hashes as 0.
        int hashCode = (((this.type.hashCode() * 31) + this.description) * 31) + (this.value == null ? 0 : this.value.hashCode());
        return hashCode;
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("SettingsSystemInfoItem(type=");
        s.append(this.type);
        s.append(", description=");
        s.append(this.description);
        s.append(", value=");
        s.append(this.value);
        s.append(')');
        return s.toString();
    }
}
