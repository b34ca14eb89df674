// Stand-in for zetbaitsu Compressor 2.x (id.zelory.compressor.Compressor, obfuscated as d.a.a.a_2):
// re-encodes an image file with the set format and quality into the app's cache.
package d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class a_2 {

    private final File cacheDir;
    private int quality = 80;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public a_2(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
    }

    /** setQuality */
    public a_2 d(int quality) {
        this.quality = quality;
        return this;
    }

    /** setCompressFormat */
    public a_2 c(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /** compressToFile: the re-encoded copy, or null when the file is no image. */
    public File a(File file) throws IOException {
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
