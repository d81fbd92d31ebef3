/*
 * Holds one row of app version and update state: installed and newest version strings with their
 * expiry text, the changelog, the download location and size, int-coded flags for beta,
 * changelog-seen and agreement-accepted, a log level and a last known version. Every String field
 * is checked non-null on construction and in each String setter. The no-argument constructor fills
 * the fields with empty strings and zeros. Only five fields have setters, and copyFrom overwrites
 * every field except id, so the row key survives. equals, hashCode and toString cover all 13
 * fields.
 */
package com.jaldelin.applicationservice.database.repository.appinfo;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo implements DbEntity {
    /**
     * Row key; AppInfoDaoImpl inserts an id of 0 as NULL, and copyFrom never changes it.
     */
    private long id;
    private String installedVersion;
    private String installedVersionExpiresOn;
    private String mostRecentVersion;
    private String mostRecentExpiresOn;
    private String changeLog;
    private String downloadUrl;
    /**
     * Kept as an int, so it cannot hold a size above Integer.MAX_VALUE.
     */
    private int downloadSize;
    /**
     * beta and the two user flags below are stored as ints; AppInfoMapper turns them into booleans
     * with NumberUtils.isPositive and back with NumberUtils.toInt.
     */
    private int beta;
    private int logLevel;
    private int userHasSeenChangelog;
    private int userAcceptedAgreement;
    private String lastKnownVersion;

    public final String getChangeLog() {
        return this.changeLog;
    }

    public final int getDownloadSize() {
        return this.downloadSize;
    }

    public final long getId() {
        return this.id;
    }

    public final String getInstalledVersion() {
        return this.installedVersion;
    }

    /**
     * Rejects null, so the non-null rule the constructor sets up for String fields still holds
     * after a change.
     */
    public final void setInstalledVersion(String installedVersion) {
        Intrinsics.checkNotNullParameter(installedVersion, "<set-?>");
        this.installedVersion = installedVersion;
    }

    public final String getInstalledVersionExpiresOn() {
        return this.installedVersionExpiresOn;
    }

    public final void setInstalledVersionExpiresOn(String installedVersionExpiresOn) {
        Intrinsics.checkNotNullParameter(installedVersionExpiresOn, "<set-?>");
        this.installedVersionExpiresOn = installedVersionExpiresOn;
    }

    public final String getMostRecentExpiresOn() {
        return this.mostRecentExpiresOn;
    }

    public final String getMostRecentVersion() {
        return this.mostRecentVersion;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final int getBeta() {
        return this.beta;
    }

    public final int getLogLevel() {
        return this.logLevel;
    }

    public final int getUserHasSeenChangelog() {
        return this.userHasSeenChangelog;
    }

    /**
     * The int flag setters accept any value; no range is checked.
     */
    public final void setUserHasSeenChangelog(int userHasSeenChangelog) {
        this.userHasSeenChangelog = userHasSeenChangelog;
    }

    public final int getUserAcceptedAgreement() {
        return this.userAcceptedAgreement;
    }

    public final void setUserAcceptedAgreement(int userAcceptedAgreement) {
        this.userAcceptedAgreement = userAcceptedAgreement;
    }

    public final String getLastKnownVersion() {
        return this.lastKnownVersion;
    }

    public final void setLastKnownVersion(String lastKnownVersion) {
        Intrinsics.checkNotNullParameter(lastKnownVersion, "<set-?>");
        this.lastKnownVersion = lastKnownVersion;
    }

    /**
     * Copies every field except id, so this object keeps its own key and still targets its own row
     * when passed to AppInfoDaoImpl.update or delete.
     */
    public final void copyFrom(AppInfo appInfoDb) {
        Intrinsics.checkNotNullParameter(appInfoDb, "appInfoDb");
        this.installedVersion = appInfoDb.installedVersion;
        this.installedVersionExpiresOn = appInfoDb.installedVersionExpiresOn;
        this.mostRecentVersion = appInfoDb.mostRecentVersion;
        this.mostRecentExpiresOn = appInfoDb.mostRecentExpiresOn;
        this.changeLog = appInfoDb.changeLog;
        this.downloadUrl = appInfoDb.downloadUrl;
        this.downloadSize = appInfoDb.downloadSize;
        this.beta = appInfoDb.beta;
        this.logLevel = appInfoDb.logLevel;
        this.userHasSeenChangelog = appInfoDb.userHasSeenChangelog;
        this.userAcceptedAgreement = appInfoDb.userAcceptedAgreement;
        this.lastKnownVersion = appInfoDb.lastKnownVersion;
    }

    /**
     * All seven String parameters are checked for null before any field is assigned, while id and
     * the ints are taken as given. The parameter downloadURL is stored in the downloadUrl field.
     */
    public AppInfo(long id, String installedVersion, String installedVersionExpiresOn, String mostRecentVersion, String mostRecentExpiresOn, String changeLog, String downloadURL, int downloadSize, int beta, int logLevel, int userHasSeenChangelog, int userAcceptedAgreement, String lastKnownVersion) {
        Intrinsics.checkNotNullParameter(installedVersion, "installedVersion");
        Intrinsics.checkNotNullParameter(installedVersionExpiresOn, "installedVersionExpiresOn");
        Intrinsics.checkNotNullParameter(mostRecentVersion, "mostRecentVersion");
        Intrinsics.checkNotNullParameter(mostRecentExpiresOn, "mostRecentExpiresOn");
        Intrinsics.checkNotNullParameter(changeLog, "changeLog");
        Intrinsics.checkNotNullParameter(downloadURL, "downloadURL");
        Intrinsics.checkNotNullParameter(lastKnownVersion, "lastKnownVersion");
        this.id = id;
        this.installedVersion = installedVersion;
        this.installedVersionExpiresOn = installedVersionExpiresOn;
        this.mostRecentVersion = mostRecentVersion;
        this.mostRecentExpiresOn = mostRecentExpiresOn;
        this.changeLog = changeLog;
        this.downloadUrl = downloadURL;
        this.downloadSize = downloadSize;
        this.beta = beta;
        this.logLevel = logLevel;
        this.userHasSeenChangelog = userHasSeenChangelog;
        this.userAcceptedAgreement = userAcceptedAgreement;
        this.lastKnownVersion = lastKnownVersion;
    }

    public AppInfo() {
        // The defaults are id 0 with empty strings and zeros, which pass the null checks.
        // Inserting this object lets nullif turn its id 0 into NULL.
        this(0L, "", "", "", "", "", "", 0, 0, 0, 0, 0, "");
    }

    @Override
    public boolean equals(Object obj) {
        // The identity shortcut comes first; because the class is final, the instanceof test
        // accepts only AppInfo itself.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AppInfo)) {
            return false;
        } else {
            AppInfo other = (AppInfo)obj;
            // Fields are compared in declaration order and the first mismatch returns false.
            // Intrinsics.areEqual treats two nulls as equal and otherwise compares with equals.
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.installedVersion, other.installedVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.installedVersionExpiresOn, other.installedVersionExpiresOn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mostRecentVersion, other.mostRecentVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mostRecentExpiresOn, other.mostRecentExpiresOn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changeLog, other.changeLog)) {
                return false;
            } else if (!Intrinsics.areEqual(this.downloadUrl, other.downloadUrl)) {
                return false;
            } else if (this.downloadSize != other.downloadSize) {
                return false;
            } else if (this.beta != other.beta) {
                return false;
            } else if (this.logLevel != other.logLevel) {
                return false;
            } else if (this.userHasSeenChangelog != other.userHasSeenChangelog) {
                return false;
            } else if (this.userAcceptedAgreement != other.userAcceptedAgreement) {
                return false;
            } else {
                // Reached only when all twelve earlier fields match; lastKnownVersion then decides
                // the result.
                return Intrinsics.areEqual(this.lastKnownVersion, other.lastKnownVersion) ? true : false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int seed. Each later field multiplies the
        // running value by 31 and adds its own hash, and int overflow wraps silently.
        int result = Long.hashCode(this.id);
        int partial = result * 31 + this.installedVersion.hashCode();
        result = partial * 31 + this.installedVersionExpiresOn.hashCode();
        result = result * 31 + this.mostRecentVersion.hashCode();
        result = result * 31 + this.mostRecentExpiresOn.hashCode();
        result = result * 31 + this.changeLog.hashCode();
        result = result * 31 + this.downloadUrl.hashCode();
        // Two steps on one line, downloadSize and then beta, using the same multiply-by-31 rule.
        result = (result * 31 + this.downloadSize) * 31 + this.beta;
        result = result * 31 + this.logLevel;
        result = result * 31 + this.userHasSeenChangelog;
        result = result * 31 + this.userAcceptedAgreement;
        // Worked example: AppInfo() hashes to 0, because id 0, the empty strings and the zero ints
        // all contribute 0. Setting only id to 1 gives 31^12 wrapped to int, since twelve
        // multiplications follow the seed.
        return result * 31 + this.lastKnownVersion.hashCode();
    }

    @Override
    public String toString() {
        // The output begins with AppInfoDb( and labels the download field downloadURL, so log
        // searches must use those labels.
        String text = "AppInfoDb(id=" + this.id + ", installedVersion=" + this.installedVersion + ", installedVersionExpiresOn=" + this.installedVersionExpiresOn + ", mostRecentVersion=" + this.mostRecentVersion + ", mostRecentExpiresOn=" + this.mostRecentExpiresOn + ", changeLog=" + this.changeLog + ", downloadURL=" + this.downloadUrl + ", downloadSize=" + this.downloadSize + ", beta=" + this.beta + ", logLevel=" + this.logLevel + ", userHasSeenChangelog=" + this.userHasSeenChangelog + ", userAcceptedAgreement=" + this.userAcceptedAgreement + ", lastKnownVersion=" + this.lastKnownVersion + ")";
        return text;
    }
}
