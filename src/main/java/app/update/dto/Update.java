/*
 * Immutable result of an update check: whether a newer version exists, whether installing it is
 * mandatory, and an expiry string. It carries no JSON annotations and has value-style equals,
 * hashCode and toString over all three fields.
 */
package app.update.dto;

import kotlin.jvm.internal.Intrinsics;

public final class Update {

    private final boolean hasNewVersion;
    private final boolean isMandatory;
    /**
     * Kept as the string it was given; nothing here parses it.
     */
    private final String expiresOn;

    public Update(boolean hasNewVersion, boolean isMandatory, String expiresOn) {
        this.hasNewVersion = hasNewVersion;
        this.isMandatory = isMandatory;
        this.expiresOn = expiresOn;
    }

    public final String getExpiresOn() {
        return this.expiresOn;
    }

    public final boolean getHasNewVersion() {
        return this.hasNewVersion;
    }


    public final boolean isMandatory() {
        return this.isMandatory;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true first, and a non-Update or null argument returns false.
        if (this != other) {
            if (other instanceof Update) {
                Update that = (Update) other;
                if (this.hasNewVersion != that.hasNewVersion) {
                    return false;
                }

                if (this.isMandatory != that.isMandatory) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.expiresOn, that.expiresOn)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Booleans count 1 when true and 0 when false. For example, hasNewVersion true,
        // isMandatory false and expiresOn "A" give (31 + 0) × 31 + 65 = 1026. Unlike in equals,
        // expiresOn must be non-null here.
        int result = (this.hasNewVersion ? 1 : 0) * 31;
        int mandatoryHash = this.isMandatory ? 1 : 0;
        return (result + mandatoryHash) * 31 + this.expiresOn.hashCode();
    }

    @Override
    public String toString() {
        return "Update(hasNewVersion=" + this.hasNewVersion + ", isMandatory=" + this.isMandatory + ", expiresOn=" + this.expiresOn + ")";
    }
}
