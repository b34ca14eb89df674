// Stand-in for zetbaitsu Compressor 2.x (id.zelory.compressor.Compressor):
// re-encodes an image file with the set format and quality into the app's cache.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {

    private final File cacheDir;
    private int quality = 80;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public Compressor(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
    }

    /** setQuality */
    public Compressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** setCompressFormat */
    public Compressor setCompressFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /** compressToFile: the re-encoded copy, or null when the file is no image. */
    public File compressToFile(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return null;
        }
        cacheDir.mkdirs();
        File out = new File(cacheDir, file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(format, quality, stream);
        }
        return out;
    }
}
