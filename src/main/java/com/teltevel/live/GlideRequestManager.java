package com.teltevel.live;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * The app's RequestManager, as Glide's generated API names it.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Context context) {
        super(context);
    }
}
