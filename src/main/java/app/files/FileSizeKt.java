package app.files;

import java.io.File;

public final class FileSizeKt {
    public static final String getSizeInKb(File file) {
        // Integer division truncates: 1023 bytes gives "0KB", and 2047 gives "1KB".
        return file.length() / 1024 + "KB";
    }
}
