package media.image.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compressor: writes a JPEG copy of an image file at the quality set last, into the app's
 * cache directory, and leaves the source file as it is.
 */
public final class ResourceProvider {
    private final Context context;
    private int compressionQuality = 80;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public void setCompressionQuality(int quality) {
        this.compressionQuality = quality;
    }

    public File compress(File imageFile) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + imageFile.getAbsolutePath());
        }
        File dir = new File(context.getCacheDir(), "compressed");
        dir.mkdirs();
        File out = new File(dir, System.nanoTime() + "_" + imageFile.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
