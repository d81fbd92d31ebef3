/*
 * Immutable value holding update information. Nine fields are mapped to JSON by their
 * @SerializedName keys, and three transient fields exist only on the object. New states come from
 * copy, or from copyWithDefaults, which uses a bit mask to pick each field from either an old
 * instance or the new arguments. equals, hashCode and toString cover all twelve fields, so two
 * instances that differ only in a transient field are not equal.
 */
package app.update.dto;

import app.update.AppInfoModel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo implements AppInfoModel {
    /**
     * Every JSON key equals its field name, including the all-lowercase loglevel. Renaming a field
     * therefore leaves the wire format unchanged as long as these annotations stay.
     */
    @SerializedName("installedVersion")
    private final String installedVersion;
    @SerializedName("installedVersionExpiresOn")
    private final String installedVersionExpiresOn;
    @SerializedName("mostRecentVersion")
    private final String mostRecentVersion;
    @SerializedName("mostRecentExpiresOn")
    private final String mostRecentExpiresOn;
    @SerializedName("changelog")
    private final String changelog;
    @SerializedName("downloadUrl")
    private final String downloadUrl;
    @SerializedName("downloadSize")
    private final int downloadSize;
    @SerializedName("isBeta")
    private final boolean isBeta;
    @SerializedName("loglevel")
    private final int loglevel;

    //Transient

    private final transient boolean userHasSeenChangelog;
    /**
     * This field, userHasSeenChangelog above and lastKnownVersion below are transient. Gson
     * neither writes nor reads them, so an instance Gson builds leaves them at false, false and
     * null. They get real values only through the constructor or copy.
     */
    private final transient boolean userAcceptedAgreement;

    private final transient String lastKnownVersion;

    public final String getChangelog() {
        return this.changelog;
    }

    public final int getDownloadSize() {
        return this.downloadSize;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final String getInstalledVersion() {
        return this.installedVersion;
    }

    public final String getInstalledVersionExpiresOn() {
        return this.installedVersionExpiresOn;
    }

    /**
     * May return null; both equals and hashCode accept a null in this field.
     */
    public final String getLastKnownVersion() {
        return this.lastKnownVersion;
    }

    public final int getLoglevel() {
        return this.loglevel;
    }

    public final String getMostRecentExpiresOn() {
        return this.mostRecentExpiresOn;
    }

    public final String getMostRecentVersion() {
        return this.mostRecentVersion;
    }

    public final boolean getUserAcceptedAgreement() {
        return this.userAcceptedAgreement;
    }

    public final boolean getUserHasSeenChangelog() {
        return this.userHasSeenChangelog;
    }

    public final boolean isBeta() {
        return this.isBeta;
    }

    /**
     * Stores every argument as given, with no checks. hashCode later needs the six JSON String
     * fields to be non-null, while equals tolerates nulls in every field.
     */
    public AppInfo(String installedVersion, String installedVersionExpiresOn, String mostRecentVersion, String mostRecentExpiresOn, String changelog, String downloadUrl, int downloadSize, boolean isBeta, int loglevel, boolean userHasSeenChangelog, boolean userAcceptedAgreement, String lastKnownVersion) {
        this.installedVersion = installedVersion;
        this.installedVersionExpiresOn = installedVersionExpiresOn;
        this.mostRecentVersion = mostRecentVersion;
        this.mostRecentExpiresOn = mostRecentExpiresOn;
        this.changelog = changelog;
        this.downloadUrl = downloadUrl;
        this.downloadSize = downloadSize;
        this.isBeta = isBeta;
        this.loglevel = loglevel;
        this.userHasSeenChangelog = userHasSeenChangelog;
        this.userAcceptedAgreement = userAcceptedAgreement;
        this.lastKnownVersion = lastKnownVersion;
    }

    // Each set bit of mask keeps the current value of the matching field instead of the given one.
    public static AppInfo copyWithDefaults(AppInfo appInfo, String installedVersion, String installedVersionExpiresOn, String mostRecentVersion, String mostRecentExpiresOn, String changelog, String downloadUrl, int downloadSize, boolean isBeta, int loglevel, boolean userHasSeenChangelog, boolean userAcceptedAgreement, String lastKnownVersion, int mask, Object marker) {
        // Bit values 1, 2, 4 up to 2048 match the twelve fields in parameter order. With mask 17
        // (1 + 16), installedVersion and changelog come from appInfo and the other ten come from
        // the arguments. Mask 0 takes all twelve arguments, and mask 4095 gives a field-for-field
        // copy of appInfo.
        String newInstalledVersion = (mask & 1) != 0 ? appInfo.installedVersion : installedVersion;
        String newInstalledVersionExpiresOn = (mask & 2) != 0 ? appInfo.installedVersionExpiresOn : installedVersionExpiresOn;
        String newMostRecentVersion = (mask & 4) != 0 ? appInfo.mostRecentVersion : mostRecentVersion;
        String newMostRecentExpiresOn = (mask & 8) != 0 ? appInfo.mostRecentExpiresOn : mostRecentExpiresOn;
        String newChangelog = (mask & 16) != 0 ? appInfo.changelog : changelog;
        String newDownloadUrl = (mask & 32) != 0 ? appInfo.downloadUrl : downloadUrl;
        int newDownloadSize = (mask & 64) != 0 ? appInfo.downloadSize : downloadSize;
        boolean newIsBeta = (mask & 128) != 0 ? appInfo.isBeta : isBeta;
        int newLoglevel = (mask & 256) != 0 ? appInfo.loglevel : loglevel;
        boolean newUserHasSeenChangelog = (mask & 512) != 0 ? appInfo.userHasSeenChangelog : userHasSeenChangelog;
        boolean newUserAcceptedAgreement = (mask & 1024) != 0 ? appInfo.userAcceptedAgreement : userAcceptedAgreement;
        String newLastKnownVersion = (mask & 2048) != 0 ? appInfo.lastKnownVersion : lastKnownVersion;
        // The result is built through copy on appInfo, so appInfo must be non-null even when the
        // mask takes every argument.
        return appInfo.copy(newInstalledVersion, newInstalledVersionExpiresOn, newMostRecentVersion, newMostRecentExpiresOn, newChangelog, newDownloadUrl, newDownloadSize, newIsBeta, newLoglevel, newUserHasSeenChangelog, newUserAcceptedAgreement, newLastKnownVersion);
    }

    /**
     * Returns a new instance on every call, even when the values are identical; the receiver is
     * left unchanged.
     */
    public final AppInfo copy(String installedVersion, String installedVersionExpiresOn, String mostRecentVersion, String mostRecentExpiresOn, String changelog, String downloadUrl, int downloadSize, boolean isBeta, int loglevel, boolean userHasSeenChangelog, boolean userAcceptedAgreement, String lastKnownVersion) {
        return new AppInfo(installedVersion, installedVersionExpiresOn, mostRecentVersion, mostRecentExpiresOn, changelog, downloadUrl, downloadSize, isBeta, loglevel, userHasSeenChangelog, userAcceptedAgreement, lastKnownVersion);
    }

    @Override
    public String toString() {
        return "AppInfo(installedVersion=" + this.installedVersion + ", installedVersionExpiresOn=" + this.installedVersionExpiresOn + ", mostRecentVersion=" + this.mostRecentVersion + ", mostRecentExpiresOn=" + this.mostRecentExpiresOn + ", changelog=" + this.changelog + ", downloadUrl=" + this.downloadUrl + ", downloadSize=" + this.downloadSize + ", isBeta=" + this.isBeta + ", loglevel=" + this.loglevel + ", userHasSeenChangelog=" + this.userHasSeenChangelog + ", userAcceptedAgreement=" + this.userAcceptedAgreement + ", lastKnownVersion=" + this.lastKnownVersion + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. The six String fields are
        // dereferenced directly, so a null in any of them throws NullPointerException here.
        int result = ((((((this.installedVersion.hashCode() * 31 + this.installedVersionExpiresOn.hashCode()) * 31 + this.mostRecentVersion.hashCode()) * 31 + this.mostRecentExpiresOn.hashCode()) * 31 + this.changelog.hashCode()) * 31 + this.downloadUrl.hashCode()) * 31 + this.downloadSize) * 31;
        // A boolean adds 1 when true and 0 when false, and the running value is multiplied by 31
        // before the next field. For example, a result of 62 with isBeta true becomes 63, and
        // loglevel 3 then gives (63 × 31 + 3) × 31 = 60636.
        result += this.isBeta ? 1 : 0;
        result = (result * 31 + this.loglevel) * 31;
        result = (result + (this.userHasSeenChangelog ? 1 : 0)) * 31;
        result = (result + (this.userAcceptedAgreement ? 1 : 0)) * 31;
        String lastKnownVersion = this.lastKnownVersion;
        // lastKnownVersion is the only String field checked for null; it contributes 0 when
        // absent.
        return result + (lastKnownVersion == null ? 0 : lastKnownVersion.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. A non-AppInfo argument, including null, returns
        // false.
        if (this != other) {
            if (other instanceof AppInfo) {
                AppInfo that = (AppInfo) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // null String fields never throw here.
                if (!Intrinsics.areEqual(this.installedVersion, that.installedVersion)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.installedVersionExpiresOn, that.installedVersionExpiresOn)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.mostRecentVersion, that.mostRecentVersion)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.mostRecentExpiresOn, that.mostRecentExpiresOn)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.changelog, that.changelog)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.downloadUrl, that.downloadUrl)) {
                    return false;
                }

                // Primitive fields are compared by value, and the first mismatch ends the check.
                if (this.downloadSize != that.downloadSize) {
                    return false;
                }

                if (this.isBeta != that.isBeta) {
                    return false;
                }

                if (this.loglevel != that.loglevel) {
                    return false;
                }

                if (this.userHasSeenChangelog != that.userHasSeenChangelog) {
                    return false;
                }

                if (this.userAcceptedAgreement != that.userAcceptedAgreement) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.lastKnownVersion, that.lastKnownVersion)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
