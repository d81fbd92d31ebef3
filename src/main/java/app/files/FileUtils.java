/*
 * Copies, caches, sizes, writes and deletes files, all based on the Context given at construction.
 * getPathFromUri asks getCacheFileForUri for a target in the cache directory and passes the opened
 * stream to copyStream. getCacheFileForUrl uses the same naming rule on a string, and both lookups
 * use isDirectChild to reject a target outside the cache directory. The note savers create a
 * per-ticket file through TicketNoteFilesKt and then fill it. Streams and channels opened here are
 * closed through CloseableKt.closeFinally, on failure too.
 */
package app.files;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.core.util.MiscUtilsKt;
import app.core.util.NoteType;
import app.core.util.TicketNoteFilesKt;

import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;

public final class FileUtils {
    private final Context context;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FileUtils(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Creates any missing parent directories and the destination, then copies the source in one
     * transferFrom call sized by the source channel. Opening the FileOutputStream truncates an
     * existing destination. The destination passed in is returned.
     */
    public final File copyFile(File source, File destination) throws IOException {
        File parentFile = destination.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        if (!destination.exists()) {
            destination.createNewFile();
        }
        FileChannel sourceChannel = new FileInputStream(source).getChannel();
        try {
            FileChannel destinationChannel = new FileOutputStream(destination).getChannel();
            try {
                destinationChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
            } catch (Throwable e) {
                CloseableKt.closeFinally(destinationChannel, e);
                throw e;
            }
            // The destination channel is closed before the source; closeFinally attaches a close
            // error as suppressed when a copy error is already being thrown.
            CloseableKt.closeFinally(destinationChannel, null);
        } catch (Throwable e) {
            CloseableKt.closeFinally(sourceChannel, e);
            throw e;
        }
        CloseableKt.closeFinally(sourceChannel, null);
        return destination;
    }

    /**
     * Copies the content behind the given uri into the cache directory.
     *
     * @param uri The remote location.
     * @return The path of the cached copy, or an empty string if it could not be created. Example:
     *         /data/user/0/[YOUR_APP_PACKAGE]/cache/[NAME_OF_FILE]
     */
    public final String getPathFromUri(Uri uri) {
        String path;
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        // path starts empty and is replaced only after the copy step, so a failure before that
        // returns the empty string.
        path = MiscUtilsKt.empty(companion);
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            try {
                File cacheFile = getCacheFileForUri(uri);
                File copiedFile;
                // This is null when the Uri has no last path segment, when that name would leave
                // the cache directory, or when the resolver gave no stream; each case becomes the
                // empty string.
                String copiedPath = (cacheFile == null || (copiedFile = copyStream(cacheFile, inputStream)) == null) ? null : copiedFile.getPath();
                path = copiedPath == null ? MiscUtilsKt.empty(companion) : copiedPath;
            } catch (Throwable e) {
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(inputStream, null);
        } catch (IOException iOException) {
            iOException.printStackTrace();
        } finally {
            Log.e("FileUtils", "File path is null");
            return path;
        }
    }

    // Copies the stream into destFile and closes both streams.
    private final File copyStream(File destFile, InputStream sourceInputStream) throws IOException {
        // openInputStream can return null. In that case nothing is written and null is returned.
        if (sourceInputStream != null) {
            FileOutputStream outputStream = new FileOutputStream(destFile);

            try {
                try {
                    kotlin.io.ByteStreamsKt.copyTo(sourceInputStream, outputStream, 8192);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(outputStream, e);
                    throw e;
                }
                // The output is closed first, then the source; an exception from either close goes
                // to the caller.
                CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable e) {
                CloseableKt.closeFinally(sourceInputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(sourceInputStream, null);
        }

        return sourceInputStream != null ? destFile : null;
    }

    public final File getCacheFileForUri(Uri url) {
        String lastPathSegment = url.getLastPathSegment();
        if (lastPathSegment == null) {
            return null;
        }
        File cacheDir = getContext().getCacheDir();
        File cacheFile = new File(cacheDir, StringsKt.replace(lastPathSegment, "/", "", false));
        // A segment of .. gives cacheDir/.., whose canonical form is the cache directory's parent;
        // that file's parent is not the cache directory, so null is returned.
        return isDirectChild(cacheDir, cacheFile) ? cacheFile : null;
    }

    /**
     * Compares canonical paths, which resolve . and .. and symbolic links first; an IOException
     * while canonicalising counts as false.
     */
    private static boolean isDirectChild(File directory, File file) {
        try {
            return directory.getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Applies the getCacheFileForUri naming and containment rule to a parsed string.
     */
    public final File getCacheFileForUrl(String url) {
        Uri parse = Uri.parse(url);
        if (parse != null) {
            String lastPathSegment = parse.getLastPathSegment();
            if (lastPathSegment != null) {
                File cacheDir = getContext().getCacheDir();
                File cacheFile = new File(cacheDir, StringsKt.replace(lastPathSegment, "/", "", false));
                if (isDirectChild(cacheDir, cacheFile)) {
                    return cacheFile;
                }
            }
        }

        return null;
    }

    /**
     * Reads the stream rather than asking for a size, and stops once the count passes maxSize, so
     * at most maxSize plus one 8192-byte buffer is read. A null stream counts as larger. With
     * maxSize 10000, two reads of 8192 each reach 16384, the loop stops and true is returned.
     */
    public final boolean isUriLargerThan(Uri uri, int maxSize) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            return true;
        } else {
            boolean larger;
            try {
                long total = 0L;
                byte[] buffer = new byte[8192];
                int read;
                while (total <= maxSize && (read = inputStream.read(buffer)) != -1) {
                    total += read;
                }
                larger = total > maxSize;
            } catch (Throwable e) {
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(inputStream, null);
            return larger;
        }
    }

    /**
     * File.length is 0 for a missing path, so a missing file is never larger.
     */
    public final boolean isLargerThan(String path, int maxSize) {
        return new File(path).length() > maxSize;
    }

    /**
     * Picks ImageNote or DocNote from the flag, creates the note file for the ticket id in decimal
     * form and overwrites it with data.
     */
    public final File saveNoteBytes(long ticketId, byte[] data, String filename, boolean isImageNote) throws IOException {
        NoteType noteType = isImageNote ? NoteType.ImageNote : NoteType.DocNote;
        File file = TicketNoteFilesKt.createNoteFile(context, noteType, String.valueOf(ticketId), filename, false, null);
        FilesKt.writeBytes(file, data);
        return file;
    }

    /**
     * The text is always stored as a DocNote. The writer uses the platform default charset, and
     * any write or close error goes to the caller.
     */
    public final File saveNoteText(long ticketId, String text, String name) throws IOException {
        File file = TicketNoteFilesKt.createNoteFile(context, NoteType.DocNote, String.valueOf(ticketId), name, false, null);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file));

        try {
            outputStreamWriter.write(text);
        } catch (Throwable e) {
            CloseableKt.closeFinally(outputStreamWriter, e);
            throw e;
        }
        CloseableKt.closeFinally(outputStreamWriter, null);
        return file;
    }

    /**
     * Returns null without writing when file is null; otherwise it returns Unit after the text has
     * replaced the file's contents.
     */
    public final Unit writeTextToFile(String text, File file) throws IOException {
        if (file == null) {
            return null;
        } else {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file));
            Unit result;

            try {
                outputStreamWriter.write(text);
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                CloseableKt.closeFinally(outputStreamWriter, e);
                throw e;
            }
            CloseableKt.closeFinally(outputStreamWriter, null);
            return result;
        }
    }

    /**
     * Deletes only when cachePath occurs anywhere in the file's path (case-sensitive); returns
     * false otherwise or when the delete fails.
     */
    public final boolean deleteIfInCache(File file, String cachePath) {
        String path = file.getPath();
        return StringsKt.contains(path, cachePath, false) && file.delete();
    }
}
