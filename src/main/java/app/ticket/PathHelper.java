/*
 * Pairs a thumbnail path with a full image path as two required strings. Both values are used for
 * comparison, hashing and printing.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class PathHelper {
    private final String thumbnailPath, imagePath;

    /**
     * A null for either path throws a NullPointerException from Intrinsics.checkNotNullParameter,
     * which is why hashCode can call hashCode on both fields directly.
     */
    public PathHelper(String thumbnailPath, String imagePath) {
        Intrinsics.checkNotNullParameter(thumbnailPath, "thumbnailPath");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.thumbnailPath = thumbnailPath;
        this.imagePath = imagePath;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getThumbnailPath() {
        return this.thumbnailPath;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PathHelper)) return false;

        PathHelper o = (PathHelper) other;
        if (!Intrinsics.areEqual(this.thumbnailPath, o.thumbnailPath)) return false;
        if (!Intrinsics.areEqual(this.imagePath, o.imagePath)) return false;

        return true;
    }

    public int hashCode() {
        // Swapping the two paths gives a different hash, because the thumbnail path is multiplied
        // by 31 first.
        return this.thumbnailPath.hashCode() * 31 + this.imagePath.hashCode();
    }

    public String toString() {
        return "PathHelper(thumbnailPath=" + this.thumbnailPath + ", imagePath=" + this.imagePath + ")";
    }
}
