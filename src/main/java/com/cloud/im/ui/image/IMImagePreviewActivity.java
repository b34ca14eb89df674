/*
 * Shows one private picture full screen. Only the picture travels in the Intent, and it is drawn
 * through IMImagePagerActivity.show, so a PrivacyPicEntity loads like any chat picture, from its
 * local path first.
 */
package com.cloud.im.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.PrivacyPicEntity;

/**
 * Shows one private picture full screen: the sender's own, or one the viewer has unlocked.
 */
public class IMImagePreviewActivity extends Activity {

    public static void startImagePreviewActivity(Activity activity, PrivacyPicEntity pic,
                                                 IMImagePagerActivity.ImageSize size, ChatDirection direction) {
        activity.startActivity(new Intent(activity, IMImagePreviewActivity.class).putExtra("pic", pic));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        setContentView(view);
        // With no picture extra, the screen stays an empty view.
        PrivacyPicEntity pic = (PrivacyPicEntity) getIntent().getSerializableExtra("pic");
        if (pic != null) {
            IMImagePagerActivity.show(this, view, pic);
        }
    }
}
