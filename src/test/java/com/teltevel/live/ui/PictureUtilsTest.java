/*
 * Writes a black 400 by 200 JPEG and tags it with EXIF orientation ROTATE_90. It checks that
 * PictureUtils reports a NORMAL picture 200 wide and 400 high, and loads it upright at 50 by 100.
 */
package com.teltevel.live.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.picture.PictureInfo;
import com.cloud.im.picture.PictureUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rotatedPhotoIsMeasuredAndLoadedUprightAndSampledDown() throws Exception {
        File file = folder.newFile("photo.jpg");
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // saveAttributes rewrites the file, so PictureUtils reads the new orientation tag.
        exif.saveAttributes();

        // The 90-degree tag swaps the stored width and height, so the landscape file reads as
        // portrait.
        PictureInfo info = PictureUtils.readPictureInfo(file.getPath(), false);
        assertEquals(200, info.width);
        assertEquals(400, info.height);
        assertEquals(MsgPictureEntity.PicType.NORMAL, info.picType);

        // With a limit of 100, the long side becomes 100 and the short side 50, keeping the 1:2
        // ratio.
        Bitmap bitmap = PictureUtils.loadBitmap(file.getPath(), 100, false);
        assertEquals(50, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
    }
}
