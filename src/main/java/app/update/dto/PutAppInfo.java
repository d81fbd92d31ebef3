/*
 * Immutable JSON body carrying a version number and whether beta builds are wanted, with
 * value-style equals, hashCode and toString.
 */
package app.update.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PutAppInfo {
    @SerializedName("versionNumber")
    private final String versionNumber;
    @SerializedName("includeBeta")
    private final boolean includeBeta;

    public PutAppInfo(String versionNumber, boolean includeBeta) {
        this.versionNumber = versionNumber;
        this.includeBeta = includeBeta;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once, and a non-PutAppInfo or null argument returns
        // false. versionNumber is compared through Intrinsics.areEqual, which accepts nulls.
        if (this != other) {
            if (other instanceof PutAppInfo) {
                PutAppInfo that = (PutAppInfo) other;
                if (!Intrinsics.areEqual(this.versionNumber, that.versionNumber)) {
                    return false;
                }

                if (this.includeBeta != that.includeBeta) {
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
        // versionNumber must be non-null here. For example, "A" hashes to 65, giving 65 × 31 =
        // 2015; includeBeta true then makes 2016, and false leaves 2015.
        int result = this.versionNumber.hashCode() * 31;
        int includeBetaHash = this.includeBeta ? 1 : 0;
        return result + includeBetaHash;
    }

    @Override
    public String toString() {
        return "PutAppInfo(versionNumber=" + this.versionNumber + ", includeBeta=" + this.includeBeta + ")";
    }
}
