/*
 * Opens a chat's picture list full screen at a given index. The list travels in the Intent, and
 * the activity shows the picture at that index in a single ImageView through Glide. show is also
 * used by the private-picture preview screen.
 */
package com.cloud.im.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.MsgPictureEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a chat's pictures full screen, starting at the one tapped.
 */
public class IMImagePagerActivity extends Activity {

    /** The tapped thumbnail's size, for the opening transition. */
    public static class ImageSize implements Serializable {
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static void startImagePagerActivity(Activity activity, List<MsgPictureEntity> pics, int position,
                                               ImageSize size, ChatDirection direction) {
        // The list is copied into an ArrayList so the extra is Serializable. size travels along,
        // but direction is not put in the Intent.
        activity.startActivity(new Intent(activity, IMImagePagerActivity.class)
                .putExtra("pics", new ArrayList<>(pics))
                .putExtra("position", position)
                .putExtra("size", size));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        List<MsgPictureEntity> pics = (List<MsgPictureEntity>) getIntent().getSerializableExtra("pics");
        // A missing position means the first picture; an index past the list's end leaves the view
        // empty.
        int position = getIntent().getIntExtra("position", 0);
        ImageView view = new ImageView(this);
        setContentView(view);
        if (pics != null && position < pics.size()) {
            show(this, view, pics.get(position));
        }
    }

    /** Loads a picture from its local file, else from its uploaded address. */
    static void show(Activity activity, ImageView view, MsgPictureEntity pic) {
        // A non-null localPath is used as given, with no check that the file exists; fileId is
        // loaded only when localPath is null.
        Glide.with(activity).load(pic.localPath != null ? pic.localPath : pic.fileId).into(view);
    }
}
