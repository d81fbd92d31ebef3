/*
 * Holds one log entry with device, app, user and message fields that Gson writes to and reads from
 * JSON under the names in the SerializedName annotations. The constructor rejects null for every
 * reference field except fullMessage, sequenceId and username. Those three are the only fields
 * that equals and hashCode treat as possibly null. LogItemMapper stores an item as JSON and, when
 * reading it back, overwrites sequenceId with the stored row id through setSequenceId.
 */
package com.jaldelin.applicationservice.database.logmapping.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Log entry that is written to JSON with Gson.
 */
public final class LogItem {

    @SerializedName(value = "version")
    private String version;

    @SerializedName(value = "_appVersion")
    private String appVersion;

    @SerializedName(value = "_osVersion")
    private String osVersion;

    @SerializedName(value = "_deviceModel")
    private String deviceModel;

    /**
     * Serialized as host, but the constructor's null check and toString call it tag.
     */
    @SerializedName(value = "host")
    private String host;

    @SerializedName(value = "logGroup")
    private String logGroup;

    /**
     * Serialized as short_message; the null check and toString call it message.
     */
    @SerializedName(value = "short_message")
    private String shortMessage;

    /**
     * May be null; toString labels it exceptionStackTrace, and hashCode counts a null value as 0.
     */
    @SerializedName(value = "full_message")
    private String fullMessage;

    /**
     * A primitive long, so it holds 0 rather than null when unset; it is the only field besides
     * sequenceId with a setter.
     */
    @SerializedName(value = "timestamp")
    private long timestamp;

    /**
     * LogItemMapper copies this into the BufferedLog log type; toString labels it logType.
     */
    @SerializedName(value = "level")
    private int level;

    /**
     * Boxed so it can be null before the item has a stored row id. equals compares it too, so the
     * same entry before and after getting an id is not equal.
     */
    @SerializedName(value = "_sequenceId")
    private Long sequenceId;


    @SerializedName(value = "_environment")
    private String environment;

    /**
     * The null check and toString call this applicationName.
     */
    @SerializedName(value = "_application")
    private String application;

    @SerializedName(value = "_deviceId")
    private String deviceId;

    /**
     * The null check and toString call this deviceFamily.
     */
    @SerializedName(value = "_deviceType")
    private String deviceType;


    /**
     * May be null; toString labels it engineerName, and it is separate from engineerId.
     */
    @SerializedName(value = "_username")
    private String username;

    @SerializedName(value = "engineerId")
    private String engineerId;

    /**
     * Kept as a string; LogItemMapper copies it unchanged into BufferedLog.
     */
    @SerializedName(value = "_created")
    private String created;

    @SerializedName(value = "_coordinates")
    private String coordinates;

    /**
     * Arguments are stored as given. The labels in the null-check messages follow the names used
     * in toString, not the JSON names.
     */
    public LogItem(String version,
                   String appVersion,
                   String osVersion,
                   String deviceModel,
                   String host,
                   String logGroup,
                   String shortMessage,
                   String fullMessage,
                   long timestamp,
                   int level,
                   Long sequenceId,
                   String environment,
                   String application,
                   String deviceId,
                   String deviceType,
                   String username,
                   String engineerId,
                   String created,
                   String coordinates) {

        super();

        // A null argument throws here before any field is set, so no partly filled item is built.
        // Gson builds items from JSON without calling this constructor, so these checks only cover
        // items created in code.
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        Intrinsics.checkNotNullParameter(host, "tag");
        Intrinsics.checkNotNullParameter(logGroup, "logGroup");
        Intrinsics.checkNotNullParameter(shortMessage, "message");
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(application, "applicationName");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceType, "deviceFamily");
        Intrinsics.checkNotNullParameter(engineerId, "engineerId");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");

        this.version = version;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.host = host;
        this.logGroup = logGroup;
        this.shortMessage = shortMessage;
        this.fullMessage = fullMessage;
        this.timestamp = timestamp;
        this.level = level;
        this.sequenceId = sequenceId;
        this.environment = environment;
        this.application = application;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.username = username;
        this.engineerId = engineerId;
        this.created = created;
        this.coordinates = coordinates;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getApplication() {
        return application;
    }

    public final String getCoordinates() {
        return coordinates;
    }

    public final String getCreated() {
        return created;
    }

