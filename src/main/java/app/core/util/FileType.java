/*
 * Classifies files by name suffix. The Companion lookup walks values() in declaration order and
 * returns the first type that owns a matching extension, or UNKNOWN when none match. NON_FILE and
 * UNKNOWN own no extensions, so the lookup never picks either by suffix, and isImage reports the
 * JPEG and PNG types.
 */
package app.core.util;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Arrays;

import kotlin.text.StringsKt;

/**
 * An enumeration of file types that maps known file extensions to a type
 *
 * __Note:__ When using `Enum.values()` the array is returned in order of declaration
 */
public enum FileType {
    TEXT_PLAIN(".txt"),
    APPLICATION_JSON(".json"),
    /**
     * Either suffix maps here; ".jpeg" does not end with ".jpg", so both are listed.
     */
    IMAGE_JPEG(".jpg", ".jpeg"),
    IMAGE_PNG(".png"),
    NON_FILE,
    UNKNOWN;

    private final String[] fileExtensions;

    FileType(String... fileExtensions) {
        // Copies the varargs array so each constant keeps its own extension list.
        this.fileExtensions = Arrays.copyOf(fileExtensions, fileExtensions.length);
    }

    public static final class FileTypeLookup {
        private FileTypeLookup() {}

        @NonNull
        public FileType fromFile(@NonNull File file) {
            // The name is lower-cased first, then matched case-sensitively
            final String name = file.getName().toLowerCase();
            FileType found = null;
            // Example: "Photo.JPG" becomes "photo.jpg", fails TEXT_PLAIN and APPLICATION_JSON, and
            // matches IMAGE_JPEG through ".jpg".
            for (FileType type : FileType.values()) {
                boolean match = false;
                final String[] exts = type.fileExtensions;
                for (String ext : exts) {
                    if (StringsKt.endsWith(name, ext, false)) {
                        match = true;
                        break;
                    }
                }

                if (match) {
                    found = type;
                    break;
                }
            }
            return found == null ? FileType.UNKNOWN : found;
        }

        @NonNull
        public FileType fromFileName(@NonNull String fileName) {
            FileType found = null;
            for (FileType type : FileType.values()) {
                boolean match = false;
                final String[] exts = type.fileExtensions;
                for (String ext : exts) {
                    // Unlike fromFile, the whole given string is matched case-insensitively, so
                    // "DATA.JSON" gives APPLICATION_JSON, while "json" without a dot gives
                    // UNKNOWN.
                    if (StringsKt.endsWith(fileName, ext, true)) {
                        match = true;
                        break;
                    }
                }

                if (match) {
                    found = type;
                    break;
                }
            }
            return found == null ? FileType.UNKNOWN : found;
        }
    }

    public final boolean isImage() {
        return this == IMAGE_JPEG || this == IMAGE_PNG;
    }

    public static final FileTypeLookup Companion = new FileTypeLookup();
}
