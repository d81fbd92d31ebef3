/*
 * Immutable JSON body describing this device and its user, with eight fields serialized under
 * their @SerializedName keys. A second constructor takes a bit mask: it substitutes a fixed cpu
 * type name when bit 0x80 is set, then delegates to the main constructor. equals compares every
 * field null-safely. hashCode dereferences every String field except userName and employeeId, and
 * toString lists every field.
 */
package app.update.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PostAppInfo {
    @SerializedName("mac")
    private final String mac;
    @SerializedName("modelName")
    private final String modelName;
    @SerializedName("versionNumber")
    private final String versionNumber;
    @SerializedName("applicationName")
    private final String applicationName;
    @SerializedName("userName")
    private final String userName;
    @SerializedName("employeeId")
    private final String employeeId;
    @SerializedName("beta")
    private final boolean beta;
    @SerializedName("cpuTypeName")
    private final String cpuTypeName;

    public PostAppInfo(String mac, String modelName, String versionNumber, String applicationName, String userName, String employeeId, boolean beta, String cpuTypeName) {
        this.mac = mac;
        this.modelName = modelName;
        this.versionNumber = versionNumber;
        this.applicationName = applicationName;
        this.userName = userName;
        this.employeeId = employeeId;
        this.beta = beta;
        this.cpuTypeName = cpuTypeName;
    }

    // Bit 0x80 of mask falls back to the default cpu type name.
    public PostAppInfo(String mac, String modelName, String versionNumber, String applicationName, String userName, String employeeId, boolean beta, String cpuTypeName, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x80 is read. Mask 0x80 or 0x81 sends "Neutral" whatever cpuTypeName holds,
        // while mask 0 or 0x7F passes cpuTypeName through. The other seven fields are always
        // forwarded unchanged.
        this(mac, modelName, versionNumber, applicationName, userName, employeeId, beta, (mask & 0x80) != 0 ? "Neutral" : cpuTypeName);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the argument must be a PostAppInfo whose
        // fields all match, checked in declaration order.
        if (this != other) {
            if (other instanceof PostAppInfo) {
                PostAppInfo that = (PostAppInfo) other;
                // Intrinsics.areEqual returns true for two nulls and otherwise uses equals, so
                // null fields do not throw here.
                if (!Intrinsics.areEqual(this.mac, that.mac)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.modelName, that.modelName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.versionNumber, that.versionNumber)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.applicationName, that.applicationName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userName, that.userName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.employeeId, that.employeeId)) {
                    return false;
                }

                if (this.beta != that.beta) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.cpuTypeName, that.cpuTypeName)) {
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
        // mac, modelName, versionNumber and applicationName are hashed directly and must be
        // non-null. userName contributes 0 when null.
        int result = ((((this.mac.hashCode() * 31 + this.modelName.hashCode()) * 31 + this.versionNumber.hashCode()) * 31 + this.applicationName.hashCode()) * 31 + (this.userName != null ? this.userName.hashCode() : 0)) * 31;
        String employeeId = this.employeeId;
        // employeeId likewise adds 0 when null.
        int employeeIdHash = 0;
        if (employeeId != null) {
            employeeIdHash = employeeId.hashCode();
        }

        result = (result + employeeIdHash) * 31;
        // beta adds 1 only when true, before the final multiply by 31.
        if (this.beta) {
            result = result + 1;
        }

        // cpuTypeName is hashed directly and must be non-null. The masked constructor guarantees
        // this only when bit 0x80 is set.
        return result * 31 + this.cpuTypeName.hashCode();
    }

    @Override
    public String toString() {
        return "PostAppInfo(mac=" + this.mac + ", modelName=" + this.modelName + ", versionNumber=" + this.versionNumber + ", applicationName=" + this.applicationName + ", userName=" + this.userName + ", employeeId=" + this.employeeId + ", beta=" + this.beta + ", cpuTypeName=" + this.cpuTypeName + ")";
    }
}
