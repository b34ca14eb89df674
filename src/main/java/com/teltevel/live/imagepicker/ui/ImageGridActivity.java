/*
 * Shows no screen of its own. onCreate hands the pick to the system's content chooser, and
 * onActivityResult decodes the chosen image, crops it when the shared ImagePicker says so, writes
 * it as a JPEG into the cache directory and returns its path. It then finishes in every case.
 */
package com.teltevel.live.imagepicker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.imagepicker.ImagePicker;
import com.teltevel.live.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Picks one image from the device's gallery; with crop on it is centre-cropped and scaled to the
 * picker's output size. Answers 1004 with "extra_result_items" (one ImageItem), or cancels.
 */
public class ImageGridActivity extends AppCompatActivity {
    public static final int RESULT_CODE_ITEMS = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chooser's answer comes back to onActivityResult; request code 1 is not checked
        // there.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user backs out or no image URI arrives, setResult is never called, so the
        // caller gets RESULT_CANCELED.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ImagePicker picker = ImagePicker.getInstance();
                if (picker.isCrop()) {
                    // extractThumbnail takes the centre and scales it to exactly outPutX by
                    // outPutY. For example, a 4000x3000 photo with an 800x800 output keeps the
                    // middle 3000x3000 and shrinks it to 800x800.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, picker.getOutPutX(), picker.getOutPutY());
                }
                // The time in the name gives each pick its own file, so an earlier result's file
                // is not overwritten.
                File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                ImageItem item = new ImageItem();
                item.path = file.getPath();
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                setResult(RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
