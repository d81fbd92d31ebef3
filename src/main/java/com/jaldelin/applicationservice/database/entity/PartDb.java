package com.jaldelin.applicationservice.database.entity;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import app.part.model.EngineerStatus;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stored part row. Flags such as differentPartReturned, disabled and leftOnSite are plain ints.
 * erhalten and isAnswered are nullable Integers, so null is kept distinct from 0.
 */
public final class PartDb implements DbEntity {

    /**
     * The identifier of the part group.
     */
    private long id;

    /**
     * The identifier of the assignment.
     */
    @Nullable
    private Long assignmentId;

    /**
     * The project of the part.
     */
    @NotNull
    private String project;

    /**
     * DateTime when the part was confirmed on server side.
     */
    @Nullable
    private String confirmationTimestamp;

    /**
     * Flag that says that a different part was returned.
     */

    private int differentPartReturned;

    /**
     * Flag that disables the part.
     */
    private int disabled;

    /**
     * Flag which indicated that the part was received.
     */
    @Nullable
    private Integer erhalten;

    /**
     * Local status of the part.
     */
    @NotNull
    private String localStatus;

    /**
     * DateTime when the part group was updated last time.
     */
    @NotNull private String lastUpdated;

    /**
     * Name of the part group.
     */
    @Nullable
    private String name;

    /**
     * Identifier of the parts usage type.
     */
    private int partUsageType;

    /**
     * The part group identifier.
     */
    private long posIdent;

    /**
     * Raw data as JSON.
     */
    @Nullable
    private String rawJson;

    /**
     * Condition information of the returned part.
     */
    @Nullable
    private String returnPartCondition;

    /**
     * Description of the returned part.
     */
    @Nullable
    private String returnPartDescription;

    /**
     * The usage status.
     */
    @NotNull
    private String usedPartStatus;

    /**
     * Identifier of the used carrier.
     */
    @Nullable private final Long usedCarrierId;

    /**
     * Flag that indicates whether the part has to be left on site.
     */
    private final int leftOnSite;

    /**
     * Flag that indicates whether the part was answered by the user
     */
    private final Integer isAnswered;

    /**
     * Create Part Entity with parameters.
     *
     * @param id                         The part group identifier.
     * @param assignmentId               The assignment identifier.
     * @param project                    The project of the part.
     * @param confirmationTimestamp      DateTime when part was confirmed on server side.
     * @param differentPartReturned      Flag which indicates if a different part was returned.
     * @param disabled                   Flag which disables part group.
     * @param erhalten                   Flag which indicates if a part was received.
     * @param localStatus                Local status of the part which indicates if its replaced/disabled/done by the engineer.
     * @param lastUpdated                DateTime when the part group was updated last time.
     * @param name                       Name of the part group.
     * @param partUsageType              Identifier of the parts usage type.
     * @param posIdent                   The part group identifier.
     * @param rawJson                    Raw data JSON.
     * @param returnPartCondition        Condition information of the returned part.
     * @param returnPartDescription      Description of the returned part.
     * @param usedPartStatus             The usage status.
     * @param usedCarrierId              Identifier of the carrier.
     * @param leftOnSite                 Flag that indicates if part must be left on site.
     * @param isAnswered                 Flag that indicates whether the part was answered by the user.
     */
    public PartDb(
            long id,
            @Nullable Long assignmentId,
            @NotNull String project,
            @Nullable String confirmationTimestamp,
            int differentPartReturned,
            int disabled,
            @Nullable Integer erhalten,
            @NotNull String localStatus,
            @NotNull String lastUpdated,
            @Nullable String name,
            int partUsageType,
            long posIdent,
            @Nullable String rawJson,
            @Nullable String returnPartCondition,
            @Nullable String returnPartDescription,
            @NotNull String usedPartStatus,
            @Nullable Long usedCarrierId,
            int leftOnSite,
            @Nullable Integer isAnswered) {
        super();

        // Values are stored as given. No range or format check is made on ids, flags or
        // timestamps.
        this.id = id;
        this.assignmentId = assignmentId;
        this.project = project;
        this.confirmationTimestamp = confirmationTimestamp;
        this.differentPartReturned = differentPartReturned;
        this.disabled = disabled;
        this.erhalten = erhalten;
        this.localStatus = localStatus;
        this.lastUpdated = lastUpdated;
        this.name = name;
        this.partUsageType = partUsageType;
        this.posIdent = posIdent;
        this.rawJson = rawJson;
        this.returnPartCondition = returnPartCondition;
        this.returnPartDescription = returnPartDescription;
        this.usedPartStatus = usedPartStatus;
        this.usedCarrierId = usedCarrierId;
        this.leftOnSite = leftOnSite;
        this.isAnswered = isAnswered;
    }

    /**
     * Default constructor.
     */
    public PartDb() {
        // Default part: ids 0, project "undefined", localStatus set to the name of
        // EngineerStatus.UndefinedStatus, and all nullable fields null.
        this(0,
                null,
                "undefined",
                null,
                0,
                0,
                null,
                EngineerStatus.UndefinedStatus.name(),
                "",
                null,
                0,
                0,
                null,
                null,
                null,
                "",
                null,
                0,
                null);
    }

    @Nullable
    public final Long getAssignmentId() {
        return assignmentId;
    }

    @Nullable
    public final String getConfirmationTimestamp() {
        return confirmationTimestamp;
    }

    public final int getDifferentPartReturned() {
        return differentPartReturned;
    }

    public final int getDisabled() {
        return disabled;
    }

    @Nullable
    public final Integer getErhalten() {
        return erhalten;
    }

    public final long getId() {
        return id;
    }

    @NotNull
    public final String getLastUpdated() {
        return lastUpdated;
    }

