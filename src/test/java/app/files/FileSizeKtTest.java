package app.files;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSizeKtTest {
    @Rule public final TemporaryFolder folder = new TemporaryFolder();

    private File fileOf(int bytes) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    @Test
    public void sizeIsShownInWholeKilobytesRoundedDown() throws Exception {
        assertEquals("0KB", FileSizeKt.getSizeInKb(fileOf(1023)));
        assertEquals("1KB", FileSizeKt.getSizeInKb(fileOf(2047)));
        assertEquals("0KB", FileSizeKt.getSizeInKb(new File(folder.getRoot(), "missing.log")));
    }
}
