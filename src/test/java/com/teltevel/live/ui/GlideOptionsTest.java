/*
 * Loads a 60 by 40 PNG from a temporary file into an ImageView through GlideRequestHelper with
 * circleCrop options. It checks that the shown bitmap is cropped to a square the size of the
 * shorter side, 40 by 40.
 */
package com.teltevel.live.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.teltevel.live.GlideRequestHelper;
import com.teltevel.live.GlideRequestOptions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideOptionsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void circleCropOptionsShapeTheLoadedFile() throws Exception {
        File file = folder.newFile("avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB bitmap is enough here, because only the decoded size is checked.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());

        GlideRequestHelper.getGlideManager(view).load(file.getPath())
                .apply(new GlideRequestOptions().circleCrop()).into(view);
        // Polls at most 200 times, 10 ms apart, about two seconds in all. Each pass idles the main
        // looper so a result Glide posted there reaches the view. The loop ends as soon as a
        // BitmapDrawable is shown.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(40, shown.getHeight());
    }
}