    public final String getDeviceType() {
        return deviceType;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getUsername() {
        return username;
    }

    public final String getEnvironment() {
        return environment;
    }

    public final String getFullMessage() {
        return fullMessage;
    }

    public final int getLevel() {
        return level;
    }

    public final String getShortMessage() {
        return shortMessage;
    }

    public final Long getSequenceId() {
        return sequenceId;
    }

    public final String getHost() {
        return host;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getVersion() {
        return version;
    }

    /**
     * LogItemMapper.reverseMap calls this to replace the value read from JSON with the stored row
     * id.
     */
    public final void setSequenceId(Long value) {
        sequenceId = value;
    }

    /**
     * Changes a field that equals and hashCode use, so an item already used as a hash key would no
     * longer be found under its new hash.
     */
    public final void setTimestamp(long value) {
        this.timestamp = value;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all 19 fields in declaration order and stops at the first difference; the
        // instanceof check also returns false for null.
        if (this == o) return true;
        if (!(o instanceof LogItem)) return false;

        LogItem logItem = (LogItem) o;

        if (!Intrinsics.areEqual(version, logItem.version))
            return false;
        if (!Intrinsics.areEqual(appVersion, logItem.appVersion))
            return false;
        if (!Intrinsics.areEqual(osVersion, logItem.osVersion))
            return false;
        if (!Intrinsics.areEqual(deviceModel, logItem.deviceModel))
            return false;
        if (!Intrinsics.areEqual(host, logItem.host))
            return false;
        if (!Intrinsics.areEqual(logGroup, logItem.logGroup))
            return false;
        if (!Intrinsics.areEqual(shortMessage, logItem.shortMessage))
            return false;
        if (!Intrinsics.areEqual(fullMessage, logItem.fullMessage))
            return false;
        // Primitive fields are compared with != directly, while reference fields go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (timestamp != logItem.timestamp)
            return false;
        if (level != logItem.level)
            return false;
        if (!Intrinsics.areEqual(sequenceId, logItem.sequenceId))
            return false;
        if (!Intrinsics.areEqual(environment, logItem.environment))
            return false;
        if (!Intrinsics.areEqual(application, logItem.application))
            return false;
        if (!Intrinsics.areEqual(deviceId, logItem.deviceId))
            return false;
        if (!Intrinsics.areEqual(deviceType, logItem.deviceType))
            return false;
        if (!Intrinsics.areEqual(username, logItem.username))
            return false;
        if (!Intrinsics.areEqual(engineerId, logItem.engineerId))
            return false;
        if (!Intrinsics.areEqual(created, logItem.created))
            return false;
        if (!Intrinsics.areEqual(coordinates, logItem.coordinates))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;

        // Folds the fields in the same order as equals, using multiplier 31, so equal items give
        // equal hashes. Only fullMessage, sequenceId and username have a null branch; every other
        // reference field is dereferenced directly.
        result = version.hashCode();
        result = 31 * result + appVersion.hashCode();
        result = 31 * result + osVersion.hashCode();
        result = 31 * result + deviceModel.hashCode();
        result = 31 * result + host.hashCode();
        result = 31 * result + logGroup.hashCode();
        result = 31 * result + shortMessage.hashCode();
        result = 31 * result + (fullMessage == null ? 0 : fullMessage.hashCode());
        result = 31 * result + Long.hashCode(timestamp);
        // Example: two items that differ only in level by 1 get hashes differing by 31^9 (mod
        // 2^32), because nine more fields are folded in after this step.
        result = 31 * result + level;
        result = 31 * result + (sequenceId == null ? 0 : sequenceId.hashCode());
        result = 31 * result + environment.hashCode();
        result = 31 * result + application.hashCode();
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + deviceType.hashCode();
        result = 31 * result + (username == null ? 0 : username.hashCode());
        result = 31 * result + engineerId.hashCode();
        result = 31 * result + created.hashCode();
        result = 31 * result + coordinates.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // The labels are tag, message, exceptionStackTrace, logType, applicationName, deviceFamily
        // and engineerName, not the JSON names, so this text does not match the serialized form.
        return "LogItem(" +
                "version=" + version +
                ", appVersion=" + appVersion +
                ", osVersion=" + osVersion +
                ", deviceModel=" + deviceModel +
                ", tag=" + host +
                ", logGroup=" + logGroup +
                ", message=" + shortMessage +
                ", exceptionStackTrace=" + fullMessage +
                ", timestamp=" + timestamp +
                ", logType=" + level +
                ", sequenceId=" + sequenceId +
                ", environment=" + environment +
                ", applicationName=" + application +
                ", deviceId=" + deviceId +
                ", deviceFamily=" + deviceType +
                ", engineerName=" + username +
                ", engineerId=" + engineerId +
                ", created=" + created +
                ", coordinates=" + coordinates +
                ')';
    }
}