    public final int getLeftOnSite() {
        return leftOnSite;
    }

    @NotNull
    public final String getLocalStatus() {
        return localStatus;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final int getPartUsageType() {
        return partUsageType;
    }

    public final long getPosIdent() {
        return posIdent;
    }

    @NotNull
    public final String getProject() {
        return project;
    }

    @Nullable
    public final String getRawJson() {
        return rawJson;
    }

    @Nullable
    public final String getReturnPartCondition() {
        return returnPartCondition;
    }

    @Nullable
    public final String getReturnPartDescription() {
        return returnPartDescription;
    }

    @Nullable
    public final Long getUsedCarrierId() {
        return usedCarrierId;
    }

    @NotNull
    public final String getUsedPartStatus() {
        return usedPartStatus;
    }

    @Nullable
    public final Integer getAnswered() {
        // Returns null when no answer value was stored, not 0.
        return isAnswered;
    }

    /**
     * Equality covers all nineteen fields. Two copies of the same part differ if only lastUpdated
     * or rawJson differs.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PartDb)) {
            return false;
        }

        final PartDb partDb = (PartDb) obj;

        if (id != partDb.id) {
            return false;
        }

        if (!Intrinsics.areEqual(assignmentId, partDb.assignmentId)) {
            return false;
        }

        if (!Intrinsics.areEqual(project, partDb.project)) {
            return false;
        }

        if (!Intrinsics.areEqual(confirmationTimestamp, partDb.confirmationTimestamp)) {
            return false;
        }

        if (differentPartReturned != partDb.differentPartReturned) {
            return false;
        }

        if (disabled != partDb.disabled) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal but null and 0 as different.
        if (!Intrinsics.areEqual(erhalten, partDb.erhalten)) {
            return false;
        }

        if (!Intrinsics.areEqual(localStatus, partDb.localStatus)) {
            return false;
        }

        if (!Intrinsics.areEqual(lastUpdated, partDb.lastUpdated)) {
            return false;
        }

        if (!Intrinsics.areEqual(name, partDb.name)) {
            return false;
        }

        if (partUsageType != partDb.partUsageType) {
            return false;
        }

        if (posIdent != partDb.posIdent) {
            return false;
        }

        if (!Intrinsics.areEqual(rawJson, partDb.rawJson)) {
            return false;
        }

        if (!Intrinsics.areEqual(returnPartCondition, partDb.returnPartCondition)) {
            return false;
        }

        if (!Intrinsics.areEqual(returnPartDescription, partDb.returnPartDescription)) {
            return false;
        }

        if (!Intrinsics.areEqual(usedPartStatus, partDb.usedPartStatus)) {
            return false;
        }

        if (!Intrinsics.areEqual(usedCarrierId, partDb.usedCarrierId)) {
            return false;
        }

        if (leftOnSite != partDb.leftOnSite) {
            return false;
        }

        if (!Intrinsics.areEqual(isAnswered, partDb.isAnswered)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // hashCode combines the same fields as equals, in the same order. For id 2 and
        // assignmentId null the hash is 2*31+0 = 62 before project is added. Overflow wraps as
        // normal int arithmetic.
        int hash = Long.hashCode(id);
        hash *= 31;
        // A null field adds 0, which keeps the hash consistent with equals for null values.
        hash += ((assignmentId != null) ? assignmentId.hashCode() : 0);
        hash *= 31;
        hash += project.hashCode();
        hash *= 31;
        hash += ((confirmationTimestamp != null) ? confirmationTimestamp.hashCode() : 0);
        hash *= 31;
        hash += differentPartReturned;
        hash *= 31;
        hash += disabled;
        hash *= 31;
        hash += ((erhalten != null) ? erhalten.hashCode() : 0);
        hash *= 31;
        hash += localStatus.hashCode();
        hash *= 31;
        hash += lastUpdated.hashCode();
        hash *= 31;
        hash += ((name != null) ? name.hashCode() : 0);
        hash *= 31;
        hash += partUsageType;
        hash *= 31;
        hash += Long.hashCode(posIdent);
        hash *= 31;
        hash += ((rawJson != null) ? rawJson.hashCode() : 0);
        hash *= 31;
        hash += ((returnPartCondition != null) ? returnPartCondition.hashCode() : 0);
        hash *= 31;
        hash += ((returnPartDescription != null) ? returnPartDescription.hashCode() : 0);
        hash *= 31;
        hash += usedPartStatus.hashCode();
        hash *= 31;
        hash += ((usedCarrierId != null) ? usedCarrierId.hashCode() : 0);
        hash *= 31;
        hash += leftOnSite;
        hash *= 31;
        hash += ((isAnswered != null) ? isAnswered.hashCode() : 0);
        return hash;
    }

    @NotNull
    @Override
    public String toString() {
        // The whole rawJson text is included, so log output grows with the stored JSON.
        return "PartDb("
                + "id=" + id
                + ", assignmentId=" + assignmentId
                + ", project=" + project
                + ", confirmationTimestamp=" + confirmationTimestamp
                + ", differentPartReturned=" + differentPartReturned
                + ", disabled=" + disabled
                + ", erhalten=" + erhalten
                + ", localStatus=" + localStatus
                + ", lastUpdated=" + lastUpdated
                + ", name=" + name
                + ", partUsageType=" + partUsageType
                + ", posIdent=" + posIdent
                + ", rawJson=" + rawJson
                + ", returnPartCondition=" + returnPartCondition
                + ", returnPartDescription=" + returnPartDescription
                + ", usedPartStatus=" + usedPartStatus
                + ", usedCarrierId=" + usedCarrierId
                + ", leftOnSite=" + leftOnSite
                + ", isAnswered=" + isAnswered
                + ")";
    }
}
