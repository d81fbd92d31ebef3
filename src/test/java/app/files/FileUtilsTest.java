/*
 * Exercises FileUtils and the top-level getSizeInKb function under Robolectric, with real files
 * written into the application's cache and files directories. A cache file name comes from the
 * last URI or URL segment and must stay directly inside the cache directory. Size labels round
 * down to whole kilobytes. Deletion succeeds only for a file under the given cache path.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cache-file naming, size limits and labels, and cache-only deletion of the attachment helpers. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FileUtils files = new FileUtils(context);

    @Test
    public void cacheFileIsADirectChildOfTheCacheDirectoryOrNothing() throws Exception {
        // Both sides are canonical paths, so the comparison does not depend on how the cache path
        // is written.
        File cache = context.getCacheDir().getCanonicalFile();
        // The URL's last path segment becomes the file name.
        assertEquals(new File(cache, "photo.jpg"), files.getCacheFileForUrl("https://host.example/notes/photo.jpg").getCanonicalFile());
        // Slashes inside the last segment are dropped from the name.
        assertEquals(new File(cache, "areport.pdf"), files.getCacheFileForUri(Uri.parse("content://docs/a%2Freport.pdf")).getCanonicalFile());
        // A name that climbs out of the cache directory is refused.
        assertNull(files.getCacheFileForUri(Uri.parse("content://docs/%2E%2E")));
        // A URL with no file segment gives null.
        assertNull(files.getCacheFileForUrl("https://host.example/"));
    }

    @Test
    public void sizeIsShownInWholeKilobytesRoundedDown() throws Exception {
        File small = new File(context.getCacheDir(), "small.log");
        // 1023 bytes is under one kilobyte and 2047 under two, so the labels read 0KB and 1KB: the
        // count is floored, never rounded up.
        Files.write(small.toPath(), new byte[1023]);
        File larger = new File(context.getCacheDir(), "larger.log");
        Files.write(larger.toPath(), new byte[2047]);
        assertEquals("0KB", FileSizeKt.getSizeInKb(small));
        assertEquals("1KB", FileSizeKt.getSizeInKb(larger));
        // A missing file counts as zero length.
        assertEquals("0KB", FileSizeKt.getSizeInKb(new File(context.getCacheDir(), "missing.log")));
    }

    @Test
    public void sizeLimitAndDeletionOnlyInsideTheCache() throws Exception {
        File inCache = new File(context.getCacheDir(), "big.bin");
        Files.write(inCache.toPath(), new byte[2048]);
        // The check is strict: 2048 bytes exceeds 2047 but not 2048.
        assertTrue(files.isLargerThan(inCache.getPath(), 2047));
        assertFalse(files.isLargerThan(inCache.getPath(), 2048));
        // A missing file is not larger than 0.
        assertFalse(files.isLargerThan(new File(context.getCacheDir(), "missing").getPath(), 0));

        File outside = new File(context.getFilesDir(), "keep.bin");
        Files.write(outside.toPath(), new byte[1]);
        // A file in the files directory is outside the cache path, so it is kept and false is
        // returned.
        assertFalse(files.deleteIfInCache(outside, context.getCacheDir().getPath()));
        assertTrue(outside.exists());
        assertTrue(files.deleteIfInCache(inCache, context.getCacheDir().getPath()));
        assertFalse(inCache.exists());
    }
}
